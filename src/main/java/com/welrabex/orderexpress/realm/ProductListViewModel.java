/*
 * Exposes live product details for a list of cin values under an empty account. The constructor
 * opens the DAO's Realm and uses the DAO's LiveData as the result directly, with no mapping.
 * onCleared shuts the Realm down.
 */
package com.welrabex.orderexpress.realm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.realm.model.ProductDetailDAO;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;

import java.util.List;

public class ProductListViewModel extends ViewModel{

    private LiveData<List<ProductDetailModel>> mProductDetailResult;
    /**
     * initRealm must run on this DAO before the query in the constructor.
     */
    ProductDetailDAO  productDetailDAO = new ProductDetailDAO();

    public ProductListViewModel(List<String> cins) {
        productDetailDAO.initRealm();
        // The account is always the empty string here.
        subscribeToProductDetailsForSpecificProduct(cins, "");
    }

    public static class ProductListViewModelFactory implements ViewModelProvider.Factory{

        /**
         * The caller's list is stored as given and handed to each view model this factory creates.
         */
        private final List<String> cins;


        public ProductListViewModelFactory(List<String> cins){
            this.cins = cins;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if(!modelClass.isAssignableFrom(ProductListViewModel.class)){
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            //noinspection unchecked
            return (T) new ProductListViewModel(cins);
        }
    }

    /**
     * Get the LiveData (live changing) list of {@link ProductDetailModel}
     * @return The LiveData list of {@link ProductDetailModel}
     */
    public LiveData<List<ProductDetailModel>> getProductDetailResult() {
        return mProductDetailResult;
    }

    private void subscribeToProductDetailsForSpecificProduct(List<String> cins, String account) {
        // The DAO's LiveData is used as is, and the getter returns this same object.
        mProductDetailResult = productDetailDAO.findProductDetailsByNumber(cins, account);
    }

    @Override
    protected void onCleared() {
        // The Realm is shut down before super runs.
        productDetailDAO.shutDownRealm();
        super.onCleared();
    }

}
