/*
 * Lists shipments or invoices, or the containers of one of them, split over three tabs by
 * receiving status. The parent fragment owns three loaders whose IDs are the status identifiers,
 * and those same integers serve as ViewPager positions. ShipmentPageAdapter keeps a reference to
 * each page fragment as it is instantiated, so onLoadFinished can route each cursor to the
 * matching page's adapter. As each load completes, its row count is recorded in TabItems, which
 * picks the tab that is selected first. Loaders are restarted on every resume and destroyed on
 * pause.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.TabbedReceivingAdapter;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.TabItems;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.view.DividerItemDecoration;

/*
Shows shipments in Not Received, Partial, Received as a tab
 */
public class ReceivingTabbedListFragment extends ReceivingBaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Each status identifier is used both as a loader ID and as a pager position, so it must equal
     * the index of its title in ShipmentPageAdapter.titles.
     */
    static final int NOT_RECEIVED = ItemStatus.NOT_RECEIVED.getStatusIdentifier();
    static final int PARTIALLY_RECEIVED = ItemStatus.PARTIAL.getStatusIdentifier();
    static final int RECEIVED = ItemStatus.RECEIVED.getStatusIdentifier();

    /**
     * Derived in onAttach from the shared manager and isShipment, then passed to every page and
     * its adapter.
     */
    int displayMode;

    ViewPager viewPager;

    ShipmentPageAdapter shipmentPageAdapter;

    LoaderManager loaderManager;

    protected ReceivingManager receivingManager;

    /**
     * Collects one row count per tab; it is reset on every restart so that a fresh starting tab is
     * chosen.
     */
    private TabItems shipmentTabs = new TabItems();

    /**
     * The two list factories set only isShipment, while the two container factories also pass the
     * account and the shipment or invoice number.
     */
    public static ReceivingTabbedListFragment createTabbedListFragmentForShipment() {
        ReceivingTabbedListFragment receivingShipmentListFragment = new ReceivingTabbedListFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", true);
        receivingShipmentListFragment.setArguments(args);

        return receivingShipmentListFragment;
    }

    public static ReceivingTabbedListFragment createTabbedListFragmentForInvoice() {
        ReceivingTabbedListFragment receivingShipmentListFragment = new ReceivingTabbedListFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", false);
        receivingShipmentListFragment.setArguments(args);

        return receivingShipmentListFragment;
    }

    public static ReceivingTabbedListFragment createTabbedListFragmentForShipmentContainer(String accountID,
                                                                                           String shipmentNumber) {
        ReceivingTabbedListFragment receivingShipmentListFragment = new ReceivingTabbedListFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", true);
        args.putString("accountId", accountID);
        args.putString("invoiceOrShipment", shipmentNumber);
        receivingShipmentListFragment.setArguments(args);

        return receivingShipmentListFragment;
    }

    public static ReceivingTabbedListFragment createTabbedListFragmentForInvoiceContainer(String accountID,
                                                                                           String invoiceNumber) {
        ReceivingTabbedListFragment receivingShipmentListFragment = new ReceivingTabbedListFragment();

        Bundle args = new Bundle();
        args.putBoolean("isShipment", false);
        args.putString("accountId", accountID);
        args.putString("invoiceOrShipment", invoiceNumber);
        receivingShipmentListFragment.setArguments(args);

        return receivingShipmentListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (receivingManager == null) {
            receivingManager = ReceivingManager.sharedInstance();
        }

        Bundle args = getArguments();
        if (args != null) {
            isShipment = args.getBoolean("isShipment");
            accountId = args.getString("accountId");
            invoiceOrShipmentId = args.getString("invoiceOrShipment");
        }

        // Computed after the arguments are read, because the display mode depends on isShipment.
        displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(receivingManager, isShipment);

        // The host must implement the click listener because each page casts getActivity() to it;
        // otherwise attaching fails with ClassCastException.
        if (context instanceof TabbedReceivingAdapter.ReceivingItemClickListener) {
            TabbedReceivingAdapter.ReceivingItemClickListener listener = (TabbedReceivingAdapter.ReceivingItemClickListener) context;
        } else {
            throw new ClassCastException(context.getClass().getName()
                    + " must extend TabbedReceivingAdapter.ReceivingItemClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tabs_module, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        // Instantiate a ViewPager and a PagerAdapter containing not-received,
        //  partially-received and received data sets
        shipmentPageAdapter = new ShipmentPageAdapter(displayMode, getChildFragmentManager());
        viewPager.setAdapter(shipmentPageAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so each has
        // been instantiated and can receive its loader's cursor even when not visible.
        viewPager.setOffscreenPageLimit(2);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (loaderManager == null) {
            loaderManager = getLoaderManager();
        }

        // Runs on every resume, so the tab counts and all three lists are rebuilt.
        restartLoaders();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Relies on onResume having assigned loaderManager; all three loaders are destroyed.
        loaderManager.destroyLoader(NOT_RECEIVED);
        loaderManager.destroyLoader(PARTIALLY_RECEIVED);
        loaderManager.destroyLoader(RECEIVED);
    }

    public void restartLoaders() {
        // Tab counts are cleared even when the loaders cannot start yet.
        resetStartingTabPosition();

        if (loaderManager == null) {
            return;
        }

        loaderManager.restartLoader(NOT_RECEIVED, null, this);
        loaderManager.restartLoader(PARTIALLY_RECEIVED, null, this);
        loaderManager.restartLoader(RECEIVED, null, this);
    }

    public void resetStartingTabPosition() {
        shipmentTabs.resetTabItems();
    }

    /**
     * A null cursor records nothing; a negative index from TabItems leaves the current page
     * unchanged.
     */
    public void setStartingTabPosition(int position, Cursor data) {
        if (data != null) {
            shipmentTabs.setTabItemCount(position, data.getCount());
            int startingSelectedPosition = shipmentTabs.getStartingTabIndex();
            if (startingSelectedPosition > -1) {
                viewPager.setCurrentItem(startingSelectedPosition);
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader ID selects which status the query covers; args is ignored.
        return ReceivingDataManager.getCursorLoader(getContext(), id, isShipment, ReceivingManager.sharedInstance());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loader ID doubles as the tab position, so the starting tab is updated before the
        // cursor reaches that tab's list.
        int loaderId = loader.getId();
        setStartingTabPosition(loaderId, data);
        swapCursorInFragmentWithPosition(loaderId, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        swapCursorInFragmentWithPosition(loader.getId(), null);
    }

    /**
     * Returns quietly if the pager is not built, the page is not yet instantiated, or the page's
     * adapter does not exist yet, and in those cases the cursor is not shown.
     */
    protected void swapCursorInFragmentWithPosition(int loaderId, Cursor data) {
        if (shipmentPageAdapter == null) {
            return;
        }

        ShipmentListFragment fragment = shipmentPageAdapter.getFragmentAtPosition(loaderId);
        if (fragment == null) {
            return;
        }

        TabbedReceivingAdapter adapter = fragment.getAdapter();
        if (adapter == null) {
            return;
        }

        adapter.swapCursor(data);
    }

    /*
    The individual fragments for each tab
     */
    public static class ShipmentListFragment extends Fragment {

        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        TabbedReceivingAdapter adapter;
        int displayMode;
        int mPosition;

        /**
         * Carries the display mode and the page position in the arguments, so both survive
         * re-creation by the fragment manager.
         */
        static ShipmentListFragment newInstance(int displayMode, int position) {
            ShipmentListFragment f = new ShipmentListFragment();
            Bundle args = new Bundle();
            args.putInt("displayMode", displayMode);
            args.putInt("mPosition", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Missing arguments default both the position and the display mode to 0.
            mPosition = getArguments() != null ? getArguments().getInt("mPosition") : 0;
            displayMode = getArguments() != null ? getArguments().getInt("displayMode") : 0;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.shipment_list, container, false);

            recyclerView = (RecyclerView) view.findViewById(R.id.shipment_recycler_view);

            // use a linear layout manager
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);

            TextView noShipmentsRemaining = (TextView) view.findViewById(R.id.no_shipments_remaining);
            // The empty-list message refers to containers or to shipments, depending on the
            // display mode.
            noShipmentsRemaining.setText(ReceivingDataManager.isContainerListLevelDisplayMode(displayMode) ?
                    R.string.no_containers_remaining : R.string.no_shipments_remaining);

            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // generate the adapter
            setAdapter(new TabbedReceivingAdapter(getActivity(), displayMode, (TabbedReceivingAdapter.ReceivingItemClickListener) getActivity()));
        }

        /*
        Stores the adapter and attaches it to the list.
         */
        protected void setAdapter(TabbedReceivingAdapter adapter) {
            // Must run after onCreateView, since it uses recyclerView.
            this.adapter = adapter;

            // add line dividers between cards
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            recyclerView.setAdapter(adapter);
        }

        /*
        Returns the adapter, null until onActivityCreated has run
         */
        public TabbedReceivingAdapter getAdapter() {
            return adapter;
        }
    }

    /*
    A ViewPager adapter to transition between the tabs
     */
    private static class ShipmentPageAdapter extends FragmentPagerAdapter {

        /**
         * getCount follows this array, so the pager always has three pages in this order.
         */
        private final String[] titles = new String[]{ItemStatus.NOT_RECEIVED.getStatusName(),
                ItemStatus.PARTIAL.getStatusName(),
                ItemStatus.RECEIVED.getStatusName()};

        private ShipmentListFragment mNotReceivedFragment;

        private ShipmentListFragment mPartialFragment;

        private ShipmentListFragment mReceivedFragment;

        private int displayMode;

        public ShipmentPageAdapter(int displayMode, FragmentManager fm) {
            super(fm);
            this.displayMode = displayMode;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment already exists for the
            // position, for example on first display.
            return ShipmentListFragment.newInstance(displayMode, position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The reference is captured here rather than in getItem because super.instantiateItem
            // also returns fragments restored by the fragment manager, for which getItem is never
            // called.
            Fragment createdFragment = (Fragment) super.instantiateItem(container, position);

            if (position == NOT_RECEIVED) {
                mNotReceivedFragment = (ShipmentListFragment) createdFragment;
            } else if (position == PARTIALLY_RECEIVED) {
                mPartialFragment = (ShipmentListFragment) createdFragment;
            } else if (position == RECEIVED) {
                mReceivedFragment = (ShipmentListFragment) createdFragment;
            }

            return createdFragment;
        }

        /*
        Returns the fragment at the given position, if it has been activated yet. Can be null
         */
        public ShipmentListFragment getFragmentAtPosition(int loaderId) {
            if (loaderId == NOT_RECEIVED) {
                return mNotReceivedFragment;
            } else if (loaderId == PARTIALLY_RECEIVED) {
                return mPartialFragment;
            } else if (loaderId == RECEIVED) {
                return mReceivedFragment;
            }

            // Any loader ID outside the three statuses yields null.
            return null;
        }
    }
}
