/*
 * Shows the items of one receiving container in a list and offers two buttons that bulk-receive
 * the whole container, either in full or as is. A loader feeds the list adapter, while a separate
 * async query reads the container's summary row to decide whether both buttons are shown. A
 * ContentObserver on the container URI re-runs that summary query whenever the data changes.
 * onResume sets up the loader manager and query handler before the summary is fetched, and onPause
 * tears down the loader and the observer. The button actions are forwarded to the host activity,
 * which must implement both listener interfaces.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ReceivingCameraAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class ReceivingCameraScanFragment extends ReceivingBaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Implemented by the host activity, which onAttach enforces; it receives a bulk-receiving URI
     * and the container ID and performs the update.
     */
    public interface ReceivingUpdateContainerListener {
        void updateContainer(Uri updateUri, String containerId);
    }

    /**
     * Argument-bundle keys, written by the factory methods and read back in onAttach.
     */
    public static final String CONTAINER_ID = "containerId";
    public static final String CONTAINER_TYPE = "containerType";

    public static final String DISPLAY_MODE = "displayMode";

    /**
     * The fragment runs a single loader, so this ID is used for restart, destroy and callbacks
     * alike.
     */
    public static final int LOADER_ID = 0;

    ReceivingCameraAdapter adapter;
    RecyclerView recyclerView;
    ReceivingCameraAdapter.ReceivingItemClickListener receivingItemClickListener;
    ReceivingManager manager;
    SharedPreferencesManager preferencesManager;
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * When true, onResume skips restarting the loader; restartLoaders clears it again.
     */
    boolean pauseRestart;
    LoaderManager loaderManager;
    AppCompatButton receiveAllItems, receiveItemsAsIs;
    String containerID, containerType;
    int displayMode;
    /**
     * Non-null only while registered with the content resolver; onPause nulls it, and onChange
     * compares against it to ignore a stale observer.
     */
    private ContainerSummaryObserver containerSummaryObserver;
    ReceivingUpdateContainerListener updateContainerListener;
    /**
     * Holds the last result computed from the container summary, and is true before any summary
     * has arrived.
     */
    boolean receiveButtons = true;

    /**
     * Packs the account, invoice number and container into the arguments; display mode 4 is later
     * handed to the list adapter.
     */
    public static ReceivingCameraScanFragment makeReceivingCameraScanFragmentInvoice(String accountID,
                                                                                     String invoiceNum,
                                                                                     String containerId,
                                                                                     String containerType) {
        ReceivingCameraScanFragment fragment = new ReceivingCameraScanFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", false);
        args.putString("accountId", accountID);
        args.putString("invoiceOrShipment", invoiceNum);
        args.putString(CONTAINER_ID, containerId);
        args.putString(CONTAINER_TYPE, containerType);
        args.putInt(DISPLAY_MODE, 4);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Builds the same argument keys as the invoice factory, but passes display mode 5 to the
     * adapter.
     */
    public static ReceivingCameraScanFragment makeReceivingCameraScanFragmentShipment(String accountID,
                                                                                      String shipmentNum,
                                                                                      String containerId,
                                                                                      String containerType) {
        ReceivingCameraScanFragment fragment = new ReceivingCameraScanFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", false);
        args.putString("accountId", accountID);
        args.putString("invoiceOrShipment", shipmentNum);
        args.putString(CONTAINER_ID, containerId);
        args.putString(CONTAINER_TYPE, containerType);
        args.putInt(DISPLAY_MODE, 5);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without arguments, containerID and containerType stay null and displayMode stays 0.
        Bundle args = getArguments();
        if (args != null) {
            containerID = args.getString(CONTAINER_ID);
            containerType = args.getString(CONTAINER_TYPE);
            displayMode = args.getInt(DISPLAY_MODE);
        }

        // The shared managers are fetched only once, so re-attaching the same instance keeps them.
        if (manager == null) {
            manager = ReceivingManager.sharedInstance();
        }
        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }

        // Attaching to a host that lacks either listener fails at once with ClassCastException,
        // rather than later when an item or button is tapped.
        if (context instanceof ReceivingCameraAdapter.ReceivingItemClickListener) {
            receivingItemClickListener = (ReceivingCameraAdapter.ReceivingItemClickListener) context;
        } else {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement ReceivingCameraAdapter.ReceivingItemClickListener");
        }

        if (context instanceof ReceivingUpdateContainerListener) {
            updateContainerListener = (ReceivingUpdateContainerListener) context;
        } else {
            throw new ClassCastException(context.getClass().getName()
                    + " must implement ReceivingUpdateContainerListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_receiving_camera_scan, container, false);

        recyclerView = (RecyclerView) root.findViewById(R.id.receiving_camera_scan_recyclerview);
        receiveAllItems = (AppCompatButton) root.findViewById(R.id.receive_all_items_button);
        // Both buttons are wired here, but whether they are visible is decided later from the
        // container summary.
        receiveAllItems.setOnClickListener(receiveAllItemsClicked());

        receiveItemsAsIs = (AppCompatButton) root.findViewById(R.id.receive_as_is_button);
        receiveItemsAsIs.setOnClickListener(receiveAsIsClicked());

        configureRecycler();

        return root;
    }

    private View.OnClickListener receiveAllItemsClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFullContainer();
            }
        };
    }

    private  View.OnClickListener receiveAsIsClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAsIsContainer();
            }
        };
    }

    private void configureRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    /**
     * The two buttons are always shown or hidden together.
     */
    private void setReceiveButtonVisibilities(boolean visible) {
        setReceiveAllItemsVisibility(visible);
        setReceiveAsIsItemsVisibility(visible);
    }

    private void setReceiveAllItemsVisibility(boolean visible) {
        // Does nothing when the view has not been inflated yet, so a summary result that arrives
        // early cannot crash.
        if (receiveAllItems == null) {
            return;
        }
        receiveAllItems.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setReceiveAsIsItemsVisibility(boolean visible) {
        if (receiveItemsAsIs == null) {
            return;
        }
        receiveItemsAsIs.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here and not in onCreateView because it needs the display mode and
        // container fields read in onAttach, plus a host activity.
        adapter = new ReceivingCameraAdapter(getActivity(), displayMode, receivingItemClickListener, containerType, containerID);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The loader manager must be obtained before restartLoaders, which returns early while it
        // is still null.
        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }

        if (!pauseRestart) {
            restartLoaders();
        }

        // The query handler has to exist before fetchContainerSummary below, which calls
        // startQuery on it.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getContext(), this);
        }

        // Every resume re-reads the summary and registers a fresh observer, because onPause
        // unregistered and dropped the previous one.
        fetchContainerSummary();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Relies on onResume having assigned loaderManager before this fragment is paused.
        loaderManager.destroyLoader(LOADER_ID);

        // Nulling the field after unregistering makes any late onChange on the old observer fail
        // its identity check.
        if (containerSummaryObserver != null) {
            getContext().getApplicationContext().getContentResolver().unregisterContentObserver(containerSummaryObserver);
            containerSummaryObserver = null;
        }
    }

    /**
     * Clears pauseRestart even when it cannot restart yet, so the next onResume performs the
     * restart.
     */
    public void restartLoaders() {
        pauseRestart = false;
        if (loaderManager == null) {
            return;
        }

        loaderManager.restartLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader ID and args are ignored; the query depends only on the receiving-by-shipments
        // preference and the shared manager.
        return ReceivingDataManager.getCursorLoader(getActivity(), preferencesManager.shouldShowReceivingByShipments(), manager);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The adapter exists by now, because onActivityCreated runs before onResume starts the
        // loader.
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Handing the adapter null detaches it from the cursor the loader is about to release.
        adapter.swapCursor(null);
    }

    /*
    The container type sits in column 5 for both shipment and invoice container summaries.
     */
    protected int getColumnForContainerType() {
        return 5;
    }

    /*
    Should only be called by the QueryHandler.
     */
    protected void setReceiveAllItemsEnabledFromCursor(Cursor cursor) {
        // The cursor must already be positioned on a row; onQueryComplete moves it to the first
        // row before calling here.
        if (cursor == null) {
            return;
        }

        // Buttons are shown only when the container's received type is DEFAULT; any other type
        // hides both.
        receiveButtons = ReceivedType.getType(cursor.getInt(getColumnForContainerType())).equals(ReceivedType.DEFAULT);
        setReceiveButtonVisibilities(receiveButtons);
    }

    protected void fetchContainerSummary() {
        String[] containerQueryCols = ReceivingDataManager.CONTAINER_QUERY_COLUMNS;
        Uri containerQueryUri = ReceivingContract.ContainerEntry.buildContainerUri(containerID);

        // Shipment containers keep the default URI and columns, while invoice containers switch to
        // the invoice-specific URI and column set.
        if (!isShipment) {
            containerQueryUri = ReceivingContract.InvoiceContainerEntry.buildInvoiceContainerUri(containerID);
            containerQueryCols = ReceivingDataManager.INVOICE_CONTAINER_QUERY_COLUMNS;
        }

        // Unregister the observer from the previous state if we are refreshing
        if (containerSummaryObserver != null) {
            // On a refresh the existing observer is unregistered and reused, and it is created
            // only when onPause dropped it.
            if (getContext() == null) {
                return;
            }
            getContext()
                    .getApplicationContext()
                    .getContentResolver()
                    .unregisterContentObserver(containerSummaryObserver);
        } else {
            // A newly created observer is registered below, once a context is confirmed.
            containerSummaryObserver = new ContainerSummaryObserver();
        }

        // Registration passes notifyForDescendants as true, so changes to URIs beneath the
        // container URI also trigger onChange.
        if (getContext() == null) {
            return;
        }

        // Register the observer to the new state
        getContext()
                .getApplicationContext()
                .getContentResolver()
                .registerContentObserver(containerQueryUri, true, containerSummaryObserver);

        // Token 4 tags this query so that onQueryComplete can recognise its result; the selection
        // and sort arguments are null, so the whole container URI is read.
        asyncQueryHandler.startQuery(4,
                null,
                containerQueryUri,
                containerQueryCols,
                null,
                null,
                null);
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor results) {
        // Results under any other token are ignored.
        if (token == 4) {
            if (results == null) {
                return;
            }

            // An empty result leaves the button visibility unchanged but still closes the cursor.
            if (results.getCount() == 0) {
                results.close();
                return;
            }

            // Only the first row is read; the cursor is closed right after its container type has
            // been taken.
            results.moveToFirst();

            setReceiveAllItemsEnabledFromCursor(results);

            results.close();
        }
    }

    private class ContainerSummaryObserver extends ContentObserver {
        /**
         * Creates a content observer.
         */
        public ContainerSummaryObserver() {
            // A main-looper handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every change re-runs fetchContainerSummary, which unregisters and then re-registers
            // this same observer before querying again.
            super.onChange(selfChange);

            // Refresh the container summary, unless onPause has dropped this observer
            if (getActivity() != null && containerSummaryObserver == this) {
                fetchContainerSummary();
            }
        }

        /**
         * Returning true also delivers changes for which this observer is itself the one passed to
         * notifyChange.
         */
        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    }

    /*
    Asks the listener to bulk-receive the container in full.
     */
    private void updateFullContainer() {
        // The listener is set in onAttach, so this only guards against a click arriving while the
        // fragment is not attached.
        if (updateContainerListener == null) {
            return;
        }

        // The full and as-is actions differ only in the bulk-receiving URI, the toast text and the
        // logged Type value.
        updateContainerListener.updateContainer(ReceivingContract.FULL_BULK_RECEIVING_URI, containerID);
        ToastHelper.performShortToast(getContext(), getString(R.string.all_items_received_full));
        // Logs an analytics event whose Type parameter records which button was pressed.
        FlurryWrapper.logEventOneParameter("ToteReceived", "Type", "Button_All_Items");
    }

    /*
    Asks the listener to bulk-receive the container as is.
     */
    private void updateAsIsContainer() {
        if (updateContainerListener == null) {
            return;
        }

        updateContainerListener.updateContainer(ReceivingContract.SHORT_BULK_RECEIVING_URI, containerID);
        ToastHelper.performShortToast(getContext(), getString(R.string.all_items_received_short));
        FlurryWrapper.logEventOneParameter("ToteReceived", "Type", "Button_As_Is");
    }
}
