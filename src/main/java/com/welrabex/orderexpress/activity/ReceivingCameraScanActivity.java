/*
 * Drives the receiving camera screen, with a barcode camera view above a fragment area. What the
 * fragment area shows depends on a display mode, which is derived from the shared receiving
 * manager's current account, shipment or invoice, container and item. Modes 0, 2 and 4 are used
 * with invoices and modes 1, 3 and 5 with shipments; they step from the top list to a container
 * list to one container's items. Item taps, back presses and scans write selections into the
 * manager, recompute the mode and swap the fragment. A quantity edit goes through a numeric keypad
 * dialog, then an async content-provider update. When that update completes, storage permission is
 * checked and a file export starts; its outcome comes back as a local broadcast shown as a toast.
 */
package com.welrabex.orderexpress.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.ReceivingCameraAdapter;
import com.welrabex.orderexpress.adapter.TabbedReceivingAdapter;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.OrderExpressActivityType;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.fragment.ReceivingBaseFragment;
import com.welrabex.orderexpress.fragment.ReceivingCameraScanFragment;
import com.welrabex.orderexpress.fragment.ReceivingTabbedListFragment;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.main.SoundHelper;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.scan.ReceivingScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.service.ReceivingFileExportService;
import com.welrabex.orderexpress.view.NumberFlashOver;
import com.welrabex.orderexpress.wrapper.scandit.BarcodePickerWrapper;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives callbacks from both list adapters, the camera scan fragment, the async update handler
 * and the scan handler. The mode being shown is kept in displayMode, and the selections behind it
 * live in the ReceivingManager singleton, so the two are changed together throughout.
 */
