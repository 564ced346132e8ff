/*
 * Shows the containers of the current shipment or invoice on three ViewPager tabs, one for each
 * receiving status, each backed by its own ContainerAdapter. A status identifier from ItemStatus
 * serves at once as an index into the adapter array, as a loader ID and as the itemStatus query
 * value. On resume it restarts all three loaders when the current shipment ID or invoice number is
 * set, querying the container or invoice-container URI. Until the first pause, finished loads let
 * TabItems pick the starting tab from the row counts; after that, the user's tab is kept. The page
 * at position i shows adapters[i].
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ContainerAdapter;
import com.welrabex.orderexpress.adapter.LoggingReceivingOnPageChangeListener;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.TabItems;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class ContainerTabsFragment extends BaseMemoryWatchingSupportFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * These positions hold for both column arrays; position 1 is shipmentID or invoiceNumber,
     * depending on the mode.
     */
    public static final int ACCOUNT_ID_INDEX = 0;
    public static final int SHIPMENT_OR_INVOICE_ID_INDEX = 1;
    public static final int CONTAINER_ID_INDEX = 2;
    public static final int RECEIVING_CALC_INDEX = 3;
    public static final int SHIPPED_QTY_INDEX = 4;
    public static final int RECEIVED_TYPE_INDEX = 5;
    public static final int ID_INDEX = 6;
    public static final int CONTAINER_TYPE_INDEX = 7;

    ContainerAdapter[] adapters;
    LoaderManager loaderManager;
    ReceivingManager manager;
    SharedPreferencesManager preferencesManager;
    ViewPager viewPager;
    boolean isShipment;

    /**
     * These identifiers index the three-element adapters array, so each must lie between 0 and 2.
     */
    static final int NOT_RECEIVED = ItemStatus.NOT_RECEIVED.getStatusIdentifier();
    static final int PARTIALLY_RECEIVED = ItemStatus.PARTIAL.getStatusIdentifier();
    static final int RECEIVED = ItemStatus.RECEIVED.getStatusIdentifier();

    private TabItems containerTabs = new TabItems();

    /**
     * This stays false until the first onPause, and while false, every finished load may move the
     * pager to a computed starting tab.
     */
    private boolean useLastSelectedTab = false;

    public static final String[] CONTAINER_QUERY_COLUMNS = new String[] {
            "accountID",
            "shipmentID",
            "containerID",
            "receivedCALC",
            "shippedQTY",
            "receivedType",
            "_id",
            "containerType"
    };

    /**
     * This keeps the same layout as CONTAINER_QUERY_COLUMNS, with invoiceNumber in position 1, so
     * one set of index constants serves both.
     */
    public static final String[] INVOICE_CONTAINER_QUERY_COLUMNS = new String[] {
            "accountID",
            "invoiceNumber",
            "containerID",
            "receivedCALC",
            "shippedQTY",
            "receivedType",
            "_id",
            "containerType"
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }
        isShipment = preferencesManager.shouldShowReceivingByShipments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        manager = ReceivingManager.sharedInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manager = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapters start with null cursors and are filled as each loader finishes.
        adapters = new ContainerAdapter[3];
        adapters[NOT_RECEIVED] = new ContainerAdapter(getActivity(), null, isShipment);
        adapters[PARTIALLY_RECEIVED] = new ContainerAdapter(getActivity(), null, isShipment);
        adapters[RECEIVED] = new ContainerAdapter(getActivity(), null, isShipment);

        return inflater.inflate(R.layout.tabs_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new ContainerPageAdapter());
        // A limit of 2 keeps all three pages alive, so every list stays bound to its adapter while
        // tabs change.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new LoggingReceivingOnPageChangeListener(
                "ReceivingContainer"));

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }

        // restartLoader queries again with the current IDs on every resume; if the relevant ID is
        // null, no loader starts and the lists stay empty.
        if (isShipment) {
            if (manager.getCurrentShipmentID() != null) {
                loaderManager.restartLoader(NOT_RECEIVED, null, this);
                loaderManager.restartLoader(PARTIALLY_RECEIVED, null, this);
                loaderManager.restartLoader(RECEIVED, null, this);
            }
        } else {
            if (manager.getCurrentItemInvoiceNumber() != null) {
                loaderManager.restartLoader(NOT_RECEIVED, null, this);
                loaderManager.restartLoader(PARTIALLY_RECEIVED, null, this);
                loaderManager.restartLoader(RECEIVED, null, this);
            }
        }
    }

    @Override
    public void onPause() {
        // Set before the loaders are destroyed, this keeps later loads from overriding the tab the
        // user was on.
        useLastSelectedTab = true;
        loaderManager.destroyLoader(NOT_RECEIVED);
        loaderManager.destroyLoader(PARTIALLY_RECEIVED);
        loaderManager.destroyLoader(RECEIVED);

        super.onPause();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int status, Bundle args) {
        // The loader ID is the status identifier itself, passed as the itemStatus query value.
        String statusName = String.valueOf(status);

        if (isShipment) {
            String accountID = manager.getCurrentAccountID();
            String shipmentID = manager.getCurrentShipmentID();

            return new CursorLoader(getActivity(),
                    ReceivingContract.ContainerEntry.CONTAINER_URI,
                    CONTAINER_QUERY_COLUMNS,
                    "accountID = ? AND shipmentID = ? AND itemStatus = ?",
                    new String[]{accountID, shipmentID, statusName},
                    null);
        } else {
            String accountID = manager.getCurrentAccountID();
            String invoiceID = manager.getCurrentItemInvoiceNumber();

            return new CursorLoader(getActivity(),
                    ReceivingContract.InvoiceContainerEntry.INVOICE_CONTAINER_URI,
                    INVOICE_CONTAINER_QUERY_COLUMNS,
                    "accountID = ? AND invoiceNumber = ? AND itemStatus = ?",
                    new String[] {accountID, invoiceID, statusName},
                    null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int adapterId = loader.getId();

        if (!useLastSelectedTab) {
            setStartingTabPosition(adapterId, data);
        }

        // The loader ID doubles as the adapter index, matching how the adapters were filled in
        // onCreateView.
        adapters[adapterId].swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        int adapterId = loader.getId();

        adapters[adapterId].swapCursor(null);
    }

    /**
     * This records the row count for the status, then asks TabItems for a starting index; a
     * negative index leaves the page unchanged. Each of the three loads can move the pager again
     * as its count arrives.
     */
    void setStartingTabPosition(int adapterId, Cursor cursor) {
        if (cursor != null) {
            containerTabs.setTabItemCount(adapterId, cursor.getCount());

            int startingTabPosition = containerTabs.getStartingTabIndex();

            if (startingTabPosition > -1) {
                viewPager.setCurrentItem(startingTabPosition);
            }
        }
    }

    class ContainerPageAdapter extends PagerAdapter {
        /**
         * The titles follow enum order, so titles line up with adapters[position] only when each
         * status identifier equals its ordinal.
         */
        private final String[] titles = {ItemStatus.NOT_RECEIVED.getStatusName().toUpperCase(),
                                         ItemStatus.PARTIAL.getStatusName().toUpperCase(),
                                         ItemStatus.RECEIVED.getStatusName().toUpperCase()};
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.container_list, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.container_recycler_view);

            LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(container.getContext());
            recyclerView.setLayoutManager(recyclerViewLayoutManager);

            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            // The page position is used directly as the adapter index.
            recyclerView.setAdapter(adapters[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return object == view;
        }
    }
}
