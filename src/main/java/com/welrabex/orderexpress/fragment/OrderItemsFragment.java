/*
 * Lists the items of the current order and adds product details to them. A CursorLoader queries
 * the current order's items, newest first, and feeds the adapter's cursor, while a ViewModel
 * downloads product details that reach the adapter separately through observed LiveData. onAttach
 * must run before onCreateView, because it creates the MultiSelector and the ViewModel that view
 * creation uses. Each resume restarts the loader and the download, and an empty detail result
 * triggers at most one reload per resume. The fragment also drives multi-select mode for the host
 * activity, keeping the selected item ids in OrderSelectListManager and updating the activity's
 * toolbars.
 */
package com.welrabex.orderexpress.fragment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.database.Cursor;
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
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.adapter.OrderItemAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.OrderSelectListManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.realm.OrderListProductDetailsViewModel;
import com.welrabex.orderexpress.realm.model.ProductDetailModel;
import com.welrabex.orderexpress.view.MultiSelectHelper;

import java.util.List;

public class OrderItemsFragment extends BaseMemoryWatchingSupportFragment implements
        LoaderManager.LoaderCallbacks<Cursor>, MultiSelectHelper.SelectStateFragment {
    public static final String[] QUERY_COLUMNS =
            {"_id", "name", "cin",
                    "quantity", "uploadStatus",
                    "uploadMessage", "multiples",
                    "ndc", "upc",
                    "form", "description",
                    "genericName", "strength",
                    "size",};

    /**
     * The same id is used for restart and destroy, so only one item loader exists at a time.
     */
    private static final int LOADER_ID = 0;

    RecyclerView recyclerView;
    OrderItemAdapter adapter;

    OrderListProductDetailsViewModel orderDetailsViewModel;

    /**
     * Reset to false in every onResume and set on the first empty detail result, which limits the
     * automatic reload to once per resume.
     */
    private boolean detailRetryRequested;

    LoaderManager loaderManager;
    SharedPreferencesManager preferencesManager;
    /**
     * May be set before the ViewModel or the adapter exist; onAttach and onCreateView apply it to
     * them later.
     */
    String account;

    private ProgressBar mProgressBar;
    MultiSelector mMultiSelector;
    MultiSelectHelper.SelectStateActivity selectStateActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("fragment",
                      "onCreateView account name" + account);
        // Starts with a null cursor that onLoadFinished fills, and shares the MultiSelector
        // created in onAttach.
        adapter = new OrderItemAdapter(getActivity(), null, this, mMultiSelector);
        adapter.setHasStableIds(true);
        if (!TextUtils.isEmpty(account)) {
            adapter.setAccount(account);
        }
        View view = inflater.inflate(R.layout.item_list, container, false);

        // Always takes the RecyclerView of the view being created.
        recyclerView = view.findViewById(R.id.item_recycler_view);

        mProgressBar = view.findViewById(R.id.item_list_progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);

        // Observed with the fragment as owner; earlier observers from a previous view are removed
        // first.
        orderDetailsViewModel.getProductDetailResult().removeObservers(this);
        orderDetailsViewModel.getProductDetailResult().observe(this, new Observer<List<ProductDetailModel>>() {
            @Override
            public void onChanged(@Nullable List<ProductDetailModel> productDetailModels) {
                // An empty or null detail list reloads the items and asks for the details again,
                // once per resume, and it is still passed to the adapter below.
                if (productDetailModels == null || productDetailModels.isEmpty()) {
                    // For example, the first empty result restarts the loader and the download and
                    // sets the flag. If the download comes back empty again, nothing further is
                    // requested until the next resume, so an order with no details cannot loop.
                    if (!detailRetryRequested) {
                        detailRetryRequested = true;
                        Log.d("OrderItemsFragment", "Inside getProductDetailResult() : calling again loader");
                        getLoaderManager().restartLoader(LOADER_ID, null, OrderItemsFragment.this);
                        orderDetailsViewModel.startProductDetailDownload(preferencesManager.getCurrentOrderId());
                    }
                } else {
                    Log.d("OrderItemsFragment", "productDetail: " + productDetailModels.get(0).getProductNumber());
                }
                updateAdapterWithProductDetailInfo(productDetailModels);
            }
        });

        configureRecycler();

        return view;
    }

    protected void updateAdapterWithProductDetailInfo(@Nullable final List<ProductDetailModel> productDetailModels) {
        // Both the detail swap and hiding the progress bar run on the UI thread, and they also run
        // for an empty or null list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.swapOrderItemDetailsData(productDetailModels);
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar stays visible until the next detail result reaches
        // updateAdapterWithProductDetailInfo.
        mProgressBar.setVisibility(View.VISIBLE);
        getLoaderManager().restartLoader(LOADER_ID, null, this);
        // Cleared before the download starts, so the first empty result of this resume may still
        // trigger its one retry.
        detailRetryRequested = false;
        orderDetailsViewModel.startProductDetailDownload(preferencesManager.getCurrentOrderId());
    }

    @Override
    public void onPause() {
        // Destroying the loader calls onLoaderReset, which clears the adapter's cursor; onResume
        // creates the loader again.
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    @Override
    public LoaderManager getLoaderManager() {
        // Caches the first manager returned so every later restart and destroy goes through the
        // same instance.
        if (loaderManager == null) {
            loaderManager = super.getLoaderManager();
        }
        return loaderManager;
    }

    public void setAccount(@Nullable String account) {
        this.account = account;
        // Before onAttach has created the ViewModel, only the field is stored. Unlike onAttach,
        // this path applies the account without checking login or access.
        if (orderDetailsViewModel == null) {
            return;
        }
        orderDetailsViewModel.setAccount(account);
        // the adapter picks up the account in onCreateView if it isn't created yet
        if (adapter != null) {
            adapter.setAccount(account);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The URI uses the current order id at creation time; because each resume restarts the
        // loader, a changed order id is picked up then.
        return new CursorLoader(getActivity(),
                                OrdersContract.OrderItem.buildOrderItemUri(preferencesManager.getCurrentOrderId()),
                                QUERY_COLUMNS, null, null,
                                "timeAdded DESC ");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Log.d("OrderItemFragment","Inside onLoadFinished");
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    private void configureRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((OrderDetailActivity) getActivity()).setCurrentLayout(OrderDetailActivity.CurrentLayout.ORDER_LIST);
        if (preferencesManager == null) {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }

        try {
            // A new MultiSelector is created on each attach. A host that does not implement
            // SelectStateActivity gets a ClassCastException naming the missing interface.
            mMultiSelector = new MultiSelector();
            selectStateActivity = (MultiSelectHelper.SelectStateActivity) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString()
                                                 + " must implement MultiSelectHelper.SelectStateActivity");
        }

        // fall back to the attaching context when no activity is available
        Activity activityToUseAsOwner = getActivity();
        if (activityToUseAsOwner == null) {
            activityToUseAsOwner = (Activity) context;
        }
        // The factory receives the current order id as read at attach time.
        OrderListProductDetailsViewModel.OrderListProductDetailsViewModelFactory
                orderListProductDetailsViewModelFactory =
                new OrderListProductDetailsViewModel.
                        OrderListProductDetailsViewModelFactory(activityToUseAsOwner.getApplication(),
                                                                preferencesManager
                                                                        .getCurrentOrderId());
        // Scoped to this fragment through ViewModelProviders.of(this), so the ViewModel and its
        // LiveData outlive view recreation.
        orderDetailsViewModel =
                ViewModelProviders
                        .of(this, orderListProductDetailsViewModelFactory)
                        .get(OrderListProductDetailsViewModel.class);
        // The stored account reaches the ViewModel here only when it is non-empty, the user is
        // logged in and the login manager reports access to it.
        if (! (TextUtils.isEmpty(account) ) && LoginManager.getInstance().isLoggedIn()
                    && LoginManager.getInstance().hasAccountAccess(account)) {
            orderDetailsViewModel.setAccount(account);
            if (adapter != null) {
                adapter.setAccount(account);
            }
        }
    }

    @Override public View.OnClickListener selectAllClicked() {
        return selectAll();
    }

    @Override public boolean getInSelectedState() {
        return mMultiSelector.isSelectable();
    }

    /**
     * With keepList true, the shared selected list survives while the selection marks and the
     * select-mode toolbar are cleared. The navigation icon returns to the chevron, which goes
     * back.
     */
    @Override public void removeSelectState(boolean keepList) {
        mMultiSelector.clearSelections();
        mMultiSelector.setSelectable(false);
        if (!keepList) {
            OrderSelectListManager.getInstance().clearList();
        }
        selectStateActivity.resetToolbarTitle();
        selectStateActivity.getBottomToolbar().setVisibility(View.GONE);
        selectStateActivity.getMainToolbar().setNavigationIcon(getNavIcon(false));
        selectStateActivity.getMainToolbar().setNavigationOnClickListener(navIconClicked(false));
        selectStateActivity.toggleSelectAllVisibility(false);
    }

    @Override public void notifySelectionChanged() {
        // The title counts the shared list, e.g. three stored ids show "3 selected".
        selectStateActivity.setToolbarTitle(OrderSelectListManager.getInstance().size() + " selected");
        selectStateActivity.getBottomToolbar().setVisibility(View.VISIBLE);
        selectStateActivity.getMainToolbar().setNavigationIcon(getNavIcon(true));
        selectStateActivity.getMainToolbar().setNavigationOnClickListener(navIconClicked(true));
        selectStateActivity.toggleSelectAllVisibility(true);
    }

    /**
     * In select mode the icon leaves select state and clears the shared list; otherwise it acts as
     * the back button.
     */
    View.OnClickListener navIconClicked(boolean inSelectMode) {
        if (inSelectMode) {
            return new View.OnClickListener() {
                @Override public void onClick(View v) {
                    removeSelectState(false);
                }
            };
        } else {
            return new View.OnClickListener() {
                @Override public void onClick(View v) {
                    selectStateActivity.onBackPressed();
                }
            };
        }
    }

    private View.OnClickListener selectAll() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryWrapper.logEventOneParameter("OrderMultiSelect", "Type", "Select All");
                // Marks each adapter position and adds its id to the shared list. For example,
                // four items give four calls, and the title then shows the manager's size.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    mMultiSelector.setSelected(i, adapter.getItemIdForPosition(i), true);
                    OrderSelectListManager.getInstance().addItemToList(adapter.getItemIdForPosition(i));
                }

                notifySelectionChanged();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onStop() {
        // Only the selector's marks are cleared on stop; the ids in OrderSelectListManager remain.
        mMultiSelector.clearSelections();
        mMultiSelector.setSelectable(false);
        super.onStop();
    }

    public MultiSelector getMultiSelector() {
        return mMultiSelector;
    }

    /**
     * Close icon in select mode, back chevron otherwise; used for the main toolbar's navigation
     * icon.
     */
    protected int getNavIcon(boolean inSelectMode) {
        if (inSelectMode) {
            return R.drawable.ic_close_white_24dp;
        } else {
            return R.drawable.ic_chevron_left;
        }
    }

}
