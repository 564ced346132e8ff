/*
 * Turns two content-provider cursors for one inventory into a live list of product detail records
 * held in Realm. The item cursor is mapped to InventoryItemModel objects and the inventory cursor
 * to its account key. Two forever-observers copy each result into one shared MutableLiveData
 * container, so that container carries the latest items and the latest account together. A
 * switchMap over the container queries the DAO by the items' cin values and the account, and
 * getProductDetailResult exposes that query. Observer updates and non-empty setAccount calls also
 * start the background detail download, and onCleared releases the cursors, the observers and the
 * Realm.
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
import android.text.TextUtils;
import android.util.Log;

import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailDAO;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.service.InventoryItemDetailsDownloadService;

import java.util.LinkedList;
import java.util.List;

/**
 * View model for managing the product details of an inventory list
 */
public class InventoryListProductDetailsViewModel extends CursorViewModel {

    /**
     * Given to the cursor live data and to every download the observers start.
     */
    private final long inventoryId;
    private final long inventoryLocId;

    /**
     * Set once by subscribeLiveData in the constructor to the switchMap output; it only emits
     * while something observes it.
     */
    private LiveData<List<InventoryProductDetailModel>> mInventoryProductDetailResult;

    LiveData<InventoryOrderAccountItemList> inventoryData;
    LiveData<InventoryOrderAccountItemList> inventoryItemData;
    LiveData<Cursor> inventoryItemLiveData;
    LiveData<Cursor> inventoryLiveData;

    /**
     * Opened in the constructor and shut down in onCleared; the switchMap uses it for every query.
     */
    InventoryProductDetailDAO inventoryProductDetailDAO;

    /**
     * Shared by both observers and setAccount. Each reads the current object, changes one field
     * and sets it back, so the account and the item list from separate sources end up in one value
     * that drives the switchMap.
     */
    private MutableLiveData<InventoryOrderAccountItemList> liveInventoryData = new MutableLiveData<>();

    private InventoryItemObserver inventoryItemObserver = new InventoryItemObserver();
    private InventoryObserver inventoryObserver = new InventoryObserver();

    /**
     * Static, so the account is shared by every instance of this view model. Both observers read
     * it; setAccount writes it, and so does startInventoryItemDetailDownload when given one.
     */
    private static String account;

    /**
     * Initializes the live data of the view model
     */
    public InventoryListProductDetailsViewModel(@NonNull Application application,
                                                long inventoryLocId, long inventoryId) {
        super(application);

        // Both ids are assigned before subscribeLiveData, because the create methods it calls pass
        // them to the cursor live data.
        this.inventoryId = inventoryId;
        this.inventoryLocId = inventoryLocId;

        // The Realm is opened before the switchMap is wired up, so any later apply call finds the
        // DAO ready.
        this.inventoryProductDetailDAO =  new InventoryProductDetailDAO();
        this.inventoryProductDetailDAO.initRealm();

        subscribeLiveData(application);
    }

    /**
     * Emits the Realm query result for the current item cins and account, and switches to a new
     * query whenever liveInventoryData is set.
     */
    public LiveData<List<InventoryProductDetailModel>> getProductDetailResult() {
        return mInventoryProductDetailResult;
    }

