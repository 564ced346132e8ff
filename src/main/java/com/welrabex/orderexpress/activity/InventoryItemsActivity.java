/*
 * Manages the items of the current inventory location. onCreate builds the toolbars, the search
 * list and two view models whose LiveData feed InventorySearchAdapter. onResume registers a local
 * broadcast receiver and starts async queries for the account and the item count, and onPause
 * unregisters it. Search mode swaps the item fragments for a paged search list. Move and copy run
 * a back-stack chain of dialogs that ends in startCopyOrMove, which hands the selected ids to
 * InventoryItemService. Deletes go through DeleteInventoryItemService and
 * InventoryOnlineDeleteService, and every service reports back through broadcasts handled in
 * onInventoryMessageReceived.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventorySearchAdapter;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.InventoryItemModel;
import com.welrabex.orderexpress.entity.InventoryLocationModel;
import com.welrabex.orderexpress.entity.InventoryQuantityType;
import com.welrabex.orderexpress.fragment.InventoryItemsFragment;
import com.welrabex.orderexpress.fragment.InventoryUploadOfflineFragment;
import com.welrabex.orderexpress.fragment.dialog.CreateInventoryLocationDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.DefaultSettingsDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.DeleteSelectedItemsDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.ExceedMaxInventoryItemsErrorDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.InvalidBarcodeScanWarningDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.ManageOrUploadLocationDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.MultiSelectInventoryDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.fragment.dialog.SelectInventoryForNewLocationDialogFragment;
import com.welrabex.orderexpress.fragment.floatingactionbutton.InventoryItemFloatingActionButtonFragment;
import com.welrabex.orderexpress.main.InventorySelectListManager;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.network.entity.inventory.InvLocationClient;
import com.welrabex.orderexpress.network.entity.inventory.InventoryGetResponse;
import com.welrabex.orderexpress.provider.EncryptedContract;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncInsertHandler;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.realm.InventoryItemListViewModel;
import com.welrabex.orderexpress.realm.InventorySearchItemViewModel;
import com.welrabex.orderexpress.realm.model.InventorySearchModel;
import com.welrabex.orderexpress.scan.InventoryItemScanHandler;
import com.welrabex.orderexpress.scan.ScanDelegate;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.DeleteInventoryItemService;
import com.welrabex.orderexpress.service.InventoryFileExportService;
import com.welrabex.orderexpress.service.InventoryItemService;
import com.welrabex.orderexpress.service.InventoryItemUploadService;
import com.welrabex.orderexpress.service.InventoryOnlineDeleteService;
import com.welrabex.orderexpress.view.InventoryDeleteListener;
import com.welrabex.orderexpress.view.MultiSelectHelper;
import com.welrabex.orderexpress.view.SelectionToolbar;
import com.welrabex.orderexpress.view.SplitToolbar;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;

/**
 * The items of the current inventory location (SharedPreferencesManager current inventory and
 * location ids): header, item list, floating action button, catalog search, multi-select
 * delete/move/copy, hardware scans and the offline upload form. Inventory twin of
 * OrderDetailActivity.
 */
