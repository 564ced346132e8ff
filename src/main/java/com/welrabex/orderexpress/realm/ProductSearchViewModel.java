/*
 * Exposes one product from the product search Realm as LiveData for a screen. The constructor
 * opens the Realm through the DAO, then asks it for the results that match a product number and an
 * account. Those results are mapped to their first element, or to an empty model when nothing
 * matches. The factory carries both lookup keys into the constructor, because the class has no
 * no-argument constructor. Clearing the view model shuts the DAO's Realm down.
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

import com.welrabex.orderexpress.realm.model.ProductSearchDao;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import io.realm.RealmResults;

/**
 * This class is the view model for a single product read from the product search realm.
 */

public class ProductSearchViewModel extends ViewModel {
    /**
     * Assigned only in subscribeToProductDetailsForSpecificProduct, which the constructor calls,
     * so it is set before any caller can read it.
     */
    private LiveData<ProductSearchModel> mProductSearchResult;
    private MutableLiveData<ProductSearchAccount> productSearchAccountMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<RealmResults<ProductSearchModel>> realmResultsLiveData = new MutableLiveData<>();
    private ProductSearchAccountObserver productAccountObserver = new ProductSearchAccountObserver();
    ProductSearchDao productSearchDAO = new ProductSearchDao();

    public ProductSearchViewModel(String productNumber, String account){
        // initRealm has to run before the lookup, because the query below goes through the DAO's
        // Realm.
        productSearchDAO.initRealm();
        subscribeToProductDetailsForSpecificProduct(productNumber, account);
    }

    /**
     * Returns the live data that holds the searched for product
     */
    public LiveData<ProductSearchModel> getProductSearchResult() {
        return mProductSearchResult;
    }

    /**
     * Transforms the realmdata into liveData
     */
    private void subscribeToProductDetailsForSpecificProduct(final String productNumber, final String account) {
        RealmLiveData data = productSearchDAO.findProductSearchByNumber(productNumber, account);
        Log.e("productNumber", ""+productNumber);
        Log.e("account", ""+account);
        // Transformations.map runs the function only while the returned LiveData has an active
        // observer, and again on each value the Realm-backed source emits.
        mProductSearchResult = Transformations.map(data, new Function<RealmResults<ProductSearchModel>, ProductSearchModel>() {
            @Override
            public ProductSearchModel apply(RealmResults<ProductSearchModel> productSearchModelRealmResults) {
                // first(default) returns the default instead of throwing on empty results, so
                // observers get a blank ProductSearchModel rather than null when no product
                // matches.
                return productSearchModelRealmResults.first(new ProductSearchModel());
            }
        });
    }

    @Override
    protected void onCleared() {
        // The Realm lives exactly as long as this view model, so results read from it are not used
        // after this point.
        productSearchDAO.shutDownRealm();
        super.onCleared();
    }

    /**Factory for the ProductSearchViewModel object which will be created/manipulated across rotation*/
    public static class ProductSearchViewModelFactory implements ViewModelProvider.Factory{
        private final String productNumber;
        private final String account;

        public ProductSearchViewModelFactory(String productNumber, String account){
            this.productNumber = productNumber;
            this.account = account;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The factory only builds ProductSearchViewModel, or serves a request for one of its
            // supertypes; any other class throws. The cast to T is unchecked.
            if(!modelClass.isAssignableFrom(ProductSearchViewModel.class)){
                throw  new IllegalArgumentException("Unknown ViewModel class");
            }
            return (T) new ProductSearchViewModel(productNumber, account);
        }
    }

    private class ProductSearchAccountObserver implements Observer<ProductSearchAccount> {

        @Override
        public void onChanged(@Nullable ProductSearchAccount productSearchAccount) {
            productSearchAccountMutableLiveData.setValue(productSearchAccount);
        }
    }

    /**
     * Checks to see if the values have changed
     */
    private static class ProductSearchAccount {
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
            if (!(o instanceof ProductSearchAccount)) return false;

            ProductSearchAccount that = (ProductSearchAccount) o;

            if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
                return false;
            return getCin() != null ? getCin().equals(that.getCin()) : that.getCin() == null;
        }

        @Override
        public int hashCode() {
            int result = getAccount() != null ? getAccount().hashCode() : 0;
            result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
            return result;
        }
    }
}
