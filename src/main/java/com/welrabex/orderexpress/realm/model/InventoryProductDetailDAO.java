/*
 * Reads and writes InventoryProductDetailModel rows in the default Realm, returning query results
 * wrapped as LiveData. initRealm must run before any query or write, because every method uses the
 * shared mRealm field directly; shutDownRealm closes it and a later initRealm opens a fresh
 * instance. Writes run in asynchronous transactions with no callbacks, so callers are not told
 * when they finish or fail.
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

public class InventoryProductDetailDAO {

    protected Realm mRealm;

    /**
     * Handle initializing Realm
     */
    public void initRealm(){

        // Also reopens the Realm after shutDownRealm closed it, so init and shutdown can
        // alternate.
        if (mRealm == null || mRealm.isClosed() ){ mRealm = createRealm(); }

    }


    public RealmLiveData<InventoryProductDetailModel> findInventoryProductDetailsByNumber(String productNumber, String account) {
        // findAllAsync returns results that start empty and are filled in the background; the
        // LiveData wrapper is what reports the loaded rows.
        return asLiveData(mRealm.where(InventoryProductDetailModel.class)
                .equalTo("productNumber",productNumber).and()
                .equalTo("account",account)
                .findAllAsync()
        );
    }

    public ListRealmLiveData<InventoryProductDetailModel> findInventoryProductDetailsByNumber(List<String> productNumber, String account) {

        RealmQuery<InventoryProductDetailModel> query = mRealm.where(InventoryProductDetailModel.class);
        RealmQuery query2 = mRealm.where(ProductDetailModel.class);

        Log.d("InventoryProdDetDAO", "Inventory Query Count: " + query.count());
        Log.d("InventoryProdDetDAO", "Product Query Count: " + query2.count());

        // A null or empty list skips the in() filter and a fixed equalTo on productNumber takes
        // its place, so the query still carries a product-number condition.
        if(productNumber != null && !productNumber.isEmpty()) {
            query.in("productNumber",productNumber.toArray(new String[productNumber.size()]));
            query2.in("productNumber",productNumber.toArray(new String[productNumber.size()]));
            Log.d("InventoryProdDetDAO","cin: " + productNumber.get(0) + " account: " + account);
        } else {
            query.equalTo("productNumber","-30000");
            Log.d("InventoryProdDetDAO","cin -30000");
        }
        // The account condition goes on query2 only; the returned inventory query is filtered by
        // product number alone.
        query2.and().equalTo("account",account);
        RealmResults<InventoryProductDetailModel> results = query.findAllAsync();
        query2.findAllAsync();

        if(asLiveDataList(results) == null) {
            Log.d("InventoryProdDetDAO", "Inventory Result live list");
        } else {
            if(asLiveDataList(results).getValue() == null) {
                Log.d("InventoryProdDetDAO", "Inventory Result values are null");
            } else {
                if(asLiveDataList(results).getValue() != null) {
                    String summary =  ((InventoryProductDetailModel)asLiveDataList(results).getValue().get(0)).getRetailPrice() + " : " + ((InventoryProductDetailModel)asLiveDataList(results).getValue().get(0)).getGenericName();

                    Log.d("InventoryProdDetDAO", "Inventory Result: " + summary);
                }
            }
        }

        // Each asLiveDataList call builds a new wrapper over the same results; this one is what
        // callers observe, and the wrappers built for logging above are dropped.
        return asLiveDataList(results);
    }

    public void addProductDetail(final String account, final Date lastDownloadDate, final String json){

        mRealm.executeTransactionAsync(
                realm -> {

                    InventoryProductDetailModel inventoryProductDetailModel = null;

                    try {
                        // A JSON parse failure is swallowed, and then an empty model is stored
                        // instead, carrying only the account and download date.
                        inventoryProductDetailModel = new Gson().fromJson(json, InventoryProductDetailModel.class);
                    }catch (Exception e){}

                    if (inventoryProductDetailModel == null)
                        inventoryProductDetailModel = new InventoryProductDetailModel();

                    inventoryProductDetailModel.setAccount(account);
                    inventoryProductDetailModel.setLastDownloadDate(lastDownloadDate);

                    // copyToRealm stores a managed copy of the model; nothing here removes earlier
                    // rows for this account.
                    realm.copyToRealm(inventoryProductDetailModel);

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

        mRealm = Realm.getInstance(DefaultRealm.getRealmConfiguration());

        return mRealm;
    }

    public void shutDownRealm(){

        if (mRealm == null || mRealm.isClosed())
            return;

        mRealm.close();
    }

}
