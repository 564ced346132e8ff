/*
 * Reads the item rows of one order through a cursor LiveData and maps the first row to a
 * ProductSearchModel. It also writes item changes back through async content provider handlers.
 * The cursor source comes from createCursorLiveData, which returns OrderItemsLiveData for orderId.
 * For that reason the constructor sets orderId before it calls subscribeToOrderItemList. Quantity
 * edits go through the update handler, and new items go through the insert handler, whose
 * completion arrives in onInsertComplete. On clear, the update handler is dropped and the last
 * cursor is closed.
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

import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * View model for editing the details of a single product in the order item view
 */

public class SearchOrderItemViewModel extends CursorViewModel implements NotifyingAsyncInsertHandler.AsyncInsertListener {
    /**
     * Fixed at construction; it keys the cursor query and every URI built for updates and inserts.
     */
    private final long orderId;
    LiveData<ProductSearchModel> searchOrderItemModelLiveData;
    LiveData<Cursor> openCursor;
    private NotifyingAsyncUpdateHandler asyncUpdateHandler;
    NotifyingAsyncInsertHandler insertHandler;

    public SearchOrderItemViewModel(@NonNull Application application, long orderId) {
        super(application);
        this.orderId = orderId;
        // This view model is the insert listener, so insert results come back to onInsertComplete.
        // Updates are started with no listener from this class, so nothing here reacts when they
        // finish.
        this.insertHandler = new NotifyingAsyncInsertHandler(application, this);
        this.asyncUpdateHandler = new NotifyingAsyncUpdateHandler(application, null);
        subscribeToOrderItemList();
    }

    @NonNull
    @Override
    protected CursorLiveData createCursorLiveData(@NonNull Application application) {
        return new OrderItemsLiveData(application, orderId);
    }

    public LiveData<ProductSearchModel> getOrderItemResult() {
        return searchOrderItemModelLiveData;
    }

    /**
     * Transforms the cursor to liveData that holds a modelOrderItem while checking to see if the cursor is null
     */
    private void subscribeToOrderItemList() {
        // The cursor LiveData is kept in openCursor so that onCleared can close the last cursor it
        // held.
        openCursor = createCursorLiveData(getApplication());
        searchOrderItemModelLiveData = Transformations.map(openCursor, new Function<Cursor, ProductSearchModel>() {
            @Override
            public ProductSearchModel apply(Cursor input) {
                // moveToFirst returns false on an empty cursor, so a null cursor and an order with
                // no rows both map to null. Only the first row is read, even when the order has
                // several items.
                if (input != null && input.moveToFirst()) {
                    ProductSearchModel productSearchModel = new ProductSearchModel();

                    // Every one of these columns must be in the cursor's projection, because
                    // getColumnIndex returns -1 for a missing name.
                    int idIndex = input.getColumnIndex("_id");
                    int cinIndex = input.getColumnIndex("cin");
                    int productName = input.getColumnIndex("name");
                    int quantityIndex = input.getColumnIndex("quantity");
                    int multiplesIndex = input.getColumnIndex("multiples");
                    int ndcIndex = input.getColumnIndex("ndc");
                    int upcIndex = input.getColumnIndex("upc");
                    int formIndex = input.getColumnIndex("form");
                    int descriptionIndex = input.getColumnIndex("description");
                    int genericName = input.getColumnIndex("genericName");
                    int strengthIndex = input.getColumnIndex("strength");
                    int sizeIndex = input.getColumnIndex("size");

                    long id = input.getLong(idIndex);
                    String cin = input.getString(cinIndex);
                    Long quantity = input.getLong(quantityIndex);
                    String tradeName = input.getString(productName);
                    input.getLong(multiplesIndex);
                    String ndc = input.getString(ndcIndex);
                    String upc = input.getString(upcIndex);
                    String form = input.getString(formIndex);
                    String description = input.getString(descriptionIndex);
                    String genName = input.getString(genericName);
                    String strength = input.getString(strengthIndex);
                    String size = input.getString(sizeIndex);

                    productSearchModel.set_ID(id);
                    productSearchModel.setCin(cin);
                    // The long quantity goes through toString and Integer.parseInt. A stored value
                    // outside the int range, such as 3000000000, throws NumberFormatException
                    // inside the map function.
                    productSearchModel.setQuantity(Integer.parseInt(quantity.toString()));
                    productSearchModel.setTradeName(tradeName);
                    productSearchModel.setGenericName(tradeName);
                    productSearchModel.setCin(cin);
                    productSearchModel.setNdc(ndc);
                    productSearchModel.setUpc(upc);
                    productSearchModel.setForm(form);
                    productSearchModel.setDescription(description);
                    // This later call overwrites the generic name set from tradeName above, so the
                    // stored genericName column wins.
                    productSearchModel.setGenericName(genName);
                    productSearchModel.setStrength(strength);
                    productSearchModel.setSize(size);

                    return productSearchModel;
                }
                return null;
            }
        });
    }