public class InventoryItemsActivity extends BaseFragmentAwareAppCompatActivity implements
        SearchView.OnQueryTextListener, SearchView.OnCloseListener, ScanAware,
        MultiSelectHelper.SelectStateActivity, InventoryDeleteListener,
        InstructionsDelegate.InstructionsDelegateOwner, InstructionsDelegate.InstructionsDelegateClient,
        InventorySearchItemViewModel.callBackToActivity, InventorySearchAdapter.InventoryAccountProvider,
        InventoryItemScanHandler.InventoryItemScanListener, NotifyingAsyncQueryHandler.AsyncQueryListener,
        DefaultSettingsDialogFragment.DefaultSettingsTouchListener,
        DeleteSelectedItemsDialogFragment.DeleteSelectedItemsDialogListener,
        ManageOrUploadLocationDialogFragment.LocationUploadListener,
        MultiSelectInventoryDialogFragment.SelectInventoryLocationDialogListener,
        CreateInventoryLocationDialogFragment.CreateInventoryLocationSelectFlowDialogListener,
        SelectInventoryForNewLocationDialogFragment.SelectInventoryForNewLocationCreationListener,
        InventoryUploadOfflineFragment.UploadOfflineListener {

    /**
     * The page size of a search request, and the divisor that decides whether a result list may
     * have another page.
     */
    public static final int DEFAULT_SEARCH_SIZE = 25;
    /** CreateInventoryLocationDialogFragment starts the location sheet scan with this code. */
    private static final int REQUEST_LOCATION_SHEET_SCAN = 1;
    /**
     * Tokens tell the async query and insert callbacks apart. 5 and 6 run as a chain: account key,
     * then account number.
     */
    private static final int TOKEN_INVENTORY_ACCOUNT = 5;
    private static final int TOKEN_ACCOUNT_NUMBER = 6;
    private static final int TOKEN_ITEM_COUNT = 7;
    private static final int TOKEN_QUANTITY_UPDATE = 8;
    private static final int TOKEN_UNDO_DELETE = 9;
    /**
     * onInsertComplete reacts only to this token, which marks the new destination location of a
     * move or copy.
     */
    private static final int TOKEN_LOCATION_INSERT = 10;
    /** Permission request codes: copy/move destination export, share (from the FAB), auto save. */
    private static final int PERMISSION_SAVE_DESTINATION = 1;
    /**
     * The permission codes come back unchanged in onRequestPermissionsResult and decide what runs
     * after a grant.
     */
    private static final int PERMISSION_SHARE = 2;
    private static final int PERMISSION_AUTO_SAVE = 9;
    public static final String MULTI_SELECT_INVENTORY_DIALOG_TAG = "multiSelectInventoryDialogFragment";
    /**
     * The tag used to find and remove the create dialog when the chain moves on, and to reach its
     * name field after a sheet scan.
     */
    public static final String CREATE_LOCATION_DIALOG_TAG = "createInventoryLocationDialogFragment";
    /** Back stack name of the whole move/copy dialog chain, so it can be popped in one go. */
    private static final String MOVE_COPY_BACK_STACK = "inventoryMoveCopyFlow";
    /**
     * The Bundle key for the move/copy type, used in dialog arguments and in the insert cookie.
     */
    private static final String SELECTION_TYPE_KEY = "selectionIype";

    SelectionToolbar toolbar;
    SplitToolbar toolbarBottom;
    /**
     * Taken from the layout in onCreate. Select-all, the account, leaving selection and resetting
     * swiped rows all go through it.
     */
    InventoryItemsFragment selectStateFragment;

    RecyclerView searchRecyclerView;
    InventorySearchAdapter inventorySearchAdapter;
    /**
     * Shown while the first page of a new search loads, and hidden in onSuccess or onFailure.
     */
    ProgressBar mProgressBar;

    /**
     * Its item list lets search rows show what is already in this location.
     */
    InventoryItemListViewModel inventoryItemListViewModel;
    InventorySearchItemViewModel searchViewModel;
    SharedPreferencesManager preferencesManager;
    LoginManager loginManager;
    public InventoryItemScanHandler scanHandler;
    ScanDelegate scanDelegate;
    public InstructionsDelegate instructionsDelegate;

    /**
     * Results arrive in onQueryComplete, keyed by the tokens above.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;
    NotifyingAsyncInsertHandler asyncInsertHandler;
    /**
     * Non-null exactly while registered: created in onResume and cleared in onPause, which
     * prevents a second registration.
     */
    InventoryMessageReceiver messageReceiver;
    FragmentManager fragmentManager;
    /**
     * Runs the delayed search collapse, and is cleared in onDestroy.
     */
    Handler handler;
    /**
     * startProgressDialog dismisses any earlier dialog first, so at most one from here is shown.
     */
    Dialog progressDialog;
    public Snackbar undoBar;
    View content;

    /**
     * The account number from the TOKEN_ACCOUNT_NUMBER query. While it is empty, getCurrentAccount
     * falls back to the preferences.
     */
    String accountId;
    /**
     * Set from the provider on resume and after inserts, deletes and copy or move.
     * addButtonPressed also raises it locally, so quick repeated adds meet the limit before the
     * recount arrives.
     */
    int inventoryItemCount;
    private boolean searching;
    /**
     * The last page requested: 1 for a new query, then raised by searchForMore.
     */
    int currentPage;
    /**
     * The last non-empty text typed. Results and failures are compared with it to drop those for
     * older text.
     */
    String query;
    /** "moveItems" or "copyItems" while the move/copy dialogs are open. */
    String selectionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            FlurryWrapper.logEvent("InventoryItems");
            handler = new Handler();
            setContentView(R.layout.activity_inventory_items);
            preferencesManager = SharedPreferencesManager.sharedInstance();
            loginManager = LoginManager.getInstance();
            // The handler reports inserts, auto save and container scans back to this activity.
            scanHandler = new InventoryItemScanHandler(this, this);
            // Query results come back in onQueryComplete and insert results in onInsertComplete.
            asyncQueryHandler = new NotifyingAsyncQueryHandler(this, this);
            asyncInsertHandler = new NotifyingAsyncInsertHandler(this, this);
            fragmentManager = getSupportFragmentManager();
            content = findViewById(android.R.id.content);

            // Looked up before the toolbar, which wires select-all to it.
            selectStateFragment = (InventoryItemsFragment) fragmentManager.findFragmentById(R.id.inventory_items_fragment);
            setupToolbar();
            toolbarBottom = (SplitToolbar) findViewById(R.id.inventory_toolbar_bottom);
            toolbarBottom.setAllOnClick(setupInventoryToolbarOnClickListener());
            mProgressBar = (ProgressBar) findViewById(R.id.search_list_progress_bar);

            // The adapter is built before the observers, which feed it.
            searchRecyclerView = (RecyclerView) findViewById(R.id.inventory_items_search_recycler_view);
            searchRecyclerView.setHasFixedSize(true);
            // Starts with no lists. FULL is the quantity type passed for rows.
            inventorySearchAdapter = new InventorySearchAdapter(this, null, null, InventoryQuantityType.FULL.name());
            searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The factory binds the view model to the inventory and location ids read here.
            // ViewModelProviders returns the same instance after a configuration change.
            inventoryItemListViewModel = ViewModelProviders.of(this,
                    new InventoryItemListViewModel.InventoryItemViewModelFactory(getApplication(),
                            getInventoryId(), getLocationId())).get(InventoryItemListViewModel.class);
            inventoryItemListViewModel.getInventoryItemResultList().observe(this, new Observer<List<InventoryItemModel>>() {
                @Override
                public void onChanged(@Nullable List<InventoryItemModel> inventoryItemModels) {
                    // Lets search rows show the quantity of items already in this location.
                    inventorySearchAdapter.setInventoryItemList(inventoryItemModels);
                }
            });

            searchViewModel = ViewModelProviders.of(this,
                    new InventorySearchItemViewModel.InventorySearchItemViewModelFactory(getInventoryId()))
                    .get(InventorySearchItemViewModel.class);
            // Registers this activity for the onSuccess and onFailure callbacks.
            searchViewModel.notifySearchResults(this);
            searchViewModel.getInventorySearchResult().observe(this, new Observer<List<InventorySearchModel>>() {
                @Override
                public void onChanged(@Nullable List<InventorySearchModel> inventorySearchModels) {
                    // Results for a query under 3 characters are ignored, as in searchForQuery.
                    if (query != null && query.length() < 3) {
                        return;
                    }
                    // A full last page (a multiple of the page size) may have more behind it.
                    if (inventorySearchModels != null && !inventorySearchModels.isEmpty()
                            && inventorySearchModels.size() % DEFAULT_SEARCH_SIZE == 0) {
                        // Example: 50 results, two full pages, turns on load more, while 37 or
                        // none show the list with no further page.
                        inventorySearchAdapter.setInventorySearchLoadMoreAvailable();
                    } else {
                        inventorySearchAdapter.setInventorySearchDisplay();
                    }
                    inventorySearchAdapter.setInventorySearchList(inventorySearchModels);
                }
            });
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void setupToolbar() {
        // resetToolbarTitle returns to this default title when selection ends.
        toolbar = (SelectionToolbar) findViewById(R.id.inventory_item_toolbar);
        toolbar.setTitle(R.string.items_title);
        toolbar.setDefaultTitle(getString(R.string.items_title));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Needs selectStateFragment from onCreate; it is read here to wire select-all.
        toolbar.setSelectAllOnClick(selectStateFragment.selectAllClicked());
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // A new delegate on each start, and the scan handler is given the current one.
            instructionsDelegate = new InstructionsDelegate(this, getSupportFragmentManager());
            instructionsDelegate.addInstructionsFragment();
            scanHandler.setInstructionsDelegate(instructionsDelegate);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // A new delegate per resume. It is cleared on pause, so key events are not passed to
            // it while paused.
            scanDelegate = new ScanDelegate(this);
            if (messageReceiver == null) {
                messageReceiver = new InventoryMessageReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(DeleteInventoryItemService.DELETE_INVENTORY_ITEM_ACTION);
                filter.addAction("copyItem");
                filter.addAction("moveItem");
                filter.addAction(InventoryOnlineDeleteService.ONLINE_ITEM_DELETE_ACTION);
                filter.addAction(InventoryItemUploadService.INVENTORY_LOCATION_UPLOAD_GET_ACTION);
                LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
            }
            // Both are queried again on each resume, so changes made on other screens, such as the
            // location edit, show up.
            retrieveInventoryAccount();
            fetchInventoryItemCount();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            scanDelegate = null;
            // Dismissed on pause, because the broadcast that would stop it cannot arrive once the
            // receiver is unregistered.
            stopProgressDialog();
            if (messageReceiver != null) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
                messageReceiver = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
        // Detaches the adapter from the list when the activity is destroyed.
        if (searchRecyclerView != null) {
            searchRecyclerView.setAdapter(null);
        }
    }

    @Override
    public void onBackPressed() {
        // With the offline upload form open, back closes the form instead of leaving the screen.
        if (fragmentManager.findFragmentById(R.id.inventory_upload_offline_container) != null) {
            cancelOfflineUploadButtonClicked();
            return;
        }
        finish();
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_l2r_animation);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (scanDelegate != null) {
            // Every key event is offered to the scan delegate first, and normal dispatch still
            // runs afterwards.
            scanDelegate.processDispatchKeyEvent(keyEvent);
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public long getLocationId() {
        // Read from the preferences on every call, so callers see the current location.
        return preferencesManager.getCurrentInventoryLocationId();
    }

    // ----- InventoryAccountProvider ----- //

    @Override
    public long getInventoryId() {
        return preferencesManager.getCurrentInventoryId();
    }

    /**
     * The account number of the current inventory, or the account chosen for inventories.
     */
    @Override
    public String getCurrentAccount() {
        // Example: accountId null or "" returns the account chosen for inventories; otherwise the
        // inventory's own account number.
        return TextUtils.isEmpty(accountId) ? preferencesManager.getSelectedAccountForInventory() : accountId;
    }

    /**
     * Token 5 reads the inventory's accountKey; token 6 then turns it into the account number.
     */
    protected void retrieveInventoryAccount() {
        // Example: accountKey 12 starts a TOKEN_ACCOUNT_NUMBER query for _id 12. A missing row or
        // a key of 0 or less stops the chain, and accountId keeps its value.
        asyncQueryHandler.startQuery(TOKEN_INVENTORY_ACCOUNT, null,
                InventoryContract.Inventory.getInventoryUriWithInventoryID(getInventoryId()),
                new String[]{"accountKey"}, null, null, null);
    }

    public void fetchInventoryItemCount() {
        try {
            // The count comes back in column 0 of the count(*) projection.
            asyncQueryHandler.startQuery(TOKEN_ITEM_COUNT, null,
                    InventoryContract.InventoryItem.getInventoryLocationItemCountUriWithInventoryAndLocationIDs(
                            getInventoryId(), getLocationId()),
                    new String[]{"count(*)"}, null, null, null);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // A null cursor means there is nothing to read or close.
        if (cursor == null) {
            return;
        }
        try {
            switch (token) {
                case TOKEN_INVENTORY_ACCOUNT:
                    // An accountKey of 0 or less means no linked account, so the second query is
                    // not started.
                    if (cursor.moveToFirst() && cursor.getLong(0) > 0) {
                        asyncQueryHandler.startQuery(TOKEN_ACCOUNT_NUMBER, null, EncryptedContract.Account.ACCOUNT_URI,
                                new String[]{"accountNo"}, "_id = ?", new String[]{String.valueOf(cursor.getLong(0))}, null);
                    }
                    break;
                case TOKEN_ACCOUNT_NUMBER:
                    if (cursor.moveToFirst()) {
                        // Stored even without access, so getCurrentAccount returns it and search
                        // on expand uses it.
                        accountId = cursor.getString(0);
                        // Adopted only for a logged-in user with access, as on the order screen.
                        if (loginManager.isLoggedIn() && loginManager.hasAccountAccess(accountId)) {
                            selectStateFragment.setAccount(accountId);
                            searchViewModel.setAccount(accountId);
                        }
                    }
                    break;
                case TOKEN_ITEM_COUNT:
                    if (cursor.moveToFirst()) {
                        inventoryItemCount = cursor.getInt(0);
                    }
                    break;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Closes the cursor for every token, including ones with no case above.
            cursor.close();
        }
    }

    // ----- SelectStateActivity ----- //

    @Override
    public Toolbar getMainToolbar() {
        return toolbar;
    }

    @Override
    public Toolbar getBottomToolbar() {
        return toolbarBottom;
    }

    @Override
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void resetToolbarTitle() {
        // Returns to the default title set in setupToolbar.
        toolbar.resetToDefaultTitle();
    }

    @Override
    public void toggleSelectAllVisibility(boolean isVisible) {
        toolbar.setSelectAllTextVisibility(isVisible);
        // Rebuilds the options menu after the select-all visibility changes.
        supportInvalidateOptionsMenu();
    }

    // ----- Instructions ----- //

    @Override
    public InstructionsDelegate getInstructionsDelegateClient() {
        return instructionsDelegate;
    }

    @Override
    public int getInstructionsText() {
        return R.string.inventory_items_instructions_details;
    }

    @Override
    public boolean shouldDisplayInstructions() {
        // Instructions show until handleRemoveInstructions stores the hide flag for this screen
        // type.
        return !preferencesManager.getHideInstructionsPreference(OrderExpressActivityType.INVENTORY_ITEM);
    }

    @Override
    public void handleRemoveInstructions() {
        preferencesManager.setHideInstructionsPreference(OrderExpressActivityType.INVENTORY_ITEM, true);
    }

    @Override
    public void doneButtonClicked(View view) {
        // Done only removes the fragment. The hide preference is set only in
        // handleRemoveInstructions.
        instructionsDelegate.removeInstructionsFragment();
    }

    // ----- Scans (hardware scanner) ----- //

    @Override
    public void onScanReceived(ScanResult scanResult) {
        try {
            // While the handler refuses item scans, a scan does nothing at all.
            if (scanHandler.shouldAcceptItemScans()) {
                if (scanResult.isValidBarcodeForAnItem() || isFinishing()) {
                    scanHandler.performScanReceived(scanResult);
                } else if (!isFinishing()) {
                    // An invalid barcode only shows the warning, and nothing is inserted.
                    showDialogFragment("INVALID_BARCODE_SCAN_DIALOG", new InvalidBarcodeScanWarningDialogFragment());
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void insertComplete(long itemId) {
        // An item inserted from a scan changes the count, so it is read again.
        fetchInventoryItemCount();
    }

    @Override
    public void autoSave() {
        // Without storage permission this only asks, and onRequestPermissionsResult saves under
        // PERMISSION_AUTO_SAVE.
        if (checkPermissions(PERMISSION_AUTO_SAVE)) {
            saveLocationToFile(getInventoryId(), getLocationId());
        }
    }

    @Override
    public void handleContainerScanned(ScanResult scanResult) {
        // A container barcode is rejected here with a toast.
        ToastHelper.performShortToast(this, getString(R.string.invalid_item_scanned_message));
    }

    // ----- Quantity changes from the item list and search rows ----- //

    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        // A new listener per call. The id is the item's row id as text.
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {
            @Override
            public void onValuePositiveClick(String id, float value, boolean isDecimal) {
                try {
                    Uri itemUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocationAndItemIDs(
                            getInventoryId(), getLocationId(), Long.parseLong(id));
                    ContentValues values = new ContentValues();
                    // FULL quantities are decimal, PARTIAL ones whole (truncated).
                    if (isDecimal) {
                        values.put("quantity", value);
                    } else {
                        // Example: 2.7 with isDecimal false is stored as 2.
                        values.put("quantity", (int) value);
                    }
                    asyncQueryHandler.start_Update(TOKEN_QUANTITY_UPDATE, null, itemUri, values, null, null);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            @Override
            public void onDismiss(String id) {
            }
        };
    }

    // ----- Search ----- //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_help_actions, menu);
        // Help is removed from the shared menu, so only search stays.
        menu.removeItem(R.id.action_tooltip_help);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Results are fetched for the inventory's account, so search needs one.
                if (loginManager.isLoggedIn() && !TextUtils.isEmpty(getCurrentAccount())) {
                    searchViewModel.setAccount(getCurrentAccount());
                    setSearchMode(true);
                    // Returning true lets the search view expand. Returning false after the
                    // warning keeps it collapsed.
                    return true;
                }
                DialogHelper.displayDialogWarning(InventoryItemsActivity.this,
                        getString(R.string.inventory_items_search_error_title),
                        getString(R.string.inventory_items_search_error_message));
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Delayed so the collapse finishes before the list is swapped back.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run skips everything once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        setSearchMode(false);
                        // Clears the results so the next expansion starts empty.
                        searchViewModel.clearSearchData();
                    }
                }, 60);
                return true;
            }
        });
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    public void setSearchMode(boolean searchMode) {
        searching = searchMode;
        // The item fragments and the search list are never shown together. The adapter is attached
        // only in search mode.
        findViewById(R.id.inventory_fragments_container).setVisibility(searchMode ? View.GONE : View.VISIBLE);
        searchRecyclerView.setVisibility(searchMode ? View.VISIBLE : View.GONE);
        searchRecyclerView.setAdapter(searchMode ? inventorySearchAdapter : null);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting starts no request; text changes already searched.
        if (!searching) {
            setSearchMode(true);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!searching) {
            setSearchMode(true);
        }
        searchForQuery(newText);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onClose() {
        setSearchMode(false);
        // Returning false lets SearchView do its default close as well.
        return false;
    }

    public void searchForQuery(String query) {
        try {
            // Example: "" clears results and keeps the previous query field, "ab" prompts for more
            // characters with no request, and "abc" requests page 1.
            if (TextUtils.isEmpty(query)) {
                searchViewModel.clearSearchData();
                return;
            }
            this.query = query;
            if (query.length() < 3) {
                inventorySearchAdapter.setProductSearchEnterMoreCharacters();
            } else {
                // A new query restarts at page 1; searchForMore goes on from here.
                currentPage = 1;
                searchViewModel.setSearchQuery(query, DEFAULT_SEARCH_SIZE, currentPage, true);
                // The list stays hidden behind the progress bar until onSuccess or onFailure.
                searchRecyclerView.setVisibility(View.GONE);
                mProgressBar.bringToFront();
                mProgressBar.setVisibility(View.VISIBLE);
                inventorySearchAdapter.setInventorySearchLoading();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void searchForMore() {
        try {
            // Example: page 1 becomes 2 before the call. The stored query is used, not the field's
            // current text.
            searchViewModel.setSearchQuery(query, DEFAULT_SEARCH_SIZE, ++currentPage, false);
            inventorySearchAdapter.setInventorySearchLoading();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onSuccess(String retrievedQuery) {
        searchRecyclerView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the bar's layout space.
        mProgressBar.setVisibility(View.INVISIBLE);
        // The user deleted characters while the request ran: prompt again instead.
        if (query != null && query.length() < 3) {
            inventorySearchAdapter.setProductSearchEnterMoreCharacters();
        }
    }

    @Override
    public void onFailure(String retrievedQuery) {
        searchRecyclerView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        // "No results" only for the query currently typed.
        if (retrievedQuery != null && retrievedQuery.equals(query)) {
            inventorySearchAdapter.setInventorySearchNoResults();
        }
    }

    /**
     * "Add" on a search row: inserts the product into this location unless the location is full.
     */
    public void addButtonPressed(InventorySearchModel inventorySearchModel, TextView quantityTypeView) {
        try {
            // Example: a count equal to the limit shows the error dialog, and nothing is added.
            if (inventoryItemCount >= InventoryContract.MAX_ITEMS_PER_LOCATION) {
                new ExceedMaxInventoryItemsErrorDialogFragment().show(fragmentManager, "errorMaxInventoryItemsDialog");
                return;
            }
            String quantityType = InventoryQuantityType.FULL.name();
            // The type comes from the row's label: PARTIAL in any case gives PARTIAL, and anything
            // else or a null view gives FULL.
            if (quantityTypeView != null
                    && InventoryQuantityType.PARTIAL.name().equalsIgnoreCase(quantityTypeView.getText().toString())) {
                quantityType = InventoryQuantityType.PARTIAL.name();
            }
            FlurryWrapper.logEvent("InventorySearchItemAdded");
            inventoryItemListViewModel.addInventoryItemFromInventorySearchModel(inventorySearchModel, quantityType);
            // Raised locally because the recount is async. The next query result replaces it.
            inventoryItemCount++;
            if (instructionsDelegate != null) {
                instructionsDelegate.removeInstructionsFragment();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ----- Delete ----- //

    /**
     * A fully swiped row. Offline rows are soft-deleted at once (with undo); rows that are also
     * online are confirmed, deleted online, then locally when the online delete reports back.
     */
    @Override
    public void inventoryEntitySwipedForDeletion(final long itemId, long onlineId) {
        try {
            FlurryWrapper.logEvent("InventoryItemDeleted");
            // An onlineId of 0 or less is an offline row, deleted at once with undo.
            if (onlineId <= 0) {
                deleteItemsLocally(new long[]{itemId}, true);
            } else if (!loginManager.isLoggedIn()) {
                // Logged out: the row is closed and nothing is deleted.
                selectStateFragment.resetAllSwipeViews();
                DialogHelper.displayDialogWarning(this, R.string.dialog_login_title, R.string.dialog_login_message);
            } else {
                DialogHelper.createDialogWarning(this, R.string.inventory_items_delete_online_title,
                        R.string.inventory_items_delete_online_message,
                        R.string.label_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InventoryOnlineDeleteService.startOnlineInventoryLocationItemArrayDelete(
                                        InventoryItemsActivity.this, getInventoryId(), getLocationId(),
                                        new long[]{itemId}, loginManager.getUsername(), loginManager.getJWToken(),
                                        loginManager.getSMSession());
                                // The dialog stays until the ONLINE_ITEM_DELETE_ACTION broadcast
                                // stops it.
                                startProgressDialog();
                            }
                        },
                        R.string.button_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectStateFragment.resetAllSwipeViews();
                            }
                        }).show();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDeleteSelectedDialogPositiveClick() {
        try {
            // The ids come from the shared selection list.
            long[] itemIds = InventorySelectListManager.getInstance().getListAsPrimitiveLongArray();
            FlurryWrapper.logEvent("InventoryDeleteItems", MultiSelectHelper.getFlurryNumberGroupHash(itemIds.length));
            selectStateFragment.removeSelectState(false);
            deleteItemsLocally(itemIds, true);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void deleteItemsLocally(long[] itemIds, boolean offerUndo) {
        Intent deleteIntent = new Intent(this, DeleteInventoryItemService.class);
        deleteIntent.putExtra(DeleteInventoryItemService.INVENTORY_ID_KEY, getInventoryId());
        deleteIntent.putExtra(DeleteInventoryItemService.LOCATION_ID_KEY, getLocationId());
        deleteIntent.putExtra(DeleteInventoryItemService.INVENTORY_ITEM_ARRAY_ID_TO_DELETE_KEY, itemIds);
        // onInventoryMessageReceived shows the undo bar only when the result broadcast carries
        // UNDO_FLAG true.
        deleteIntent.putExtra(DeleteInventoryItemService.UNDO_FLAG, offerUndo);
        startService(deleteIntent);
    }

    /**
     * Clears timeDeleted on every soft-deleted item of this location.
     */
    View.OnClickListener undoListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryWrapper.logEvent("UndoDelete");
                ContentValues values = new ContentValues();
                values.putNull("timeDeleted");
                asyncQueryHandler.start_Update(TOKEN_UNDO_DELETE, null,
                        InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(getInventoryId(), getLocationId()),
                        values, "timeDeleted IS NOT NULL", null);
            }
        };
    }

    // ----- Move / copy ----- //

    public View.OnClickListener setupInventoryToolbarOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With nothing selected, the bottom toolbar buttons do nothing.
                    if (InventorySelectListManager.getInstance().size() == 0) {
                        return;
                    }
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    switch (v.getId()) {
                        case R.id.action_delete:
                            FlurryWrapper.logEventOneParameter("InventoryMultiSelect", "Type", "Delete");
                            // Delete uses a confirmation dialog outside the back stack. Its
                            // positive click arrives in onDeleteSelectedDialogPositiveClick.
                            transaction.add(new DeleteSelectedItemsDialogFragment(), "DeleteSelectedItemsDialogFragment");
                            transaction.commit();
                            return;
                        case R.id.action_move:
                            FlurryWrapper.logEventOneParameter("InventoryMultiSelect", "Type", "Move");
                            // Kept for the create-location step, which passes it on as an
                            // argument.
                            selectionType = "moveItems";
                            break;
                        case R.id.action_copy:
                            FlurryWrapper.logEventOneParameter("InventoryMultiSelect", "Type", "Copy");
                            selectionType = "copyItems";
                            break;
                        default:
                            return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(SELECTION_TYPE_KEY, selectionType);
                    MultiSelectInventoryDialogFragment dialogFragment = new MultiSelectInventoryDialogFragment();
                    dialogFragment.setArguments(bundle);
                    transaction.add(dialogFragment, MULTI_SELECT_INVENTORY_DIALOG_TAG);
                    // A named entry, so the chain's end points can pop every step at once with
                    // POP_BACK_STACK_INCLUSIVE.
                    transaction.addToBackStack(MOVE_COPY_BACK_STACK);
                    transaction.commit();
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        };
    }

    /**
     * An existing location was picked as the destination.
     */
    @Override
    public void onSelectInventoryListItemClicked(long inventoryId, long locationId, String flag) {
        try {
            // The chain's dialogs are popped before the work starts.
            fragmentManager.popBackStackImmediate(MOVE_COPY_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            startCopyOrMove(flag, inventoryId, locationId);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * "Create" in the destination list: ask for the new location's name and memo.
     */
    @Override
    public void onCreateInventoryLocationPositiveButtonClicked(String flag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment multiSelectDialog = fragmentManager.findFragmentByTag(MULTI_SELECT_INVENTORY_DIALOG_TAG);
            if (multiSelectDialog != null) {
                // The removal and the add share one back-stack transaction, so popping it brings
                // the list dialog back.
                transaction.remove(multiSelectDialog);
            }
            CreateInventoryLocationDialogFragment createDialog = new CreateInventoryLocationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("multi_select_flow", true);
            bundle.putString(SELECTION_TYPE_KEY, selectionType);
            createDialog.setArguments(bundle);
            transaction.add(createDialog, CREATE_LOCATION_DIALOG_TAG);
            // An unnamed entry, so cancel pops only this step.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Cancel in the create-location or select-inventory step goes back one step.
     */
    @Override
    public void onCreateInventoryLocationDialogNegativeClick() {
        // Example: cancel in the create dialog brings back the destination list.
        fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onSelectInventoryCreateNewLocationCancelClick() {
        fragmentManager.popBackStackImmediate();
    }

    /**
     * Name and memo of the new destination location entered: pick the inventory it goes into.
     */
    @Override
    public void onCreateInventoryLocationCopyMoveFlowDialogPositiveClick(String type, ContentValues values) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment createDialog = fragmentManager.findFragmentByTag(CREATE_LOCATION_DIALOG_TAG);
            if (createDialog != null) {
                transaction.remove(createDialog);
            }
            SelectInventoryForNewLocationDialogFragment selectDialog = new SelectInventoryForNewLocationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SELECTION_TYPE_KEY, type);
            bundle.putString(SelectInventoryForNewLocationDialogFragment.NAME_KEY, values.getAsString("name"));
            bundle.putString(SelectInventoryForNewLocationDialogFragment.MEMO_KEY, values.getAsString("memo"));
            selectDialog.setArguments(bundle);
            transaction.add(selectDialog, SelectInventoryForNewLocationDialogFragment.SELECT_INVENTORY_FOR_NEW_LOCATION_DIALOG);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Inventory for the new destination picked: insert the location; onInsertComplete then
     * copies or moves the items into it.
     */
    @Override
    public void onSelectInventoryCreateNewLocationSelected(long inventoryId, String type, ContentValues values) {
        try {
            // Popping inclusive removes every dialog of the chain before the insert starts.
            fragmentManager.popBackStackImmediate(MOVE_COPY_BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Bundle cookie = new Bundle();
            cookie.putString(SELECTION_TYPE_KEY, type);
            cookie.putLong("inventoryId", inventoryId);
            // Inserts a copy of the values, or empty ones for null. The cookie carries the type
            // and inventory to onInsertComplete.
            asyncInsertHandler.start_Insert(TOKEN_LOCATION_INSERT, cookie,
                    InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryId),
                    values == null ? new ContentValues() : new ContentValues(values));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        try {
            // A null or ERROR_URI insert ends the flow here, and the selection stays as it was.
            if (token == TOKEN_LOCATION_INSERT && uri != null && !InventoryContract.ERROR_URI.equals(uri)) {
                Bundle bundle = (Bundle) cookie;
                // The new location's id is taken from the returned URI.
                startCopyOrMove(bundle.getString(SELECTION_TYPE_KEY), bundle.getLong("inventoryId"),
                        InventoryContract.getInventoryLocationIdFromUri(uri));
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * InventoryItemService reads source and destination from the preferences, so they are stored
     * first. When the duplicate-item setting was never chosen, the service shows
     * DefaultSettingsDialogFragment instead of starting, and no progress dialog is shown.
     */
    protected void startCopyOrMove(String type, long destinationInventoryId, long destinationLocationId) {
        // Read first, so the service gets the ids selected when the destination was chosen.
        long[] itemIds = InventorySelectListManager.getInstance().getListAsPrimitiveLongArray();
        long sourceInventoryId = getInventoryId();
        long sourceLocationId = getLocationId();
        preferencesManager.setSourceInventoryId(sourceInventoryId);
        preferencesManager.setSourceInventoryLocationId(sourceLocationId);
        InventorySelectListManager.getInstance().setDestinationInventoryId(destinationInventoryId);
        InventorySelectListManager.getInstance().setDestinationInventoryLocationId(destinationLocationId);
        selectStateFragment.removeSelectState(true);
        // Example: a setting never chosen returns true, so no progress dialog shows while the
        // service shows DefaultSettingsDialogFragment.
        if (!preferencesManager.getDuplicateItemsSettingNotSet()) {
            startProgressDialog();
        }
        // Any other type starts no service.
        if ("copyItems".equals(type)) {
            InventoryItemService.startActionCopyItem(this, preferencesManager, itemIds, sourceInventoryId,
                    sourceLocationId, destinationInventoryId, destinationLocationId);
        } else if ("moveItems".equals(type)) {
            InventoryItemService.startActionMoveItem(this, preferencesManager, itemIds, sourceInventoryId,
                    sourceLocationId, destinationInventoryId, destinationLocationId);
        }
    }

    @Override
    public void onDefaultSettingsButtonClicked(Bundle itemServiceBundle) {
        try {
            // Stores the default duplicate-items choice, then starts the service again with a copy
            // of the bundle it handed over.
            preferencesManager.setDefaultSettingsForCopyMoveOrderInventory();
            Intent intent = new Intent(this, InventoryItemService.class);
            intent.putExtra("itemServiceBundle", new Bundle(itemServiceBundle));
            startService(intent);
            startProgressDialog();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * GeneralSettingsActivity restarts this screen and the item service when it closes.
     */
    @Override
    public void onSettingsScreenButtonClicked(Bundle itemServiceBundle) {
        try {
            preferencesManager.setDefaultSettingsForCopyMoveOrderInventory();
            Intent intent = new Intent(this, GeneralSettingsActivity.class);
            intent.putExtra(GeneralSettingsActivity.SETTINGS_REQUESTER, GeneralSettingsActivity.REQUEST_FROM_INVENTORY);
            intent.putExtra("itemServiceBundle", new Bundle(itemServiceBundle));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ----- Upload ----- //

    /**
     * "Manage" for an offline location: edit it (where it can be set online).
     */
    @Override
    public void manageLocationItemsChosenFromManageOrUpload(InventoryLocationModel location) {
        Intent intent = new Intent(this, CreateInventoryLocationActivity.class);
        intent.putExtra("name", location.getName());
        intent.putExtra("memo", location.getMemo());
        // Only name, memo and the online flag are sent, as needed to edit an offline location. The
        // result goes to super.onActivityResult.
        intent.putExtra("online", (int) location.getOnlineFlag());
        startActivityForResult(intent, ActivityRequestConstants.INVENTORY_LOCATION_EDIT_REQUEST);
    }

    @Override
    public void onUploadLocationItemsOfflineChosenFromManageOrUpload() {
        showOfflineUpload(true);
        // Shows the form container, then puts the upload fragment in it.
        replaceFragment(R.id.inventory_upload_offline_container, new InventoryUploadOfflineFragment());
    }

    @Override
    public void cancelOfflineUploadButtonClicked() {
        Fragment uploadFragment = fragmentManager.findFragmentById(R.id.inventory_upload_offline_container);
        if (uploadFragment != null) {
            // The commit runs later, while showOfflineUpload hides the container at once.
            fragmentManager.beginTransaction().remove(uploadFragment).commit();
        }
        showOfflineUpload(false);
    }

    /**
     * Uploads this (offline) location's items into the chosen online inventory location; the
     * result arrives as "inventoryLocationGetAction" (the FAB fragment shows it).
     */
    @Override
    public void uploadOfflineButtonClicked(ShipTo account, InventoryGetResponse inventory, InvLocationClient location) {
        try {
            FlurryWrapper.logEvent("InventoryItemUploadOffline");
            InventoryItemUploadService.uploadInventoryLocationOffline(this, loginManager.getUsername(),
                    loginManager.getJWToken(), Long.toString(getInventoryId()), Long.toString(getLocationId()),
                    account.getId(), location.getId() == null ? 0 : location.getId(), location.getDatabaseId());
            // The form closes and the progress dialog shows until
            // INVENTORY_LOCATION_UPLOAD_GET_ACTION arrives.
            cancelOfflineUploadButtonClicked();
            startProgressDialog();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void showOfflineUpload(boolean show) {
        // The upload form and the list with its FAB are never shown together.
        findViewById(R.id.inventory_upload_offline_container).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.inventory_fragments_container).setVisibility(show ? View.GONE : View.VISIBLE);
        findViewById(R.id.floating_action_frame).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    // ----- Broadcasts ----- //

    protected class InventoryMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onInventoryMessageReceived(intent);
        }
    }

    protected void onInventoryMessageReceived(Intent intent) {
        try {
            String action = intent.getAction();
            if (DeleteInventoryItemService.DELETE_INVENTORY_ITEM_ACTION.equals(action)) {
                long[] deleted = intent.getLongArrayExtra(DeleteInventoryItemService.RESPONCE_ITEM_ID_DELETED_KEY);
                // The swiped-open row's holder is rebound to the next item; the adapter leaves it open.
                selectStateFragment.resetAllSwipeViews();
                fetchInventoryItemCount();
                // Example: 3 ids with undo give a bar with the count 3. Online deletes pass false,
                // so no bar appears.
                if (intent.getBooleanExtra(DeleteInventoryItemService.UNDO_FLAG, false) && deleted != null && deleted.length > 0) {
                    undoBar = Snackbar.make(content, getString(R.string.inventory_items_deleted, deleted.length), Snackbar.LENGTH_LONG);
                    undoBar.setActionTextColor(Color.YELLOW);
                    undoBar.setAction(R.string.inventory_items_undo, undoListener());
                    undoBar.show();
                }
            } else if ("copyItem".equals(action) || "moveItem".equals(action)) {
                stopProgressDialog();
                // Copy or move is done, so the shared selection is cleared.
                InventorySelectListManager.getInstance().clearList();
                fetchInventoryItemCount();
                // The destination is exported now, or after a grant under
                // PERMISSION_SAVE_DESTINATION.
                if (checkPermissions(PERMISSION_SAVE_DESTINATION)) {
                    saveLocationToFile(preferencesManager.getDestinationInventoryId(),
                            preferencesManager.getDestinationInventoryLocationId());
                }
            } else if (InventoryOnlineDeleteService.ONLINE_ITEM_DELETE_ACTION.equals(action)) {
                stopProgressDialog();
                String result = intent.getStringExtra(InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT);
                long[] itemIds = intent.getLongArrayExtra(InventoryOnlineDeleteService.INVENTORY_ITEM_ID_ARRAY);
                // Gone online (or never there): delete locally too, without undo.
                if (itemIds != null && (InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_SUCCESS.equals(result)
                        || InventoryOnlineDeleteService.INVENTORY_ONLINE_DELETE_RESULT_NONE_DELETED.equals(result))) {
                    deleteItemsLocally(itemIds, false);
                } else {
                    // On failure the swiped row closes and the items stay.
                    selectStateFragment.resetAllSwipeViews();
                    DialogHelper.displayDialogWarning(this, R.string.dialog_something_went_wrong_title,
                            R.string.dialog_something_went_wrong_message);
                }
            } else if (InventoryItemUploadService.INVENTORY_LOCATION_UPLOAD_GET_ACTION.equals(action)) {
                // Upload results only stop the progress dialog here.
                stopProgressDialog();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ----- Export, share and permissions ----- //

    protected void saveLocationToFile(long inventoryId, long locationId) {
        InventoryFileExportService.saveInventoryLocationToFile(this, inventoryId, locationId);
    }

    /**
     * True when storage may be written; otherwise asks, and onRequestPermissionsResult carries on
     * with the same code.
     */
    protected boolean checkPermissions(int requestCode) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            // The request is async. The save happens in onRequestPermissionsResult after a grant.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty grantResults, as from an interrupted request, count as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case PERMISSION_SAVE_DESTINATION:
                if (granted) {
                    saveLocationToFile(preferencesManager.getDestinationInventoryId(),
                            preferencesManager.getDestinationInventoryLocationId());
                }
                break;
            case PERMISSION_AUTO_SAVE:
                if (granted) {
                    saveLocationToFile(getInventoryId(), getLocationId());
                }
                break;
            case PERMISSION_SHARE:
                // Asked by the FAB fragment's share button on this activity's behalf.
                InventoryItemFloatingActionButtonFragment fab = (InventoryItemFloatingActionButtonFragment)
                        fragmentManager.findFragmentById(R.id.inventory_item_floating_action_button);
                if (granted && fab != null) {
                    // Shares only if the FAB fragment is still present.
                    fab.shareFile();
                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_LOCATION_SHEET_SCAN) {
                // The location sheet scanned from CreateInventoryLocationDialogFragment names the location.
                super.onActivityResult(requestCode, resultCode, data);
                CreateInventoryLocationDialogFragment createDialog = (CreateInventoryLocationDialogFragment)
                        fragmentManager.findFragmentByTag(CREATE_LOCATION_DIALOG_TAG);
                // The barcode fills the name only when the create dialog and its field still
                // exist.
                if (resultCode == RESULT_OK && data != null && createDialog != null && createDialog.inventoryNameEditText != null) {
                    createDialog.inventoryNameEditText.setText(data.getStringExtra("barcode"));
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public void startProgressDialog() {
        // Dismissing first keeps repeated calls to one dialog.
        stopProgressDialog();
        progressDialog = PleaseWaitProgressDialog.show(this);
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
