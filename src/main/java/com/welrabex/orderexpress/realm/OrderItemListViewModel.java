/*
 * Shows the items of one order as a list of OrderItemModel and adds new items to that order. The
 * constructor creates an insert handler and maps the cursor LiveData from createCursorLiveData
 * into a fresh list on every cursor change, so the view never handles the cursor itself.
 * addOrderItemFromProductSearchModel turns a product search result into column values, stamps the
 * modification time and hands them to the handler for an asynchronous insert under the order's
 * item uri. onCleared closes the last cursor the LiveData held.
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
import com.welrabex.orderexpress.realm.model.ProductSearchModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class OrderItemListViewModel extends CursorViewModel implements NotifyingAsyncInsertHandler.AsyncInsertListener {

    private final long orderId;

    NotifyingAsyncInsertHandler insertHandler;

    LiveData<Cursor> openCursor;

    LiveData<List<OrderItemModel>> orderItemResultList;

    public OrderItemListViewModel(@NonNull Application application, long orderid) {
        super(application);
        orderId = orderid;
        insertHandler = new NotifyingAsyncInsertHandler(application, this);
        // Needs orderId and the handler assigned first, because createCursorLiveData reads orderId
        // and the getter returns the field built here.
        subscribeToOrderItemResultList();
    }

    @NonNull
    @Override
    protected CursorLiveData createCursorLiveData(@NonNull Application app) {
        return new OrderItemsLiveData(app, orderId);
    }

    /**
     * Nothing is done when an insert finishes; the returned uri is not used.
     */
    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {

    }

    public void addOrderItemFromProductSearchModel(ProductSearchModel toInsert) {
        Uri itemUri = OrdersContract.OrderItem.buildOrderItemUri(orderId);

        ContentValues values = getOrderItemValuesFromProduct(toInsert);

        Date now = new Date();
        values.put("timeLastModified", getTimeForDatabase(now));
        // Token value identifying this kind of insert to the handler; no cookie is passed.
        int ASYNC_INSERT_TOKEN = 6;
        insertHandler.start_Insert(ASYNC_INSERT_TOKEN, null, itemUri, values);
    }


    /**
     * A null date becomes the current time. A new formatter is built per call because
     * SimpleDateFormat is not thread-safe, and it formats in the default time zone.
     */
    protected String getTimeForDatabase(Date date) {
        if (date == null) {
            date = new Date();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void subscribeToOrderItemResultList() {
        openCursor = createCursorLiveData(this.getApplication());

        // Map the cursor live data to a plain list that only
        // exposes the named fields of interest we need to the View
        orderItemResultList = Transformations.map(openCursor, new Function<Cursor, List<OrderItemModel>>() {
            @Override
            public List<OrderItemModel> apply(Cursor cursor) {
                List<OrderItemModel> list = new LinkedList<>();

                if (cursor != null && cursor.moveToFirst()) {
                    // Column indexes are looked up once per cursor, not once per row.
                    int idIndex = cursor.getColumnIndex("_id");
                    int cinIndex = cursor.getColumnIndex("cin");
                    int quantityIndex = cursor.getColumnIndex("quantity");
                    int nameIndex = cursor.getColumnIndex("name");
                    int multiplesIndex = cursor.getColumnIndex("multiples");
                    int ndcIndex = cursor.getColumnIndex("ndc");
                    int upcIndex = cursor.getColumnIndex("upc");
                    int formIndex = cursor.getColumnIndex("form");
                    int descrIndex = cursor.getColumnIndex("description");
                    int gnIndex = cursor.getColumnIndex("genericName");
                    int strengthIndex = cursor.getColumnIndex("strength");
                    int sizeIndex = cursor.getColumnIndex("size");

                    do {
                        OrderItemModel item = new OrderItemModel();
                        long id = cursor.getLong(idIndex);
                        String cin = cursor.getString(cinIndex);
                        Long quantity = cursor.getLong(quantityIndex);
                        String name = cursor.getString(nameIndex);
                        long multiples = cursor.getLong(multiplesIndex);
                        String ndc = cursor.getString(ndcIndex);
                        String upc = cursor.getString(upcIndex);
                        String form = cursor.getString(formIndex);
                        String descr = cursor.getString(descrIndex);
                        String gn = cursor.getString(gnIndex);
                        String str = cursor.getString(strengthIndex);
                        String size = cursor.getString(sizeIndex);

                        item.setID(id);
                        item.setCin(cin);
                        item.setQuantity(quantity);
                        item.setTradeName(name);
                        // This generic name taken from the name column is replaced by the
                        // genericName column value at setGenericName(gn) below.
                        item.setGenericName(name);
                        item.setCin(cin);
                        item.setNdc(ndc);
                        item.setUpc(upc);
                        item.setMultiples(multiples);
                        item.setForm(form);
                        item.setDescription(descr);
                        item.setGenericName(gn);
                        item.setStrength(str);
                        item.setSize(size);

                        list.add(item);
                    } while (cursor.moveToNext());
                }

                return list;
            }
        });
    }

    public LiveData<List<OrderItemModel>> getOrderItemResultList() {
        return orderItemResultList;
    }

    @Override
    protected void onCleared() {
        // Only the cursor currently held by the LiveData is closed.
        Cursor cursor = openCursor.getValue();

        if (cursor != null && ! cursor.isClosed()) {
            cursor.close();
        }

        super.onCleared();
    }

    /**
     * Maps product fields onto order-item columns; a new item always starts with multiples 0 and
     * quantity "1", stored as a string.
     */
    protected ContentValues getOrderItemValuesFromProduct(ProductSearchModel model) {
        ContentValues values = new ContentValues();

        values.put("cin", model.getCin());
        values.put("name", model.getTradeName());
        values.put("ndc", model.getNdc());
        values.put("upc", model.getUpc());
        values.put("genericName", model.getGenericName());
        values.put("description", model.getMarketingDescription());
        values.put("size", model.getSize());
        values.put("form", model.getForm());
        values.put("strength", model.getStrength());
        values.put("manufacturer", model.getManufacturer());
        values.put("multiples", 0L);
        values.put("quantity", "1");

        return values;
    }

    /**
     * Supplies the application and order id the constructor needs; any other class is rejected
     * with IllegalArgumentException.
     */
    public static class OrderItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;
        private final long orderId;
        public OrderItemViewModelFactory(Application application, long orderId) {
            mApplication = application;
            this.orderId = orderId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            //noinspection unchecked
            if (modelClass.isAssignableFrom(OrderItemListViewModel.class)) {
                //noinspection unchecked
                return (T) new OrderItemListViewModel(mApplication, orderId);
            }

            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