    /**
     * Wires the chain from cursors to mapped containers, to the observers, to the shared container
     * and on to the Realm query; it runs once, from the constructor.
     */
    private void subscribeLiveData(final @NonNull Application application) {
        /*
         * Map cursors to entity containers
         */
        inventoryItemLiveData = createCursorLiveData(application);
        // Holds the inventory row whose accountKey column supplies the account.
        inventoryLiveData = createCursorLiveOrderData(application);

        // Builds a fresh container for each cursor emission; a null or empty cursor yields one
        // with an empty, non-null item list.
        inventoryItemData = Transformations.map(
                inventoryItemLiveData, new Function<Cursor, InventoryOrderAccountItemList>() {
                    @Override
                    public InventoryOrderAccountItemList apply(Cursor input) {

                        List<InventoryItemModel> itemsList = new LinkedList<InventoryItemModel>();
                        InventoryOrderAccountItemList inventoryItemList = new InventoryOrderAccountItemList();
                        inventoryItemList.setItemList(itemsList);

                        if (input != null && input.moveToFirst()) {
                            // Column positions are looked up once by name, before the row loop,
                            // and reused for every row.
                            final int idIdx = input
                                    .getColumnIndex("_id");
                            final int cinIdx = input
                                    .getColumnIndex("cin");
                            final int quantityIdx = input
                                    .getColumnIndex("quantity");
                            final int tradeNameIdx = input
                                    .getColumnIndex("name");
                            final int multiplesIdx = input
                                    .getColumnIndex("multiples");
                            final int ndcIdx = input
                                    .getColumnIndex("ndc");
                            final int upcIdx = input
                                    .getColumnIndex("upc");
                            final int formIdx = input
                                    .getColumnIndex("form");
                            final int descIdx = input
                                    .getColumnIndex("description");
                            final int genericIdx = input
                                    .getColumnIndex("genericName");
                            final int strengthIdx = input
                                    .getColumnIndex("strength");
                            final int sizeIdx = input
                                    .getColumnIndex("size");
                            final int netCostIdx = input
                                    .getColumnIndex("net_cost");
                            final int retailPriceIdx = input
                                    .getColumnIndex("retail_price");
                            final int currentCostIdx = input
                                    .getColumnIndex("current_cost");
                            final int uoiCostIdx = input
                                    .getColumnIndex("uoi_cost");
                            final int amuCostIdx = input
                                    .getColumnIndex("amu_cost");

                            // Each row becomes one InventoryItemModel, appended in cursor order.
                            do {
                                InventoryItemModel item = new InventoryItemModel();
                                long id = input.getLong(idIdx);
                                String cin = input.getString(cinIdx);
                                Long quantity = input.getLong(quantityIdx);
                                String name = input.getString(tradeNameIdx);
                                long multiples = input.getLong(multiplesIdx);
                                String ndc = input.getString(ndcIdx);
                                String upc = input.getString(upcIdx);
                                String form = input.getString(formIdx);
                                String description = input.getString(descIdx);
                                String genericName = input.getString(genericIdx);
                                String strength = input.getString(strengthIdx);
                                String size = input.getString(sizeIdx);
                                String netCost = input.getString(netCostIdx);
                                String retailPrice = input.getString(retailPriceIdx);
                                String currentCost = input.getString(currentCostIdx);
                                String uoiCost = input.getString(uoiCostIdx);
                                String amuCost = input.getString(amuCostIdx);

                                item.setID(id);
                                item.setCin(cin);
                                // The quantity is read as a whole number and converted through its
                                // text, so a stored 12 becomes 12.0.
                                item.setQuantity(Double.parseDouble(quantity.toString()));
                                item.setTradeName(name);
                                // The generic name first takes the trade name; the later
                                // setGenericName call replaces it with the genericName column.
                                item.setGenericName(name);
                                item.setCin(cin);
                                item.setNdc(ndc);
                                item.setUpc(upc);

                                item.setMultiples(multiples);
                                item.setForm(form);
                                item.setDescription(description);
                                item.setGenericName(genericName);
                                item.setStrength(strength);
                                item.setSize(size);
                                item.setNetCost(netCost);
                                item.setRetailPrice(retailPrice);
                                item.setCurrentCost(currentCost);
                                item.setUoiCost(uoiCost);
                                item.setAmuCost(amuCost);

                                itemsList.add(item);
                            } while (input.moveToNext());

                            inventoryItemList.setItemList(itemsList);

                            return inventoryItemList;
                        }

                        return inventoryItemList;
                    }
                });

        // observeForever keeps this mapping active without a lifecycle owner, so items are merged
        // even when nothing observes the result; onCleared removes the observer.
        inventoryItemData.observeForever(inventoryItemObserver);

        // Emits a container holding only an account: the accountKey of the first row, or null when
        // the cursor is null or empty.
        inventoryData = Transformations.map(
                inventoryLiveData, new Function<Cursor, InventoryOrderAccountItemList>() {
                    @Override
                    public InventoryOrderAccountItemList apply(Cursor input) {

                        InventoryOrderAccountItemList orderItemList = new InventoryOrderAccountItemList();
                        orderItemList.setAccount(null);

                        // Only the first row is read; any further rows are ignored.
                        if (input != null && input.moveToFirst()) {
                            final int accountIdx = input
                                    .getColumnIndex("accountKey");
                            orderItemList.setAccount(input.getString(accountIdx));
                            return orderItemList;
                        }

                        return orderItemList;
                    }
                });

        inventoryData.observeForever(inventoryObserver);

        // switchMap drops the previous Realm query and returns a new one each time
        // liveInventoryData is set.
        mInventoryProductDetailResult = Transformations.switchMap(liveInventoryData,
                new Function<InventoryOrderAccountItemList, LiveData<List<InventoryProductDetailModel>>>() {
                    @Override
                    public LiveData<List<InventoryProductDetailModel>> apply(InventoryOrderAccountItemList input) {

                        Log.d("InvntryLstProdDetVieMod","Inside apply method: " +
                                input.getAccount());

                        // Stays empty when there are no items, and the DAO is still queried with
                        // the empty list.
                        List<String> cinList = new LinkedList<>();

                        if (input != null && input.getItemList() != null
                                && !input.getItemList().isEmpty())
                        {
                            List<InventoryItemModel> items = input.getItemList();

                            Log.d("InvntryLstProdDetVieMod", "ItemList size: " + items.size());

                            for (InventoryItemModel item : items) {
                                Log.d("InvntryLstProdDetVieMod","cin " +
                                        item.getCin());
                                cinList.add(item.getCin());
                            }
                        }

                        // A null container queries with an empty account string; otherwise the
                        // container's account, possibly null, is passed.
                        ListRealmLiveData<InventoryProductDetailModel> productDetailsQuery =
                                inventoryProductDetailDAO.findInventoryProductDetailsByNumber(cinList,
                                        (input == null ? "" : input.getAccount()));

                        // The query value may still be null at this point, so results are logged
                        // only when already present.
                        if (productDetailsQuery.getValue() != null)
                        {
                            Log.d("InvntryLstProdDetVieMod",
                                    "productDetailsQuery results size: " + productDetailsQuery.getValue().size());

                            for (InventoryProductDetailModel inventoryProductDetailModel :
                                    productDetailsQuery.getValue()) {
                                Log.d("InvntryLstProdDetVieMod",
                                        "Model product number: " + inventoryProductDetailModel.getProductNumber());
                                Log.d("InvntryLstProdDetVieMod",
                                        "Model Retail Price: " + inventoryProductDetailModel.getRetailPrice());
                            }
                        }

                        return productDetailsQuery;
                    }
                });
    }

