/*
 * Runs the order detail screen for the order whose id is stored as the current order in
 * SharedPreferencesManager. The screen lists that order's items, searches products for the order's
 * account, takes barcode scans, deletes, copies or moves selected items, edits the order's name,
 * memo and account, and uploads or exports the order. Database reads, inserts and updates go
 * through async handlers, and their integer tokens route each result to onQueryComplete,
 * onInsertComplete or the scan handler. Services report back through local broadcasts that
 * OrderMessageReceiver and OrderUploadBroadcastReceiver handle. The accountId field, filled by the
 * order-info query, gates search and upload. Receivers and observers are registered in onStart or
 * onResume and dropped in onStop or onPause, so broadcasts are handled only between those calls.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Dialog;
import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ProductSearchAdapter;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.OrderItemModel;
import com.welrabex.orderexpress.fragment.OrderItemsFragment;
import com.welrabex.orderexpress.fragment.dialog.BaseMultiSelectDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.CreateOrderDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.DefaultSettingsDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.DeleteSelectedItemsDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.ExtensibleWarningDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.InvalidBarcodeScanWarningDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.MultiSelectOrderDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.OrderFailureDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.OrderItemQuantityOverageDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.OrderSuccessDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.fragment.dialog.SessionTimeoutDialogFragment;
import com.welrabex.orderexpress.fragment.floatingactionbutton.OrderDetailFloatingActionButtonFragment;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.OrderSelectListManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.realm.OrderItemListViewModel;
import com.welrabex.orderexpress.realm.SearchProductsOrderItemViewModel;
import com.welrabex.orderexpress.realm.model.ProductSearchModel;
import com.welrabex.orderexpress.scan.BaseScanHandler;
import com.welrabex.orderexpress.scan.OrderItemScanHandler;
import com.welrabex.orderexpress.scan.ScanDelegate;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.DeleteOrderItemService;
import com.welrabex.orderexpress.service.OrderItemService;
import com.welrabex.orderexpress.service.OrderUploadService;
import com.welrabex.orderexpress.service.OrderingFileExportService;
import com.welrabex.orderexpress.view.MultiSelectHelper;
import com.welrabex.orderexpress.view.SelectionToolbar;
import com.welrabex.orderexpress.view.SplitToolbar;
import com.welrabex.orderexpress.view.TooltipHelper;
import com.welrabex.orderexpress.view.TooltipManager;
import com.welrabex.orderexpress.view.TooltipWrapper;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is the callback target for the search view, the scan handler, the async query and
 * insert handlers, the order, account, settings and warning dialogs, the floating button fragment
 * and the search view model. Most of its handlers wrap their body in try/catch and only print the
 * stack trace, so a failure stops that handler partway and leaves the screen as it was.
 */
