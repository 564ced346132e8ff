/*
 * Adds order export feedback and sharing to the floating menu fragment. The host activity is
 * cached from attach to detach. While the fragment is started, a local broadcast receiver listens
 * for export results and shows toasts that report whether each export succeeded. shareFile starts
 * the export service for the order id given by the subclass, and checkPermissions asks for
 * external storage write access when it is missing. The lifecycle order matters: onAttach sets
 * parentActivity, onCreateView creates the receiver, and onStart registers it, so both must have
 * run before onStart.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.service.OrderSharingExportService;

public abstract class BaseOrderingFloatingActionButtonFragment extends BaseFloatingActionButtonFragment {

    // Constants
    public static final String SHOULD_TOAST_SUCCESS_EXTRA = "ShouldToastSuccess";

    // Data
    protected Activity parentActivity;

    // Receivers
    boolean sharingReceiverIsRegistered = false;

    /**
     * Created in onCreateView and registered between onStart and onStop; the flag below stops it
     * being registered twice.
     */
    protected OrderExportReceiver orderExportReceiver = null;
    protected boolean orderExportReceiverRegistered = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        orderExportReceiver = new OrderExportReceiver();

        return inflatedView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        //if we are not currently registered to exports. do so now.
        if (!orderExportReceiverRegistered) {
            // Uses parentActivity, which onAttach set earlier.
            LocalBroadcastManager.getInstance(parentActivity).registerReceiver(
                    orderExportReceiver,
                    new IntentFilter("exportFileResultAction"));
            orderExportReceiverRegistered = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        this.parentActivity = (Activity)context;
    }

    @Override
    public void onDetach() {
        parentActivity = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The menu is collapsed before pausing, so the overlay is not left tinted when the screen
        // comes back.
        menu.collapse();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (orderExportReceiverRegistered) {
            // parentActivity is still set here because onDetach runs after onStop.
            LocalBroadcastManager.getInstance(parentActivity).unregisterReceiver(orderExportReceiver);
            orderExportReceiverRegistered = false;
        }
    }

    protected boolean checkPermissions(int requestCode) {
        // When access is missing, a request is sent and false is returned right away; the user's
        // answer arrives later in the activity's permission callback under requestCode.
        if (ContextCompat.checkSelfPermission(parentActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(parentActivity, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, requestCode);
            return false;
        }

        return true;
    }

    /**
     * Kept as its own method so subclasses can change how the request is made.
     */
    protected void requestPermissions(Activity parent, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(parent, permissions, requestCode);
    }

    public void shareFile() {
        Intent shareIntent = new Intent(getActivity(), OrderSharingExportService.class);
        // The order id comes from the subclass and is passed under the key the service reads.
        shareIntent.putExtra("exportEntityID", getOrderIdToShare());
        getActivity().startService(shareIntent);
    }

    class OrderExportReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("exportFileResultAction")) {
                String[] orderFiles = intent.getStringArrayExtra("exportFile");
                boolean[] fileResults = intent.getBooleanArrayExtra("exportFileExported");
                boolean[] fileExistsInExportFolder = intent.getBooleanArrayExtra("fileExistsInExportFolder");

                // Exactly one file gets a per-file toast; zero or more files fall through to the
                // summary branch, which does not look at the results.
                boolean forEachFile = (orderFiles.length == 1);
                if (forEachFile) {
                    if (fileResults[0]) {
                        // A missing extra defaults to true, so success is toasted unless the
                        // sender turns it off.
                        boolean shouldToastSuccess = intent.getBooleanExtra(SHOULD_TOAST_SUCCESS_EXTRA, true);
                        if (shouldToastSuccess) {
                            boolean fileUpdated = fileExistsInExportFolder[0];
                            // e.g. orderFiles ["a.csv"], results [true], exists [true] shows "FILE
                            // a.csv UPDATED"; with exists [false] it shows "FILE a.csv SAVED".
                            ToastHelper.performShortToast(context, String.format("FILE %s %s", orderFiles[0], fileUpdated ? "UPDATED" : "SAVED"));
                        }
                    } else {
                        // A failure is always toasted, whatever the success-toast flag says.
                        ToastHelper.performShortToast(context, context.getString(R.string.file_export_failed));
                    }
                } else {
                    boolean shouldToastSuccess = intent.getBooleanExtra(SHOULD_TOAST_SUCCESS_EXTRA, true);
                    if (shouldToastSuccess) {
                        ToastHelper.performLongToast(context, "ALL ORDERS SAVED");
                    }
                }

            }
        }
    }

    protected abstract String getShareFlurryEvent();
    /**
     * Read by shareFile as the export entity id.
     */
    protected abstract long getOrderIdToShare();
}
