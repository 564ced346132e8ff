/*
 * Builds a live list of product details for the items of one order under that order's account. Two
 * cursor queries, one for the order's items and one for the order row, are each mapped to an
 * OrderAccountItemList. Forever observers copy the item list or the account into one shared
 * liveOrderData value and start a product detail download. A switchMap on liveOrderData queries
 * the DAO with the items' cin values and the account, so getProductDetailResult follows whichever
 * query changed last. onCleared closes both cursors, removes the observers and shuts down the
 * DAO's Realm.
 */
package com.welrabex.orderexpress.realm;

import android.app.Application;
import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.realm.model.ProductDetailDAO;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.service.ProductDetailDownloadService;

import java.util.LinkedList;
import java.util.List;

public class OrderListProductDetailsViewModel extends CursorViewModel {

    /**
     * The order whose items and account drive every query here. It is also the id each observer
     * passes to the download.
     */
    private final long orderId;
    private LiveData<List<ProductDetailModel>> mProductDetailResult;
    /**
     * The observers are held as fields so onCleared can remove the same instances that were added.
     */
    private OrderItemObserver orderItemObserver = new OrderItemObserver();
    private OrderObserver orderObserver = new OrderObserver();
    /**
     * Merged state: the item list comes from the item observer and the account from the order
     * observer. Both mutate this same object and set it again.
     */
    private MutableLiveData<OrderAccountItemList> liveOrderData = new MutableLiveData<>();
    /**
     * Mapped views of the two cursor LiveDatas: items as a list, and the order row as an account.
     */
    LiveData<OrderAccountItemList> orderItemData;
    LiveData<OrderAccountItemList> orderData;


    ProductDetailDAO productDetailDAO;
    /**
     * Raw cursor LiveDatas, kept so onCleared can close the cursors they last delivered.
     */
    LiveData<Cursor> orderItemLiveData;
    LiveData<Cursor> orderLiveData;



    /**
     * Factory that carries the order id into the view model's constructor.
     */
    public static class OrderListProductDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory{

        private final long orderId;
        private Application mApplication;

        public OrderListProductDetailsViewModelFactory(Application application, long orderId) {
            this.mApplication = application;
            this.orderId = orderId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if(!modelClass.isAssignableFrom(OrderListProductDetailsViewModel.class)){
                throw new IllegalArgumentException("Unknown ViewModel class");
            }

            // The check above guarantees the requested class accepts this type, so the unchecked
            // cast holds.
            return (T) new OrderListProductDetailsViewModel(mApplication,orderId);
        }
    }

    public OrderListProductDetailsViewModel(@NonNull Application application, long orderId) {
        super(application);
        this.orderId = orderId;
        productDetailDAO = new ProductDetailDAO();
        // initRealm runs before the LiveData chain is built. shutDownRealm in onCleared is its
        // counterpart.
        productDetailDAO.initRealm();
        subscribeLiveData(application);
    }

    /**
     * Get the LiveData (live changing) list of {@link ProductDetailModel}
     * @return The LiveData list of {@link ProductDetailModel}
     */
    public LiveData<List<ProductDetailModel>> getProductDetailResult(){
        return mProductDetailResult;
    }

