/*
 * Wires the three buttons of the order detail menu and keeps the share receiver registered while
 * the fragment is started. Each click first collapses the menu and logs an analytics event. The
 * camera button then swaps the detail activity for OrderCameraActivity. The share button exports
 * the current order once storage permission is granted, and the upload button asks the host
 * through OrderUploadRequester. The receiver is registered in onStart and unregistered in onStop,
 * guarded by sharingReceiverIsRegistered so neither step runs twice.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.OrderCameraActivity;
import com.welrabex.orderexpress.activity.OrderDetailActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.receiver.OrderSharingBroadcastReceiver;
import com.welrabex.orderexpress.service.OrderSharingExportService;

/**
 * Menu of the order detail screen: scan items with the camera, share the order as a file, upload
 * the order. The host uploads and handles the share permission result (request 2).
 */
public class OrderDetailFloatingActionButtonFragment extends BaseOrderingFloatingActionButtonFragment {

    public interface OrderUploadRequester {
        void requestOrderUpload();
    }

    OrderUploadRequester uploadRequester;
    OrderSharingBroadcastReceiver orderSharingBroadcastReceiver = new OrderSharingBroadcastReceiver();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OrderUploadRequester; any other host fails on
            // attach.
            uploadRequester = (OrderUploadRequester) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OrderUploadRequester");
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach so a late click does nothing instead of reaching a detached activity;
        // the upload click checks for null.
        uploadRequester = null;
        super.onDetach();
    }

    @Override
    public void inflateBaseLayout(LayoutInflater inflater, ViewGroup container) {
        inflatedView = inflater.inflate(R.layout.order_detail_floating_action_button, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must come first, since inflatedView is read right after it and this class
        // assigns it only in inflateBaseLayout.
        super.onCreateView(inflater, container, savedInstanceState);

        inflatedView.findViewById(R.id.camera_scan_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.collapse();
                FlurryWrapper.logEvent("OrderCamera");
                Activity activity = getActivity();
                // The instructions fragment is removed only when the host is OrderDetailActivity
                // and its delegate is set; any other host skips this step.
                if (activity instanceof OrderDetailActivity
                        && ((OrderDetailActivity) activity).instructionsDelegate != null) {
                    ((OrderDetailActivity) activity).instructionsDelegate.removeInstructionsFragment();
                }
                // The camera screen reopens OrderDetailActivity when it closes.
                activity.startActivity(new Intent(activity, OrderCameraActivity.class));
                // Finishing after starting the camera screen leaves no detail screen under it in
                // the back stack.
                activity.finish();
            }
        });

        inflatedView.findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.collapse();
                FlurryWrapper.logEvent(getShareFlurryEvent());
                // Without the storage permission the host shares once it is granted (request 2).
                if (checkPermissions(2)) {
                    // checkPermissions(2) returning true means sharing can start right away.
                    shareFile();
                }
            }
        });

        inflatedView.findViewById(R.id.upload_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.collapse();
                FlurryWrapper.logEvent("OrderUpload");
                if (uploadRequester != null) {
                    uploadRequester.requestOrderUpload();
                }
            }
        });

        return inflatedView;
    }

    /**
     * OrderSharingExportService reports the written file under its own action; the receiver opens
     * the share chooser with it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The flag keeps a second onStart from registering the same receiver twice.
        if (!sharingReceiverIsRegistered) {
            LocalBroadcastManager.getInstance(parentActivity).registerReceiver(orderSharingBroadcastReceiver,
                    new IntentFilter(OrderSharingExportService.SHARE_ORDER_RESULT_ACTION));
            sharingReceiverIsRegistered = true;
        }
    }

    @Override
    public void onStop() {
        if (sharingReceiverIsRegistered) {
            // Unregistering in onStop pairs with onStart, so no share result is handled while the
            // fragment is stopped.
            LocalBroadcastManager.getInstance(parentActivity).unregisterReceiver(orderSharingBroadcastReceiver);
            sharingReceiverIsRegistered = false;
        }
        super.onStop();
    }

    @Override
    protected String getShareFlurryEvent() {
        return "OrderShare";
    }

    @Override
    protected long getOrderIdToShare() {
        // The shared order is whichever order SharedPreferencesManager holds as current when share
        // is pressed.
        return SharedPreferencesManager.sharedInstance().getCurrentOrderId();
    }
}
