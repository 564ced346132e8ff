package com.welrabex.orderexpress.realm.model;

import com.welrabex.orderexpress.realm.DatabaseCallback;
import com.welrabex.orderexpress.realm.DefaultRealm;
import com.welrabex.orderexpress.realm.RealmListLiveData;
import com.welrabex.orderexpress.realm.RealmLiveData;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Image Model for Product Detail Data Access Object
 */
public class ImageModelDao {
    protected Realm mRealm;

    /**
     * Handle initializing Realm
     */
    public void initRealm() {

        // Builds the Realm when there is none, or reopens it after shutDownRealm has closed it.
        if (mRealm ==null || mRealm.isClosed()){

            try {
                mRealm = createRealm();
            }catch (Exception e){
                throw e;
            }

        }
    }

    /**
     * Get Image Models by account and product number
     *
     * @param account       account name
     * @param productNumber product number
     */
    public RealmLiveData<ImageModel> findImageModelsByNumber(final String account, final String productNumber) {

        // Matches through the linked products, so an image shows up when any product holding it
        // has both this number and this account.
        return asLiveData(mRealm.where(ImageModel.class)
                .equalTo("products.productNumber", productNumber)
                .equalTo("products.account", account)
                .findAllAsync()
        );
    }

    /**
     * Get the image models of a product number, under any account.
     */
    public RealmLiveData<ImageModel> findImageModels(final String productNumber) {
        return asLiveData(mRealm.where(ImageModel.class).equalTo("products.productNumber", productNumber).findAllAsync());
    }

    /**
     * Add or update products images for an account. if the image url exists the image
     * will be replace with the given ones. Otherwise new images will be added to the the product.
     *
     * @param account account name
     * @param number  product number
     * @param url     image url
     * @param image   image in bytes array
     */
    public void addProductDetailImage(String account, String number, String url, byte[] image) {
        addProductDetailImage(account, number, url, image, null);
    }

    /**
     * Add or update products images for an account. if the image url exists the image
     * will be replace with the given ones. Otherwise new images will be added to the the product.
     *
     * @param account  account name
     * @param number   product cin
     * @param url      image url
     * @param image    image  in bytes array
     * @param callback success or error callback
     */
    public void addProductDetailImage(final String account, final String number, final String url, final byte[] image, final DatabaseCallback callback) {

        // Runs on Realm's background thread; the queries below must use the realm passed in, not
        // mRealm.
        Realm.Transaction transaction = (realm) -> {


            ProductDetailModel productDetailModel = realm.where(ProductDetailModel.class).equalTo("account", account).and().equalTo("productNumber", number).findFirst();

            // With no product for this account and number, nothing is written and the transaction
            // still counts as a success.
            if (productDetailModel == null)
                return;

            RealmList<ImageModel> imageModels = productDetailModel.getImageModels();
            RealmQuery<ImageModel> query = imageModels.where();
            // Only this product's own images are searched, so the same url under another product
            // still gets a separate entry.
            ImageModel imageModel = query.equalTo("url", url).findFirst();

            if (imageModel == null) {

                // The new object is already managed once created, so it is linked to the product
                // directly.
                ImageModel newImage = realm.createObject(ImageModel.class);
                newImage.setUrl(url);
                newImage.setImage(image);

                imageModels.add(newImage);

            } else {
                imageModel.setImage(image);
            }

        };

        // The callback is optional; with a null callback the outcome is simply dropped.
        Realm.Transaction.OnSuccess onSuccess = () -> {
            if (callback == null)
                return;

            callback.onSuccess();
        };
        Realm.Transaction.OnError onError = error -> {

            if (callback == null)
                return;

            callback.onFailure(error);

        };

        // Returns at once; the image is stored later, and callers learn the result only through
        // the callback.
        mRealm.executeTransactionAsync(transaction, onSuccess, onError);
    }


    /**
     * Convert Realm Results to LiveData
     */
    public static <T extends RealmModel> RealmLiveData<T> asLiveData(RealmResults<T> results) {

        return new RealmLiveData<>(results);
    }


    /**
     * Convert Realm list to LiveData List
     */
    public static <T extends RealmModel> RealmListLiveData<T> asLiveDataList(RealmList<T> results) {

        return new RealmListLiveData<>(results);

    }

    /**
     * Create Realm or throw an exception
     */
    protected Realm createRealm() {

        // Also assigns mRealm, so callers get the same instance that the queries use.
        mRealm = Realm.getInstance(DefaultRealm.getRealmConfiguration());

        return mRealm;
    }

    public void shutDownRealm() {

        if (mRealm == null || mRealm.isClosed())
            return;

        mRealm.close();
    }


}