    private void subscribeLiveData(@NonNull Application application) {
        orderItemLiveData = createCursorLiveData(application);
        orderLiveData = createCursorLiveOrderData(application);
        // Maps every row of the item cursor to an OrderItemModel. The result is never null; a null
        // or empty cursor gives an empty item list.
        orderItemData = Transformations.map(orderItemLiveData,
                new Function<Cursor, OrderAccountItemList>() {
                    @Override
                    public OrderAccountItemList apply(Cursor cursor) {
                        List<OrderItemModel> orderItemModels = new LinkedList<>();
                        OrderAccountItemList orderAccountItemList = new OrderAccountItemList();
                        // The list is attached up front so the empty-cursor case still carries a
                        // list rather than none.
                        orderAccountItemList.setItemList(orderItemModels);
                        if(cursor != null && cursor.moveToFirst()){
                            final int idIdx = cursor.getColumnIndex("_id");
                            final int cinIdx = cursor.getColumnIndex("cin");
                            final int quantityIdx = cursor.getColumnIndex("quantity");
                            final int tradenameIdx = cursor.getColumnIndex("name");
                            final int mutiplesIdx = cursor.getColumnIndex("multiples");
                            final int ndcIdx = cursor.getColumnIndex("ndc");
                            final int upcIdx = cursor.getColumnIndex("upc");
                            final int formidx = cursor.getColumnIndex("form");
                            final int descriptionidx = cursor.getColumnIndex("description");
                            final int genericNameidx = cursor.getColumnIndex("genericName");
                            final int strengthidx = cursor.getColumnIndex("strength");
                            final int sizeidx = cursor.getColumnIndex("size");

                            do {
                                OrderItemModel orderItemModel = new OrderItemModel();

                                final long id = cursor.getLong(idIdx);
                                final String cin = cursor.getString(cinIdx);
                                final Long quantity = cursor.getLong(quantityIdx);
                                final String tradeName = cursor.getString(tradenameIdx);
                                final long mutiples = cursor.getLong(mutiplesIdx);
                                final String ndc = cursor.getString(ndcIdx);
                                final String upc = cursor.getString(upcIdx);
                                final String form = cursor.getString(formidx);
                                final String description = cursor.getString(descriptionidx);
                                final String genericName = cursor.getString(genericNameidx);
                                final String strength = cursor.getString(strengthidx);
                                final String size = cursor.getString(sizeidx);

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
                                // The genericName column replaces the trade name set a few lines
                                // above.
                                orderItemModel.setGenericName(genericName);
                                orderItemModel.setStrength(strength);
                                orderItemModel.setSize(size);
                                orderItemModels.add(orderItemModel);
                            }while (cursor.moveToNext());

                            orderAccountItemList.setItemList(orderItemModels);

                        }
                        return orderAccountItemList;
                    }
                }
        );

        // Transformations.map only computes while observed. observeForever keeps this mapping
        // running even without a UI observer and feeds OrderItemObserver.
        orderItemData.observeForever(orderItemObserver);

        // Maps the order row to its account. A null cursor or no row gives a null account.
        orderData = Transformations.map(orderLiveData, new Function<Cursor, OrderAccountItemList>() {
            @Override
            public OrderAccountItemList apply(Cursor cursor) {
                OrderAccountItemList orderAccountItemList = new OrderAccountItemList();
                orderAccountItemList.setAccount(null);
                if(cursor != null && cursor.moveToFirst()){
                    final String account = cursor.getString(cursor.getColumnIndex("accountId"));
                    orderAccountItemList.setAccount(account);
                }
                return orderAccountItemList;
            }
        });

        // Keeps the account mapping active and feeds OrderObserver, just as the item mapping feeds
        // its observer.
        orderData.observeForever(orderObserver);

        // Transforms the order items Cursor which contains a value like Cin, into the LiveData list of Product Details
        // based on the matching cin
        mProductDetailResult = Transformations.switchMap(liveOrderData,
                new Function<OrderAccountItemList, LiveData<List<ProductDetailModel>>>() {
                    @Override
                    public LiveData<List<ProductDetailModel>> apply(OrderAccountItemList orderAccountItemList) {
                        List<String> itemCins = new LinkedList<>();
                        // A null merged value or an empty item list leaves itemCins empty, and
                        // that empty list is still passed to the DAO.
                        if(orderAccountItemList != null  && orderAccountItemList.getItemList() != null && !orderAccountItemList.getItemList().isEmpty()){
                            for(OrderItemModel orderItemModel: orderAccountItemList.getItemList()){
                                Log.d("viewModel", "cin "+orderItemModel.getCin());
                                itemCins.add(orderItemModel.getCin());
                            }
                        }

                        // A null merged value gives an empty account string. Otherwise the account
                        // is passed as it is, which is null while the order row is missing.
                        String account = orderAccountItemList == null ? "" : orderAccountItemList.getAccount();
                        ListRealmLiveData listRealmLiveData = productDetailDAO.findProductDetailsByNumber(itemCins, account);
                        // This block only logs. The returned LiveData is the same whether or not
                        // it already holds a value.
                        if(listRealmLiveData.getValue() != null){
                            Log.d("OrderListProdDetViwMode", "Get values are not null");
                            Log.d("OrderListProdDetViwMode", "List Size: " + ((List) listRealmLiveData.getValue()).size() + "");
                            if(!((List) listRealmLiveData.getValue()).isEmpty()){
                                // Logs the product number and retail price of the first result.
                                String prodetails = ((ProductDetailModel) ((List) listRealmLiveData.getValue()).get(0)).getProductNumber()+" : "+((ProductDetailModel) ((List) listRealmLiveData.getValue()).get(0)).getRetailPrice();
                                Log.d("OrderListProdDetViwMode", "Product Details: " + prodetails);
                            }
                        }else{
                            Log.d("OrderListProdDetViwMode", "Get values are null");
                        }
                        return listRealmLiveData;
                    }
                });
    }