public class ReceivingCameraScanActivity extends BaseCameraScanActivity implements
        ReceivingCameraAdapter.ReceivingItemClickListener,
        TabbedReceivingAdapter.ReceivingItemClickListener,
        ReceivingCameraScanFragment.ReceivingUpdateContainerListener,
        NotifyingAsyncUpdateHandler.AsyncUpdateListener,
        ReceivingScanHandler.ReceivingScanResultListener
{
    /**
     * Bundle key under which the open-keypad item map survives recreation of the activity.
     */
    private static final String RECEIVING_DTO_LIST = "receivingDtoList";

    ReceivingManager manager;
    SharedPreferencesManager preferencesManager;
    SoundHelper soundHelper;
    ReceivingCameraBroadcastReceiver broadcastReceiver;
    NotifyingAsyncUpdateHandler asyncUpdateHandler;
    /**
     * Items whose keypad dialog is open, keyed by containerLineID, which is also the suffix of
     * that dialog's fragment tag. An entry is removed when its dialog confirms or is dismissed,
     * and the whole map is saved to and read back from the instance state bundle.
     */
    HashMap<String, ReceivingViewDTO> savedOnClickItemsForEditing = new HashMap<>();

    ImageButton closeButton;
    /**
     * Current screen level: 0 or 1 for the top list, 2 or 3 for a container list, 4 or 5 for one
     * container's items. Click callbacks carrying a different mode are ignored.
     */
    protected int displayMode;
    /**
     * Whether receiving is grouped by shipment rather than invoice. It is re-read from preferences
     * on every resume and decides which manager ID and which fragment factory apply.
     */
    boolean isShipmentSetting;

    private View.OnClickListener closeButtonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            returnToPreviousActivity();
        }
    };

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being
     *                           shut down then this Bundle contains the data it most recently
     *                           supplied in {@link #onSaveInstanceState}.
     * @see #onSaveInstanceState
     * @see #onResume
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving_camera_scan);
        // Restored right after the layout is set, so keypad dialogs recreated by the fragment
        // manager get their listener and map entries back before scanning starts.
        restoreInstanceStateImpl(savedInstanceState);
        soundHelper = SoundHelper.getInstance();
        // The singletons are only fetched while the fields are still null, so a value already
        // assigned is kept.
        if (manager == null)
        {
            manager = ReceivingManager.sharedInstance();
        }
        if (preferencesManager == null)
        {
            preferencesManager = SharedPreferencesManager.sharedInstance();
        }
        // The scan handler reports back to this activity through the ReceivingScanResultListener
        // callbacks further down.
        scanHandler = new ReceivingScanHandler(this, this);
        loadCameraPicker();
        setupCloseButton();
    }

    private void restoreInstanceStateImpl(@Nullable Bundle savedInstanceState)
    {
        // This runs only on recreation. The map is read back, and each keypad dialog still held by
        // the fragment manager under its tag gets a fresh listener, because the listener from
        // keypadDialogListener reads and edits this activity instance's map.
        if (savedInstanceState != null)
        {
            savedOnClickItemsForEditing = (HashMap<String, ReceivingViewDTO>) savedInstanceState
                    .getSerializable(RECEIVING_DTO_LIST);

            // A missing bundle entry yields null, so an empty map is put in place to keep later
            // put and remove calls working.
            if (savedOnClickItemsForEditing == null)
            {
                savedOnClickItemsForEditing = new HashMap<>();
            }

            Set<Map.Entry<String, ReceivingViewDTO>> entrySets =
                    savedOnClickItemsForEditing.entrySet();

            for (Map.Entry<String, ReceivingViewDTO> entry : entrySets)
            {
                NumericKeypadDialogFragment dialog = (NumericKeypadDialogFragment)
                        getSupportFragmentManager().findFragmentByTag(getFragmentTagForSelector(entry.getKey()));
                // A saved item whose dialog no longer exists is skipped, and its entry stays in
                // the map.
                if (dialog == null)
                {
                    continue;
                }
                dialog.setDialogListener(keypadDialogListener());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // Every value in the map must itself be serializable for the bundle to be written.
        savedInstanceState.putSerializable(RECEIVING_DTO_LIST, savedOnClickItemsForEditing);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The export result receiver exists only between onResume and onPause; the null check
        // keeps it from being registered twice.
        if (broadcastReceiver == null)
        {
            broadcastReceiver = new ReceivingCameraBroadcastReceiver();
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(broadcastReceiver,
                            new IntentFilter("exportFileResultAction"));
        }
        // Created once and reused; its results arrive in onInsertComplete and onUpdateComplete.
        if (asyncUpdateHandler == null)
        {
            asyncUpdateHandler = new NotifyingAsyncUpdateHandler(this, this);
        }

        // Mode and fragment are rebuilt on every resume from the manager's current selections, so
        // whatever the manager holds when the activity comes back decides the list that is shown.
        isShipmentSetting = preferenceManager.shouldShowReceivingByShipments();
        displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
        Log.e("Cam displayMode", "set to " + displayMode);
        addOrReplaceReceivingCameraScanFragment(displayMode);
    }

    /**
     * Called as part of the activity lifecycle when an activity is going
     * into the background, but has not (yet) been killed.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        if (broadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
            // Cleared so that the next onResume registers a new receiver.
            broadcastReceiver = null;
        }

    }

    @Override
    protected void onResumeFragments()
    {
        super.onResumeFragments();
    }

    protected void loadCameraPicker()
    {
        try
        {
            // picker must already exist here; a null picker raises NullPointerException, and a
            // view that already has a parent raises IllegalArgumentException. Both are handled
            // below.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picker
                    .getViewParams(this);

            FrameLayout internalLL = (FrameLayout) findViewById(R.id.receiving_camera_frame);
            internalLL.addView(picker.getRootPickerObj(), params);

            // set the cameraPicker clickable to false
            picker.setClickable(false);
        }
        // need to catch this if running unit tests. will cause issues because picker is null: adding it throws one or the other.
        catch (NullPointerException | IllegalArgumentException e)
        {
            // Unless the system property runningUnitTest equals true, ignoring case, the exception
            // is thrown again.
            if (!"true".equalsIgnoreCase(System.getProperty("runningUnitTest")))
            {
                // probably not unit tests so throw exception
                throw e;
            }
        }
    }

    @Override
    public void initializeAndStartBarcodeScanning()
    {
        // The wrapper is fully configured before it is published to picker. NumberFlashOver is
        // attached to the same root view that loadCameraPicker places in the camera frame.
        BarcodePickerWrapper tempPick = new BarcodePickerWrapper(this, 1);
        tempPick.configOverlayView(1);
        tempPick.setOnScanListener(this);
        picker = tempPick;

        numberFlashOver = new NumberFlashOver(this, picker.getRootPickerObj());
    }

    /**
     * Walks one level up. From a container's items (4 or 5), the container line, item, container
     * and container type are cleared and the container list is shown. From a container list (2 or
     * 3), account, shipment and invoice are cleared and the top list is shown. Cases 0 and 1
     * recompute the mode and then fall through, with no break, into default, which runs the system
     * back and leaves the activity.
     */
    @Override
    public void onBackPressed()
    {
        switch (displayMode)
        {
            case 0:
            case 1:
                displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
            default:
                super.onBackPressed();
                break;

            case 2:
            case 3:
                manager.setCurrentAccountID(null);
                manager.setCurrentShipmentID(null);
                manager.setCurrentItemInvoiceNumber(null);
                // displayMode is recomputed from the cleared manager, while the fragment is built
                // for the fixed parent mode picked by the shipment setting.
                displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                int backDisplayMode = isShipmentSetting ? 1 : 0;
                addOrReplaceReceivingCameraScanFragment(backDisplayMode);
                break;
            case 5:
            case 4:
                manager.setCurrentContainerLineID(null);
                manager.setCurrentItemID(null);
                manager.setCurrentContainerID(null);
                manager.setCurrentContainerType(null);
                displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                int backDisplayModeForNestedContainers = isShipmentSetting ? 3 : 2;
                addOrReplaceReceivingCameraScanFragment(backDisplayModeForNestedContainers);
                break;
        }
    }

    protected void setupCloseButton()
    {
        closeButton = (ImageButton) findViewById(R.id.receiving_camera_close);
        closeButton.setOnClickListener(closeButtonClickListener);
    }

    @Override
    protected void returnToPreviousActivity()
    {
        // Used by the close button: sets the slide-down exit animation and ends the activity.
        overridePendingTransition(R.anim.activity_still_animation, R.anim.activity_t2b_animation);
        finish();
    }

    @Override
    protected OrderExpressActivityType getActivityType()
    {
        return OrderExpressActivityType.RECEIVING_CAMERA;
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     */
    @Override
    protected void onDestroy()
    {
        // picker is destroyed and set to null after the base teardown; the sound helper is
        // unloaded but the field keeps its reference.
        super.onDestroy();
        if (picker != null)
        {
            picker.onDestroy();
            picker = null;
        }

        if (soundHelper != null)
        {
            soundHelper.onUnloadInstance();
        }

    }

    /**
     * at this point the info will be parsed by the wrapper object that allows
     * scanning. barcodeType is not being used.
     *
     * @param barcode
     * @param sanitizedBarcodeType see BarcodeType - this is for scandit wrapping
     */
    @Override
    public void didScanBarcode(String barcode, String sanitizedBarcodeType) {
        // The code is parsed without a type. A code that is not a valid item barcode opens the
        // invalid-scan dialog, which resumes scanning on tap, and stops here. While the activity
        // is finishing, this check is skipped and the code goes to the scan handler.
        ScanResult scanResult = ScanResult.createScanResult(barcode, null);
        if (!scanResult.isValidBarcodeForAnItem() && !isFinishing()){
                showInvalidScanDialogAndResumeScanningOnClick();
                return;
            }
        scanHandler.performScanReceived(scanResult);
    }

    @Override
    protected void resumeScanning()
    {
        // Guarded because onDestroy sets picker to null.
        if (picker != null)
        {
            picker.resumeScanning();
        }
    }

    protected void pauseScanning()
    {
        if (picker != null)
        {
            picker.pauseScanning();
        }
    }

    @Override
    protected void noCameraPermissionMessage()
    {
        // shouldDisplayInstructions returns false in this class, so this early return is never
        // taken here.
        if (shouldDisplayInstructions())
        {
            return;
        }
        // Acts only when the picker reports scanning state -1 and the camera permission is not
        // granted.
        if (picker.getScanningState() == -1
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {

            FrameLayout viewLayout = (FrameLayout) findViewById(R.id.receiving_camera_frame);

            if (viewLayout != null && shouldDisplayPermissionMsg)
            {
                // The frame is given the picker's width and height through LinearLayout params, so
                // it keeps that size after the picker view is removed.
                ViewGroup.LayoutParams params = picker.getViewParams(this);
                LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(params.width,
                        params.height);

                if (viewLayout.findViewById(R.id.scandit_barcode_picker) != null)
                {
                    viewLayout.removeView(picker.getRootPickerObj());
                }
                viewLayout.setLayoutParams(frameParams);

                // The centred white warning text is added at most once per display flag, since
                // shouldDisplayPermissionMsg is set to false right after adding it.
                if (viewLayout.findViewById(R.id.no_camera_permissions_id) == null)
                {
                    TextView noScanWarningView = new TextView(this);
                    noScanWarningView.setText(getString(R.string.camera_permission_disabled_message));
                    noScanWarningView.setTextColor(Color.WHITE);
                    noScanWarningView.setGravity(Gravity.CENTER);

                    FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams
                            (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams
                                    .WRAP_CONTENT);

                    textParams.gravity = Gravity.CENTER;
                    noScanWarningView.setLayoutParams(textParams);
                    viewLayout.addView(noScanWarningView);
                    shouldDisplayPermissionMsg = false;
                }
            }
        }
    }

    @Override
    public void handleContainerScanned(ScanResult scanResult)
    {
        Log.e("container", "scanned with barcode " + scanResult.parsedCode);
        // the displaymode may have changed. If not, container IDs will have been set and don't need to be changed
        displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
        Log.d("displayMode", "set to " + displayMode);

        // After a container scan, the item list for a container is always shown, mode 5 for
        // shipments or 4 for invoices, using whatever container the manager now holds.
        int containerDisplayMode = isShipmentSetting ? 5 : 4;
        addOrReplaceReceivingCameraScanFragment(containerDisplayMode);
    }


    /**
     * Resolves an item scan against every row matching the barcode. The rows are first narrowed to
     * the current screen's shipment or invoice and container. One match on an item list opens its
     * quantity keypad; one match elsewhere moves the screen to that row's container; several
     * matches give a toast. With no match inside the screen but exactly one row overall, the
     * screen jumps to that row's container instead.
     */
    @Override
    public void handleProductsFoundInReceivingItems(@NonNull List<ReceivingViewDTO> receivingItems, String barcode)
    {
        Log.e("products", "found with barcode " + barcode);
        Log.e("products", "found with containerItems size " + receivingItems.size());
        Log.e("products", "found with containerItems " + Arrays.toString(receivingItems.toArray()));
        // result is only used to put the parsed barcode into the toast text.
        ScanResult result = new ScanResult(ScanResult.ScannedItemType.item, barcode);

        String shipmentId = manager.getCurrentShipmentID();
        String invoiceNumber = manager.getCurrentItemInvoiceNumber();
        String containerId = manager.getCurrentContainerID();

        List<ReceivingViewDTO> foundItems = getFoundItemsWithinDisplayMode(displayMode, receivingItems,
                shipmentId, invoiceNumber, containerId);

        Log.e("products", "found with foundItems size " + foundItems.size());
        Log.e("products", "found with foundItems " + Arrays.toString(foundItems.toArray()));

        if (foundItems.isEmpty())
        {
            // nothing matched within the current display mode; if the barcode matches a single item,
            // switch the display to that item's container
            if (receivingItems.size() == 1)
            {
                ReceivingViewDTO receivingObject = receivingItems.get(0);
                manager.setCurrentContainerID(receivingObject.getContainerID());
                manager.setCurrentContainerType(receivingObject.getContainerType());
                manager.setCurrentAccountID(receivingObject.getAccountID());
                if (isShipmentSetting)
                {
                    manager.setCurrentShipmentID(receivingObject.getShipmentID());
                }
                else
                {
                    manager.setCurrentItemInvoiceNumber(receivingObject.getInvoiceNumber());
                }
                // change display mode to be just the single container
                // by changing the current receivingManager values that will determine the
                // display mode to be the same
                displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                addOrReplaceReceivingCameraScanFragment(displayMode);
                return;
            }
            else
            {
                // Reached for zero or several rows overall. foundItems is empty here, so neither
                // of the size branches below runs.
                handleTooManyItemsFound(barcode);
            }
        }

        if (foundItems.size() == 1)
        {
            ReceivingViewDTO foundItem = foundItems.get(0);
            // Example: on an item list, one row matches; its keypad opens (unless its received
            // type is not DEFAULT), and a toast shows the parsed code and the trade name on two
            // lines.
            if (ReceivingDataManager.isItemListLevelDisplayMode(displayMode))
            {
                // the most we need to do at this point is prompt the user to enter quantity
                quantityTapped(foundItem);
                String description = String.format("%s\n%s", result.parsedCode, "" + foundItem.getTradeName());
                ToastHelper.performShortToast(getBaseContext(), description);
                return;
            }
            else
            {
                // Outside item lists, the match's container, type, account and shipment or invoice
                // become the current selection, so the recomputed mode lands on that container's
                // items.
                manager.setCurrentContainerID(foundItem.getContainerID());
                manager.setCurrentContainerType(foundItem.getContainerType());
                manager.setCurrentAccountID(foundItem.getAccountID());
                if (isShipmentSetting)
                {
                    manager.setCurrentShipmentID(foundItem.getShipmentID());
                }
                else
                {
                    manager.setCurrentItemInvoiceNumber(foundItem.getInvoiceNumber());
                }
                displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                addOrReplaceReceivingCameraScanFragment(displayMode);
                return;
            }
        }
        else if (foundItems.size() > 1)
        {
            handleTooManyItemsFound(barcode);
        }
    }

    /**
     * Filters rows by what the mode fixes. Item list modes keep rows whose shipment or invoice and
     * whose container match; container list modes check only shipment or invoice; other modes keep
     * every row. An empty or null filter value matches anything. Example: in a shipment-type item
     * list with shipmentId S1 and containerId C2, rows S1/C2 are kept, while S1/C3 and S2/C2 are
     * dropped.
     */
    protected static List<ReceivingViewDTO> getFoundItemsWithinDisplayMode(int displayMode,
                                                                           List<ReceivingViewDTO> containerItems,
                                                                           String shipmentId,
                                                                           String invoiceNumber,
                                                                           String containerId)
    {
        List<ReceivingViewDTO> foundItems = new LinkedList<>();
        boolean needToFilterByContainer = false;
        boolean needToFilterByAccountOrShipment = false;

        if (ReceivingDataManager.isItemListLevelDisplayMode(displayMode))
        {
            needToFilterByContainer = true;
            needToFilterByAccountOrShipment = true;
        }
        if (ReceivingDataManager.isContainerListLevelDisplayMode(displayMode))
        {
            needToFilterByAccountOrShipment = true;
        }
        boolean isShipmentTypeDisplayMode = ReceivingDataManager.isShipmentTypeDisplayMode(displayMode);

        for (ReceivingViewDTO item : containerItems)
        {
            // no filtering needed at this display level
            if (!needToFilterByAccountOrShipment)
            {
                foundItems.add(item);
                continue;
            }
            // Because && binds tighter than ||, this reads as follows. In a shipment-type mode, a
            // set shipmentId must equal the row's. Otherwise, a set invoiceNumber must equal the
            // row's. Account IDs are never compared.
            if (isShipmentTypeDisplayMode && !TextUtils.isEmpty(shipmentId) && !shipmentId.equals(item.getShipmentID())
                    || !isShipmentTypeDisplayMode && !TextUtils.isEmpty(invoiceNumber) && !invoiceNumber
                    .equals(item.getInvoiceNumber()))
            {
                continue;
            }
            // need to also check the container here
            if (!needToFilterByContainer)
            {
                foundItems.add(item);
                continue;
            }

            // Only item list modes reach this container check; a null or empty containerId lets
            // every container through.
            if (!TextUtils.isEmpty(containerId) && !containerId.equals(item.getContainerID()))
            {
                continue;
            }
            foundItems.add(item);
        }

        return foundItems;
    }

    protected void handleTooManyItemsFound(String barcode)
    {
        // Example: barcode 123 shows MULTIPLE ITEMS WITH ID: 123 FOUND.
        String description = String.format("MULTIPLE ITEMS WITH ID: %s FOUND", barcode);
        ToastHelper.performShortToast(getBaseContext(), description);
    }

    @Override
    public void handleProductNotFoundInReceivingItems(String barcode)
    {
        // Both not-found callbacks share one toast builder and always pass
        // productIsInDifferentContainer as false.
        performContainerOrItemNotFound(new ScanResult(ScanResult.ScannedItemType.item, barcode), false);
    }

    @Override
    public void handleContainerScannedButNotFound(String barcode)
    {
        performContainerOrItemNotFound(new ScanResult(ScanResult.ScannedItemType.container, barcode), false);
    }

    protected void performContainerOrItemNotFound(ScanResult scanResult, boolean productIsInDifferentContainer)
    {
        // Example: for an item type printing as item and code 123, the toast reads ITEM ID: 123
        // NOT FOUND. With productIsInDifferentContainer true, the last part is empty.
        String format = "%s ID: %s %s";
        String description = String.format(format, scanResult.itemType.toString().toUpperCase(), scanResult
                .parsedCode, productIsInDifferentContainer ? "" : "NOT FOUND");
        ToastHelper.performShortToast(getBaseContext(), description);
    }

    /**
     * Builds the fragment for the given mode from the manager's current IDs. Mode 2 or 3 gives a
     * tabbed container list for the account and shipment or invoice; 4 or 5 gives a camera scan
     * fragment for one container; any other value gives the top-level tabbed list. The shipment or
     * invoice factory is chosen by isShipmentSetting, not by the mode number, and the parameter
     * shadows the field without updating it.
     */
    protected void addOrReplaceReceivingCameraScanFragment(int displayMode)
    {
        Log.d("displayMode", "set to " + displayMode);
        ReceivingBaseFragment newFrag = null;
        String logTag = "ReceivingCam";

        Log.e(logTag, "addOrReplaceReceivingCameraScanFragment");

        String accountId = manager.getCurrentAccountID();
        Log.e(logTag, "accountId " + accountId);
        String shipmentId = manager.getCurrentShipmentID();
        Log.e(logTag, "shipmentId " + shipmentId);
        String invoiceNumber = manager.getCurrentItemInvoiceNumber();
        Log.e(logTag, "invoiceNumber " + invoiceNumber);
        String containerId = manager.getCurrentContainerID();
        Log.e(logTag, "containerId " + containerId);
        String containerType = manager.getCurrentContainerType();
        Log.e(logTag, "containerType " + containerType);
        switch (displayMode)
        {
            case 3:
            case 2:
                if (isShipmentSetting)
                {
                    newFrag = ReceivingTabbedListFragment.createTabbedListFragmentForShipmentContainer(accountId,
                            shipmentId);
                }
                else
                {
                    newFrag = ReceivingTabbedListFragment.createTabbedListFragmentForInvoiceContainer(accountId,
                            invoiceNumber);
                }
                break;
            case 5:
            case 4:
                if (isShipmentSetting)
                {
                    newFrag = ReceivingCameraScanFragment.makeReceivingCameraScanFragmentShipment(accountId,
                            shipmentId, containerId, containerType);
                }
                else
                {
                    newFrag = ReceivingCameraScanFragment.makeReceivingCameraScanFragmentInvoice(accountId,
                            invoiceNumber, containerId, containerType);
                }
                break;
            default:
                if (isShipmentSetting)
                {
                    newFrag = ReceivingTabbedListFragment.createTabbedListFragmentForShipment();
                }
                else
                {
                    newFrag = ReceivingTabbedListFragment.createTabbedListFragmentForInvoice();
                }
                break;
        }
        // The first fragment is added to the empty container; every later one replaces it with a
        // right-to-left slide.
        ReceivingBaseFragment baseFragment = findReceivingBaseFragment();
        if (baseFragment == null)
        {
            addFragment(R.id.receiving_camera_fragment, newFrag);
        }
        else
        {
            replaceFragment(R.id.receiving_camera_fragment, newFrag, R.anim.activity_r2l_animation,
                    R.anim.activity_l2r_animation);
            Log.e(logTag, "replacing Camera Fragment with new one with displayMode " + displayMode);
        }
    }

    /**
     * @return the fragment currently shown in the receiving camera fragment container, or null if none
     */
    public ReceivingBaseFragment findReceivingBaseFragment()
    {

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.receiving_camera_fragment);
        if (fragment == null)
        {
            return null;
        }
        else
        {
            // Whatever occupies the container is cast, so only ReceivingBaseFragment subclasses
            // may be placed there.
            return (ReceivingBaseFragment) fragment;
        }
    }

    /**
     * A tap counts only when its mode equals the current one, which drops taps from a fragment
     * that has already been replaced. Top-level taps select the account and shipment or invoice;
     * container-list taps also select the container and its type; item taps set the container line
     * and item and open the detail activity. Every path recomputes displayMode from the manager
     * before moving on.
     */
    @Override
    public void onClickOfItem(int displayMode, ReceivingViewDTO receivingViewDTO)
    {
        if (receivingViewDTO == null)
        {
            return;
        }
        // making a copy because cursor object will be closed at the end of the transaction and we will
        // want the updated values of the item
        Log.e("ReceivingCam", "receivingViewDTO " + receivingViewDTO.toString());
        receivingViewDTO = receivingViewDTO.cloneUsingParcel();
        String logTag = "ReceivingCam";
        Log.e(logTag, "Activity onClickOfItem called");
        Log.e(logTag, "displayMode " + displayMode);
        Log.e(logTag, "dto copy " + receivingViewDTO.toString());
        if (displayMode != this.displayMode)
        {
            Log.e(logTag, "this.displayMode " + this.displayMode + " does not match displayMode " + displayMode);
            return;
        }
        String accountId = receivingViewDTO.getAccountID();
        String shipmentId = receivingViewDTO.getShipmentID();
        String invoiceNumber = receivingViewDTO.getInvoiceNumber();
        switch (displayMode)
        {
            case 0:
            case 1:
                manager.setCurrentAccountID(accountId);
                if (isShipmentSetting)
                {
                    manager.setCurrentShipmentID(shipmentId);
                }
                else
                {
                    manager.setCurrentItemInvoiceNumber(invoiceNumber);
                }
                break;
            case 2:
            case 3:
                manager.setCurrentContainerID(receivingViewDTO.getContainerID());
                manager.setCurrentContainerType(receivingViewDTO.getContainerType());
                manager.setCurrentAccountID(accountId);
                if (isShipmentSetting)
                {
                    manager.setCurrentShipmentID(shipmentId);
                }
                else
                {
                    manager.setCurrentItemInvoiceNumber(invoiceNumber);
                }
                break;
            case 5:
            case 4:
                manager.setCurrentContainerLineID(receivingViewDTO.getContainerLineID());
                manager.setCurrentItemID(receivingViewDTO.getItem());
                break;
        }

        switch (displayMode)
        {
            case 5:
            case 4:
                // go to detail activity
                this.displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                goToItemDetailActivity();
                break;
            default:
                this.displayMode = ReceivingDataManager.getDisplayModeFromReceivingManager(manager, isShipmentSetting);
                addOrReplaceReceivingCameraScanFragment(this.displayMode);
                break;
        }
    }

    /**
     * Quantity taps act only on item lists, modes 4 and 5, and only while the mode still matches
     * the current one.
     */
    @Override
    public void onClickOfItemQuantity(int displayMode, ReceivingViewDTO receivingViewDTO)
    {
        if (displayMode != this.displayMode)
        {
            return;
        }
        switch (displayMode)
        {
            case 5:
            case 4:
                break;
            default:
                return;
        }

        quantityTapped(receivingViewDTO);
    }

    protected void goToItemDetailActivity()
    {
        // The intent carries no extras; onClickOfItem sets the container line and item in the
        // manager just before this call.
        Intent intent = new Intent(this, ReceivingProductDetailsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
    }

    public void quantityTapped(ReceivingViewDTO currentReceivingDTO)
    {
        // Only items whose received type is DEFAULT open the keypad; others return before scanning
        // is paused. Once paused, scanning stays off until the dialog confirms or is dismissed.
        boolean isViewEnabled = currentReceivingDTO.getReceivedType() != ReceivedType.DEFAULT.getTypeIdentifier();
        if (isViewEnabled)
        {
            return;
        }
        pauseScanning();
        // The keypad limit is 99 when overages are allowed, otherwise the shipped quantity, which
        // must parse as an int or NumberFormatException is thrown. Example: shipped 12 with no
        // overages gives a limit of 12.
        int largestQuantAllowed = preferenceManager.isAllowingOverages() ? 99 : Integer.parseInt(currentReceivingDTO
                .getShippedQTY());
        String qntStr = String.valueOf(largestQuantAllowed);
        String containerLineID = currentReceivingDTO.getContainerLineID();
        // Stored under its containerLineID, which also forms the dialog tag, so both the listener
        // and restoreInstanceStateImpl can find the item again.
        savedOnClickItemsForEditing.put(containerLineID, currentReceivingDTO);
        String quantityToReceive = currentReceivingDTO.getReceivedQTY();
        String confirmActionString = "Receive";

        String calculatedReceivedAmount = String.valueOf(currentReceivingDTO.getTotalReceivedCalcQuantity());
        NumericKeypadDialogFragment.showNumericKeypadDialogFragmentWithProduct(containerLineID, false, qntStr,
                quantityToReceive, calculatedReceivedAmount, keypadDialogListener(), currentReceivingDTO.getTradeName(),
                currentReceivingDTO.getItem(), confirmActionString).show(getSupportFragmentManager(),
                getFragmentTagForSelector(containerLineID));
    }

    protected String getFragmentTagForSelector(String containerLineID)
    {
        // Example: containerLineID 42 gives itemQuantitySelectorDialog42; a null ID gives
        // itemQuantitySelectorDialognull.
        return "itemQuantitySelectorDialog" + containerLineID;
    }

    /**
     * Each call returns a new listener that works on this activity's map and update handler.
     * selectorId is used as the map key, and a missing key makes the confirm a no-op.
     */
    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener()
    {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener()
        {
            @Override
            public void onValuePositiveClick(String selectorId, float value, boolean fromKeypad)
            {
                ReceivingViewDTO itemToUpdate = savedOnClickItemsForEditing.remove(selectorId);
                if (itemToUpdate == null)
                {
                    return;
                }
                // scannedCNT becomes the change from the already received quantity, truncated
                // toward zero by the int cast. Example: received 3 and keypad 7.0 give 4; keypad
                // 2.0 gives -1.
                int scannedCount = (int) (value - itemToUpdate.getReceivedQuantityInteger());
                itemToUpdate.setScannedCNT(String.valueOf(scannedCount));
                // Above the shipped quantity, the update waits for the overage dialog's OK.
                // Scanning resumes right away in both branches.
                if (value > itemToUpdate.getShippedQuantityInteger())
                {
                    displayOverageDialog(itemToUpdate);
                }
                else
                {
                    if (value == itemToUpdate.getShippedQuantityInteger())
                    {
                        // log the flurry event if it was the shipped quantity
                        FlurryWrapper.logEventOneParameter("ToteReceived", "Edited_Quantity",
                                itemToUpdate.getScannedCNT());
                    }
                    updateCurrentItem(itemToUpdate);
                }
                resumeScanning();
            }

            @Override
            public void onDismiss(String selectorId)
            {
                // A dismissal drops the stored item without sending any update.
                savedOnClickItemsForEditing.remove(selectorId);
                resumeScanning();
            }
        };
    }

    private void displayOverageDialog(final ReceivingViewDTO itemToUpdate)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ReceivingCameraScanActivity.this);
        // The dialog has only an OK button, so closing it any other way leaves the item without an
        // update.
        builder.setTitle(getString(R.string.overage_dialog_title))
                .setMessage(getString(R.string.overage_dialog_message))
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        updateCurrentItem(itemToUpdate);
                    }
                });
        AlertDialog largestQantAlert = builder.create();
        largestQantAlert.show();
    }

    /*
    sends the item's scanned count and status to the update handler
     */
    public void updateCurrentItem(ReceivingViewDTO receivingViewDTO)
    {
        // Rows are keyed by container, container line and item; if any key is empty, nothing is
        // sent.
        if (TextUtils.isEmpty(receivingViewDTO.getContainerID()) || TextUtils.isEmpty(receivingViewDTO
                .getContainerLineID()) || TextUtils.isEmpty(receivingViewDTO.getItem()))
        {
            Log.e("updateCurrentItem", "something is empty");
            return;
        }
        // Only scannedCNT and itemStatus are written; the other DTO fields are not sent.
        ContentValues cs = new ContentValues();
        cs.put("scannedCNT", receivingViewDTO.getScannedCNT());
        cs.put("itemStatus", receivingViewDTO.getItemStatus());
        Log.e("updateCurrentItem", "receivingViewDTO.getScannedQuantityInteger()" + receivingViewDTO
                .getScannedQuantityInteger());
        Log.e("updateCurrentItem", "GSON" + new Gson().toJson(receivingViewDTO));

        String[] itemKeyArgs = new String[]{receivingViewDTO.getContainerID(),
                receivingViewDTO.getContainerLineID(), receivingViewDTO.getItem()};

        if (receivingViewDTO.getTotalReceivedCalcQuantity() == (receivingViewDTO.getShippedQuantityInteger()))
        {
            // log the flurry event if it was the shipped quantity
            FlurryWrapper.logEventOneParameter("ToteReceived", "Type", "Edited_Quantity");
        }

        Log.e("updateCurrentItem", "now sending update");
        // Token 2 tells onUpdateComplete to start the export; no cookie is passed.
        asyncUpdateHandler.start_Update(2, null, ReceivingContract.BASE_URI,
                cs, "containerID = ? AND containerLineID = ? AND item = ?", itemKeyArgs);
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri)
    {
    }

    @Override
    public void onUpdateComplete(int token, Object cookie, int result)
    {
        // Any token 2 update that does not return -1, including the container updates from
        // updateContainer, leads to an export attempt. Other tokens are only logged.
        if (token == 2 && result != -1)
        {
            checkToExportFile();
        }
        Log.e("onUpdateComplete", "token " + token + " cookie " + cookie + " result " + result);
    }

    /**
     * exports the receiving file if the storage permission is granted, otherwise requests it
     */
    public void checkToExportFile()
    {
        // The export starts here only when the permission is already held; otherwise
        // onRequestPermissionsResult starts it once the permission is granted.
        if (checkPermissions())
        {
            exportFile();
        }
    }


    /**
     * @return true if the write storage permission is already granted; otherwise requests it and returns false
     */
    protected boolean checkPermissions()
    {
        boolean returnValue = true;
        // permission not granted so it's not worth continuing
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
        {
            // Request code 1 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                            },
                    1);
            // should be false because permissions haven't been granted
            returnValue = false;
        }
        return returnValue;
    }


    public void exportFile()
    {
       // The outcome comes back as the exportFileResultAction broadcast, which is only received
       // while the activity is between onResume and onPause.
       ReceivingFileExportService.startReceivingFileExportProcess(this);
    }

    @Override
    public void updateContainer(Uri uri, String containerId)
    {
        // Sends null ContentValues with token 2 and a containerID selection. It is skipped before
        // onResume has created the handler, or when either argument is null.
        if (asyncUpdateHandler != null && uri != null && containerId != null)
        {
            asyncUpdateHandler.start_Update(2, null, uri, null, "containerID = ?", new String[]{containerId});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 continues to the export; a denial leaves the file
        // unexported until the next completed update.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            exportFile();
        }
    }

    /**
     * An inner class, so a new instance can be registered on each resume; it uses the context it
     * is given for its toasts.
     */
    public class ReceivingCameraBroadcastReceiver extends BroadcastReceiver
    {
        /**
         * Shows the result of the receiving file export.
         *
         * @param context The Context in which the receiver is running.
         * @param intent  The Intent being received.
         */
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // A null intent or any other action is ignored. Example: success for file a.csv
            // already in the folder gives FILE a.csv UPDATED; a new file gives SAVED; a failed
            // export shows the failure string.
            String action = intent == null ? null : intent.getAction();
            if ("exportFileResultAction".equalsIgnoreCase(action))
            {
                String fileName = intent.getStringExtra("exportFile");
                boolean exportSuccessful = intent.getBooleanExtra("exportFileExported",
                        false);
                boolean fileExistedInFolder = intent.getBooleanExtra("fileExistsInExportFolder", false);
                if (exportSuccessful)
                {
                    String format = "FILE %s %s";
                    ToastHelper.performShortToast(context, String.format(format, fileName, fileExistedInFolder ? "UPDATED" : "SAVED"));
                }
                else
                {
                    ToastHelper.performShortToast(context, context.getString(R.string.file_export_failed));
                }

            }
        }
    }

    @Override
    public void checkScanSettingsSet() {
        // function has no implementation
    }

    @Override
    public int getInstructionsText() {
        // function has no implementation
        return 0;
    }

    /**
     * Returning false means noCameraPermissionMessage never stops early for instructions.
     */
    @Override
    public boolean shouldDisplayInstructions() {
        return false;
    }
}