    /**
     * Updates the quantity of a single order item.
     */
    public void setOrderItemQuantity(int quantity, long orderItemId) {
        // The URI addresses one item within this order. The update passes no selection, so the URI
        // alone picks the row, and token 6 is passed through to the handler.
        Uri uri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
        ContentValues values = new ContentValues();
        values.put("quantity", quantity);
        asyncUpdateHandler.start_Update(6, null, uri, values, null, null);
    }


    /**
     * Add the searched product search model object to an order item.
     */
    public void addOrderItemFromProductSearchModel(ProductSearchModel productSearchModel) {
        // The URI addresses this order's item collection. The timestamp is added after conversion,
        // so getOrderItemValuesFromProduct carries no time of its own.
        Uri uri = OrdersContract.OrderItem.buildOrderItemUri(orderId);
        ContentValues values = getOrderItemValuesFromProduct(productSearchModel);
        String currentTime = getTimeForDatabase(new Date());
        values.put("timeLastModified", currentTime);
        insertHandler.start_Insert(6, null, uri, values);
    }

    /**
     * Convert a product search model to content values that can be used further in the query handler classes
     */
    protected ContentValues getOrderItemValuesFromProduct(ProductSearchModel productSearchModel) {

        ContentValues values = new ContentValues();

        values.put("cin", productSearchModel.getCin());
        values.put("name", productSearchModel.getTradeName());
        values.put("ndc", productSearchModel.getNdc());
        values.put("upc", productSearchModel.getUpc());
        values.put("genericName", productSearchModel.getGenericName());
        values.put("description", productSearchModel.getMarketingDescription());
        values.put("size", productSearchModel.getSize());
        values.put("form", productSearchModel.getForm());
        values.put("strength", productSearchModel.getStrength());
        values.put("manufacturer", productSearchModel.getManufacturer());
        // A new item always starts with multiples 0 and quantity 1, where the quantity is put as
        // the string "1" rather than a number.
        values.put("multiples", 0L);
        values.put("quantity", "1");
        return values;
    }

    /**
     * A null date falls back to now. HH is the 24-hour field, so 3:05:09 PM formats as 15:05:09 in
     * the default time zone. A new formatter is built on each call because SimpleDateFormat is not
     * thread-safe to share.
     */
    protected String getTimeForDatabase(Date date) {
        if (date == null) {
            date = new Date();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        asyncUpdateHandler = null;
        // Only the last value held by openCursor is closed here, and isClosed guards against
        // closing it twice.
        Cursor cursor = openCursor.getValue();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // Only logs the outcome. The token is the 6 passed to start_Insert, and a null uri is
        // logged separately.
        Log.d("SearchItemViewModel", "After insertion token is as: "+token);
        if(uri != null) {
            Log.d("SearchItemViewModel", "After insertion got URI as: "+uri.getPath()+uri.getQuery());
            Log.d("SearchItemViewModel", "After insertion got URI query as: "+uri.getQuery());
        }else{
            Log.d("SearchItemViewModel", "After insertion got URI as null");
        }

    }

    public static class SearchOrderItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;
        private final long orderId;

        public SearchOrderItemViewModelFactory(Application application, long orderId) {
            mApplication = application;
            this.orderId = orderId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            // The factory only builds SearchOrderItemViewModel, or serves a request for one of its
            // supertypes; any other class throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(SearchOrderItemViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }

            return (T) new SearchOrderItemViewModel(mApplication, orderId);
        }
    }
}