public class OrderDetailActivity extends BaseFragmentAwareAppCompatActivity implements SearchManager.OnCancelListener,
        SearchView.OnCloseListener, SearchView.OnQueryTextListener, ScanAware, ProductSearchAdapter.OrderAccountProvider,
        InstructionsDelegate.InstructionsDelegateClient, BaseMultiSelectDialogFragment.SelectOrderDialogListener,
        CreateOrderDialogFragment.CreateOrderDialogListener, DefaultSettingsDialogFragment.DefaultSettingsTouchListener,
        DeleteSelectedItemsDialogFragment.DeleteSelectedItemsDialogListener,
        ExtensibleWarningDialogFragment.PleaseSelectAccountWarningListener, SessionTimeoutDialogFragment.LogoutListener,
        OrderDetailFloatingActionButtonFragment.OrderUploadRequester, NotifyingAsyncQueryHandler.AsyncQueryListener,
        SearchProductsOrderItemViewModel.callBackToActivity,
        OrderItemScanHandler.OrderItemScanListener, MultiSelectHelper.CreateOrderSelectListener,
        MultiSelectHelper.SelectStateActivity {
    /**
     * Names the two lists the screen can show. A value of this type is held in currentLayout and
     * exposed through getCurrentLayout and setCurrentLayout.
     */
    public enum CurrentLayout {
        ORDER_LIST, SEARCH_LIST
    };
    /**
     * Page size for product search. The search observer also uses it to decide whether another
     * page may exist: 50 results (50 % 25 == 0) turn on "load more", while 37 results show the
     * plain list.
     */
    public final static int DEFAULT_SEARCH_SIZE = 25;
    public final static String EDIT_ORDER_FRAGMENT_TAG = "EditOrderDialogFragment";
    public static final String CREATE_NEW_ORDER_FRAGMENT_TAG = "CreateOrderDialogFragment";
    public static final String ORDER_QUANTITY_OVERAGE_FRAGMENT_TAG = "OrderQuantityOverageFragment";
    /**
     * Selection used when the order row is updated. The matching argument array holds the current
     * order id as its only entry.
     */
    public static final String ORDER_UPDATE_SELECTION = "_id = ?";
    /**
     * Request code for the account picker opened during a multi-select create-order flow.
     * onActivityResult has no case for it, so that result goes to the default branch and on to
     * super.
     */
    private static final int REQUEST_ORDER_ACCOUNT_MULTI_SELECT = 1;
    /**
     * Request code for the account picker opened from the order edit dialog. Like the code above,
     * it falls through to super in onActivityResult.
     */
    private static final int REQUEST_ORDER_ACCOUNT_EDIT_ORDER = 2;
    /**
     * Request code for the product details screen. onActivityResult only logs what comes back for
     * it.
     */
    public static final int REQUEST_PRODUCT_DETAILS = 3;
    /**
     * Both toast formats take the order name the user typed in the create dialog.
     */
    private static final String CREATE_ORDER_MESSAGE_ERROR = "Error Creating Order %s";
    private static final String CREATE_ORDER_MESSAGE_SUCCESS = "Order %s Created";
    /**
     * Columns read by the order-info query (token 5). onQueryComplete looks these up by name to
     * get the title and the account.
     */
    public static final String[] ORDER_INFO_PROJECTION = new String[]{"name", "accountId"};
    /**
     * The item-count query (token 6) needs only the row count, so one column is enough.
     */
    public static final String[] ORDER_ITEM_COUNT_PROJECTION = new String[]{"_id"};
    SelectionToolbar toolbar;
    /**
     * Holds the OrderItemsFragment found in onCreate. Where the account has to be pushed into the
     * fragment, the code casts it back to OrderItemsFragment.
     */
    MultiSelectHelper.SelectStateFragment selectStateFragment;

    SplitToolbar toolbarBottom;

    public CurrentLayout getCurrentLayout() {
        return currentLayout;
    }

    public void setCurrentLayout(CurrentLayout currentLayout) {
        this.currentLayout = currentLayout;
    }

    /**
     * Exposed through the accessors above.
     */
    public CurrentLayout currentLayout;

    RecyclerView searchRecyclerView;
    ProductSearchAdapter productSearchAdapter;
    LinearLayoutManager searchLayoutManager;

    OrderItemListViewModel orderItemListViewModel;
    SearchProductsOrderItemViewModel searchViewModel;
    SharedPreferencesManager preferencesManager;
    /**
     * True while the product search list is visible instead of the order fragments. Only
     * setSearchMode changes it, and most search callbacks call setSearchMode(true) only when it is
     * still false.
     */
    private boolean searching;
    LoginManager loginManager;
    /**
     * Built by createScanHandler so a subclass can supply another handler. It also receives the
     * results of every update run through asyncQueryHandlerForDeleteAndUpdate.
     */
    public BaseScanHandler scanHandler;

    /**
     * Reports query results to this activity. Token 5 is the order-info query and token 6 is the
     * item count.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * Reports insert results to onInsertComplete.
     */
    NotifyingAsyncInsertHandler asyncInsertHandler;
    /**
     * Runs order and item updates, and hands their results to scanHandler rather than to this
     * activity.
     */
    protected NotifyingAsyncQueryHandler asyncQueryHandlerForDeleteAndUpdate;
    protected OrderMessageReceiver messageReceiver;
    protected OrderUploadBroadcastReceiver orderUploadBroadcastReceiver;
    /**
     * Non-null only between retrieveOrderGeneralInfoForTitleAndAccount and onPause.
     * OrderDetailObserver compares itself against this field to tell whether it is still the live
     * observer.
     */
    OrderDetailObserver orderDetailObserver;
    Handler handler;
    Dialog progressDialog;
    FragmentManager fragmentManager;
    public String accountId;
    /**
     * Item id parsed from the uri of the last successful item insert.
     */
    long itemId;
    /**
     * Row count from the last item-count query. requestOrderUpload refuses to upload when it is 0.
     */
    int orderSize;
    FrameLayout floatingActionButton;
    FrameLayout orderDetailsFrameLayout;
    public Snackbar undoBar;
    public InstructionsDelegate instructionsDelegate;
    ScanDelegate scanDelegate;
    ProgressBar mProgressBar;
    /**
     * Page of the current search. searchForQuery resets it to 1 and searchForMore increments it
     * before each request.
     */
    int currentPage;
    /**
     * Last non-empty search text, kept even when it is shorter than three characters. The search
     * observer and the onSuccess and onFailure callbacks compare incoming results against it to
     * drop stale results.
     */
    String query;

    /**
     * Set to true when the order-info query finds an account the logged-in user can access.
     */
    private boolean isAccountIDAvailable;
    SearchView searchView;

    View content;

    // Distance in pixels (45dp) the floating button slides up while the undo bar is shown
    final int floatButtonUndoSlide = (int) (SharedPreferencesManager.sharedInstance().getScaleDensity() * 45.0F + 0.5F);

    /**
     * The setup order matters. The item fragment is looked up before setupToolbar, because the
     * toolbar takes its select-all listener from that fragment. The empty snackbar exists before
     * any delete broadcast can arrive. Both view models are observed before the search adapter is
     * created, which works because LiveData delivers values only once the activity is started,
     * after onCreate returns.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            FlurryWrapper.logEvent("OrderDetail");
            handler = new Handler();
            setContentView(R.layout.order_details);
            preferencesManager = SharedPreferencesManager.sharedInstance();
            loginManager = LoginManager.getInstance();
            scanHandler = createScanHandler();

            fragmentManager = getSupportFragmentManager();

            // If this lookup were moved after setupToolbar, selectAllClicked would be called on
            // null. The exception would be caught there, and the toolbar would be left without its
            // navigation icon and listeners.
            selectStateFragment = (OrderItemsFragment) fragmentManager.findFragmentById(R.id.order_items_fragment);

            setupToolbar(R.id.order_item_toolbar, R.string.ordering_title);
            floatingActionButton = (FrameLayout) findViewById(R.id.floating_action_frame);
            mProgressBar = (ProgressBar) findViewById(R.id.search_list_progress_bar);

            // The undo snackbar is anchored to the root content view
            content = (View) findViewById(android.R.id.content);
            // Starts as an empty placeholder, so moveFloatingButton can call isShownOrQueued
            // before any item has been deleted. Each delete broadcast replaces it with a new
            // snackbar.
            undoBar = Snackbar.make(content, "", Snackbar.LENGTH_LONG);

            setupItemTransferToolbar(R.id.ordering_toolbar_bottom);
            setupFrameLayoutAnimation();

            // The factory receives the current order id only when the view model is first created.
            // Later calls for this activity get the cached instance, including after the activity
            // is recreated.
            orderItemListViewModel = ViewModelProviders.of(this,
                    new OrderItemListViewModel.OrderItemViewModelFactory(getApplication(),
                    getOrderId())).get(OrderItemListViewModel.class);
            orderItemListViewModel.getOrderItemResultList().observe(this, new Observer<List<OrderItemModel>>() {
                @Override
                public void onChanged(@Nullable List<OrderItemModel> orderItemModels) {
                    // Passes the order's current items to the search adapter each time they
                    // change. This fires only after the activity starts, so productSearchAdapter
                    // has been assigned by then.
                    productSearchAdapter.setOrderItemList(orderItemModels);
                }
            });

            searchViewModel = ViewModelProviders.of(this,
                    new SearchProductsOrderItemViewModel.SearchProductsOrderItemViewModelFactory(
                    preferencesManager.getCurrentOrderId())).get(SearchProductsOrderItemViewModel.class);
            searchViewModel.notifySearchResults(this);
            searchViewModel.getProductSearchResult().observe(this, new Observer<List<ProductSearchModel>>() {
                @Override
                public void onChanged(@Nullable List<ProductSearchModel> productSearchModels) {
                    if (query != null && query.length() < 3) {     // this is just a safety to avoid any issues with clearing data
                        return;
                    }
                    // A null or empty result leaves the adapter in its plain display state. The
                    // adapter's own list still receives the value on the last line of this
                    // observer.
                    if (productSearchModels == null || productSearchModels.isEmpty()) {
                        productSearchAdapter.setProductSearchDisplay();
                    } else {
                        // A full page count means the server may hold more. For example, 25 or 50
                        // results enable "load more", while 24 results do not.
                        if (productSearchModels.size() % DEFAULT_SEARCH_SIZE == 0) {
                            productSearchAdapter.setProductSearchLoadMoreAvailable();
                        } else {
                            productSearchAdapter.setProductSearchDisplay();
                        }
                    }
                    // The display state is set before the list, so the adapter binds the new list
                    // in the right mode.
                    productSearchAdapter.setProductSearchList(productSearchModels);
                }
            });

            searchRecyclerView = (RecyclerView) findViewById(R.id.order_items_search_recycler_view);
            searchRecyclerView.setHasFixedSize(true);
            // The adapter receives this activity as its OrderAccountProvider and starts with no
            // data. Its item list and product list arrive later through the two observers above.
            productSearchAdapter = new ProductSearchAdapter(this, null, null);
            searchLayoutManager = new LinearLayoutManager(this);
            searchRecyclerView.setLayoutManager(searchLayoutManager);
            searchRecyclerView.setAdapter(productSearchAdapter);

            // The listener hides the soft keyboard when the user starts dragging the results.
            searchRecyclerView.addOnScrollListener(createOnScrollListenerForSearchItemList());

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reuses the LayoutTransition declared on the frame and shortens each of its animations to 300
     * ms. If the layout declares none, getLayoutTransition returns null and the setDuration call
     * throws into the catch.
     */
    private void setupFrameLayoutAnimation() {
        try {
            orderDetailsFrameLayout = (FrameLayout) findViewById(R.id.order_details_frame_layout);
            LayoutTransition lt = orderDetailsFrameLayout.getLayoutTransition();
            lt.setDuration(300);
            orderDetailsFrameLayout.setLayoutTransition(lt);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The navigation icon and click listener are set after setSupportActionBar, because attaching
     * the toolbar as the support action bar replaces any navigation listener set before it.
     */
    protected void setupToolbar(int toolbarID, int title) {
        try {
            toolbar = (SelectionToolbar) findViewById(toolbarID);
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(getNavIcon());
            toolbar.setNavigationOnClickListener(navIconClicked());
            toolbar.setSelectAllOnClick(selectStateFragment.selectAllClicked());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * One listener serves every button of the bottom toolbar and dispatches on the clicked view's
     * id.
     */
    public void setupItemTransferToolbar(int toolbarId) {
        try {
            toolbarBottom = (SplitToolbar) findViewById(toolbarId);

            toolbarBottom.setAllOnClick(setupOrderToolbarOnClickListener());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Used as the key under which the "hide instructions" preference is stored and read.
     */
    protected OrderExpressActivityType getActivityType() {
        return OrderExpressActivityType.ORDERING;
    }

    /**
     * The three handlers are created once and kept across pauses. The scan delegate and the
     * message receiver are rebuilt on each resume, because onPause clears both. The two queries
     * run last because they need asyncQueryHandler to exist.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();

            // A new delegate each resume. onPause sets it to null, so dispatchKeyEvent forwards
            // keys only while the screen is resumed.
            scanDelegate = new ScanDelegate(this);

            if (asyncInsertHandler == null) {
                asyncInsertHandler = new NotifyingAsyncInsertHandler(this, this);
            }

            if (asyncQueryHandlerForDeleteAndUpdate == null) {
                // The scan handler, not this activity, is the listener here, so results of token 5
                // and 6 updates go to it.
                asyncQueryHandlerForDeleteAndUpdate = new NotifyingAsyncQueryHandler(this, scanHandler);
            }

            if (asyncQueryHandler == null) {
                asyncQueryHandler = new NotifyingAsyncQueryHandler(this, this);
            }

            // onPause unregisters the receiver and sets it to null, so this block registers a
            // fresh receiver on every resume.
            if (messageReceiver == null) {
                messageReceiver = new OrderMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("deleteOrderItemAction");
                filter.addAction("copyItem");
                filter.addAction("moveItem");

                LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
            }

            // Besides querying the order's title and account, this call registers the content
            // observer that repeats the query whenever the order row changes.
            retrieveOrderGeneralInfoForTitleAndAccount();
            fetchOrderItemCount();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * super.onBackPressed is not called; the activity finishes directly.
     */
    @Override
    public void onBackPressed() {
        // Slide this screen out to the right when leaving
        finish();
        // overridePendingTransition must come right after finish to replace the exit animation:
        // the screen stays still while the order screen slides out to the right.
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);

    }

    View.OnClickListener navIconClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        };
    }

    /**
     * Delegates to the scan handler, which decides whether item scans are taken at the moment.
     */
    protected boolean shouldAcceptItemScans() {
        return scanHandler.shouldAcceptItemScans();
    }

    /**
     * Passes this activity both as context and as the OrderItemScanListener. Subclasses can
     * override this to return a different handler.
     */
    protected BaseScanHandler createScanHandler() {
        return new OrderItemScanHandler(this, this);
    }


    /**
     * Handles insert results: token 5 is an order insert (create, copy or move),
     * token 6 is an order item insert.
     */
    @Override
    public void onInsertComplete(int token, Object bundle, Uri uri) {
        try {
            if (5 == token) {
                handleOrderInsertComplete((ContentValues) bundle, uri);
            } else if (token == 6) {
                handleOrderItemInsertComplete((ContentValues) bundle, uri);
                // After an item insert, the title, the account and the item count are queried
                // again, so orderSize is current before the next upload request.
                retrieveOrderGeneralInfoForTitleAndAccount();
                fetchOrderItemCount();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The provider reports a failed insert by returning OrdersContract.ERROR_URI rather than null,
     * so success means any other uri.
     */
    private boolean ordersInsertSuccess(Uri insertedOrdersUri) {
        return !OrdersContract.ERROR_URI.equals(insertedOrdersUri);
    }

    /**
     * The inserted uri is checked first for the maximum-quantity marker; if it is set, only the
     * overage dialog is shown. Otherwise the toast starts as the error text, for example "Error
     * Adding Item 012345". On success it becomes the barcode and the item name on two lines, the
     * order is auto-saved, the new item id is kept and the instructions overlay is removed.
     */
    private void handleOrderItemInsertComplete(ContentValues values, Uri insertedOrderItemUri) {
        try {
            if (!OrdersContract.OrderItem.maxItemQuantityReached(insertedOrderItemUri)) {
                String barcode = scanHandler.getLastScannedBarcode();

                String message = String.format(Locale.US, "Error Adding Item %s", barcode);
                if (ordersInsertSuccess(insertedOrderItemUri)) {
                    autoSaveOrder();
                    String itemName = values.getAsString("name");
                    message = String.format("%s\n%s", barcode, itemName);
                    // The item id is parsed from the same uri that carries the quantity
                    // information.
                    itemId = OrdersContract.getItemIdFromOrderItemWithQuantityUri(insertedOrderItemUri);
                    instructionsDelegate.removeInstructionsFragment();
                }
                ToastHelper.performShortToast(this, message);
            } else {
                OrderItemQuantityOverageDialogFragment.addFragmentToActivityAndShowDialog(this,
                        ORDER_QUANTITY_OVERAGE_FRAGMENT_TAG);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The ContentValues handed back from the insert tell the three flows apart. Without
     * selectionIype it is a plain create: on success the new order becomes the current order, all
     * fragments are rebuilt and the order is queried again. With "copyItems" or "moveItems", the
     * new order is the destination and the selected item ids are sent to OrderItemService.
     */
    private void handleOrderInsertComplete(ContentValues values, Uri insertedOrderUri) {
        try {
            //Determine if we are handling copy/move/create.
            String selectionType = values.getAsString("selectionIype");
            if (null == selectionType) {
                //This is create order.
                String enteredFriendlyName = values.getAsString("name");
                String message = String.format(CREATE_ORDER_MESSAGE_ERROR, enteredFriendlyName);
                String flurryEvent = "CreateOrderFailed";
                if (ordersInsertSuccess(insertedOrderUri)) {
                    flurryEvent = "CreateOrderSucceeded";
                    message = String.format(CREATE_ORDER_MESSAGE_SUCCESS, enteredFriendlyName);
                    // The current order must be switched before refreshAll and the two queries
                    // below, because all of them read the current order id from preferences.
                    preferencesManager.setCurrentOrderId(ContentUris.parseId(insertedOrderUri));
                    refreshAll();
                    retrieveOrderGeneralInfoForTitleAndAccount();
                    fetchOrderItemCount();
                }
                ToastHelper.performShortToast(this, message);
                FlurryWrapper.logEvent(flurryEvent);
            } else {
                // The destination id is stored so the copyItem or moveItem broadcast can later
                // auto-save the destination order.
                long destinationOrderId = OrdersContract.getOrderIdFromUri(insertedOrderUri);
                preferencesManager.setDestinationOrderId(destinationOrderId);

                // onCreateNewOrderDuringMoveCopyFlow puts sourceOrderId and selectionIype into
                // these values together.
                long sourceOrderId = values.getAsLong("sourceOrderId");

                if (selectionType.equals("copyItems")) {
                    // The selected item ids come from the shared OrderSelectListManager list,
                    // which is cleared once the copyItem or moveItem broadcast arrives.
                    OrderItemService.startActionCopyItem(this, preferencesManager, OrderSelectListManager.getInstance()
                            .getListAsPrimitiveLongArray(), sourceOrderId, destinationOrderId);
                } else if (selectionType.equals("moveItems")) {
                    OrderItemService.startActionMoveItem(this, preferencesManager, OrderSelectListManager.getInstance()
                            .getListAsPrimitiveLongArray(), sourceOrderId, destinationOrderId);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * When logged in, this opens the account picker tagged with the selection type. When logged
     * out, it shows the warning dialog with switch flag 2 and hands it the entered name, memo and
     * account. Flag 2 is the same value that onSelectAccountWarningClicked answers by starting
     * LoginActivity.
     */
    @Override
    public void onAccountSelectClickedDuringMultiSelectFlow(String itemSelectionTypeString, ContentValues values) {
        try {
            String enteredFriendlyName = values.getAsString("name");
            String poNumber = values.getAsString("memo");
            String selectedAccount = values.getAsString("accountId");

            if (loginManager.isLoggedIn()) {
                Intent intent = new Intent(this, AccountsActivity.class);
                intent.putExtra("selectionIype", itemSelectionTypeString);
                intent.putExtra("startedForResult", 1);
                startActivityForResult(intent, REQUEST_ORDER_ACCOUNT_MULTI_SELECT);
            } else {
                // User is not logged in, so a login warning dialog is shown.
                Bundle diaLogBundleToPass = new Bundle();
                diaLogBundleToPass.putString("name", enteredFriendlyName);
                diaLogBundleToPass.putString("memo", poNumber);
                diaLogBundleToPass.putString("accountId", selectedAccount);
                showGenericWarningRequiredDialog(CREATE_NEW_ORDER_FRAGMENT_TAG, 2, diaLogBundleToPass);
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Opens the account picker when logged in, otherwise shows a login warning.
     *
     * @param bundle
     */
    @Override
    public void onAccountSelectClicked(ContentValues bundle) {
        try {
            String enteredFriendlyName = bundle.getAsString("name");
            String poNumber = bundle.getAsString("memo");
            String selectedAccount = bundle.getAsString("accountId");

            // The entered name, memo and current account travel to the account picker as extras.
            if (loginManager.isLoggedIn()) {
                Intent intent = new Intent(this, AccountsActivity.class);
                intent.putExtra("name", enteredFriendlyName);
                intent.putExtra("memo", poNumber);
                intent.putExtra("accountId", selectedAccount);
                intent.putExtra("startedForResult", 1);
                startActivityForResult(intent, REQUEST_ORDER_ACCOUNT_EDIT_ORDER);
            } else {
                // Same logged-out path as the multi-select flow: the warning dialog gets flag 2
                // and the entered fields.
                Bundle diaLogBundleToPass = new Bundle();
                diaLogBundleToPass.putString("name", enteredFriendlyName);
                diaLogBundleToPass.putString("memo", poNumber);
                diaLogBundleToPass.putString("accountId", selectedAccount);
                showGenericWarningRequiredDialog(CREATE_NEW_ORDER_FRAGMENT_TAG, 2, diaLogBundleToPass);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Only the update path does database work here; a positive click that is not an update only
     * removes the instructions. When logged in, the selected account must be non-empty and one the
     * user can access; otherwise the warning dialog (flag 0) opens and the edit dialog stays open.
     * When logged out, accountId is dropped from the values, so the update carries no account.
     */
    @Override
    public void onCreateOrderDialogPositiveClick(ContentValues values, boolean isUpdating, DialogInterface dialog) {
        try {
            if (isUpdating) {   //Perform an update operation.
                boolean shouldUpdate = true;
                String enteredFriendlyName = values.getAsString("name");
                String poNumber = values.getAsString("memo");
                String selectedAccount = values.getAsString("accountId");
                if (loginManager.isLoggedIn()) {
                    if (TextUtils.isEmpty(selectedAccount) || !loginManager.hasAccountAccess(selectedAccount)) {
                        //User is logged in but has no usable account selected.
                        Bundle diaLogBundleToPass = new Bundle();
                        diaLogBundleToPass.putString("name", enteredFriendlyName);
                        diaLogBundleToPass.putString("memo", poNumber);
                        diaLogBundleToPass.putString("accountId", selectedAccount);
                        showGenericWarningRequiredDialog(CREATE_NEW_ORDER_FRAGMENT_TAG, 0, diaLogBundleToPass);
                        shouldUpdate = false;
                    }
                } else {
                    values.remove("accountId");
                }
                if (shouldUpdate) {
                    FlurryWrapper.logEvent("UpdateOrderNameOrMemo");
                    // The update targets the current order's candidate row, with
                    // ORDER_UPDATE_SELECTION matching "_id = ?" to the same id.
                    long currentOrderId = preferencesManager.getCurrentOrderId();
                    Uri activeOrderUpdateUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(
                            currentOrderId);
                    String[] selectionArgs = {String.valueOf(currentOrderId)};
                    asyncQueryHandlerForDeleteAndUpdate.start_Update(5, null,
                            activeOrderUpdateUri, values, ORDER_UPDATE_SELECTION, selectionArgs);
                    // The edit dialog is dismissed only after the update has been started.
                    if (null != dialog) {
                        dialog.dismiss();
                    }
                }
            }
            // This runs on every path, including when the account warning was shown instead of the
            // update.
            instructionsDelegate.removeInstructionsFragment();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * When the undo snackbar goes away, the floating button is asked to return to its base
     * position. moveFloatingButton keeps it raised if another snackbar is still shown or queued.
     */
    protected Snackbar.Callback undoCallback() {
        return new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                moveFloatingButton(0);
            }
        };
    }

    /**
     * Undo clears timeDeleted on every item of the current order that has one set, so all
     * soft-deleted items in that order come back at once, not only the last one. The update runs
     * as token 6 and its result goes to scanHandler.
     */
    View.OnClickListener undoListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FlurryWrapper.logEvent("UndoDelete");
                    Uri uri = OrdersContract.OrderItem.buildOrderItemUri(preferencesManager.getCurrentOrderId());
                    ContentValues contentValues = new ContentValues();
                    contentValues.putNull("timeDeleted");

                    asyncQueryHandlerForDeleteAndUpdate.start_Update(6,
                            null, uri, contentValues, "timeDeleted IS NOT NULL", null);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        };
    }

    /**
     * The keypad returns the item's database id as text and the quantity as a float. The id is
     * parsed with Long.valueOf, and the float is truncated toward zero by intValue, so 2.9 is
     * stored as 2. The update targets the single item uri with no extra selection.
     */
    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {
            @Override
            public void onValuePositiveClick(String dbAssignedId, float value, boolean showingQuantity) {
                try {
                    long orderItemId = Long.valueOf(dbAssignedId);
                    Uri singleOrderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUri(
                            preferencesManager.getCurrentOrderId(), orderItemId);
                    ContentValues values = new ContentValues();
                    values.put("quantity", Float.valueOf(value).intValue());
                    asyncQueryHandlerForDeleteAndUpdate.startUpdate(6,
                            null, singleOrderItemUri, values, null, null);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            // Closing the keypad without a value changes nothing.
            @Override
            public void onDismiss(String dbAssignedId) {
            }
        };
    }

    /**
     * A container barcode is not accepted on this screen; only a toast is shown.
     */
    @Override
    public void handleContainerScanned(ScanResult scanResult) {
        ToastHelper.performShortToast(this, getString(R.string.invalid_item_scanned_message));
    }

    /**
     * isSnack == 1, or any snackbar shown or queued, raises the button by floatButtonUndoSlide;
     * otherwise its margin returns to 0. The margin jumps at once and a 100 ms translation hides
     * the jump by starting from the old spot. With a scale density of 2 the slide is (int)(2 * 45
     * + 0.5) = 90: raising sets bottomMargin 90 and animates from +90 to 0, lowering sets 0 and
     * animates from -90 to 0. Nothing moves when the margin already matches.
     */
    public void moveFloatingButton(int isSnack) {
        try {
            if (undoBar.isShownOrQueued()) {
                isSnack = 1;
            }
            int undoSlide = floatButtonUndoSlide * -1;
            int newMargin = 0;
            if (isSnack == 1) {
                newMargin = floatButtonUndoSlide;
                undoSlide = floatButtonUndoSlide;
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                    floatingActionButton.getLayoutParams();
            // Comparing against the current margin keeps repeated calls, such as a snackbar
            // dismissal while another one is queued, from replaying the animation.
            if (newMargin != params.bottomMargin) {
                params.setMargins(0, 0, 0, newMargin);
                floatingActionButton.setLayoutParams(params);
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, undoSlide, Animation.ABSOLUTE, 0f);
                animation.setDuration(100);
                floatingActionButton.startAnimation(animation);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * An account is required only when the user is logged in. A missing or empty accountId then
     * brings up the warning dialog (flag 0) and leaves the create dialog open. Otherwise the new
     * order is inserted as token 5, and the selection mode is left before the insert starts.
     */
    @Override
    public void onCreateNewOrderDuringMoveCopyFlow(String itemSelectionTypeString, ContentValues bundle,
                                                   DialogInterface dialog) {
        try {
            boolean nullAccountId = false;
            if (loginManager.isLoggedIn()) {
                if (!bundle.containsKey("accountId")
                        || TextUtils.isEmpty(bundle.getAsString("accountId"))) {
                    nullAccountId = true;
                }
            }
            if (nullAccountId) {
                String enteredFriendlyName = bundle.getAsString("name");
                String poNumber = bundle.getAsString("memo");
                String selectedAccount = bundle.getAsString("accountId");
                Bundle diaLogBundleToPass = new Bundle();
                diaLogBundleToPass.putString("name", enteredFriendlyName);
                diaLogBundleToPass.putString("memo", poNumber);
                diaLogBundleToPass.putString("accountId", selectedAccount);
                showGenericWarningRequiredDialog(CREATE_NEW_ORDER_FRAGMENT_TAG, 0, diaLogBundleToPass);
            } else {
                if (!loginManager.isLoggedIn()) {
                    // When logged out, the order is created without an account value.
                    bundle.remove("accountId");
                }
                // The copy gets the flow type and the source order id. It is handed to
                // start_Insert together with the untouched bundle, and handleOrderInsertComplete
                // reads those two keys back from the ContentValues it receives.
                ContentValues values = new ContentValues(bundle);
                values.put("selectionIype", itemSelectionTypeString);
                values.put("sourceOrderId", preferencesManager.getCurrentOrderId());
                selectStateFragment.removeSelectState(true);
                asyncInsertHandler.start_Insert(5, values,
                        OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI, bundle);

                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The dialog under removeTag is hidden, not removed, and the whole transaction goes on the
     * back stack. Popping the stack therefore drops the warning and shows the hidden dialog again
     * with what the user had entered. The warning's arguments carry the switch flag and the
     * caller's bundle under "diaLogBundleToPass".
     */
    private void showGenericWarningRequiredDialog(String removeTag, int switchFlag, Bundle bundleForDialog) {
        try {
            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
            Fragment oldFrag = fragmentManager.findFragmentByTag(removeTag);
            if (null != oldFrag) {
                fragTransaction.hide(oldFrag);
            }
            fragTransaction.addToBackStack(null);
            ExtensibleWarningDialogFragment warningFrag = new ExtensibleWarningDialogFragment();
            Bundle switchFlagBundle = new Bundle();
            switchFlagBundle.putInt("warningSwitchFlag", switchFlag);
            switchFlagBundle.putBundle("diaLogBundleToPass", bundleForDialog);
            warningFrag.setArguments(switchFlagBundle);
            fragTransaction.add(warningFrag, "PleaseSelectAccountWarningTag");
            fragTransaction.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onCreateNewOrderCancelledDuringMoveCopyFlow(String itemSelectionTypeString) {
        // Pops the transaction that swapped the multi-select dialog for the create dialog, which
        // brings the multi-select dialog back.
        fragmentManager.popBackStackImmediate();
    }

    /**
     * The source order is recorded before the dialogs change. The multi-select dialog is removed
     * and the create dialog added in one back-stack transaction, so cancelling the create dialog
     * can undo both.
     */
    @Override
    public void onCreateNewOrderButtonClickToNextFragment(String multiSelectItemListType) {
        try {
            preferencesManager.setSourceOrderId(preferencesManager.getCurrentOrderId());
            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
            Fragment oldFrag = fragmentManager.findFragmentByTag(
                    BaseMultiSelectDialogFragment.MULTI_SELECT_DIALOG_FRAGMENT);
            if (null != oldFrag) {
                fragTransaction.remove(oldFrag);
            }
            fragTransaction.addToBackStack(null);
            CreateOrderDialogFragment newFragment = new CreateOrderDialogFragment();
            Bundle selectionBundle = new Bundle();
            selectionBundle.putString("selectionIype", multiSelectItemListType);
            newFragment.setArguments(selectionBundle);
            fragTransaction.add(newFragment, CREATE_NEW_ORDER_FRAGMENT_TAG);
            fragTransaction.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Copies or moves the selected items into the chosen destination order.
     *
     * @param selectedListType
     * @param listItemDBId
     */
    @Override
    public void onSelectOrderListItemClickedDuringMoveCopyFlow(String selectedListType, Long listItemDBId) {
        try {
            preferencesManager.setDestinationOrderId(listItemDBId);
            long sourceOrderId = preferencesManager.getCurrentOrderId();
            preferencesManager.setSourceOrderId(sourceOrderId);
            long destinationOrderId = listItemDBId;
            // Popping the back stack closes the multi-select dialog that the bottom toolbar
            // opened.
            fragmentManager.popBackStackImmediate();
            selectStateFragment.removeSelectState(true);
            // The progress dialog stays up until the copyItem or moveItem broadcast stops it. Any
            // other list type starts no service and shows no progress.
            if (selectedListType.equals("copyItems")) {
                OrderItemService.startActionCopyItem(this, preferencesManager, OrderSelectListManager.getInstance()
                        .getListAsPrimitiveLongArray(), sourceOrderId, destinationOrderId);
                startProgressDialog();
            } else if (selectedListType.equals("moveItems")) {
                OrderItemService.startActionMoveItem(this, preferencesManager, OrderSelectListManager.getInstance()
                        .getListAsPrimitiveLongArray(), sourceOrderId, destinationOrderId);
                startProgressDialog();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDeleteSelectedDialogPositiveClick() {
        try {
            // The analytics event carries a bucket of the selection size rather than the exact
            // count.
            FlurryWrapper.logEvent("OrderDeleteItems", MultiSelectHelper.getFlurryNumberGroupHash(
                    OrderSelectListManager.getInstance().size()));
            // The selected ids are read from OrderSelectListManager after removeSelectState(true)
            // has run.
            selectStateFragment.removeSelectState(true);
            Intent deleteItemsIntent = new Intent(this, DeleteOrderItemService.class);
            deleteItemsIntent.putExtra("orderToDelete", preferencesManager.getCurrentOrderId());
            deleteItemsIntent.putExtra("orderItemArrayToDelete", OrderSelectListManager.getInstance()
                    .getListAsPrimitiveLongArray());
            startService(deleteItemsIntent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Token 5 is the order-info row. Its name becomes the toolbar's default title, and it is shown
     * at once unless the item list is in selection mode. Its account is stored in accountId and,
     * for a logged-in user with access, pushed into the search view model while searching or else
     * into the item fragment. Token 6 is the item-count query, and only its row count is kept.
     */
    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        try {
            switch (token) {
                case 5:
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            String orderTitle = cursor.getString(cursor.getColumnIndex("name"));

                            if (toolbar != null) {
                                toolbar.setDefaultTitle(orderTitle);

                                if (selectStateFragment != null) {
                                    if (!selectStateFragment.getInSelectedState()) {
                                        setToolbarTitle(orderTitle);
                                    }
                                }
                            }
                            // accountId is set even when the user is logged out or lacks access;
                            // only the push into the view model or fragment needs both.
                            accountId = cursor.getString(cursor.getColumnIndex("accountId"));
                            Log.d("OrderDetailActivity","Value of AccountId: "+accountId);
                            if (loginManager.isLoggedIn()) {
                                if (loginManager.hasAccountAccess(accountId)) {
                                    isAccountIDAvailable = true;
                                    if (searching) {
                                        searchViewModel.setAccount(accountId);
                                    } else
                                    ((OrderItemsFragment) selectStateFragment).setAccount(accountId);
                                }
                            }
                        }
                        cursor.close();
                    }
                    break;
                case 6:

                    if (cursor.getCount() >= 0) {
                        // The count is the number of item rows in the current order, for example 0
                        // for an empty order, which requestOrderUpload treats as nothing to
                        // upload.
                        orderSize = cursor.getCount();
                        cursor.close();
                    }
                    break;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Handles the choice made in the account warning dialog.
     *
     * @param requestCode
     * @param bundleSent
     */
    @Override
    public void onSelectAccountWarningClicked(int requestCode, Bundle bundleSent) {
        try {
            // Choice 2 starts login, and its result comes back through onActivityResult under
            // LOGIN_THEN_SELECT_ACCOUNT. Choice 3 does nothing. Any other choice pops the back
            // stack, which undoes showGenericWarningRequiredDialog and shows the hidden dialog
            // again.
            switch (requestCode) {
                case 2:
                    // Login is required before the order can be created
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("startedForResult", 3);
                    // The request is handled in onActivityResult, which forwards the chosen
                    // account to the create dialog.
                    startActivityForResult(intent, ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT);
                    break;
                case 3:
                    break;
                default:
                    getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Returns the count from the most recent item-count query, not a live count.
     */
    public int getSizeOfOrder() {
        return orderSize;
    }

    @Override
    public void onOkayClickedForSessionExpiry() {
        loginManager.logout();
    }

    /**
     * Read from preferences on every call, so it follows any change made by the create-order flow.
     */
    @Override
    public long getOrderId() {
        return preferencesManager.getCurrentOrderId();
    }

    public String getCurrentAccount() {
        return accountId;
    }

    /**
     * Forwards the delete, copy and move item broadcasts to the activity.
     */
    protected class OrderMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context aContext, Intent aIntent) {
            orderMessageCopyMoveReceiverOnReceive(aContext, aIntent);
        }
    }

    /**
     * A delete raises the floating button first, then shows a new undo snackbar whose dismissal
     * lowers the button again. A finished copy or move closes the progress dialog, clears the
     * shared selection list and auto-saves the destination order stored when the flow began.
     */
    protected void orderMessageCopyMoveReceiverOnReceive(Context aContext, Intent aIntent) {
        try {
            String action = aIntent.getAction();
            if (action.equalsIgnoreCase("deleteOrderItemAction")) {
                moveFloatingButton(1);
                undoBar = Snackbar.make(content, "Deleted 1 Item", Snackbar.LENGTH_LONG);
                undoBar.setActionTextColor(Color.YELLOW);
                undoBar.setAction("UNDO", undoListener());
                undoBar.setCallback(undoCallback());
                undoBar.show();
            } else if (action.equalsIgnoreCase("copyItem")) {
                stopProgressDialog();
                OrderSelectListManager.getInstance().clearList();
                autoSaveOrder(preferencesManager.getDestinationOrderId());
            } else if (action.equalsIgnoreCase("moveItem")) {
                stopProgressDialog();
                OrderSelectListManager.getInstance().clearList();
                autoSaveOrder(preferencesManager.getDestinationOrderId());
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public Toolbar getMainToolbar() {
        return toolbar;
    }

    @Override
    public Toolbar getBottomToolbar() {
        return toolbarBottom;
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again, and it decides whether the help
     * item stays.
     */
    public void toggleSelectAllVisibility(boolean isVisible) {
        try {
            toolbar.setSelectAllTextVisibility(isVisible);
            supportInvalidateOptionsMenu();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The copy, move and order-inventory defaults are reset before the settings screen opens. The
     * caller's bundle is copied into a new Bundle and passed on with requester code 101.
     */
    public void onSettingsScreenButtonClicked(Bundle itemServiceBundle) {
        try {
            preferencesManager.setDefaultSettingsForCopyMoveOrderInventory();
            Bundle bundle = new Bundle();
            bundle.putAll(itemServiceBundle);
            Intent intent = new Intent(this, GeneralSettingsActivity.class);
            intent.putExtra("settingsRequester", 101);
            intent.putExtra("itemServiceBundle", bundle);
            startActivity(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * The same defaults are reset, and then the item service is started directly with a copy of
     * the caller's bundle.
     */
    @Override
    public void onDefaultSettingsButtonClicked(Bundle itemServiceBundle) {
        try {
            preferencesManager.setDefaultSettingsForCopyMoveOrderInventory();
            Bundle bundle = new Bundle();
            bundle.putAll(itemServiceBundle);
            Intent intent = new Intent(this, OrderItemService.class);
            intent.putExtra("itemServiceBundle", bundle);
            startService(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Does nothing while no item is selected. Delete opens a confirmation dialog outside the back
     * stack and returns. Move and copy open the order picker with the matching selection type, on
     * the back stack, so onSelectOrderListItemClickedDuringMoveCopyFlow can close it by popping.
     */
    public View.OnClickListener setupOrderToolbarOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!OrderSelectListManager.getInstance().isEmpty()) {
                        Bundle bundle = new Bundle();
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        switch (v.getId()) {
                            case R.id.action_delete:
                                FlurryWrapper.logEventOneParameter("OrderMultiSelect", "Type", "Delete");
                                fragmentTransaction.add(new DeleteSelectedItemsDialogFragment(),
                                        "DeleteSelectedItemsDialogFragment");
                                fragmentTransaction.commit();
                                return;
                            case R.id.action_move:
                                FlurryWrapper.logEventOneParameter("OrderMultiSelect", "Type", "Move");
                                bundle.putString("selectionIype", "moveItems");
                                break;
                            case R.id.action_copy:
                                FlurryWrapper.logEventOneParameter("OrderMultiSelect", "Type", "Copy");
                                bundle.putString("selectionIype", "copyItems");
                                break;
                        }
                        MultiSelectOrderDialogFragment newFragment = new MultiSelectOrderDialogFragment();

                        newFragment.setArguments(bundle);
                        fragmentTransaction.add(newFragment, BaseMultiSelectDialogFragment.MULTI_SELECT_DIALOG_FRAGMENT);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        };
    }

    /**
     * Any earlier dialog is dismissed first, so only one progress dialog is tracked at a time.
     */
    public void startProgressDialog() {
        stopProgressDialog();
        progressDialog = PleaseWaitProgressDialog.show(this);
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles storage permission results for auto-saving and sharing the order.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Codes 1 and 9 come from the two autoSaveOrder variants. Code 1 exports the
            // destination order of a copy or move, and code 9 exports the current order. Code 2
            // asks the floating button fragment to share the file. A denied or empty result does
            // nothing.
            switch (requestCode) {
                case 1:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        savePermissionsGranted(preferencesManager.getDestinationOrderId());
                    }
                    return;
                case 9:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        savePermissionsGranted(preferencesManager.getCurrentOrderId());
                    }
                    return;
                case 2:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        callBackToFabFragment(1);
                    }
                    return;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Only value 1 (share) is handled. The fragment is looked up by its layout id each time.
     */
    protected void callBackToFabFragment(int selectedPermission) {
        try {
            OrderDetailFloatingActionButtonFragment fab =
                    (OrderDetailFloatingActionButtonFragment) getSupportFragmentManager().findFragmentById(
                            R.id.ordering_floating_action_button);
            if (selectedPermission == 1) {
                fab.shareFile();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * setIntent makes getIntent return this newer intent before it is handled.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            setIntent(intent);
            handleIntent(intent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * A search intent only switches to the search list; its query text is logged, and searching
     * itself runs from onQueryTextChange. Any other intent leaves search mode.
     */
    private void handleIntent(Intent intent) {
        try {
            if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                String query = intent.getStringExtra(SearchManager.QUERY);

                if (!searching)
                    setSearchMode(true);

                Log.e("OrderDetailActivity", query + "");
            } else {
                if (searching)
                    setSearchMode(false);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Exactly one of the two views is visible. For example, setSearchMode(true) hides the order
     * fragments, shows the search list and attaches the adapter, while false reverses this and
     * detaches the adapter from the list.
     */
    public void setSearchMode(boolean searchMode) {
        try {
            searching = searchMode;

            int listMode = searchMode ? View.GONE : View.VISIBLE;
            int searchMode1 = !searchMode ? View.GONE : View.VISIBLE;

            ViewGroup orderFragmentContainer = (ViewGroup) findViewById(R.id.order_fragments_container);

            orderFragmentContainer.setVisibility(listMode);
            searchRecyclerView.setVisibility(searchMode1);
            searchRecyclerView.setAdapter(searchMode ? productSearchAdapter : null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The tooltips are shown automatically the first time only, and the preference is saved at
     * once. The search item expands only for a logged-in user with an order account. Collapsing
     * leaves search mode and clears the results after a short delay.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_help_actions, menu);
        if (!preferencesManager.getPopoverTooltipShownOnOrderItems()) {
            displayAllTooltips();
            preferencesManager.setPopoverTooltipShownOnOrderItems(true);
        }
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchManager.setOnCancelListener(this);

        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // The 60 ms delay runs after the collapse, and the isFinishing check skips view
                // work when the activity is closing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("Menu getting cose", isFinishing() + "");
                        if (isFinishing())
                            return;
                        setSearchMode(false);
                        searchViewModel.clearSearchData();
                    }
                }, 60);
                Log.e("menu", "collapsed invoked");
                return true;  // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Log.e("menu", "expanded invoked");
                // Both a login and a non-empty accountId from the order-info query are required;
                // otherwise a warning is shown and the search view stays closed.
                if (loginManager.isLoggedIn() && !TextUtils.isEmpty(accountId)) {
                    setSearchMode(true);
                    Log.d("OrderDetailActivity","Account ID set on menu click");
                    if (searching) {
                        searchViewModel.setAccount(accountId);
                    } else
                    ((OrderItemsFragment) selectStateFragment).setAccount(accountId);
                    return true;
                } else {
                    DialogHelper.displayDialogWarning(OrderDetailActivity.this, "Error", "You must be logged in and have an account set to search");
                    return false;  // Return false to not expand the action view
                }
            }
        });

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // The activity is the search view's query-text and close listener, and the SearchManager's
        // cancel listener set above.
        searchView.setIconifiedByDefault(true);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the search list and puts the adapter into its plain display state before the framework
     * handles the request.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        if (!searching)
            setSearchMode(true);
        productSearchAdapter.setProductSearchDisplay();
        return super.onSearchRequested(searchEvent);
    }

    /**
     * Returning true tells the SearchView the submit was handled, so it does not fire its default
     * search intent.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        Log.d("OrderDetailActivity", "Clicked Search button" + query + "  and value of searching is: " + searching);
        if (!searching)
            setSearchMode(true);
        return true;
    }

    /**
     * Every text change runs a search. Returning false leaves the SearchView's default behaviour
     * in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!searching)
            setSearchMode(true);
        searchForQuery(newText);
        Log.e("text", newText + "");
        return false;
    }

    /**
     * Returning false lets the SearchView also run its own close handling.
     */
    @Override
    public boolean onClose() {
        setSearchMode(false);
        Log.e("onClose", "invoked");
        return false;
    }

    @Override
    public void onCancel() {
        Log.e("onCancel", "invoked");
        setSearchMode(false);
    }

    /**
     * Empty text clears the results and leaves query unchanged. Text under three characters is
     * recorded in query and the adapter asks for more characters; for example "gl" shows that
     * prompt. Three or more, such as "glo", requests page 1 of 25 with the last flag true, hides
     * the list and shows the progress bar until onSuccess or onFailure.
     */
    public void searchForQuery(String query) {
        try {
            if (TextUtils.isEmpty(query)) {
                searchViewModel.clearSearchData();
            } else {
                this.query = query;
                if (query.length() < 3) {
                    productSearchAdapter.setProductSearchEnterMoreCharacters();
                } else {
                    if(TextUtils.isEmpty(accountId)) Log.d("OrderDetailActivity","AccountID is empty before call");
                    Log.d("OrderDetailActivity", "State of adapter is: " + ProductSearchAdapter.displayState);
                    productSearchAdapter.setProductSearchLoading();
                    currentPage = 1;
                    searchViewModel.setSearchQuery(query, DEFAULT_SEARCH_SIZE, currentPage, true);
                    searchRecyclerView.setVisibility(View.GONE);
                    mProgressBar.bringToFront();
                    mProgressBar.setVisibility(View.VISIBLE);
                    productSearchAdapter.setProductSearchLoading();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Pre-increment: after the first page, the next request asks for page 2 with the same query
     * and the last flag false.
     */
    public void searchForMore() {
        try {
            searchViewModel.setSearchQuery(query, DEFAULT_SEARCH_SIZE, ++currentPage, false);
            productSearchAdapter.setProductSearchLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Adds the tapped product to the current order through the item list view model.
     */
    public void addButtonPressed(ProductSearchModel productSearchModel) {
        try {
            orderItemListViewModel.addOrderItemFromProductSearchModel(productSearchModel);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected RecyclerView.OnScrollListener createOnScrollListenerForSearchItemList() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a drag hides the keyboard. When nothing has focus there is no
                // window token, so the step is skipped.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    // Hide the keyboard and drop focus once the user starts dragging the list.
                    View currentFocusObject = getCurrentFocus();
                    if (currentFocusObject == null) {
                        Log.d("currentFocus", "null");
                    } else {
                        if (!(currentFocusObject instanceof EditText)) {
                            Log.d("currentFocus", "" + currentFocusObject.toString());
                        }
                        InputMethodManager inputManager =
                                (InputMethodManager) getApplicationContext().getSystemService(
                                        INPUT_METHOD_SERVICE);
                        if (inputManager == null) {
                            Log.d("imm", "null");
                        } else {
                            inputManager.hideSoftInputFromWindow(currentFocusObject.getWindowToken(), 0);

                            currentFocusObject.clearFocus();
                        }
                    }
                }
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_tooltip_help) {
            FlurryWrapper.logEvent("HelpButton", "OriginScreen", "OrderDetail");
            displayAllTooltips();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The four tooltips are numbered in display order. The callbacks open the floating button menu
     * before the scan tooltip and close it after the share tooltip, so the buttons inside it can
     * be pointed at; the upload tooltip opens and closes it around itself.
     */
    protected void displayAllTooltips() {
        OrderDetailFloatingActionButtonFragment fab = getFAB();
        TooltipManager tooltipManager = new TooltipManager(this, null);

        tooltipManager.addTooltip(1,
                getString(R.string.help_scan_items), R.id.camera_scan_button, TooltipWrapper.Side.TOP,
                getResources().getDimension(R.dimen.tooltip_default_max_width),
                TooltipHelper.openFABBeforeCallback(fab));
        tooltipManager.addTooltip(2,
                getString(R.string.help_share_items), R.id.share_button, TooltipWrapper.Side.TOP,
                getResources().getDimension(R.dimen.tooltip_default_max_width),
                TooltipHelper.closeFABAfterCallback(fab));
        tooltipManager.addTooltip(3,
                getString(R.string.help_order_edit), R.id.order_header_fragment, TooltipWrapper.Side.BOTTOM,
                getResources().getDimension(R.dimen.tooltip_default_max_width), null);
        tooltipManager.addTooltip(4,
                getString(R.string.help_order_upload), R.id.upload_button, TooltipWrapper.Side.LEFT,
                getResources().getDimension(R.dimen.tooltip_default_max_width),
                TooltipHelper.openFABBeforeAndCloseFABAfterCallback(fab));

        tooltipManager.showTooltips();
    }

    /**
     * Falls back to looking up the fragment manager if onCreate did not set it.
     */
    protected OrderDetailFloatingActionButtonFragment getFAB() {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        return (OrderDetailFloatingActionButtonFragment) fragmentManager.findFragmentById(
                R.id.ordering_floating_action_button);
    }

    /**
     * The help item is kept only when the item fragment exists and is not in selection mode; a
     * null fragment also removes it.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean shouldRemoveHelp = true;
        if (selectStateFragment != null) {
            if (!selectStateFragment.getInSelectedState()) {
                shouldRemoveHelp = false;
            }
        }
        if (shouldRemoveHelp) {
            menu.removeItem(R.id.action_tooltip_help);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void resetToolbarTitle() {
        toolbar.resetToDefaultTitle();
    }

    /**
     * Registration happens before the query. An existing observer is unregistered first so it is
     * registered only once, and descendant uris also notify it. Because onChange calls this method
     * again, each change to the order row re-queries the title and account through token 5.
     */
    public void retrieveOrderGeneralInfoForTitleAndAccount() {
        try {
            Uri currentOrderUri = OrdersContract.OrderCandidate.buildSingleOrderCandidateUri(
                    preferencesManager.getCurrentOrderId());
            if (orderDetailObserver == null) {
                orderDetailObserver = new OrderDetailObserver();
            } else {
                getContentResolver().unregisterContentObserver(orderDetailObserver);
            }
            getContentResolver().registerContentObserver(currentOrderUri, true, orderDetailObserver);
            asyncQueryHandler.startQuery(5, null, currentOrderUri,
                    ORDER_INFO_PROJECTION, null, null, null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    /**
     * Observes the current order's uri and repeats the order-info query when it changes.
     */
    public class OrderDetailObserver extends ContentObserver {
        public OrderDetailObserver() {
            // A main-looper handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                super.onChange(selfChange);
                // An observer that onPause has dropped queries nothing more.
                if (orderDetailObserver != this) {
                    return;
                }
                retrieveOrderGeneralInfoForTitleAndAccount();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * The observer reference is set to null here, which also disables any change still in flight,
     * and the message receiver is removed. onResume rebuilds both.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
            scanDelegate = null;
            stopProgressDialog();
            if (messageReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
                messageReceiver = null;
            }

            if (orderDetailObserver != null) {
                getContentResolver().unregisterContentObserver(orderDetailObserver);
                orderDetailObserver = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Exports now if storage permission is granted. Otherwise permission is requested with code 1,
     * and the export then uses the destination order id from preferences, not this argument.
     */
    protected void autoSaveOrder(long orderId) {
        try {
            if (checkPermissions(1)) {
                savePermissionsGranted(orderId);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Same as above for the current order, with code 9.
     */
    protected void autoSaveOrder() {
        try {
            long orderId = preferencesManager.getCurrentOrderId();
            if (checkPermissions(9)) {
                savePermissionsGranted(orderId);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Starts the export service for the given order, with the result intent set so no success
     * toast is shown.
     */
    protected void savePermissionsGranted(long order) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ShouldToastSuccess", false);
        OrderingFileExportService.startOrderExport(this, order, resultIntent);
    }

    /**
     * Returns true only when write access is already granted. Otherwise it requests the permission
     * and returns false, leaving the work to onRequestPermissionsResult under the same code.
     */
    protected boolean checkPermissions(int permissionCheckCode) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    permissionCheckCode);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Handles results from the login and product detail screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataFromOtherActivity) {
        try {
            Log.d("OrderDetailActivity", "Inside onActivityResult");
            switch (requestCode) {
                // After a successful login, the create-order dialog is looked up under either of
                // its two tags and given the result. The chosen account is also pushed into both
                // the item fragment and the search view model. A cancelled login, a missing dialog
                // or missing data stops here.
                case ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT:
                    if (resultCode == RESULT_CANCELED) {
                        return;
                    }
                    CreateOrderDialogFragment createOrderDialog = (CreateOrderDialogFragment) getSupportFragmentManager().findFragmentByTag(
                            CREATE_NEW_ORDER_FRAGMENT_TAG);
                    if (createOrderDialog == null) {
                        createOrderDialog = (CreateOrderDialogFragment) getSupportFragmentManager().findFragmentByTag(
                                "createOrderDialog");
                    }
                    if (createOrderDialog == null) {
                        return;
                    }
                    if (dataFromOtherActivity != null) {
                        createOrderDialog.onActivityResult(requestCode, resultCode, dataFromOtherActivity);
                        ShipTo selectedAccount = dataFromOtherActivity.getParcelableExtra("returnSelectedShipToKey");
                        if (selectedAccount != null) {
                            ((OrderItemsFragment) selectStateFragment).setAccount(selectedAccount.getId());
                            searchViewModel.setAccount(selectedAccount.getId());
                        }
                    }
                    break;
                // A product-details result is only logged; nothing is added here.
                case REQUEST_PRODUCT_DETAILS:
                    Log.d("OrderDetailActivity", "with REQUEST_PRODUCT_DETAILS inside onActivityResults");
                    if (resultCode == RESULT_OK) {
                        Log.d("OrderDetailActivity", "Is Added: " + (dataFromOtherActivity != null
                                && dataFromOtherActivity.getBooleanExtra("SearchedProductAdded", false)));
                        if (dataFromOtherActivity != null && dataFromOtherActivity.getBooleanExtra("SearchedProductAdded", false)) {
                            Log.d("OrderDetailActivity", "Calling addButtonPress method");
                        } else {
                            Log.d("OrderDetailActivity", "Null intent returned back");
                        }
                    } else {
                        Log.d("OrderDetailActivity", "Result code is of cancel");
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, dataFromOtherActivity);
                    break;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * A new instructions delegate is built on each start, and the instructions fragment is added
     * through it. The upload receiver created here is unregistered in onStop.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            Log.d("OrderDetailActivityPPPP", "Inside onStart of OrderDetailActivity");
            instructionsDelegate = new InstructionsDelegate(this, getSupportFragmentManager());
            setupInstructionsFragment();

            orderUploadBroadcastReceiver = new OrderUploadBroadcastReceiver();

            // Registered in onStart and unregistered in onStop.
            LocalBroadcastManager.getInstance(this).registerReceiver(orderUploadBroadcastReceiver, new IntentFilter(
                    "uploadOrderAction"));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Setting the receiver to null lets onStart register a fresh one next time.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.d("OrderDetailActivityPPPP", "Inside onStop of OrderDetailActivity");
        if (orderUploadBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(orderUploadBroadcastReceiver);
            orderUploadBroadcastReceiver = null;
        }
    }

    /**
     * Scans are ignored while the scan handler refuses item scans. Accepted scans go to the
     * handler, and other barcodes bring up the invalid-scan dialog.
     */
    @Override
    public void onScanReceived(ScanResult scanResults) {
        try {
            if (shouldAcceptItemScans()) {
                if (scanResults.isValidBarcodeForAnItem() || isFinishing()) {
                    this.scanHandler.performScanReceived(scanResults);
                } else {
                    showInvalidScanDialog();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void showInvalidScanDialog() {
        try {
            // The dialog is skipped when the activity is finishing.
            if (!isFinishing()) {
                InvalidBarcodeScanWarningDialogFragment dialogFragment = new InvalidBarcodeScanWarningDialogFragment();
                showDialogFragment("INVALID_BARCODE_SCAN_DIALOG", dialogFragment);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Lets the scan delegate inspect key events from hardware scanners.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent){
        // The delegate only sees the event; super still dispatches every key normally.
        if(scanDelegate != null){
            scanDelegate.processDispatchKeyEvent(keyEvent);
        }

        return super.dispatchKeyEvent(keyEvent);    }

    @Override
    public int getInstructionsText() {
        return R.string.ordering_detail_instructions_details;
    }

    @Override
    public void doneButtonClicked(View view) {
        instructionsDelegate.removeInstructionsFragment();
    }

    /**
     * The menu is invalidated and the header, item and floating button fragments are rebuilt, so
     * they read the new current order.
     */
    protected void refreshAll() {
        try {
            supportInvalidateOptionsMenu();
            refreshFragment(getHeaderFragmentId());
            refreshFragment(getItemFragmentId());
            refreshFragment(getFloatingActionButtonId());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Detaching and attaching in one transaction destroys and recreates the fragment's view while
     * keeping the fragment instance.
     */
    protected void refreshFragment(int fragmentId) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(fragmentId);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void handleRemoveInstructions() {
        //Whatever class holds the instruction flag, will have the flag set right here per activity.
        preferencesManager.setHideInstructionsPreference(getActivityType(), true);
    }

    protected void setupInstructionsFragment() {
        instructionsDelegate.addInstructionsFragment();
    }

    /**
     * Instructions are shown until handleRemoveInstructions stores the hide flag for this activity
     * type.
     */
    @Override
    public boolean shouldDisplayInstructions() {
        return !preferencesManager.getHideInstructionsPreference(getActivityType());
    }

    /**
     * The result comes back as token 6 and sets orderSize.
     */
    public void fetchOrderItemCount() {
        try {
            Uri currentOrderId = OrdersContract.OrderItem.buildOrderItemUri(preferencesManager.getCurrentOrderId());
            asyncQueryHandler.startQuery(6, null, currentOrderId,
                    ORDER_ITEM_COUNT_PROJECTION, null, null, null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * An upload needs three things, checked in order: a login, an order account that is in the
     * user's full account set, and at least one item by the last count. A missing account or an
     * empty order each shows the warning dialog, with flag 1 and flag 3 respectively. Otherwise
     * the service gets the user name, account and token, and a progress dialog waits for the
     * broadcast.
     */
    @Override
    public void requestOrderUpload() {
        try {
            if (!loginManager.isLoggedIn()) {
                showPleaseLoginDialog();
            } else if (TextUtils.isEmpty(accountId)
                    || !(loginManager.getFullAccountSet().contains(accountId))) {
                ExtensibleWarningDialogFragment warningDlgFragment = new ExtensibleWarningDialogFragment();
                Bundle switchFlagBundle = new Bundle();
                switchFlagBundle.putInt("warningSwitchFlag", 1);
                warningDlgFragment.setArguments(switchFlagBundle);
                showDialogFragment("PleaseSelectAccountWarningTag", warningDlgFragment);
            } else {
                if (getSizeOfOrder() > 0) {
                    String userTokenType = loginManager.getUsername();
                    String jwToken = loginManager.getJWToken();
                    OrderUploadService.startOrderUploadSingle(this, preferencesManager.getCurrentOrderId(),
                            userTokenType, accountId, jwToken);
                    startProgressDialog();
                } else {
                    ExtensibleWarningDialogFragment warningDlgFragment = new ExtensibleWarningDialogFragment();
                    Bundle switchFlagBundle = new Bundle();
                    switchFlagBundle.putInt("warningSwitchFlag", 3);
                    warningDlgFragment.setArguments(switchFlagBundle);
                    showDialogFragment("PleaseSelectAccountWarningTag", warningDlgFragment);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private class OrderUploadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            receiveOrderUpload(intent);
        }
    }

    /**
     * The progress dialog is closed first, whatever the outcome. The first entry of the result
     * list is the status. A session-invalid status shows the session dialog and then, because it
     * is neither a success nor an invalid field, also reaches the failure dialog. SUCCESS or
     * PARTIAL_SUCCESS show the first upload id. Invalid memo or name show a field-specific
     * warning. A missing result list counts as a failure.
     */
    protected void receiveOrderUpload(Intent intent) {
        try {
            if ("uploadOrderAction".equals(intent.getAction())) {
                stopProgressDialog();
                ArrayList<String> extraOrderSuccessStatus = intent.getStringArrayListExtra("uploadOrderResult");
                if (extraOrderSuccessStatus != null) {
                    String status = extraOrderSuccessStatus.get(0);
                    if ("uploadOrderSessionInvalidReloginPlease".equals(status)) {
                        showSessionExpiredDialog();
                    }
                    if (!TextUtils.isEmpty(status) && (status.equals("SUCCESS")
                            || status.equals("PARTIAL_SUCCESS"))) {

                        ArrayList<String> extraUploadIdsArray = intent.getStringArrayListExtra(
                                "uploadIdsArrayKey");
                        if (extraUploadIdsArray != null && extraUploadIdsArray.size() > 0) {
                            showDialogOrderSuccess(extraUploadIdsArray.get(0));
                        }
                    } else if (!TextUtils.isEmpty(status)
                            && (status.equals("uploadOrderMemoInvalid")
                            || status.equals("uploadOrderNameInvalid"))) {
                        showDialogOrderInvalid(status.equals("uploadOrderNameInvalid"));
                    } else {
                        FlurryWrapper.logEvent("OrderUploadFailureDialog");
                        showDialogOrderFailure();
                    }

                } else {
                    showDialogOrderFailure();
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The first upload id is passed to the success dialog as the id to display.
     */
    public void showDialogOrderSuccess(String uploadSuccessMessage) {
        try {
            OrderSuccessDialogFragment orderSuccessFragment = new OrderSuccessDialogFragment();
            Bundle idBundle = new Bundle();
            idBundle.putString("idToDisplay", uploadSuccessMessage);
            orderSuccessFragment.setArguments(idBundle);
            showDialogFragment("ORDER_SUCCESS_FRAGMENT", orderSuccessFragment);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void showDialogOrderFailure() {
        try {
            OrderFailureDialogFragment orderFailureFragment = new OrderFailureDialogFragment();
            showDialogFragment("ORDER_FAILURE_FRAGMENT", orderFailureFragment);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void showSessionExpiredDialog() {
        try {
            SessionTimeoutDialogFragment sessionfragment = new SessionTimeoutDialogFragment();
            showDialogFragment("SESSION_EXPIRED_FRAGMENT", sessionfragment);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Skipped when canDoViewLogic refuses. Both title and message are formatted with the label
     * "name" or "memo", depending on which field was rejected.
     */
    protected void showDialogOrderInvalid(boolean isPOName) {
        try {
            if (!canDoViewLogic()) {
                return;
            }

            String message = getString(R.string.invalid_po_message, getString(isPOName ? R.string.name : R.string
                    .memo));
            String title = getString(R.string.invalid_po_title, getString(isPOName ? R.string.name : R.string.memo));
            DialogHelper.createDialogWarningOneButtonOkay(this,
                    title,
                    message,
                    null).show();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Shown when an upload is requested without a login, and skipped when canDoViewLogic refuses.
     */
    protected void showPleaseLoginDialog() {
        try {
            if (!canDoViewLogic()) {
                return;
            }

            DialogHelper.createDialogWarningOneButtonOkay(this,
                    R.string.dialog_login_upload_title,
                    R.string.dialog_login_upload_order_message,
                    null).show();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The handler is set to null and the search adapter is detached from its list. A collapse
     * runnable still pending checks isFinishing before touching views.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            Log.d("OrderDetailActivityPPPP", "Inside onDestroy of OrderDetailActivity");
            handler = null;
            if (null != searchRecyclerView) {
                searchRecyclerView.setAdapter(null);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Called by the search view model when a request finishes; it always swaps the progress bar
     * back to the list. If the user has since shortened the query below three characters, the
     * prompt for more characters replaces the old results. For example, a reply for "glov" that
     * arrives after the text became "gl" shows the prompt.
     */
    @Override
    public void onSuccess(String retrivedQuery) {
        try {
            Log.d("OrderDetailActivity", "Inside onSuccess at bottom for query: " + retrivedQuery + " : " + query);
            if(retrivedQuery != null && retrivedQuery.compareTo(query) != 0 && query.length() < 3) {
                Log.d("OrderDetailActivity", "Clear the results");
                productSearchAdapter.setProductSearchEnterMoreCharacters();
            }
            searchRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);

            if((retrivedQuery != null) && (query != null) && (query.compareTo(retrivedQuery) == 0)){
                Log.d("OrderDetailActivity", "Inside onSuccess and setup display");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * The list is shown again either way, but "no results" appears only when the failed query is
     * still the current one, so a stale failure cannot overwrite newer results.
     */
    @Override
    public void onFailure(String retrivedQuery) {
        try {
            Log.d("OrderDetailActivity", "Inside onFailure at bottom for query: " + retrivedQuery);
            searchRecyclerView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);

            if((retrivedQuery != null) && (query != null) && (query.compareTo(retrivedQuery) == 0)) {
                productSearchAdapter.setProductSearchNoResults();
                Log.d("OrderDetailActivity", "Inside onFailure and display no result");
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * These ids select the fragments that refreshAll rebuilds, and subclasses can point them at
     * other layouts.
     */
    protected int getFloatingActionButtonId() {
        return R.id.ordering_floating_action_button;
    }

    protected int getHeaderFragmentId() {
        return R.id.order_header_fragment;
    }

    protected int getItemFragmentId() {
        return R.id.order_items_fragment;
    }

    /**
     * The back chevron shown in the toolbar. A subclass can return another drawable.
     */
    protected int getNavIcon() {
        return R.drawable.ic_chevron_left;
    }
}
