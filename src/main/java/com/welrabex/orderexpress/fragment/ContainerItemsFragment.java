/*
 * Lists the items of the current container as three status groups that feed a single
 * ContainerItemAdapter. On resume it starts one cursor loader per ItemStatus and uses the enum
 * ordinal as the loader ID. Each loader queries the item URI by account, container and status
 * identifier, plus the shipment ID or the invoice number, depending on a preference read at
 * attach. Finished cursors go to the adapter under the status that the loader ID maps back to.
 * Loaders are destroyed on pause, so each resume queries with the manager's IDs at that moment.
 * The host activity must supply the MultiSelector through MultiSelectionListener.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ContainerItemAdapter;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class ContainerItemsFragment extends BaseMemoryWatchingSupportFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * These are positions in ITEM_QUERY_COLUMNS below; position 8, _id, has no constant here.
     */
    public static final int ITEM_INDEX_ACCOUNT_ID = 0;
    public static final int ITEM_INDEX_SHIPMENT_ID = 1;
    public static final int ITEM_INDEX_CONTAINER_ID = 2;
    public static final int ITEM_INDEX_CONTAINER_LINE_ID = 3;
    public static final int ITEM_INDEX_ITEM = 4;

    public static final int ITEM_INDEX_RECEIVED_CALC = 5;
    public static final int ITEM_INDEX_SHIPPED_QTY = 6;
    public static final int ITEM_INDEX_RECEIVED_TYPE = 7;
    public static final int ITEM_INDEX_INVOICE_NUMBER = 9;
    public static final int ITEM_INDEX_CONTAINER_TYPE = 10;

    public static final String[] ITEM_QUERY_COLUMNS = new String[] {
            "accountID",
            "shipmentID",
            "containerID",
            "containerLineID",
            "item",
            "receivedCALC",
            "shippedQTY",
            "receivedType",
            "_id",
            "invoiceNumber",
            "containerType"
    };

    ContainerItemAdapter adapter;
    ReceivingManager manager;
    RecyclerView recyclerView;
    MultiSelectionListener multiSelectionListener;
    LoaderManager loaderManager;
    /**
     * Chosen once in onAttach from the preference, it decides whether onCreateLoader filters by
     * shipment ID or by invoice number.
     */
    boolean isShipment;
    SharedPreferencesManager preferencesManager;

    public interface MultiSelectionListener {
        MultiSelector provideMultiSelector();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement MultiSelectionListener fails here with a
            // ClassCastException naming the interface.
            multiSelectionListener = (MultiSelectionListener) context;
        }  catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " does not extend " +
                    "MultiSelectionListener");
        }

        manager = ReceivingManager.sharedInstance();
        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }

        // The preference is read only at attach, so a change takes effect the next time the
        // fragment attaches.
        isShipment = preferencesManager.shouldShowReceivingByShipments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The manager reference is valid only between onAttach and onDetach.
        manager = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A new adapter is built for each view, sharing the host's MultiSelector for selection
        // state.
        adapter = new ContainerItemAdapter(getActivity(),
                multiSelectionListener.provideMultiSelector());

        View view = inflater.inflate(R.layout.item_list, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);

        configureRecycler();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }

        // The ordinal is the loader ID; onCreateLoader, onLoadFinished and onLoaderReset turn it
        // back into the enum with values()[id].
        initOrRestartLoader(ItemStatus.NOT_RECEIVED.ordinal());
        initOrRestartLoader(ItemStatus.PARTIAL.ordinal());
        initOrRestartLoader(ItemStatus.RECEIVED.ordinal());
    }

    /**
     * A loader that exists but has been reset is restarted; otherwise initLoader creates one, or
     * reuses an existing one with its data. Because onPause destroys all three loaders, resume
     * normally creates fresh ones.
     */
    protected void initOrRestartLoader(int loaderId) {
        Loader<Cursor> loader = loaderManager.getLoader(loaderId);

        if ((loader != null) && (loader.isReset())) {
            loaderManager.restartLoader(loaderId, null, this);
        } else {
            loaderManager.initLoader(loaderId, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loaderManager.destroyLoader(ItemStatus.NOT_RECEIVED.ordinal());
        loaderManager.destroyLoader(ItemStatus.PARTIAL.ordinal());
        loaderManager.destroyLoader(ItemStatus.RECEIVED.ordinal());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int status, Bundle args) {
        String accountID = manager.getCurrentAccountID();
        String shipmentID = manager.getCurrentShipmentID();
        String containerID = manager.getCurrentContainerID();
        String invoiceID = manager.getCurrentItemInvoiceNumber();

        int statusId;
        // The ordinal is mapped to the status identifier stored in the itemStatus column; any
        // ordinal other than NOT_RECEIVED or PARTIAL falls to RECEIVED.
        switch (ItemStatus.values()[status]) {
            case NOT_RECEIVED:
                statusId = ItemStatus.NOT_RECEIVED.getStatusIdentifier();
                break;
            case PARTIAL:
                statusId = ItemStatus.PARTIAL.getStatusIdentifier();
                break;
            default:
                statusId = ItemStatus.RECEIVED.getStatusIdentifier();
        }

        // The two queries differ only in filtering by shipmentID or by invoiceNumber; both also
        // restrict by account, container and status.
        if (isShipment) {
            return new CursorLoader(getActivity(),
                    ReceivingContract.ItemEntry.ITEM_URI,
                    ITEM_QUERY_COLUMNS,
                    "accountID = ? AND shipmentID = ? AND containerID = ? AND itemStatus = ?",
                    new String[]{accountID, shipmentID, containerID, String.valueOf(statusId)},
                    null);
        } else {
            return new CursorLoader(getActivity(),
                    ReceivingContract.ItemEntry.ITEM_URI,
                    ITEM_QUERY_COLUMNS,
                    "accountID = ? AND invoiceNumber = ? AND containerID = ? AND itemStatus = ?",
                    new String[] {accountID, invoiceID, containerID, String.valueOf(statusId)},
                    null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loader ID picks the adapter section that this cursor replaces.
        ItemStatus itemStatus = ItemStatus.values()[loader.getId()];

        adapter.swapCursor(itemStatus, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        ItemStatus itemStatus = ItemStatus.values()[loader.getId()];

        // A null cursor empties that status section of the adapter when the loader's data goes
        // away.
        adapter.swapCursor(itemStatus, null);
    }

    private void configureRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }
}
