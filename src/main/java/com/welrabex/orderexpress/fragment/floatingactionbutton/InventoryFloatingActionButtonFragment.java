/*
 * Floating action menu with a single create button that opens the inventory creation screen
 * through the host activity. While the fragment is started, a local broadcast receiver listens for
 * export results and toasts only a failed single-file export. onStart registers the receiver and
 * onStop unregisters it, with a flag guarding each step. An async query handler is built with the
 * fragment as its listener, but completed queries are ignored.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.CreateInventoryActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class InventoryFloatingActionButtonFragment extends BaseFloatingActionButtonFragment implements
                                                                                            NotifyingAsyncQueryHandler.AsyncQueryListener{

    // Data
    public static final String CREATE_INVENTORY_FRAGMENT_TAG = "createInventoryFragment";

    // GUI
    private View createButton;

    /**
     * Guards onStart and onStop so the receiver is registered at most once and only unregistered
     * when registered.
     */
    private boolean receiverIsRegistered = false;

    // Listener
    private View.OnClickListener createButtonListener;
    private InventoryMessageReceiver messageReceiver;

    // DB
    NotifyingAsyncQueryHandler asyncQueryHandler;

    // Receivers
    public boolean sharingReceiverIsRegistered = false;

    public InventoryFloatingActionButtonFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
	public void inflateBaseLayout(LayoutInflater inflater, ViewGroup container) {
		inflatedView = inflater.inflate(R.layout.inventory_floating_action_button, container, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

        createButton = inflatedView.findViewById(R.id.create_button);
        createButtonListener = createCreateOnClickListener();
        createButton.setOnClickListener(createButtonListener);
        // Built after the view exists, with this fragment receiving its completion callbacks.
        asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);

		return inflatedView;
	}

	@Override
	public void onStart() {
		super.onStart();

        if (!receiverIsRegistered) {
            // A fresh receiver is made on each registration, and onStop unregisters that same
            // instance.
            messageReceiver  = new InventoryMessageReceiver();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    messageReceiver,
                    new IntentFilter("exportFileResultAction"));
            receiverIsRegistered = true;
        }

        if (!sharingReceiverIsRegistered) {
            sharingReceiverIsRegistered = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (receiverIsRegistered) {
            // getActivity() is still non-null here, because onStop comes before detach.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
            receiverIsRegistered = false;
        }

        if (sharingReceiverIsRegistered) {
            sharingReceiverIsRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    View.OnClickListener createCreateOnClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing first clears the overlay before the next screen is shown.
                menu.collapse();
                FlurryWrapper.logEvent("InventoryCreate");

                Intent intentAdd = new Intent(getActivity(), CreateInventoryActivity.class);
                // Started on the activity, not the fragment, so the result comes back to the
                // activity's onActivityResult with request code 5.
                getActivity().startActivityForResult(intentAdd, 5);
            }
        };
    }

    /**
     * Results from asyncQueryHandler are not used.
     */
    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {

    }

    /**
     * Reports only failures; successful exports are handled silently here.
     */
    private class InventoryMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("exportFileResultAction")) {
                String[] files = intent.getStringArrayExtra("exportFile");
                boolean[] fileResults = intent.getBooleanArrayExtra("exportFileExported");
                intent.getBooleanArrayExtra("fileExistsInExportFolder");

                boolean forEachFile = (files.length == 1);
                // Only a single-file export reports failure here, and missing results count as
                // failure, e.g. files ["x"] with fileResults null shows the failed toast. Exports
                // of several files show nothing.
                if (forEachFile && (fileResults == null || !fileResults[0])) {
                    ToastHelper.performShortToast(context, context.getString(R.string.file_export_failed));
                }
            }
        }
    }
}
