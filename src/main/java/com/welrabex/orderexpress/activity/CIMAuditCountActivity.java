package com.welrabex.orderexpress.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.fragment.CimAuditCountFragment;
import com.welrabex.orderexpress.fragment.floatingactionbutton.CimAuditFloatingActionButtonFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.scan.CimAuditScanHandler;
import com.welrabex.orderexpress.scan.ScanResult;
import com.welrabex.orderexpress.search.CimAuditSearchHandler;
import com.welrabex.orderexpress.service.CimAuditDownloadService;
import com.welrabex.orderexpress.service.CimAuditUploadService;
import com.welrabex.orderexpress.view.TooltipManager;
import com.welrabex.orderexpress.view.TooltipWrapper;
import com.welrabex.orderexpress.wrapper.scandit.BarcodePickerWrapper;
import com.scandit.barcodepicker.OnScanListener;
import com.scandit.barcodepicker.ScanSession;
import com.scandit.recognition.Barcode;

import java.util.Set;

/**
 * CIM audit counting (drawer position 5, a row only for a CIM-enabled user): the audit items of
 * one account, downloaded by CimAuditDownloadService, listed by CimAuditCountFragment and counted
 * in their rows, found by a camera scan (CimAuditScanHandler) or by the search field
 * (CimAuditSearchHandler); the FAB opens the camera and uploads the completed groups with
 * CimAuditUploadService. Both services answer with a local broadcast.
 */
