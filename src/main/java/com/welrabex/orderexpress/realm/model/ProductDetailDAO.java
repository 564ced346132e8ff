/*
 * Stores downloaded ProductDetailModel records in the default Realm, one per account and product
 * number, and serves them back as LiveData over asynchronous query results. initRealm must run
 * before any other method since each uses mRealm directly, and shutDownRealm closes that shared
 * instance until the next initRealm. The same DefaultRealm configuration backs
 * InventoryProductDetailDAO, so both work against one store.
 */
package com.welrabex.orderexpress.realm.model;

import android.util.Log;

import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.ListRealmLiveData;
import com.welrabex.orderexpress.realm.RealmLiveData;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

/**
 * <p>Service used for the manipulation of the ProductDetailModel model</p>
 */
public class ProductDetailDAO {

    protected Realm mRealm;

    /**
     * Handle initializing Realm
     */
    public void initRealm(){

        if (mRealm == null || mRealm.isClosed() ){ mRealm = createRealm(); }

    }


    public RealmLiveData<ProductDetailModel> findProductDetailsByNumber(String productNumber, String account) {
        return asLiveData(mRealm.where(ProductDetailModel.class)
                .equalTo("productNumber",productNumber).and()
                .equalTo("account",account)
                .findAllAsync()
        );
    }

    public ListRealmLiveData<ProductDetailModel> findProductDetailsByNumber(List<String> productNumber, String account) {

        RealmQuery<ProductDetailModel> query = mRealm.where(ProductDetailModel.class);

        // A null or empty list replaces the in() filter with a fixed product-number match; the
        // account condition below is added in both cases.
        if(productNumber != null && !productNumber.isEmpty()) {
            query.in("productNumber",productNumber.toArray(new String[productNumber.size()]));
        } else {
            query.equalTo("productNumber","-30000");
            Log.e("RealmQuery","cin -30000");
        }
        Log.e("RealmQuery", query.toString());
        query.and().equalTo("account",account);

        return asLiveDataList(query.findAllAsync());
    }

    /**
     * Each call replaces the row stored for this account and product number, so repeated downloads
     * of one product keep a single row.
     */
    public void addProductDetail(final String account, final Date lastDownloadDate, final String json){

        mRealm.executeTransactionAsync(
                realm -> {

                    ProductDetailModel productDetail = null;

                    try {
                        // Parse errors are swallowed and fall back to an empty model, which then
                        // gets only the account and download date.
                        productDetail = new Gson().fromJson(json,ProductDetailModel.class);
                    }catch (Exception e){}

                    if (productDetail == null)
                        productDetail = new ProductDetailModel();

                    productDetail.setAccount(account);
                    productDetail.setLastDownloadDate(lastDownloadDate);

                    // Deletion and insert run in one transaction, so observers see either the old
                    // row or the new one, never both. The match uses whatever product number the
                    // parsed model carries, so the fallback model deletes by its own product
                    // number.
                    realm.where(ProductDetailModel.class).equalTo("account", account).and()
                            .equalTo("productNumber", productDetail.getProductNumber()).findAll().deleteAllFromRealm();
                    realm.copyToRealm(productDetail);

                }
        );

    }

    /**
     * Convert Realm Results to LiveData
     */
    public static <T extends RealmModel> RealmLiveData<T> asLiveData(RealmResults<T> results){

        return new RealmLiveData<>(results);
    }


    /**
     * Convert Realm list to LiveData List
     */
    public static <T extends RealmModel> ListRealmLiveData<T> asLiveDataList(RealmResults<T> results) {

        return new ListRealmLiveData<>(results);

    }

    /**
     * Create Realm or throw an exception
     */
    protected Realm createRealm(){

        // Uses DefaultRealm's configuration, unlike the search DAOs that open the SearchRealm
        // store.
        mRealm = Realm.getInstance(DefaultRealm.getRealmConfiguration());

        return mRealm;
    }

    public void shutDownRealm(){

        // Returns early when never opened or already closed, so repeated calls do nothing further.
        if (mRealm == null || mRealm.isClosed())
            return;

        mRealm.close();
    }

}
