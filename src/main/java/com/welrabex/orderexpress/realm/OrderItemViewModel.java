/*
 * Loads one order item as an OrderItemModel and writes quantity changes back to it. The
 * constructor builds a cursor LiveData for the item's order and item ids, then maps each cursor it
 * emits into a model, so observers of getOrderItemResultList get a fresh model whenever the query
 * emits again. Quantity writes go to the item's URI through an async update handler. onCleared
 * drops that handler and closes the last cursor the LiveData delivered, so no write may be issued
 * after clearing.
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

import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;

/**
 * Manages the loading of a single {@link OrderItemModel} of an order and updates to its quantity.
 */
public class OrderItemViewModel extends CursorViewModel implements NotifyingAsyncInsertHandler.AsyncInsertListener {

    /**
     * The order and item ids are fixed at construction and select both the row that is queried and
     * the row that is updated.
     */
    private final long orderId;
    private final long orderItemId;
    LiveData<OrderItemModel> orderItemModelLiveData;
    /**
     * Kept so onCleared can close the last cursor it delivered.
     */
    LiveData<Cursor> openCursor;
    NotifyingAsyncInsertHandler insertHandler;
    private NotifyingAsyncUpdateHandler asyncUpdateHandler;

    /**
     * Factory that carries the order and item ids into the view model, because NewInstanceFactory
     * alone can only call a no-argument constructor.
     */
    public static class OrderItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;
        private final long orderId;
        private final long orderItemId;

        public OrderItemViewModelFactory(Application application, long orderId, long orderItemId) {
            mApplication = application;
            this.orderId = orderId;
            this.orderItemId = orderItemId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Any class that OrderItemViewModel can't be assigned to is rejected, so the unchecked
            // cast below only ever returns this type.
            if (!modelClass.isAssignableFrom(OrderItemViewModel.class)) {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
            //noinspection unchecked
            return (T) new OrderItemViewModel(mApplication, orderId, orderItemId);
        }
    }

    /**
     * The handlers are created before subscribing. The insert handler reports back to this object,
     * while the update handler is given a null listener.
     */
    public OrderItemViewModel(@NonNull Application application, long orderId, long orderItemId) {
        super(application);
        this.orderId = orderId;
        this.orderItemId = orderItemId;
        insertHandler = new NotifyingAsyncInsertHandler(application, this);
        asyncUpdateHandler = new NotifyingAsyncUpdateHandler(application, null);
        // Fills openCursor and orderItemModelLiveData. The getter returns null until this has run.
        subscribeToOrderItemList();
    }

    @NonNull
    @Override
    protected CursorLiveData createCursorLiveData(@NonNull Application application) {
        // The query is scoped by both ids given to the view model.
        return new OrderItemLiveData(application, orderId, orderItemId);
    }

    /**
     * @return a {@link LiveData} that tracks a single {@link OrderItemModel}
     */
    public LiveData<OrderItemModel> getOrderItemResultList() {
        return orderItemModelLiveData;
    }

    /**
     * Transformations.map recomputes the model on each cursor emission, but only while
     * orderItemModelLiveData has an active observer.
     */
    private void subscribeToOrderItemList() {
        // This LiveData is the raw cursor of the order item query
        openCursor = createCursorLiveData(getApplication());
        // And then it is mapped to the object the consuming class is interested in
        orderItemModelLiveData = Transformations.map(openCursor,
                new Function<Cursor, OrderItemModel>() {
                    @Override
                    public OrderItemModel apply(Cursor input) {
                        // A null cursor, or one with no rows, maps to a null model, so observers
                        // must handle null. Only the first row is read, and column indexes are
                        // looked up by name on every emission.
                        if(input != null && input.moveToFirst()){
                            OrderItemModel orderItemModel = new OrderItemModel();
                            final int idIdx = input.getColumnIndex("_id");
                            final int cinIdx = input.getColumnIndex("cin");
                            final int quantityIdx = input.getColumnIndex("quantity");
                            final int tradenameIdx = input.getColumnIndex("name");
                            final int mutiplesIdx = input.getColumnIndex("multiples");
                            final int ndcIdx = input.getColumnIndex("ndc");
                            final int upcIdx = input.getColumnIndex("upc");
                            final int formidx = input.getColumnIndex("form");
                            final int descriptionidx = input.getColumnIndex("description");
                            final int genericNameidx = input.getColumnIndex("genericName");
                            final int strengthidx = input.getColumnIndex("strength");
                            final int sizeidx = input.getColumnIndex("size");

                            final long id = input.getLong(idIdx);
                            final String cin = input.getString(cinIdx);
                            final Long quantity = input.getLong(quantityIdx);
                            final String tradeName = input.getString(tradenameIdx);
                            final long mutiples = input.getLong(mutiplesIdx);
                            final String ndc = input.getString(ndcIdx);
                            final String upc = input.getString(upcIdx);
                            final String form = input.getString(formidx);
                            final String description = input.getString(descriptionidx);
                            final String genericName = input.getString(genericNameidx);
                            final String strength = input.getString(strengthidx);
                            final String size = input.getString(sizeidx);

                            orderItemModel.setID(id);
                            orderItemModel.setCin(cin);
                            orderItemModel.setQuantity(quantity);
                            orderItemModel.setTradeName(tradeName);
                            orderItemModel.setGenericName(tradeName);
                            orderItemModel.setCin(cin);
                            orderItemModel.setNdc(ndc);
                            orderItemModel.setUpc(upc);
                            orderItemModel.setMultiples(mutiples);
                            orderItemModel.setForm(form);
                            orderItemModel.setDescription(description);
                            // The final generic name comes from the genericName column, replacing
                            // the trade name set a few lines above.
                            orderItemModel.setGenericName(genericName);
                            orderItemModel.setStrength(strength);
                            orderItemModel.setSize(size);
                            return orderItemModel;
                        }
                        return null;
                    }
                });
    }

    /**
     * The ContentValues hold only quantity, so the item's other columns are left as they are.
     * Example: setOrderItemQuantity(3) sends {quantity=3} to the URI for this order and item.
     */
    public void setOrderItemQuantity(int quantity) {
        final Uri singleOrderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, orderItemId);
        ContentValues cv = new ContentValues();
        cv.put("quantity", quantity);
        //get a change in the results from our update
        asyncUpdateHandler.start_Update(6, null, singleOrderItemUri, cv, null, null);
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The handler is null from here on, so setOrderItemQuantity must not be called once the
        // view model is cleared.
        asyncUpdateHandler = null;
        // Only the cursor the LiveData currently holds is closed, and only if it is still open.
        Cursor value = openCursor.getValue();
        if(value != null && !value.isClosed()){
            value.close();
        }
    }
}
