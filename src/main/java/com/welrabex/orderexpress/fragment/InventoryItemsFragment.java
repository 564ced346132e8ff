/*
 * Shows the items of the current inventory and location in a RecyclerView, feeding one adapter
 * from two sources: a CursorLoader over the inventory content provider for the item rows, and a
 * fragment-scoped view model whose LiveData delivers product details. onAttach must run before
 * onCreateView, because it creates the multi-selector, the preference and login singletons and the
 * view model that onCreateView uses to build the adapter and observe details. Each resume restarts
 * the loader and starts a detail download, and each pause destroys the loader. Multi-select mode
 * is kept in a MultiSelector and in the shared InventorySelectListManager list, and shows in the
 * toolbars of the host activity, which must implement MultiSelectHelper.SelectStateActivity.
 */
package com.welrabex.orderexpress.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryItemAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.InventorySelectListManager;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.realm.InventoryListProductDetailsViewModel;
import com.welrabex.orderexpress.realm.model.InventoryProductDetailModel;
import com.welrabex.orderexpress.view.MultiSelectHelper;

import java.util.List;

public class InventoryItemsFragment extends BaseMemoryWatchingSupportFragment implements
        LoaderManager.LoaderCallbacks<Cursor>,
        MultiSelectHelper.SelectStateFragment {

    private static final String TAG = "InventoryItemsFragment";

    RecyclerView recyclerView;

    InventoryItemAdapter adapter;

    SharedPreferencesManager preferencesManager;

    String account;

    LoaderManager loaderManager;

    MultiSelector mMultiSelector;

    private ProgressBar mProgressBar;

    private static final int LOADER_ID = 0;

    private MultiSelectHelper.SelectStateActivity selectStateActivity;

    LoginManager loginManager;

    InventoryListProductDetailsViewModel inventoryDetailsViewModel;

    /**
     * Set once an empty or null detail result has triggered its one retry; onResume clears it just
     * before starting the download, so each resume allows one retry.
     */
    private boolean detailRetryRequested;

    /**
     * Projection passed to the CursorLoader, so the cursor handed to the adapter carries only
     * these columns.
     */
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "cin",
            "quantity",
            "quantityType",
            "onlineKey",
            "multiples",
            "ndc",
            "upc",
            "retail_price",
            "current_cost",
            "net_cost",
            "uoi_cost",
            "amu_cost"
    };

    public InventoryListProductDetailsViewModel getInventoryDetailsViewModel() {
        return inventoryDetailsViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(TAG,"Inside onCreateView method");

        // The adapter starts with no cursor and takes the selector created in onAttach; rows
        // arrive later through onLoadFinished.
        adapter = new InventoryItemAdapter(getActivity(), null, this, mMultiSelector);

        View v = inflater.inflate(R.layout.item_list, container, false);

        // Applies an account given through setAccount before the view existed, when the adapter
        // was still null.
        if (!TextUtils.isEmpty(account)) {

            adapter.setAccount(account);
        }

        recyclerView = (RecyclerView) v.findViewById(R.id.item_recycler_view);
        mProgressBar = v.findViewById(R.id.item_list_progress_bar);
        Log.d(TAG,"ProgressBar Visibility: "+mProgressBar.getVisibility());
        // The spinner stays visible until a detail result is posted to the adapter.
        mProgressBar.setVisibility(View.VISIBLE);

        // Observing with the fragment as owner ties the observer to the whole fragment lifecycle,
        // so observers added for an earlier view are removed before a new one is added.
        inventoryDetailsViewModel.getProductDetailResult().removeObservers(this);
        inventoryDetailsViewModel.getProductDetailResult().observe( this, new Observer<List<InventoryProductDetailModel>>() {
            @Override
            public void onChanged(@Nullable final List<InventoryProductDetailModel> inventoryProductDetailListResponse) {
                // An empty or null detail result restarts the cursor loader and asks for the
                // detail download again. This is done once per resume, so a further empty result
                // does not repeat it.
                if (inventoryProductDetailListResponse==null || inventoryProductDetailListResponse.isEmpty()) {
                    if (!detailRetryRequested) {
                        detailRetryRequested = true;
                        Log.d(TAG,"Inside getProductDetailResult() : calling again loader with id: "+preferencesManager.getCurrentInventoryId()+" and InventoryLocID: "+preferencesManager.getCurrentInventoryLocationId());
                        getLoaderManager().restartLoader(LOADER_ID, null, InventoryItemsFragment.this);
                        inventoryDetailsViewModel.startInventoryItemDetailDownload(preferencesManager.getCurrentInventoryLocationId(), preferencesManager.getCurrentInventoryId(), preferencesManager.getSelectedAccountForInventory());
                    }
                }else{
                    // Only the first element is read, and only for logging.
                    InventoryProductDetailModel model = inventoryProductDetailListResponse.get(0);
                    Log.d(TAG,"Inventory Detail list size: "+inventoryProductDetailListResponse.size());
                    Log.d(TAG,"Inventory Retail Price: "+model.getRetailPrice());
                }
                // Null and empty results are passed on too, so the adapter is updated and the
                // spinner hidden in every case.
                updateAdapterWithProductDetailInfo(inventoryProductDetailListResponse);


            }
        });

        configureRecycler();

        return v;
    }

    protected void updateAdapterWithProductDetailInfo(@Nullable List<InventoryProductDetailModel> inventoryProductDetailListResponse) {
        // Keeps the adapter swap and the spinner change on the main thread whichever thread
        // delivers the result; getActivity() is dereferenced, so the fragment must be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                adapter.swapOrderItemDetailsData(inventoryProductDetailListResponse);
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG,"Inside onResume method");

        Log.d(TAG,"ProgressBar Visibility: "+mProgressBar.getVisibility());
        mProgressBar.setVisibility(View.VISIBLE);

        Log.d(TAG,"ProgressBar Visibility: "+mProgressBar.getVisibility());

        // restartLoader discards any earlier loader, so onCreateLoader reads the inventory and
        // location ids as they are now.
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        // Cleared before the download starts, so an empty answer to this download can still
        // trigger the one retry.
        detailRetryRequested = false;
        inventoryDetailsViewModel.startInventoryItemDetailDownload(preferencesManager.getCurrentInventoryLocationId(), preferencesManager.getCurrentInventoryId(), preferencesManager.getSelectedAccountForInventory());
    }

    @Override
    public void onPause() {
        // Destroying the loader stops cursor updates while paused; onResume creates it afresh.
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    /**
     * Before onAttach the view model is null, so only the field is stored; onAttach applies it
     * later if the user is logged in and has access to it, and onCreateView passes it to the
     * adapter.
     */
    public void setAccount(@Nullable String accountName) {

        Log.d(TAG,"AccountName inside setAccount: "+accountName);
        account = accountName;
        if (inventoryDetailsViewModel == null) {
            return;
        }
        inventoryDetailsViewModel.setAccount(account);
        if (adapter != null) {
            adapter.setAccount(account);
        }
    }

    @Override
    public LoaderManager getLoaderManager() {
        // Fetched from the superclass on first use and cached in the field after that.
        if (loaderManager == null) {

            loaderManager = super.getLoaderManager();
        }

        return loaderManager;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Log.d(TAG,"Inside onCreateLoader ProgressBar Visibility: "+mProgressBar.getVisibility());

        // Queries the items of the current inventory and location, newest first by timeAdded.
        Loader<Cursor> cursorLoader = new CursorLoader(
                getActivity(),
                InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(preferencesManager.getCurrentInventoryId(),preferencesManager.getCurrentInventoryLocationId()),
                QUERY_COLUMNS,
                null,
                null,
                "timeAdded DESC " // Sort Order
        );
        // The same URI is built again only for the log line below.
        final Uri uri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(preferencesManager.getCurrentInventoryId(),preferencesManager.getCurrentInventoryLocationId());

        Log.d(TAG,"URI in onCreateLoader: "+uri.toString());

        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        Log.d(TAG,"Inside onLoadFinished()");

        // Each load, including every reload after restartLoader, replaces the cursor the adapter
        // reads.
        adapter.swapCursor(data);
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference when the loader is about to release its cursor.
        adapter.swapCursor(null);
    }

    private void configureRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for a host that does not implement SelectStateActivity, and the
            // exception is rethrown with a clearer message.
            selectStateActivity = (MultiSelectHelper.SelectStateActivity) context;
            // A new selector on each attach, so selections do not carry over a detach and
            // reattach.
            mMultiSelector = new MultiSelector();
            if (preferencesManager == null) {
                preferencesManager = SharedPreferencesManager.sharedInstance();
            }
            if(loginManager == null){
                loginManager = LoginManager.getInstance();
            }

        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement MultiSelectHelper.SelectStateActivity");
        }


        // Falls back to the passed context when getActivity() is still null during attach.
        Activity host = getActivity();
        if (host == null) {
            host = (Activity) context;
        }

        // Scoped to this fragment, so later views of the same fragment get the same instance; the
        // factory receives the location and inventory ids as they are at attach time.
        inventoryDetailsViewModel =
                ViewModelProviders.of(this,
                                    new InventoryListProductDetailsViewModel.InventoryListProductDetailsViewModelFactory(host.getApplication(), preferencesManager.getCurrentInventoryLocationId(),preferencesManager.getCurrentInventoryId()))
                                    .get(InventoryListProductDetailsViewModel.class);

        // Defaults to the inventory account from preferences; the check below may replace it with
        // the account given through setAccount.
        inventoryDetailsViewModel.setAccount(preferencesManager.getSelectedAccountForInventory());

        if (!TextUtils.isEmpty(account) && LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().hasAccountAccess(account)) {
            Log.d(TAG,"Account in onAttach: "+account);
            // the user has access to this account - use it in our view model
            inventoryDetailsViewModel.setAccount(account);
            if (adapter != null) {
                adapter.setAccount(account);
            }

        }
    }

    @Override
    public boolean getInSelectedState() {
        return mMultiSelector.isSelectable();
    }

    @Override
    public void removeSelectState(boolean twoPane) {
        // Leaving select mode clears the selector, while the shared list is cleared only in
        // single-pane mode.
        mMultiSelector.clearSelections();
        mMultiSelector.setSelectable(false);
        if (!twoPane) {
            InventorySelectListManager.getInstance().clearList();
        }
        // Restores the normal toolbar: items title, hidden bottom bar, back chevron that acts as
        // back, and no select-all control.
        selectStateActivity.getMainToolbar().setTitle(R.string.items_title);
        selectStateActivity.getBottomToolbar().setVisibility(View.GONE);
        selectStateActivity.getMainToolbar().setNavigationIcon(getNavIcon(false));
        selectStateActivity.getMainToolbar().setNavigationOnClickListener(navIconClicked(false));
        selectStateActivity.toggleSelectAllVisibility(false);
    }

    @Override
    public void notifySelectionChanged() {
        // The count comes from the shared list, not from the selector; for example, three stored
        // ids give the title "3 selected".
        selectStateActivity.getMainToolbar().setTitle(InventorySelectListManager.getInstance().size() + " selected");
        selectStateActivity.getBottomToolbar().setVisibility(View.VISIBLE);
        selectStateActivity.getMainToolbar().setNavigationIcon(getNavIcon(true));
        selectStateActivity.getMainToolbar().setNavigationOnClickListener(navIconClicked(true));
        selectStateActivity.toggleSelectAllVisibility(true);
    }


    @Override
    public View.OnClickListener selectAllClicked() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectAll();
            }
        };
    }

    /**
     * In select state the nav icon exits selection, which also clears the shared list; otherwise
     * it forwards to the activity's back handling.
     */
    View.OnClickListener navIconClicked(boolean selectState) {

        if (selectState) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeSelectState(false);
                }
            };
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStateActivity.onBackPressed();
            }
        };
    }


    private void selectAll() {
        FlurryWrapper.logEventOneParameter("InventoryMultiSelect", "Type", "Select All");
        // With three rows, positions 0 to 2 are marked selected in the selector and their item ids
        // added to the shared list, then the toolbar shows that list's size.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            mMultiSelector.setSelected(i, adapter.getItemIdForPosition(i), true);
            InventorySelectListManager.getInstance().addItemToList(adapter.getItemIdForPosition(i));
        }
        notifySelectionChanged();
    }

    public void resetAllSwipeViews() {
        adapter.closeAllItems();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStop() {

        // Clears the selector on stop; the shared InventorySelectListManager list is left as it
        // is.
        mMultiSelector.clearSelections();
        mMultiSelector.setSelectable(false);
        super.onStop();
    }

    public void onBackPressed() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }

    public MultiSelector getMultiSelector() {
        return mMultiSelector;
    }

    /**
     * Close icon while selecting, left chevron otherwise, matching the listener from
     * navIconClicked.
     */
    protected int getNavIcon(boolean selectState) {
        if (selectState) {
            return R.drawable.ic_close_white_24dp;
        }
        return R.drawable.ic_chevron_left;
    }
}
