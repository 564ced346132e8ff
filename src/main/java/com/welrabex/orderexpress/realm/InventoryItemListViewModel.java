/*
 * Exposes the inventory items of one inventory and location as a LiveData list of
 * InventoryItemModel, and inserts new items built from search results. The constructor stores both
 * ids, creates the insert handler with this object as its listener, then subscribes.
 * createCursorLiveData builds an InventoryItemsLiveData for the same ids, and Transformations.map
 * turns each Cursor it emits into a fresh list. Inserts go asynchronously to the same
 * inventory-and-location URI that the cursor reads, and onCinsertComplete only logs. onCleared
 * closes the last cursor the LiveData holds.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class InventoryItemListViewModel extends CursorViewModel implements NotifyingAsyncInsertHandler.AsyncInsertListener {
    // instance fields
    LiveData<Cursor> openCursor;
    LiveData<List<InventoryItemModel>> inventoryItemResultList;
    private final long inventoryId;
    private final long inventoryLocId;
    NotifyingAsyncInsertHandler insertHandler;

    /**
     * Both ids are assigned before subscribeToInventoryItemResultList, because
     * createCursorLiveData reads them to build the query.
     */
    public InventoryItemListViewModel(@NonNull Application application, long inventoryId, long inventoryLocId) {
        super(application);
        this.inventoryId = inventoryId;
        this.inventoryLocId = inventoryLocId;
        // Passing this registers onInsertComplete as the callback for inserts started through this
        // handler.
        insertHandler = new NotifyingAsyncInsertHandler(application, this);
        subscribeToInventoryItemResultList();
    }

    @Override
    @NonNull
    protected CursorLiveData createCursorLiveData(@NonNull Application application) {
        // Builds the cursor source from this object's two ids.
        return new InventoryItemsLiveData(application, inventoryId, inventoryLocId);
    }

    /**
     * The row gets the search model's fields, the given quantity type and the current time as
     * timeLastModified, and is inserted at the URI for this inventory and location.
     */
    public void addInventoryItemFromInventorySearchModel(InventorySearchModel inventorySearchModel, String mQuantityType) {
        Uri insertUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(inventoryId, inventoryLocId) ;
        ContentValues inventoryItemValues = getInventoryItemValuesFromProduct(inventorySearchModel, mQuantityType);
        inventoryItemValues.put("timeLastModified", getTimeForDatabase(new Date()));
        insertHandler.start_Insert(3, null, insertUri, inventoryItemValues);
    }

    /**
     * Convenience method for setting the time in the content values for the database
     * @param time the time to be formatted for the database or null, a null value will use the current time
     * @return formatted time string
     */

    protected String getTimeForDatabase(Date time) {
        // A null time falls back to the current moment, while a non-null one is formatted
        // unchanged.
        Date tmpTime;

        if (time == null) {
            tmpTime = new Date();
        }
        else {
            tmpTime = time;
        }

        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, unshared.
        // HH is the 24-hour clock, so 2:07:09 in the afternoon gives "14:07:09", in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(tmpTime);
    }

    private void subscribeToInventoryItemResultList() {
        // The cursor LiveData is kept in a field so that onCleared can reach and close its latest
        // cursor.
        openCursor = createCursorLiveData(getApplication());
        // call the method in this class that transforms the cursor into a list of inventory item objects
        inventoryItemResultList = Transformations.map(openCursor, new Function<Cursor, List<InventoryItemModel>>() {
            @Override
            public List<InventoryItemModel> apply(Cursor input) {
                // A new list is built for every cursor emitted, and a null or empty cursor yields
                // an empty list.
                List<InventoryItemModel> inventoryItems = new LinkedList<>();

                // see if the cursor is defined and if it has data
                if (input != null && input.moveToFirst()) {
                    // get the column indices
                    int idCol = input.getColumnIndex("_id");
                    // getColumnIndex gives -1 for a column that is absent from the projection; all
                    // twelve names read here are listed in InventoryItemsLiveData.QUERY_COLUMNS.
                    int cinCol = input.getColumnIndex("cin");
                    int quantityCol = input.getColumnIndex("quantity");
                    int nameCol = input.getColumnIndex("name");
                    int multiplesCol = input.getColumnIndex("multiples");
                    int ndcCol = input.getColumnIndex("ndc");
                    int upcCol = input.getColumnIndex("upc");
                    int formCol = input.getColumnIndex("form");
                    int marketingDescriptionCol = input.getColumnIndex("description");
                    int genericNameCol = input.getColumnIndex("genericName");
                    int strengthCol = input.getColumnIndex("strength");
                    int sizeCol = input.getColumnIndex("size");

                    // loop through the cursor and create a list of product objects
                    do {
                        InventoryItemModel inventoryItemModel = new InventoryItemModel();
                        // set the record values from the cursor
                        long _id = input.getLong(idCol);
                        String cin = input.getString(cinCol);
                        // Quantity is read as a whole number, so any fraction in the stored value
                        // is dropped. The "1" that inserts store reads back as 1.
                        Long quantity = input.getLong(quantityCol);
                        String name = input.getString(nameCol);
                        long multiples = input.getLong(multiplesCol);
                        String ndc = input.getString(ndcCol);
                        String upc =input.getString(upcCol);
                        String form =input.getString(formCol);
                        String description =input.getString(marketingDescriptionCol);
                        String genericName =input.getString(genericNameCol);
                        String strength =input.getString(strengthCol);
                        String size =input.getString(sizeCol);

                        // set the values of the object fields
                        inventoryItemModel.setID(_id);
                        inventoryItemModel.setCin(cin);
                        // The Long goes through a string into a double, e.g. 1 becomes "1" and
                        // then 1.0.
                        inventoryItemModel.setQuantity(Double.parseDouble(quantity + ""));
                        inventoryItemModel.setTradeName(name);
                        inventoryItemModel.setGenericName(name);
                        inventoryItemModel.setCin(cin);
                        inventoryItemModel.setNdc(ndc);
                        inventoryItemModel.setUpc(upc);
                        inventoryItemModel.setMultiples(multiples);
                        inventoryItemModel.setForm(form);
                        inventoryItemModel.setDescription(description);
                        inventoryItemModel.setGenericName(genericName);
                        inventoryItemModel.setStrength(strength);
                        inventoryItemModel.setSize(size);
                        inventoryItems.add(inventoryItemModel);
                    } while (input.moveToNext());
                }

                // The do-while reads the first row that moveToFirst positioned, then stops when
                // moveToNext returns false after the last row.
                return inventoryItems;
            }
        });
    }

    public LiveData<List<InventoryItemModel>> getInventoryItemResultList() {
        return inventoryItemResultList;
    }

    @Override
    protected void onCleared() {
        // close the cursor if it's open
        Cursor myCursor = openCursor.getValue();
        // Only the cursor currently held is closed, and the isClosed check skips one that is
        // already closed.
        if ((myCursor != null) && (!myCursor.isClosed())) {
            myCursor.close();
        }
        super.onCleared();
    }

    // factory fo creating InventoryItemListViewModel
    public static class InventoryItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        /**
         * The application and both ids are held so that create can pass them to the ViewModel
         * constructor.
         */
        private Application mApplication;
        private final long inventoryId;
        private final long inventoryLocId;

        public InventoryItemViewModelFactory(Application application, long inventoryId, long inventoryLocId) {
            mApplication = application;
            this.inventoryId = inventoryId;
            this.inventoryLocId = inventoryLocId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // As with isAssignableFrom above, a supertype such as ViewModel also matches; any
            // other class throws.
            if (modelClass.isAssignableFrom(InventoryItemListViewModel.class))
                return (T) new InventoryItemListViewModel(mApplication, inventoryId, inventoryLocId);

            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // Token, cookie and uri are ignored, and the cursor LiveData is not told anything here.
        Log.d("InventoryItemListViewMo", "Insert complete");
    }

    protected ContentValues getInventoryItemValuesFromProduct(InventorySearchModel inventorySearchModel, String mQuantityType) {
        // Maps the search model onto column names: name takes the trade name and description takes
        // the marketing description. multiples is fixed at 0 and quantity at the string "1", while
        // quantityType is copied from the argument. timeLastModified is not set here, since the
        // caller adds it.
        ContentValues inventoryItemValues = new ContentValues();
        inventoryItemValues.put("cin", inventorySearchModel.getCin());
        inventoryItemValues.put("name", inventorySearchModel.getTradeName());
        inventoryItemValues.put("ndc", inventorySearchModel.getNdc());
        inventoryItemValues.put("upc", inventorySearchModel.getUpc());
        inventoryItemValues.put("genericName", inventorySearchModel.getGenericName());
        inventoryItemValues.put("description", inventorySearchModel.getMarketingDescription());
        inventoryItemValues.put("size", inventorySearchModel.getSize());
        inventoryItemValues.put("form", inventorySearchModel.getForm());
        inventoryItemValues.put("strength", inventorySearchModel.getStrength());
        inventoryItemValues.put("multiples", 0L);
        inventoryItemValues.put("quantityType", mQuantityType);
        inventoryItemValues.put("quantity", "1");
        return inventoryItemValues;
    }
}
