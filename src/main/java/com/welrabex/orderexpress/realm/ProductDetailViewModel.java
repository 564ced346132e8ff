/*
 * Exposes the product detail for one cin under one account. The constructor opens the DAO's Realm
 * and asks it for matching results as a LiveData of RealmResults. Each result set is then mapped
 * to its first element, or to a new empty ProductDetailModel when nothing matches. onCleared shuts
 * the Realm down. ProductAccount is a value pair with null-safe equality, and
 * ProductAccountObserver forwards such pairs into a MutableLiveData.
 */
package com.welrabex.orderexpress.realm;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.welrabex.orderexpress.realm.model.ProductDetailDAO;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;

import io.realm.RealmResults;

public class ProductDetailViewModel extends ViewModel{

    private LiveData<ProductDetailModel> mProductDetailResult;
    // Attributes for getting account matching product Details
    private MutableLiveData<ProductAccount> productAccountMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RealmResults<ProductDetailModel>> realmResultsLiveData = new MutableLiveData<>();
    private ProductAccountObserver productAccountObserver = new ProductAccountObserver();

    /**
     * Created with the view model. initRealm must run on it before the query in the constructor.
     */
    ProductDetailDAO  productDetailDAO = new ProductDetailDAO();

    /**
     * The parameters arrive as cin and entitlementNumber, and the second is passed on as the
     * account.
     */
    public ProductDetailViewModel(String cin, String entitlementNumber) {
        productDetailDAO.initRealm();
        Log.d("ProductDetailViewModel", "Inside ProductDetailViewModel with vales as: "+cin+" : "+entitlementNumber);
        subscribeToProductDetailsForSpecificProduct(cin, entitlementNumber);
    }

    /**
     * The factory implements Factory directly and hands productNumber and account to the
     * constructor in that order.
     */
    public static class ProductDetailViewModelFactory implements ViewModelProvider.Factory{

        private final String productNumber;
        private final String account;

        public ProductDetailViewModelFactory(String productNumber, String account){
            Log.d("ProductDetailModFactory", "Inside ProductDetailViewModelFactory with vales as: "+productNumber+" : "+account);
            this.productNumber = productNumber;
            this.account = account;

        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Any class that ProductDetailViewModel can't be assigned to is rejected, so the cast
            // below only returns this type.
            if(!modelClass.isAssignableFrom(ProductDetailViewModel.class)){
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            //noinspection unchecked
            return (T) new ProductDetailViewModel(productNumber, account);
        }
    }

    /**
     * Get the LiveData (live changing) {@link ProductDetailModel}
     * @return The LiveData {@link ProductDetailModel}
     */
    public LiveData<ProductDetailModel> getProductDetailResult() {
        return mProductDetailResult;
    }

    private void subscribeToProductDetailsForSpecificProduct(String cin, String account) {
        // The single-cin form of the DAO query, returning a RealmLiveData of results.
        RealmLiveData realmLiveData = productDetailDAO.findProductDetailsByNumber(cin, account);
        Log.e("productNumber", cin+"");
        Log.e("account", account+"");

        mProductDetailResult = Transformations.map(realmLiveData,
                new Function<RealmResults<ProductDetailModel>, ProductDetailModel>() {
                    @Override
                    public ProductDetailModel apply(RealmResults<ProductDetailModel> input) {
                        // RealmResults.first with a default returns that default when the results
                        // are empty, so observers get a blank model instead of null when no detail
                        // matches.
                        ProductDetailModel defaultModel = input.first(new ProductDetailModel());
                        return defaultModel;
                    }
                });

    }

    @Override
    protected void onCleared() {
        // The Realm is shut down before super runs.
        productDetailDAO.shutDownRealm();
        super.onCleared();
    }

    /**
     * Holds an account and a cin; equality and hashing use both fields.
     */
    private static class ProductAccount{
        String account;
        String cin;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCin() {
            return cin;
        }

        public void setCin(String cin) {
            this.cin = cin;
        }



        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ProductAccount)) return false;

            ProductAccount that = (ProductAccount) o;

            // Null-safe comparison: two null accounts count as equal, and null never equals a
            // non-null value.
            if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
                return false;
            return getCin() != null ? getCin().equals(that.getCin()) : that.getCin() == null;
        }

        @Override
        public int hashCode() {
            int result = getAccount() != null ? getAccount().hashCode() : 0;
            // Example: with account null and cin null the hash is 31*0+0 = 0. The factor 31 makes
            // the field order matter.
            result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
            return result;
        }
    }

    private class ProductAccountObserver implements Observer<ProductAccount> {

        @Override
        public void onChanged(@Nullable ProductAccount productAccount) {
            // Each change is forwarded unchanged, null included.
            productAccountMutableLiveData.setValue(productAccount);
        }
    }
}
