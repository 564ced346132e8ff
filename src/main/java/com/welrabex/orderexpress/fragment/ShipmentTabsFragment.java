/*
 * Shows receiving records in three swipeable tabs, one per item status. Each tab has its own
 * cursor loader, and the loader's id is that status identifier. The identifier also serves as the
 * index into adapters and as the pager position, so the three identifiers must be 0, 1 and 2 in
 * tab order. A preference read at attach decides whether the loaders query shipments or invoices.
 * Loaders restart in onResume unless pauseLoaders was called, and are destroyed in onPause; each
 * finished load records its row count so TabItems can pick the tab to open.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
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
import com.welrabex.orderexpress.adapter.LoggingReceivingOnPageChangeListener;
import com.welrabex.orderexpress.adapter.ShipmentAdapter;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.TabItems;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class ShipmentTabsFragment extends BaseMemoryWatchingSupportFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Event name passed to the page-change listener, so tab swipes are logged under it.
     */
    private static final String SHIPMENT_TABS_FLURRY_EVENT_STRING = "ReceivingShipment";

    /**
     * Same column order as INVOICE_QUERY_COLUMNS with only the second column differing, so one
     * column index fits either query mode.
     */
    public static final String[] SHIPMENT_QUERY_COLUMNS = {
            "accountID",
            "shipmentID",
            "receivedQTY",
            "shippedQTY",
            "receivedCALC",
            "receivedType",
            "_id"
    };

    public static final String[] INVOICE_QUERY_COLUMNS = {
            "accountID",
            "invoiceNumber",
            "receivedQTY",
            "shippedQTY",
            "receivedCALC",
            "receivedType",
            "_id"
    };

    /**
     * These status identifiers are used as loader ids, adapter indices and itemStatus query
     * values; adapters has length 3, so each must lie in 0..2.
     */
    static final int NOT_RECEIVED = ItemStatus.NOT_RECEIVED.getStatusIdentifier();
    static final int PARTIALLY_RECEIVED = ItemStatus.PARTIAL.getStatusIdentifier();
    static final int RECEIVED = ItemStatus.RECEIVED.getStatusIdentifier();

    /**
     * Fetched in onAttach, where isShipment is also fixed from it, so a changed preference takes
     * effect only on the next attach.
     */
    protected SharedPreferencesManager preferencesManager;
    protected boolean isShipment;

    /**
     * Created once in the constructor, so it outlives view recreation; restartLoaders clears it
     * before each new round of loads.
     */
    private TabItems shipmentTabs;

    /**
     * Set by pauseLoaders and cleared by restartLoaders; while it is true, onResume skips
     * restarting the loaders.
     */
    private boolean pauseRestart;

    ViewPager viewPager;

    LoaderManager loaderManager;
    /**
     * Indexed by status identifier; new adapters replace these each time the view is created.
     */
    ShipmentAdapter[] adapters;

    public ShipmentTabsFragment() {
        super();
        shipmentTabs = new TabItems();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferencesManager = SharedPreferencesManager.sharedInstance();
        isShipment = preferencesManager.shouldShowReceivingByShipments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        adapters = new ShipmentAdapter[3];
        // Adapters start with no cursor; onLoadFinished supplies one per status.
        adapters[NOT_RECEIVED] = new ShipmentAdapter(getActivity(), null, isShipment);
        adapters[PARTIALLY_RECEIVED] = new ShipmentAdapter(getActivity(), null, isShipment);
        adapters[RECEIVED] = new ShipmentAdapter(getActivity(), null, isShipment);

        return inflater.inflate(R.layout.tabs_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new ShipmentPageAdapter());
        // With three pages, a limit of two keeps every page alive from any position, so all three
        // lists keep their views while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new LoggingReceivingOnPageChangeListener(SHIPMENT_TABS_FLURRY_EVENT_STRING));

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Obtained lazily here; restartLoaders returns early until this has happened.
        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }
        // After a pause, the lists stay empty on resume until restartLoaders is called.
        if (!pauseRestart) {
            restartLoaders();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Destroying the loaders releases their cursors; the next resume creates them again
        // through restartLoaders.
        loaderManager.destroyLoader(NOT_RECEIVED);
        loaderManager.destroyLoader(PARTIALLY_RECEIVED);
        loaderManager.destroyLoader(RECEIVED);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader id is the status filter: id N queries rows whose itemStatus equals the string
        // "N", against the shipment or invoice URI depending on isShipment.
        String status = String.valueOf(id);
        if (isShipment) {
            return new CursorLoader(getActivity(), ReceivingContract.ShipmentEntry.SHIPMENT_URI, SHIPMENT_QUERY_COLUMNS, "itemStatus = ?", new String[]{status}, null);
        }
        return new CursorLoader(getActivity(), ReceivingContract.InvoiceEntry.INVOICE_URI, INVOICE_QUERY_COLUMNS, "itemStatus = ?", new String[]{status}, null);
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int id = loader.getId();
        // The row count is recorded before the swap, so the starting tab can be chosen as each
        // status finishes loading.
        setStartingTabPosition(id, data);
        adapters[id].swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor the loader is about to close, so the list stops reading it.
        adapters[loader.getId()].swapCursor(null);
    }

    /**
     * Builds each page as a fresh list bound to the shared adapter at the same index, so page
     * position must equal status identifier; titles follow that order.
     */
    class ShipmentPageAdapter extends PagerAdapter {

        private final String[] titles = new String[]{
                ItemStatus.NOT_RECEIVED.getStatusName().toUpperCase(),
                ItemStatus.PARTIAL.getStatusName().toUpperCase(),
                ItemStatus.RECEIVED.getStatusName().toUpperCase()
        };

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
            View shipment_list = getActivity().getLayoutInflater().inflate(R.layout.shipment_list, container, false);
            RecyclerView recyclerView = (RecyclerView) shipment_list.findViewById(R.id.shipment_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            recyclerView.setAdapter(adapters[position]);
            container.addView(shipment_list);
            return shipment_list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object item) {
            container.removeView((View) item);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page itself as its key object, so an identity
            // comparison is enough.
            return object == view;
        }
    }

    public void pauseLoaders() {
        this.pauseRestart = true;
    }

    public boolean areLoadersPaused() {
        return pauseRestart;
    }

    public void resetStartingTabPosition() {shipmentTabs.resetTabItems();}

    /**
     * Ignores a null cursor; otherwise it stores the tab's row count and moves the pager to
     * whatever index TabItems returns.
     */
    void setStartingTabPosition(int tab, Cursor shipmentCursor) {
        if (shipmentCursor != null) {
            shipmentTabs.setTabItemCount(tab, shipmentCursor.getCount());
            int tabPosition = shipmentTabs.getStartingTabIndex();
            // -1 means TabItems has no starting tab to pick yet.
            if (tabPosition > -1) {
                viewPager.setCurrentItem(tabPosition);
            }
        }
    }

    public void restartLoaders() {
        // The flag is cleared and the counts reset even when returning early, so the next onResume
        // performs the restart.
        pauseRestart = false;
        resetStartingTabPosition();
        //The loader manager is only obtained in onResume, so it may not be set yet,
        //Which is why we need this guard statement.
        if (loaderManager == null) {
            return;
        }
        // restartLoader drops any previous data for the id and queries again, calling back into
        // onCreateLoader with this fragment.
        loaderManager.restartLoader(NOT_RECEIVED, null, this);
        loaderManager.restartLoader(PARTIALLY_RECEIVED, null, this);
        loaderManager.restartLoader(RECEIVED, null, this);
    }

}