    /**
     * Start a service to download the product details for the items in the order. Will only act if the orderId is other than -1
     * @param orderId The order id to download the product details for
     */
    public void startProductDetailDownload(long orderId) {
        // An id of -1 means there is no order, so no download is started.
        if(orderId == -1L){
            return;
        }

        ProductDetailDownloadService.startProductDetailDownload(getApplication(), orderId);
    }

    /**
     * Provides a Cursor Live data of the items of the order
     * @param application The application to initialize LiveData against
     * @return The {@link OrderItemsLiveData} based on the target orderId passed into the view model
     */
    @NonNull
    @Override
    protected CursorLiveData createCursorLiveData(@NonNull Application application) {
        // subscribeLiveData calls this to get the items cursor.
        return new OrderItemsLiveData(application, orderId);
    }

    @NonNull
    protected CursorLiveData createCursorLiveOrderData(@NonNull Application application) {
        // Counterpart for the order row. It is a separate method, not an override.
        return new OrderLiveData(application, orderId);
    }

    @Override
    protected void onCleared() {
        // Close cursors
        Cursor cursor = orderItemLiveData.getValue();
        // Only the cursors the LiveDatas currently hold are closed, and only if they are still
        // open.
        if(cursor != null && !cursor.isClosed()){
            cursor.close();
        }

        Cursor cursor2 = orderLiveData.getValue();
        if(cursor2 != null && !cursor2.isClosed()){
            cursor2.close();
        }
        // The observers are removed before the Realm shuts down, so the mapped LiveDatas no longer
        // call back into this view model.
        orderData.removeObserver(orderObserver);
        orderItemData.removeObserver(orderItemObserver);
        // The Realm is shut down after the cursors are closed and the observers are removed, and
        // super runs last.
        productDetailDAO.shutDownRealm();
        super.onCleared();
    }

    private class OrderObserver implements Observer<OrderAccountItemList>{

        @Override
        public void onChanged(@Nullable OrderAccountItemList orderAccountItemList) {
            // Mediator of LiveData to wire together orders to product details
            OrderAccountItemList value = liveOrderData.getValue();
            // On the first emission there is no merged value yet, so a new one is created.
            if(value == null){
                value = new OrderAccountItemList();
            }
            // A null mapping clears the account. The item list already in the merged value is
            // kept.
            String account = orderAccountItemList == null ? null : orderAccountItemList.getAccount();
            value.setAccount(account);
            // Setting the same instance again still notifies the switchMap. A download for this
            // order then starts on every change to the order row.
            liveOrderData.setValue(value);
            startProductDetailDownload(orderId);
        }
    }

    private class OrderItemObserver implements Observer<OrderAccountItemList>{

        @Override
        public void onChanged(@Nullable OrderAccountItemList orderAccountItemList) {
            // Mediator of LiveData to wire together orders to product details
            OrderAccountItemList value = liveOrderData.getValue();
            if(value == null){
                value = new OrderAccountItemList();
            }
            // A null mapping clears the item list. The account already in the merged value is
            // kept.
            List<OrderItemModel> orderItemModels = orderAccountItemList == null ? null : orderAccountItemList.getItemList();
            value.setItemList(orderItemModels);
            liveOrderData.setValue(value);
            // A download is also started on every item change, so each emission of either query
            // starts one.
            startProductDetailDownload(orderId);
        }
    }

    public void setAccount(String account) {
    }
}
