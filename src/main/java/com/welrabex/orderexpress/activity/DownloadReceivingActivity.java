/*
 * Downloads receiving data for the logged-in user's accounts by starting ReceivingDownloadService
 * and waiting for its local broadcast. On create it either asks, through
 * FileOverrideDialogFragment, whether to replace receiving data already on the device, or goes
 * straight to requestFileDownload; the dialog's callbacks lead back to that method or cancel.
 * While the service runs a progress dialog is shown, and the receiver registered in onResume hands
 * the "ReceivingDownloadResult" broadcast to handleBroadcast, which swaps that dialog for a
 * success or error dialog. RESULT_OK is set only from the success dialog's button; RESULT_CANCELED
 * is set when login or accounts are missing or the user declines.
 */
package com.welrabex.orderexpress.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.dialog.FileOverrideDialogFragment;
import com.welrabex.orderexpress.fragment.dialog.PleaseWaitProgressDialog;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.service.ReceivingDownloadService;

import java.util.ArrayList;

public class DownloadReceivingActivity extends AppCompatActivity implements FileOverrideDialogFragment.FileOverrideDialogListener {
	
	/**
	 * Both managers are filled in onCreate only when still null, so a value already set on the
	 * field is kept.
	 */
	LoginManager loginManager;
	SharedPreferencesManager preferenceManager;
	BroadcastReceiver receivingBroadcastReceiver;
	
	/**
	 * Holds the wait dialog while a download runs; null when none is showing, which lets
	 * stopProgressDialog be called any number of times.
	 */
	Dialog progressDialog;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FlurryWrapper.logEvent("RequestFileDownloadReceiving");
		
		if ( preferenceManager == null )
			preferenceManager = SharedPreferencesManager.sharedInstance();
		
		if ( loginManager == null )
			loginManager = LoginManager.getInstance();
		
		setContentView( R.layout.file_list );
		
		//  only allow portrait orientation for this screen on non-version 8 devices,
		if ( Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O )
			setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		
		// The result receiver is registered later, in onResume, which runs after onCreate returns.
		beginDownloadFileProcess();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The receiver stays registered until the activity is destroyed, so a result broadcast
		// sent while paused is still handled.
		if ( receivingBroadcastReceiver == null ) {
			receivingBroadcastReceiver = new ReceivingBroadcastReceiver();
			// LocalBroadcastManager only delivers broadcasts sent inside this app, and the
			// filter's action is checked again in handleBroadcast.
			LocalBroadcastManager.getInstance( this ).registerReceiver( receivingBroadcastReceiver,
			                                                            new IntentFilter( "ReceivingDownloadResult" ) );
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if ( receivingBroadcastReceiver != null ) {
			LocalBroadcastManager.getInstance( this ).unregisterReceiver( receivingBroadcastReceiver );
			// Resetting to null pairs with the null check in onResume, so a later resume would
			// register a fresh receiver.
			receivingBroadcastReceiver = null;
		}
	}
	
	public void beginDownloadFileProcess() {
		//  if there IS receiving data loaded then ask if the user wants to download new data
		//  this would essentially erase any current receiving data on the device
		if ( preferenceManager.getReceivingDataLoadedPreference() ) {
			FileOverrideDialogFragment newFragment = new FileOverrideDialogFragment();
			newFragment.show( getSupportFragmentManager(), "fileOverrideDialog" );
		} else {
			//  else there isn't any receiving data loaded so go ahead and download some
			requestFileDownload();
		}
	}
	
	protected void startProgressDialog() {
		// Dismissing first keeps repeat calls from stacking two dialogs and losing the reference
		// to the older one.
		stopProgressDialog();
		progressDialog = PleaseWaitProgressDialog.show( this );
	}
	
	protected void stopProgressDialog() {
		if ( progressDialog != null )
			progressDialog.dismiss();
		progressDialog = null;
	}
	
	@Override
	public void onFileOverrideDialogPositiveClick() {
		requestFileDownload();
	}
	
	@Override
	public void onFileOverrideDialogNegativeClick() {
		cancelAndFinish();
	}
	
	protected void cancelAndFinish() {
		// Tells the calling screen that no new receiving data was loaded.
		setResult( Activity.RESULT_CANCELED );
		finish();
	}
		
	//***********************************************************************
	//                Download File Methods
	//***********************************************************************
	
	public void requestFileDownload() {
      
		// make sure we're logged in
		if( ! loginManager.isLoggedIn() ) {
			cancelAndFinish();
			return;
		}
		
		// make sure there's an account available
		if( loginManager.getFullAccountSet().isEmpty() ) {
			cancelAndFinish();
			return;
		}
		
		// The account set is copied into a new ArrayList for the service call, and the progress
		// dialog is shown only once the service has been asked to start.
		ReceivingDownloadService.startReceivingDownloadService(this, new ArrayList<>(loginManager.getFullAccountSet()), 7);
		
		startProgressDialog();
	}
	
	/**
	 * Ignores null intents and any action other than the download result; only a matching
	 * broadcast dismisses the progress dialog. The status extra picks the outcome: failure shows
	 * an error dialog, success shows a success dialog, and any other value, a missing extra
	 * included, finishes the activity at once.
	 */
	public void handleBroadcast( Intent intent ) {
		if ( intent == null )
			return;
		
		// make sure this is the receiving download result
		String action = intent.getAction();
		if ( TextUtils.isEmpty( action ) )
			return;
		if ( !action.equals( "ReceivingDownloadResult" ) )
			return;
		
		stopProgressDialog();
		
		String downloadStatus = intent.getStringExtra( "ReceivingDownloadServiceStatus" );
		if ( "ReceivingDownloadServiceFailure".equals( downloadStatus ) ) {
			String errorMessage = intent.getStringExtra( "ReceivingDownloadServiceFailureReason" );

			DialogHelper.createDialogWarningOneButton( this, R.string.dialog_receiving_download_error_title,
			                                           R.string.dialog_receiving_download_error_message, R.string.button_okay, onErrorDialogOkayClicked ).show();
		} else if ( "ReceivingDownloadServiceSuccess".equals( downloadStatus ) ) {
			DialogHelper.createDialogWarningOneButton( this, R.string.dialog_upload_success_title,
			                                           R.string.dialog_receiving_download_success_message, R.string.button_okay, onSuccessDialogOkayClicked ).show();
		} else {
			finish();
		}
	}
	
	/* Button Listeners */
	
	protected DialogInterface.OnClickListener onErrorDialogOkayClicked = new DialogInterface.OnClickListener() {
		@Override
		public void onClick( DialogInterface dialogInterface, int i ) {
			finish();
		}
	};
	
	/**
	 * Success is reported to the caller only after the user acknowledges this dialog.
	 */
	protected DialogInterface.OnClickListener onSuccessDialogOkayClicked = new DialogInterface.OnClickListener() {
		@Override
		public void onClick( DialogInterface dialogInterface, int i ) {
			setSuccessAndFinishActivity();
		}
	};
	
	protected void setSuccessAndFinishActivity() {
		setResult( Activity.RESULT_OK );
		finish();
	}
	
	/**
	 * Non-static inner class so onReceive can call the enclosing activity's handleBroadcast.
	 */
	public class ReceivingBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive( Context context, Intent intent ) {
			handleBroadcast( intent );
		}
	}
}
