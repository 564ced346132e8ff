/*
 * Every typed code runs the same path as a scan. submitCode turns it into a ScanResult for
 * InventoryItemScanHandler, and the handler calls back through insertComplete, autoSave and
 * handleContainerScanned. insertComplete only records itemToHighlight. The CursorLoader then
 * delivers the location's items, newest first, and onLoadFinished binds them and lets
 * highlightPendingItem scroll to that row and focus its quantity. That split keeps the focus move
 * until after the list holds fresh data. autoSave writes the current location to a file once
 * external storage may be written.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ManualInventoryItemAdapter;
import com.welrabex.orderexpress.common.PermissionsHelper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.fragment.dialog.InvalidBarcodeScanWarningDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.scan.InventoryItemScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.InventoryFileExportService;

/**
 * Adds items to the current location by typing their CIN, NDC or UPC; each code goes through the
 * same handler as a scan. The location's items are listed with editable quantities, the item just
 * added or counted gets the focus, and a row swiped open is deleted.
 */
public class InventoryManualItemEntryActivity extends AppCompatActivity implements
        ManualInventoryItemAdapter.InventoryHighlighterListener,
        InventoryItemScanHandler.InventoryItemScanListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * ManualInventoryItemAdapter reads the first five columns by position.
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
            "upc"
    };

    /**
     * A single loader; initLoader reuses an existing loader with this id rather than starting a
     * second query.
     */
    private static final int LOADER_ID = 0;
    /**
     * Request code for the storage permission asked in autoSave and matched in
     * onRequestPermissionsResult.
     */
    private static final int AUTO_SAVE_PERMISSION_REQUEST = 9;

    SharedPreferencesManager preferencesManager;
    InventoryItemScanHandler scanHandler;
    ManualInventoryItemAdapter adapter;
    RecyclerView recyclerView;
    EditText codeEntryView;
    /**
     * Last cursor handed over by the loader, which owns and closes it; null after a reset, and
     * highlightPendingItem checks for that.
     */
    Cursor itemCursor;

    /**
     * Item to focus once it is in the list; -1 when none.
     */
    long itemToHighlight = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_manual_item_entry);
        preferencesManager = SharedPreferencesManager.sharedInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.inventory_manual_entry_toolbar);
        toolbar.setTitle(R.string.label_manual_entry);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        codeEntryView = (EditText) findViewById(R.id.inventory_manual_entry_code);
        codeEntryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME Done or a hardware Enter key-down submits; the key-up is ignored, so one
                // Enter press submits once, and true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitCode();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.inventory_manual_entry_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCode();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.inventory_manual_entry_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter casts this activity to InventoryHighlighterListener.
        adapter = new ManualInventoryItemAdapter(this, null);
        recyclerView.setAdapter(adapter);

        // The activity is both context and listener, so the handler's results come back into the
        // callbacks below.
        scanHandler = new InventoryItemScanHandler(this, this);
        // Started after the adapter exists, since onLoadFinished swaps the cursor straight into
        // it.
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    /**
     * A code of digits is looked up like a scan; anything else is refused with a warning.
     */
    protected void submitCode() {
        // Whitespace-only input trims to empty and returns without touching the field or the
        // focus.
        String code = codeEntryView.getText().toString().trim();
        if (code.isEmpty()) {
            return;
        }
        // Cleared before the check, so a refused code is discarded as well.
        codeEntryView.setText("");
        // A focused quantity saves itself now, while it still shows the stored count.
        highlightEditView();
        ScanResult scanResult = ScanResult.createScanResult(code, null);
        // What counts as a valid item barcode is decided by ScanResult, not here.
        if (scanResult.isValidBarcodeForAnItem()) {
            scanHandler.performScanReceived(scanResult);
        } else {
            new InvalidBarcodeScanWarningDialogFragment().show(getSupportFragmentManager(), "INVALID_BARCODE_SCAN_DIALOG");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri itemsUri = InventoryContract.InventoryItem.getInventoryItemUriWithInventoryAndLocation(
                preferencesManager.getCurrentInventoryId(), preferencesManager.getCurrentInventoryLocationId());
        // Inventory and location are read from preferences when the loader is created; "timeAdded
        // DESC" puts the newest item at position 0.
        return new CursorLoader(this, itemsUri, QUERY_COLUMNS, null, null, "timeAdded DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        itemCursor = cursor;
        adapter.swapCursor(cursor);
        // Every load, including one that follows an insert, gets a chance to focus the pending
        // item.
        highlightPendingItem();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The reference is dropped because the loader is about to close this cursor.
        itemCursor = null;
        adapter.swapCursor(null);
    }

    /**
     * Called only once a load has bound the list: before that, an item counted up still shows its
     * old quantity, and focusing that row would save the old quantity back when the load replaces it.
     */
    protected void highlightPendingItem() {
        if (itemToHighlight == -1 || itemCursor == null) {
            return;
        }
        // moveToPosition returns false past the last row, which ends the loop; column 0 is "_id"
        // from QUERY_COLUMNS.
        for (int position = 0; itemCursor.moveToPosition(position); position++) {
            if (itemCursor.getLong(0) == itemToHighlight) {
                // Cleared on a match so later loads don't refocus; with no match it stays pending
                // for the next load. Example: item 57 at position 3 scrolls to row 3.
                itemToHighlight = -1;
                final int itemPosition = position;
                recyclerView.scrollToPosition(itemPosition);
                // After scrolling, the row's holder may not be bound until the next layout pass,
                // hence the post; if it still isn't found, focus is skipped.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(itemPosition);
                        if (holder instanceof ManualInventoryItemAdapter.ManualInventoryItemViewHolder) {
                            ((ManualInventoryItemAdapter.ManualInventoryItemViewHolder) holder).highlightQuantityView();
                        }
                    }
                });
                return;
            }
        }
    }

    @Override
    public void highlightEditView() {
        // Also called from submitCode before the lookup, taking focus away from any quantity field
        // being edited.
        codeEntryView.requestFocus();
    }

    @Override
    public void insertComplete(long itemId) {
        // Only records the id; the focus move waits for the next load through
        // highlightPendingItem.
        itemToHighlight = itemId;
    }

    @Override
    public void autoSave() {
        // When the check returns false, the save waits for onRequestPermissionsResult with
        // AUTO_SAVE_PERMISSION_REQUEST.
        if (PermissionsHelper.checkPermissions(this, AUTO_SAVE_PERMISSION_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            autoSaveWithPermission();
        }
    }

    protected void autoSaveWithPermission() {
        // Exports only the current location of the current inventory, both read now from
        // preferences.
        InventoryFileExportService.saveInventoryLocationToFile(this, preferencesManager.getCurrentInventoryId(),
                preferencesManager.getCurrentInventoryLocationId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read; a denial or any other code goes to super and
        // nothing is saved.
        if (requestCode == AUTO_SAVE_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            autoSaveWithPermission();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A 20-digit code is a shipping container, which has no place in an inventory.
     */
    @Override
    public void handleContainerScanned(ScanResult scanResult) {
        // Only a toast; nothing is added to the list.
        ToastHelper.performShortToast(this, getString(R.string.invalid_item_scanned_message));
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
    }
}
