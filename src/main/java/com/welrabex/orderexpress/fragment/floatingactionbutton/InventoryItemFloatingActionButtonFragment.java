/*
 * Shows an inventory floating action menu whose buttons share the current location's export, open
 * the camera scanner, open manual item entry, or upload the location. The current inventory and
 * location ids come from SharedPreferencesManager. onResume registers three local broadcast
 * receivers and a content observer on the location's URI, then starts an async query whose result,
 * delivered to onQueryComplete, fills inventoryLocationModel. Upload reads that model to choose
 * between starting the upload service with a progress dialog and offering the manage-or-upload
 * dialog; the upload result broadcast later closes the dialog and shows an outcome. onAttach must
 * run first because it creates the receivers, observer, query handler and managers the other
 * methods use, and onPause unregisters what onResume registered.
 */
package com.welrabex.orderexpress.fragment.floatingactionbutton;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryCameraActivity;
import com.welrabex.orderexpress.activity.InventoryManualItemEntryActivity;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.InstructionsDelegate;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.common.ToastHelper;
import com.welrabex.orderexpress.entity.InventoryLocationModel;
import com.welrabex.orderexpress.fragment.dialog.ManageOrUploadLocationDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.provider.objectmapping.InventoryLocationModelMapper;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.receiver.InventorySharingBroadcastReceiver;
import com.welrabex.orderexpress.service.InventoryItemUploadService;
import com.welrabex.orderexpress.service.InventorySharingExportService;

/**
 * Fragment that has a floating action button for sharing and scanning items
 */