    /**
     * Stores the account in the container and in the shared static field, then sets the container,
     * which reruns the switchMap query; LiveData requires setValue on the main thread.
     */
    public void setAccount(String account) {

        Log.d("InventoryListProductDet", "Account: " + account);

        // Reuses the current container so the item list merged in by the item observer is kept.
        InventoryOrderAccountItemList orderItemList = liveInventoryData.getValue();

        if (orderItemList == null) {
            orderItemList = new InventoryOrderAccountItemList();
        }

        // A null or empty account skips the download but is still stored below, replacing the
        // previous one.
        if(!TextUtils.isEmpty(account)){
            /*
             * Start inventory item detail download
             */
            InventoryItemDetailsDownloadService.startInventoryItemDetailDownload(
                    getApplication(), inventoryLocId, inventoryId, account);
        }

        orderItemList.setAccount(account);
        // Both observers pass this static copy to every download they start.
        InventoryListProductDetailsViewModel.account = account;

        liveInventoryData.setValue(orderItemList);
    }

    /**
     * Starts the download for the given location and id unless the id is -1. The observers call it
     * with the constructor's ids and the static account.
     */
    public void startInventoryItemDetailDownload(long inventoryLocId, long Id, String account) {

        // An empty account leaves the stored one in place, so the observers keep passing the
        // account that arrived most recently.
        if (!TextUtils.isEmpty(account)) {
            InventoryListProductDetailsViewModel.account = account;
        }

            // An id of -1 only logs and starts no download.
            if (Id == -1) {
                Log.d("InventoryListProductDet",
                        "Inside startProductDetailDownload method while INVALID ID: " + Id);
            } else {
                Log.d("InventoryListProductDet", "Inventory ID: " + Id);
                // The account argument is passed as given here, even when empty.
                InventoryItemDetailsDownloadService.startInventoryItemDetailDownload(
                        getApplication(), inventoryLocId, Id, account);
            }

    }


