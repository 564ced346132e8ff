/*
 * Records ProductSearchModel search history in the search Realm opened with SearchRealm's
 * configuration. Query methods return LiveData over results loaded asynchronously, and every add
 * or clear runs as an asynchronous transaction without callbacks, so failures are not reported to
 * callers. New rows get _ID numbers computed as the stored maximum plus one inside the inserting
 * transaction, which keeps ids rising across the three add overloads. initRealm must run first;
 * isShutDownOrNull reports whether mRealm is missing or closed.
 */
package com.welrabex.orderexpress.realm.model;

import android.text.TextUtils;

import com.welrabex.orderexpress.realm.ListRealmLiveData;
import com.welrabex.orderexpress.realm.RealmLiveData;
import com.welrabex.orderexpress.realm.SearchRealm;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

/**
 * Product Search Model Data Access Object
 */
public class ProductSearchDao {

    /**
     * Shared by all methods; null until initRealm and closed after shutDownRealm.
     */
    protected Realm mRealm;

    /**
     * Handle initializing Realm
     */
    public void initRealm(){

        if (mRealm == null || mRealm.isClosed() ){ mRealm = createRealm(); }

    }


    public RealmLiveData<ProductSearchModel> findProductSearchResult() {
        return asLiveData(mRealm.where(ProductSearchModel.class).findAllAsync());
    }


    /**
     * Get a List Of all Results
     */
    public ListRealmLiveData<ProductSearchModel> findProductSearchResultsList() {
        return asLiveDataList(mRealm.where(ProductSearchModel.class).findAllAsync());
    }

    /**
     * Get a List Of History Results for valid query only
     * @param query Search Query for the History
     */
    public ListRealmLiveData<ProductSearchModel> findProductSearchResultsList(String query ) {

        RealmQuery<ProductSearchModel> realmQuery = mRealm.where(ProductSearchModel.class);

        // Null, empty and whitespace-only queries all skip the query filter; for example " " trims
        // to empty.
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query.trim()) ){

            realmQuery.equalTo("query",query);

        }else{

            // The fixed _ID condition replaces the query-text filter, so an unusable query does
            // not return the whole history unfiltered.
            realmQuery.equalTo("_ID",-3000);
        }

        return asLiveDataList(realmQuery.findAllAsync());
    }


    /**
     * Clear models for a given query
     */
    public void clearProductSearchModelsWithQueryAsync(String query){

        mRealm.executeTransactionAsync(

                realm -> {

                    // Only rows with exactly this query text are deleted.
                    realm.where(ProductSearchModel.class).equalTo("query", query).findAll().deleteAllFromRealm();
                }
        );


    }

    /**
     * Add Product  models from main thread
     */
    public void addProductSearch(final String account, final String json){

        mRealm.executeTransactionAsync(
                realm -> {

                    long id = 1;

                    Number number = realm.where(ProductSearchModel.class).max("_ID");

                    // On an empty table max yields null and the first row gets id 1; otherwise a
                    // maximum of 12 gives 13.
                    if (number != null)
                        id = number.longValue() + 1;


                    ProductSearchModel searchModel = null;

                    try {
                        searchModel = new Gson().fromJson(json,ProductSearchModel.class);
                    }catch (Exception e){}

                    // Invalid JSON is swallowed above and leaves searchModel null, so nothing is
                    // written.
                    if (searchModel == null)
                        return;

                    searchModel.set_ID(id);
                    searchModel.setAccount(account);
                    realm.copyToRealm(searchModel);

                }
        );

    }

    /**
     * Add Product  models from main thread
     */
    public void addProductSearch(final String account, final ProductSearchModel t){

        mRealm.executeTransactionAsync(
                realm -> {

                    long id = 1;

                    Number  number = realm.where(ProductSearchModel.class).max("_ID");

                    if (number != null)
                        id = number.longValue() + 1;

                    if (t == null)
                        return;

                    // The caller's object receives the account and id; copyToRealm then saves a
                    // managed copy, leaving t itself unmanaged.
                    t.setAccount(account);
                    t.set_ID(id);
                    realm.copyToRealm(t);

                }
        );

    }


    /**
     * Add Product  models from main thread
     */
    public void addProductSearch(final String account, final List<ProductSearchModel> tList){

        mRealm.executeTransactionAsync(
                realm -> {

                    long id = 1;

                    Number number = realm.where(ProductSearchModel.class).max("_ID");

                    if (number == null)
                        id = 1;
                    else
                        id = number.longValue() + 1;


                    // Each model takes the next id in turn, so a maximum of 4 and two models yield
                    // 5 and 6. Hitting a null element returns from the transaction normally,
                    // committing the models already copied and skipping the rest.
                    for (ProductSearchModel t: tList){


                        if (t == null)
                            return;

                        t.setAccount(account);
                        t.set_ID(id);
                        realm.copyToRealm(t);

                        id++;

                    }



                }
        );

    }





    /**
     * Delete all search results
     */
    public void clearAllSearchResults(){

        // Empties the ProductSearchModel table in the search Realm, leaving other tables there
        // intact.
        mRealm.executeTransactionAsync(
                realm -> realm.delete(ProductSearchModel.class)
        );




    }



    /**
     * Convert Realm Results to LiveData
     */
    public static <T extends RealmModel> RealmLiveData<T> asLiveData(RealmResults<T> results){

        return new RealmLiveData<T>(results);
    }

    /**
     * Convert Realm list to LiveData List
     */
    public static <T extends RealmModel> ListRealmLiveData<T> asLiveDataList(RealmResults<T> results) {

        return new ListRealmLiveData<T>(results);

    }


    public RealmLiveData<ProductSearchModel> findProductSearchByNumber(String productNumber, String account) {
        // Matches productNumber against the cin field together with the account.
        return asLiveData(mRealm.where(ProductSearchModel.class)
                .equalTo("cin",productNumber).and()
                .equalTo("account",account)
                .findAllAsync()
        );
    }

    /**
     * Create Realm or throw an exception
     */
    protected Realm createRealm(){
        mRealm = Realm.getInstance(SearchRealm.getRealmConfiguration());
        return mRealm;
    }

    public void shutDownRealm(){

        // Closing twice or before initRealm does nothing because of this check.
        if (isShutDownOrNull())
            return;

        mRealm.close();
    }

    public boolean isShutDownOrNull(){
        return (mRealm == null || mRealm.isClosed());
    }

}