public class InventoryItemFloatingActionButtonFragment
		extends
			BaseFloatingActionButtonFragment
		implements
			NotifyingAsyncQueryHandler.AsyncQueryListener {
	/**
	 * Projection passed by retrieveLocationInfo for the token-8 location query whose cursor
	 * InventoryLocationModelMapper reads.
	 */
	protected static final String[] INVENTORY_LOCATION_PROJECTION = new String[] { };

	protected View shareButton;
	private View.OnClickListener shareButtonListener;
	private View cameraButton;
	private View.OnClickListener cameraButtonListener;
	private View uploadButton;
	private View.OnClickListener uploadButtonListener;
	private View manualEntryButton;
	private View.OnClickListener manualEntryButtonListener;

	protected InventoryUploadBroadcastReceiver inventoryUploadBroadcastReceiver;
	protected InventoryMessageReceiver messageReceiver;
	public InventorySharingBroadcastReceiver inventorySharingBroadCastReceiver;

	protected SharedPreferencesManager preferencesManager;
	InstructionsDelegate.InstructionsDelegateOwner instructionsDelegateOwner;

	protected Dialog progressDialog;

	protected LoginManager loginManager;

	protected Activity parentActivity;

	/**
	 * Each flag records whether its receiver is registered with LocalBroadcastManager, so onResume
	 * registers a receiver once and onPause unregisters only what is registered.
	 */
	boolean messageRegistered;
	boolean inventorySharingRegistered;
	boolean inventoryUploadRegistered;

	protected NotifyingAsyncQueryHandler asyncQueryHandler;
	/**
	 * Set to null by onPause and recreated by retrieveLocationInfo; comparing against this field
	 * lets an older observer instance tell it has been dropped.
	 */
	InventoryLocationObserver inventoryLocationObserver;
	/**
	 * Last location row loaded by onQueryComplete; it stays null until a query returns a row, and
	 * while it is null the upload button only logs the event and collapses the menu.
	 */
	InventoryLocationModel inventoryLocationModel;

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);

		// The Context handed to onAttach is cast to Activity, so a non-Activity host throws
		// ClassCastException here.
		parentActivity = (Activity) activity;

		if(loginManager == null) {
			loginManager = LoginManager.getInstance();
		}

		if(preferencesManager == null) {
			preferencesManager = SharedPreferencesManager.sharedInstance();
		}

		inventoryUploadBroadcastReceiver = new InventoryUploadBroadcastReceiver();
		messageReceiver = new InventoryMessageReceiver();
		inventorySharingBroadCastReceiver = new InventorySharingBroadcastReceiver();
		inventoryLocationObserver = new InventoryLocationObserver();
		// Query results come back to this fragment through its onQueryComplete.
		asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);

		try {
			// The host must implement the owner interface; the rethrow puts the host class name in
			// the message.
			instructionsDelegateOwner = (InstructionsDelegate.InstructionsDelegateOwner) activity;
		}
		catch(ClassCastException e) {
			throw new ClassCastException(activity.getClass().getSimpleName() + " must implement InstructionsDelegate.InstructionsDelegateOwner");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach; the camera listener checks instructionsDelegateOwner for null before
		// using it.
		parentActivity = null;
		instructionsDelegateOwner = null;
	}

	@Override
	public void inflateBaseLayout(LayoutInflater inflater, ViewGroup viewGroup) {
		inflatedView = inflater.inflate(R.layout.inventory_item_floating_action_button, viewGroup, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		shareButton = inflatedView.findViewById(R.id.share_button);
		shareButtonListener = createShareOnClickListener();
		shareButton.setOnClickListener(shareButtonListener);

		cameraButton = inflatedView.findViewById(R.id.camera_scan_button);
		cameraButtonListener = createCameraOnClickListener();
		cameraButton.setOnClickListener(cameraButtonListener);

		uploadButton = inflatedView.findViewById(R.id.upload_button);
		uploadButtonListener = createUploadOnClickListener();
		uploadButton.setOnClickListener(uploadButtonListener);

		manualEntryButton = inflatedView.findViewById(R.id.manual_entry_button);
		manualEntryButtonListener = createManualEntryOnClickListener();
		manualEntryButton.setOnClickListener(manualEntryButtonListener);

		// A location id of -1 means no current location is chosen, so scanning and sharing are
		// hidden while upload and manual entry stay visible; preferencesManager is set in
		// onAttach, which runs before this.
		if(preferencesManager.getCurrentInventoryLocationId() == -1) {
			cameraButton.setVisibility(View.GONE);
			shareButton.setVisibility(View.GONE);
		}

		return inflatedView;
	}

	private View.OnClickListener createShareOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menu.collapse();
				FlurryWrapper.logEvent("InventoryItemShareLocation");

				// When write permission is missing, checkPermissions asks for it with request id 2
				// and returns false, so this click shares nothing.
				if(checkPermissions(2)) {
					shareFile();

				}
			}
		};
	}

	private View.OnClickListener createManualEntryOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryWrapper.logEvent("InventoryItemManualEntry");
				menu.collapse();
				Intent manualEntryIntent = new Intent(getActivity(), InventoryManualItemEntryActivity.class);
				startActivity(manualEntryIntent);
			}
		};
	}

	private View.OnClickListener createCameraOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryWrapper.logEvent("InventoryCamera");
				// The instructions fragment is removed before leaving, and the host activity is
				// finished right after starting the camera activity, so it is no longer on the
				// back stack.
				if (instructionsDelegateOwner != null) {
					instructionsDelegateOwner.getInstructionsDelegateClient().removeInstructionsFragment();
				}

				Intent intent = new Intent(getActivity(), InventoryCameraActivity.class);
				Activity activity = getActivity();
				activity.startActivity(intent);

				activity.finish();

				menu.collapse();
			}
		};
	}

	private View.OnClickListener createUploadOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryWrapper.logEvent("InventoryItemUpload");

				// A negative result from haveNetworkConnection is treated as offline and only the
				// connect warning is shown.
				if(NetworkUtils.haveNetworkConnection(getActivity()) < 0) {
					DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_please_connect_title,
							R.string.dialog_please_connect_message);
				}
				else {
					if(loginManager.isLoggedIn()) {
						if (inventoryLocationModel != null) {
							// An online flag of 1 sends the location straight to the upload
							// service, with ids converted to strings; any other flag lets the user
							// choose in the manage-or-upload dialog.
							if (inventoryLocationModel.getOnlineFlag() == 1) {
								String username = loginManager.getUsername();
								String jwtToken = loginManager.getJWToken();
								long inventoryId = preferencesManager.getCurrentInventoryId();
								long locationId = preferencesManager.getCurrentInventoryLocationId();

								InventoryItemUploadService.uploadInventoryLocation(getActivity(), username, jwtToken, Long.toString(inventoryId), Long.toString(locationId));
								// The progress dialog stays up until
								// InventoryUploadBroadcastReceiver gets the
								// inventoryLocationGetAction broadcast.
								startProgressDialog();
							} else {
								// Show choice of uploading location
								showManageOrUploadDialog();
							}
						}
					}
					else {
						DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_login_upload_title,
								R.string.dialog_login_upload_location_message);
					}
				}

				// Collapse runs on every path, including offline, logged-out and not-yet-loaded
				// model.
				menu.collapse();
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();

		if(!inventoryUploadRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(inventoryUploadBroadcastReceiver,
					new IntentFilter("inventoryLocationGetAction"));
			inventoryUploadRegistered = true;
		}

		if(!messageRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver,
					new IntentFilter("exportFileResultAction"));
			messageRegistered = true;
		}

		if(!inventorySharingRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).registerReceiver(inventorySharingBroadCastReceiver,
					new IntentFilter("shareInventoryResultAction"));
			inventorySharingRegistered = true;
		}

		// Runs on each resume so the observer and model follow the preference ids as they are at
		// resume time.
		retrieveLocationInfo();
	}

	@Override
	public void onPause() {
		super.onPause();

		if(messageRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
			messageRegistered = false;
		}

		if(inventorySharingRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(inventorySharingBroadCastReceiver);
			inventorySharingRegistered = false;
		}

		if(inventoryUploadRegistered) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(inventoryUploadBroadcastReceiver);
			inventoryUploadRegistered = false;
		}

		// Nulling the field makes a pending onChange of this observer skip its reload and makes
		// the next retrieveLocationInfo create a fresh observer.
		if(inventoryLocationObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(inventoryLocationObserver);
			inventoryLocationObserver = null;
		}
	}

	/**
	 * Passes the current inventory and location ids as long extras under exportInventoryID and
	 * exportEntityID to the export service.
	 */
	public void shareFile() {
		Intent shareIntent = new Intent(getActivity(), InventorySharingExportService.class);
		shareIntent.putExtra("exportInventoryID", preferencesManager.getCurrentInventoryId());
		shareIntent.putExtra("exportEntityID", preferencesManager.getCurrentInventoryLocationId());
		getActivity().startService(shareIntent);
	}

	/**
	 * Only usable after onCreateView has assigned cameraButton; before that the field is null.
	 */
	public void setCameraScanButtonVisibility(int visibility) {
		cameraButton.setVisibility(visibility);
	}

	/**
	 * Only usable after onCreateView has assigned shareButton; before that the field is null.
	 */
	public void setShareButtonVisibility(int visibility) {
		shareButton.setVisibility(visibility);
	}

	/**
	 * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; otherwise it starts the
	 * permission request with the given id and returns false at once, without waiting for the
	 * user.
	 */
	protected boolean checkPermissions(int requestId){
		if (ContextCompat.checkSelfPermission(parentActivity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions(parentActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					requestId);
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Kept as a separate protected method so subclasses can change how the request is made.
	 */
	protected void requestPermissions(Activity activity, String[] permissions, int i) {
		ActivityCompat.requestPermissions(activity, permissions, i);
	}

	protected void stopProgressDialog(){
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Any dialog already showing is dismissed first, so repeated uploads never stack two progress
	 * dialogs.
	 */
	protected void startProgressDialog(){
		stopProgressDialog();

		progressDialog = PleaseWaitProgressDialog.show(getActivity());
	}

	protected class InventoryMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a result for a single file is checked; the toast appears when the exported
			// array is missing, empty or its first entry is false, and multi-file results show
			// nothing.
			if (intent.getAction().equalsIgnoreCase("exportFileResultAction")) {
				String[] fileNames = intent.getStringArrayExtra("exportFile");
				boolean[] exported = intent.getBooleanArrayExtra("exportFileExported");
				boolean[] existed = intent.getBooleanArrayExtra("fileExistsInExportFolder");

				if (fileNames.length == 1) {
					if (exported == null || exported.length <= 0 || !exported[0]) {
						ToastHelper.performShortToast(context,
								context.getString(R.string.file_export_failed));
					}
				}
			}
		}
	}

	/**
	 * Checks run in order on the lower-cased code, and the first match wins: "Invalid User ID"
	 * must come before the broader "Invalid", so a code like "INVALID USER ID" gives the
	 * user-access dialog and "Invalid location" gives the does-not-exist dialog. A null or empty
	 * code, or one matching none, falls through to the unexpected-error dialog.
	 */
	public void displayErrorFromInventoryLocationError(String errorCode, String errorMessage) {
		boolean error = false;
		if(!TextUtils.isEmpty(errorCode)) {
			String error2 = errorCode.toLowerCase();
			if(error2.contains("Invalid User ID".toLowerCase())) {
				error = true;

				DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_user_access_title,
						R.string.dialog_user_access_message);
			}
			else if(error2.contains("Duplicate".toLowerCase())) {
				error = true;

				DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_inventory_duplicate_name_title,
						R.string.dialog_inventory_duplicate_name_message);
			}
			else if(error2.contains("Closed".toLowerCase())) {
				error = true;

				DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_location_is_closed_title,
						R.string.dialog_location_is_closed_message);
			}
			else if(error2.contains("Invalid".toLowerCase())) {
				error = true;
				// Title and message are built from generic does-not-exist strings filled with the
				// word for location, lower-cased in the message.
				String title = getString(R.string.dialog_blank_does_not_exist_title, getString(R.string.location));
				String message =
						getString(R.string.dialog_blank_does_not_exist_message, getString(R.string.location).toLowerCase());

				DialogHelper.displayDialogWarning(getActivity(), title, message);
			}
			else if(error2.contains("jwtFailure".toLowerCase())
					|| error2.contains("unauthorized")) {
				error = true;

				DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_session_expired_title,
						R.string.dialog_session_expired_message);
			}
		}

		if(!error) {
			DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_unexpected_error_title,
					R.string.dialog_unexpected_error_message);
		}
	}

	public class InventoryUploadBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("inventoryLocationGetAction".equals(intent.getAction())){
				// The progress dialog from startProgressDialog is dismissed before any outcome
				// dialog is shown.
				stopProgressDialog();

				String statusResult = intent.getStringExtra("InventoryLocationStatus");
				// A missing or empty status is handled as a plain failure, so with no error code
				// either, displayErrorFromInventoryLocationError ends on the unexpected-error
				// dialog.
				if(TextUtils.isEmpty(statusResult)) {
					statusResult = "InventoryLocationStatusFailure";
				}

				String uploadErrorCode = intent.getStringExtra("InventoryErrorUploadCode");
				String uploadErrorMessage = intent.getStringExtra("InventoryErrorUploadMessage");
				String updateErrorCode = intent.getStringExtra("InventoryErrorUpdateCode");
				String updateErrorMessage = intent.getStringExtra("InventoryErrorUpdateMessage");

				// Partial success and failure both report only the upload error code;
				// failure-empty shows the same success dialog as full success; not-online shows
				// nothing; any other status gets the something-went-wrong dialog.
				switch (statusResult) {
					case "InventoryLocationStatusSuccess":
						DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_inventory_upload_success_title,
								R.string.dialog_inventory_upload_success_message);
						break;
					case "InventoryLocationStatusPartialSuccess":
						displayErrorFromInventoryLocationError(uploadErrorCode, uploadErrorMessage);
						break;
					case "InventoryLocationStatusFailureEmpty":
						DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_inventory_upload_success_title,
								R.string.dialog_inventory_upload_success_message);
						break;
					case "InventoryLocationStatusFailure":
						displayErrorFromInventoryLocationError(uploadErrorCode, uploadErrorMessage);
						break;
					case "InventoryLocationStatusFailureNotOnline":
						break;
					default:
						DialogHelper.displayDialogWarning(getActivity(), R.string.dialog_something_went_wrong_title,
								R.string.dialog_something_went_wrong_message);
				}
			}
		}
	}

	/**
	 * Reached from the upload button only when inventoryLocationModel is non-null, so the dialog
	 * always receives a loaded model.
	 */
	public void showManageOrUploadDialog() {
		ManageOrUploadLocationDialogFragment.makeFragment(inventoryLocationModel)
				.show(getActivity().getSupportFragmentManager(), "MANAGE_OR_UPLOAD_DIALOG");
	}

	/**
	 * Only token 8 with at least one row updates the model, and only while attached; the cursor is
	 * closed whenever it is non-null, even if the activity is gone.
	 */
	@Override
	public void onQueryComplete(int token, Object cookie, Cursor cursor) {
		if(cursor != null) {
			if(getActivity() != null) {
				if(token == 8) {
					if(cursor.moveToFirst()) {
						inventoryLocationModel = InventoryLocationModelMapper.createLocationModelFromCursor(cursor);
					}
				}
			}

			cursor.close();
		}
	}

	/**
	 * Builds the URI for the current inventory and location from preferences, then re-registers
	 * the observer and reloads the model for that URI.
	 */
	protected void retrieveLocationInfo() {
		Uri locationUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(
				preferencesManager.getCurrentInventoryId(),
				preferencesManager.getCurrentInventoryLocationId());

		// Unregistering before registering keeps a single registration when this runs again from
		// onChange or a later resume; notifyForDescendants is false, so only changes to this exact
		// URI are reported.
		if(inventoryLocationObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(inventoryLocationObserver);
		}
		else {
			inventoryLocationObserver = new InventoryLocationObserver();
		}
		getActivity().getContentResolver().registerContentObserver(locationUri, false, inventoryLocationObserver);

		// Token 8 identifies the single-location query in onQueryComplete
		asyncQueryHandler.startQuery(8, null,
				locationUri, INVENTORY_LOCATION_PROJECTION, null, null, null);
	}

	/**
	 * Each change to the location URI re-runs retrieveLocationInfo, which re-registers this
	 * observer and reloads inventoryLocationModel.
	 */
	class InventoryLocationObserver extends ContentObserver {
		public InventoryLocationObserver() {
			// A main-looper handler makes onChange run on the main thread.
			super(new Handler(Looper.getMainLooper()));
		}

		@Override
		public void onChange(boolean selfChange) {
			// An observer that onPause has dropped queries nothing more.
			if(getActivity() != null && inventoryLocationObserver == this) {
				retrieveLocationInfo();
			}
		}
	}
}