    @NonNull
    @Override
    protected CursorLiveData createCursorLiveData(@NonNull Application application) {
        // Argument order is inventoryId then inventoryLocId, the reverse of this view model's
        // constructor.
        return new InventoryItemsLiveData(application, inventoryId, inventoryLocId);
    }

    @NonNull
    protected CursorLiveData createCursorLiveOrderData(@NonNull Application application) {
        return new InventoryLiveData(application, inventoryId, inventoryLocId);
    }

    /**
     * Closes the last cursors, detaches the forever observers so they no longer keep this view
     * model reachable, shuts down the Realm, then lets the base class finish.
     */
    @Override
    protected void onCleared() {
        // Proactively close cursors
        final Cursor itemCursor = inventoryItemLiveData.getValue();
        if (itemCursor != null && !itemCursor.isClosed()) {
            itemCursor.close();
        }

        // Proactively close cursors
        final Cursor cursor = inventoryLiveData.getValue();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        inventoryData.removeObserver(inventoryObserver);
        inventoryItemData.removeObserver(inventoryItemObserver);

        // Proactively close
        inventoryProductDetailDAO.shutDownRealm();

        super.onCleared();
    }

    /**
     * Factory for creating inventory list product details view models
     */
    public static class InventoryListProductDetailsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private Application mApplication;

        private final long inventoryId;
        private final long inventoryLocId;

        /**
         * Keeps the application and both ids so create can pass them in the constructor's order:
         * location id first, then inventory id.
         */
        public InventoryListProductDetailsViewModelFactory(Application application, long inventoryLocId, long inventoryId) {
            mApplication = application;
            this.inventoryId = inventoryId;
            this.inventoryLocId = inventoryLocId;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public<T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this class or a supertype of it can be requested; any other class raises
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(InventoryListProductDetailsViewModel.class)) {
                return (T) new InventoryListProductDetailsViewModel(mApplication, inventoryLocId, inventoryId);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    private class InventoryObserver implements Observer<InventoryOrderAccountItemList> {

        @Override
        public void onChanged(@Nullable InventoryOrderAccountItemList input) {
            InventoryOrderAccountItemList orderItemList = liveInventoryData.getValue();
            if (orderItemList == null) {
                orderItemList = new InventoryOrderAccountItemList();
            }

            // Only the account is replaced; the item list already in the container stays.
            orderItemList.setAccount(input == null ? null : input.getAccount());

            // Setting the container reruns the query with the new account. The download that
            // follows passes the static account, not the value just read from the cursor.
            liveInventoryData.setValue(orderItemList);
           /*
             * Start inventory item detail download
             */
            startInventoryItemDetailDownload(inventoryLocId, inventoryId, account);

        }
    }

    /**
     * Observer of inventory item sets
     */
    private class InventoryItemObserver implements Observer<InventoryOrderAccountItemList> {

        @Override
        public void onChanged(@Nullable InventoryOrderAccountItemList input) {
            InventoryOrderAccountItemList orderItemList = liveInventoryData.getValue();
            if (orderItemList == null) {
                orderItemList = new InventoryOrderAccountItemList();
            }

            // The account already in the container is kept, so setting it reruns the query with
            // the new cins and the current account.
            orderItemList.setItemList(input == null ? null : input.getItemList());

            liveInventoryData.setValue(orderItemList);
           /*
             * Start inventory item detail download
             */
            startInventoryItemDetailDownload(inventoryLocId, inventoryId, account);
        }
    }
}