public class CIMAuditCountActivity extends BaseNavDrawerActivity implements
        CimAuditCountFragment.CimAuditDataListener,
        CimAuditFloatingActionButtonFragment.FloatingActionButtonCameraListener,
        CimAuditScanHandler.CIMAuditScanResultListener,
        CimAuditSearchHandler.CimAuditSearchListener,
        OnScanListener {

    private static final String SHIP_TO_KEY = "cimAuditShipTo";

    CimAuditCountFragment cimAuditCountFragment;
    CimAuditScanHandler scanHandler;
    CimAuditSearchHandler searchHandler;
    BarcodePickerWrapper picker;
    CimAuditBroadcastReceiver broadcastReceiver;

    TextView accountText;
    EditText searchEdit;
    ViewGroup cameraFrame;

    ShipTo shipTo;
    long accountDatabaseId = -1L;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesManager.sharedInstance().setLastMainActivity(MainActivity.LAST_MAIN_CIM_AUDIT_COUNT);
        setupContentView(R.layout.activity_cim_audit_count);
        setupToolbar(R.id.cim_audit_toolbar, R.string.cim_audit_title);

        cimAuditCountFragment = (CimAuditCountFragment) getSupportFragmentManager().findFragmentById(R.id.cim_audit_count_fragment);
        scanHandler = new CimAuditScanHandler(this, this);
        searchHandler = new CimAuditSearchHandler(this, this);

        accountText = (TextView) findViewById(R.id.cim_audit_account_text);
        accountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAccount();
            }
        });

        searchEdit = (EditText) findViewById(R.id.cim_audit_search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchAudits(s.toString().trim());
            }
        });

        cameraFrame = (ViewGroup) findViewById(R.id.cim_audit_camera_frame);

        // The account chosen before a re-creation, else the default account when it is CIM enabled.
        ShipTo account = savedInstanceState != null ? (ShipTo) savedInstanceState.getParcelable(SHIP_TO_KEY) : null;
        if (account == null) {
            account = getLoginManager().getDefaultAccount();
            if (account != null && !account.isAccountCIMEnabled()) {
                account = null;
            }
        }
        if (account != null) {
            selectAccount(account);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(SHIP_TO_KEY, shipTo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered once and kept until the screen is destroyed, so a result that arrives while
        // it is away is still shown.
        if (broadcastReceiver == null) {
            broadcastReceiver = new CimAuditBroadcastReceiver();
            IntentFilter filter = new IntentFilter(CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_ACTION);
            filter.addAction(CimAuditUploadService.CIM_AUDIT_UPLOAD_ACTION);
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(broadcastReceiver, filter);
        }
        if (isCameraShown()) {
            picker.startScanning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isCameraShown()) {
            picker.stopScanning();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        if (picker != null) {
            picker.onDestroy();
            picker = null;
        }
    }

    @Override
    protected int getCurrentActivityPosition() {
        return DrawerManager.CIM_AUDIT_COUNT;
    }

    @Override
    public boolean showWarningOnNavigationDrawerSelectionInsteadOfNavigating() {
        return false;
    }

    // ----- account ----- //

    protected void pickAccount() {
        Intent intent = new Intent(this, AccountsActivity.class);
        intent.putExtra(AccountsActivity.STARTED_FOR_RESULT, 1);
        startActivityForResult(intent, ActivityRequestConstants.ACCOUNT_SELECT_CIM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestConstants.ACCOUNT_SELECT_CIM && resultCode == RESULT_OK && data != null) {
            ShipTo selected = data.getParcelableExtra(AccountsActivity.RETURN_SELECTED_SHIP_TO_KEY);
            if (selected != null) {
                selectAccount(selected);
            }
        }
    }

    /**
     * The audit tables key on the account's row id, so the ship-to is read back from the user's
     * accounts, which carry it.
     */
    protected void selectAccount(@NonNull ShipTo selected) {
        ShipTo stored = getLoginManager().getShipToWithSameAccountIdNumberFromGroupAccess(selected.getId());
        shipTo = stored != null ? stored : selected;
        accountDatabaseId = shipTo.get_ID();
        scanHandler.setAccountId(accountDatabaseId);
        accountText.setText(shipTo.getDisplayAccountName());
        // setText always notifies the watcher, which leaves search mode and loads this account's list.
        searchEdit.setText("");
    }

    /**
     * The two halves of the ship-to id ("1234-56789"), kept as text so leading zeros survive.
     */
    protected String[] getDistributionCenterAndAccount() {
        return shipTo.getId().split("-", 2);
    }

    protected void showAccountRequiredDialog() {
        DialogHelper.createDialogWarningOneButtonOkayNoAction(this, R.string.dialog_create_inventory_select_account_title,
                R.string.dialog_create_inventory_select_account_message).show();
    }

    // ----- CimAuditDataListener ----- //

    @Override
    public void downloadAudits() {
        if (shipTo == null) {
            cimAuditCountFragment.dismissLoading();
            pickAccount();
            return;
        }
        String[] ids = getDistributionCenterAndAccount();
        CimAuditDownloadService.downloadCimAuditsForAccount(this, ids[0], ids[1]);
    }

    @Override
    public void showTooltipForCimAuditsDownloaded(View baseView) {
        TooltipManager tooltipManager = new TooltipManager(this, null);
        tooltipManager.addTooltip(1, getString(R.string.help_cim_amount_field), baseView, TooltipWrapper.Side.BOTTOM, null);
        tooltipManager.showTooltips();
    }

    @Override
    public void pauseScanning() {
        if (isCameraShown()) {
            picker.pauseScanning();
        }
    }

    @Override
    public void resumeScanning() {
        if (isCameraShown()) {
            picker.resumeScanning();
        }
    }

    // ----- FloatingActionButtonCameraListener ----- //

    /**
     * Opens the camera above the list, or closes it when it is open.
     */
    @Override
    public void showCameraView() {
        if (accountDatabaseId == -1L) {
            showAccountRequiredDialog();
            return;
        }
        if (isCameraShown()) {
            picker.stopScanning();
            cameraFrame.setVisibility(View.GONE);
            return;
        }
        if (picker == null) {
            picker = new BarcodePickerWrapper(this, BarcodePickerWrapper.SETTINGS_QUARTER_SCREEN);
            picker.configOverlayView(BarcodePickerWrapper.SETTINGS_QUARTER_SCREEN);
            picker.setOnScanListener(this);
            // There is no picker view when running unit tests.
            if (picker.getRootPickerObj() != null) {
                cameraFrame.addView(picker.getRootPickerObj(), picker.getViewParams(this));
            }
        }
        cameraFrame.setVisibility(View.VISIBLE);
        picker.startScanning();
    }

    protected boolean isCameraShown() {
        return picker != null && cameraFrame.getVisibility() == View.VISIBLE;
    }

    /**
     * BarcodePickerWrapper asks for the camera permission when it has none; scanning starts once
     * it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != BarcodePickerWrapper.PERMISSIONS_REQUEST_CAMERA || !isCameraShown()) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            picker.startScanning();
        } else {
            ToastHelper.performLongToast(this, getString(R.string.camera_permission_disabled_message));
        }
    }

    @Override
    public void uploadCompletedAudits() {
        if (shipTo == null) {
            showAccountRequiredDialog();
            return;
        }
        String[] ids = getDistributionCenterAndAccount();
        CimAuditUploadService.uploadCimAuditsForAccount(this, ids[0], ids[1]);
    }

    // ----- scanning ----- //

    /**
     * Like BaseCameraScanActivity, only the last code of the session is used.
     */
    @Override
    public void didScan(ScanSession session) {
        String barcode = "";
        for (Barcode code : session.getNewlyRecognizedCodes()) {
            barcode = code.getData();
        }
        ScanResult scanResult = ScanResult.createScanResult(barcode, null);
        if (scanResult.itemType == ScanResult.ScannedItemType.item && !scanResult.isValidBarcodeForAnItem()) {
            ToastHelper.performShortToast(this, getString(R.string.invalid_item_scanned_message));
            return;
        }
        scanHandler.performScanReceived(scanResult);
    }

    /**
     * Scanning pauses while the count is typed; the fragment resumes it when the user moves on.
     */
    @Override
    public void onAuditFound(long auditRowId) {
        pauseScanning();
        cimAuditCountFragment.scrollToAuditInListWithAuditId(auditRowId);
    }

    @Override
    public void onAuditNotFound() {
        ToastHelper.performShortToast(this, getString(R.string.cim_audit_item_not_found));
    }

    @Override
    public void handleContainerScanned(ScanResult scanResult) {
        ToastHelper.performShortToast(this, getString(R.string.invalid_item_scanned_message));
    }

    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // the audit scan handler inserts nothing
    }

    // ----- search ----- //

    protected void searchAudits(String query) {
        if (TextUtils.isEmpty(query)) {
            cimAuditCountFragment.swapAccountDatabaseId(accountDatabaseId);
            return;
        }
        cimAuditCountFragment.toggleSearchMode(true);
        searchHandler.searchCimAuditsForQuery(accountDatabaseId, query);
    }

    @Override
    public void onSearchResultsReceived(long accountDatabaseId, String query, Cursor cursor, Set<Long> matchingAuditList) {
        // A result arriving after the search field was cleared is dropped.
        if (searchEdit.length() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        cimAuditCountFragment.showCimAuditSearchResults(accountDatabaseId, query, cursor, matchingAuditList);
    }

    // ----- service results ----- //

    protected void onDownloadFinished(int status) {
        cimAuditCountFragment.dismissLoading();
        if (status == CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_SUCCESS) {
            // The stored items reload the list; a search in progress is ended.
            searchEdit.setText("");
            return;
        }
        int message;
        switch (status) {
            case CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_FAILED_NO_AUDITS:
                message = R.string.cim_audit_download_no_audits;
                break;
            case CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_FAILED_UNAUTHORIZED:
                message = R.string.dialog_login_cim_message;
                break;
            case CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_FAILED_CONNECTION:
                message = R.string.cim_audit_connection_failed;
                break;
            default:
                message = R.string.cim_audit_download_failed;
        }
        DialogHelper.createDialogWarningOneButtonOkayNoAction(this, R.string.cim_audit_download_title, message).show();
    }

    protected void onUploadFinished(int status) {
        int message;
        switch (status) {
            case CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_SUCCESS:
                message = R.string.cim_audit_upload_success;
                break;
            case CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_FAILED_NO_AUDITS:
                message = R.string.cim_audit_upload_no_audits;
                break;
            case CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_FAILED_UNAUTHORIZED:
                message = R.string.dialog_login_cim_message;
                break;
            case CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_FAILED_CONNECTION:
                message = R.string.cim_audit_connection_failed;
                break;
            default:
                message = R.string.cim_audit_upload_failed;
        }
        DialogHelper.createDialogWarningOneButtonOkayNoAction(this, R.string.cim_audit_upload_title, message).show();
    }

    class CimAuditBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_ACTION.equals(intent.getAction())) {
                onDownloadFinished(intent.getIntExtra(CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS,
                        CimAuditDownloadService.CIM_AUDIT_DOWNLOAD_STATUS_FAILED_INVALID_INPUT));
            } else {
                onUploadFinished(intent.getIntExtra(CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS,
                        CimAuditUploadService.CIM_AUDIT_UPLOAD_STATUS_FAILED_GENERAL));
            }
        }
    }
}
