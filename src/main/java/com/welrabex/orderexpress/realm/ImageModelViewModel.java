/*
 * Supplies, as LiveData, the decoded bitmaps of every ImageModel the DAO finds for one product
 * number. The constructor opens the DAO's Realm and then wraps the DAO query in a
 * Transformations.map that turns each batch of results into a Bitmap list. onCleared shuts the
 * Realm down when the ViewModel is discarded. The nested factory carries the product number into
 * the constructor, since ViewModelProvider can only call a no-argument constructor otherwise.
 */
package com.welrabex.orderexpress.realm;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.realm.model.ImageModel;
import com.welrabex.orderexpress.realm.model.ImageModelDao;

import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

/**
 * View Model class to provide the Bitmap images for product details
 */

public class ImageModelViewModel extends ViewModel {
    /**
     * One DAO per ViewModel, so its Realm is opened in the constructor and shut in onCleared, tied
     * to this ViewModel's lifetime.
     */
    ImageModelDao imageModelDAO = new ImageModelDao();
    private LiveData<List<Bitmap>> mImageModelResult;

    public ImageModelViewModel(String productNumber) {
        // The Realm is initialised before the query in the next step is built on it.
        imageModelDAO.initRealm();
        subscribeToProductDetailsForSpecificProduct(productNumber);
    }

    public LiveData<List<Bitmap>> getProductDetailResult() {
        return mImageModelResult;
    }

    private void subscribeToProductDetailsForSpecificProduct(String productNumber) {
        // The mapping function runs on the main thread each time the DAO LiveData emits, so every
        // emission decodes all images again.
        mImageModelResult = Transformations.map(imageModelDAO.findImageModels(productNumber), new Function<RealmResults<ImageModel>, List<Bitmap>>() {
            @Override
            public List<Bitmap> apply(RealmResults<ImageModel> input) {
                // List order follows the RealmResults order, and empty results give an empty list.
                List<Bitmap> bitmaps = new LinkedList<Bitmap>();
                for (ImageModel imageModel : input) {
                    byte[] imageBytes =  imageModel.getImage();
                    // BitmapFactory returns null for bytes it cannot decode, and that null is
                    // added to the list as is; a null byte array throws on .length.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    bitmaps.add(bitmap);
                }
                return bitmaps;
            }
        });
    }

    @Override
    protected void onCleared() {
        // The Realm is shut before the superclass clean-up runs.
        imageModelDAO.shutDownRealm();
        super.onCleared();
    }

    public static class ImageModelViewModelFactory implements ViewModelProvider.Factory {
        private final String productNumber;

        public ImageModelViewModelFactory(String productNumber) {
            this.productNumber = productNumber;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // isAssignableFrom also accepts a supertype such as ViewModel itself; any other
            // requested class throws.
            if (modelClass.isAssignableFrom(ImageModelViewModel.class))
                return (T) new ImageModelViewModel(productNumber);
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
