/*
 * Shows a cancelable list dialog of importable file names that it gets from a background lookup
 * service. On resume it registers a local broadcast receiver for the lookup result and, if read
 * access to external storage is already granted, starts FileLookupService; otherwise it asks for
 * the permission and starts the lookup only once the grant arrives. Each result broadcast replaces
 * the adapter's contents. The host activity must implement RequestFileListener and hears about
 * both the chosen file, through the adapter, and cancellation. The receiver is unregistered on
 * pause, so results are only shown while the dialog is resumed.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.RequestFileAdapter;
import com.welrabex.orderexpress.service.FileLookupService;
import com.welrabex.orderexpress.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestFileDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

  /**
   * Created in configureRecycler during onCreateDialog, which runs before onResume registers the
   * receiver that fills it.
   */
  protected RequestFileAdapter fileAdapter;
  protected FileListReceiver fileListReceiver;
  protected View dialogView;
  protected RequestFileListener listener;

  public static interface RequestFileListener {
    public void beginImportFileProcess(String filename);

    public void onCancelImportFileClicked();
  }

  protected DialogInterface.OnClickListener onCancelClicked = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      listener.onCancelImportFileClicked();
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      this.listener = (RequestFileListener) context;
    }
    catch (ClassCastException castEx) {
      throw new ClassCastException(context.toString()
                                   + " must implement RequestFileDialogFragment.RequestFileListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.listener = null;
    this.dialogView = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The null check stops a second resume from registering a duplicate receiver; onPause clears
    // the field so the next resume registers again.
    if (fileListReceiver == null) {
      fileListReceiver = new FileListReceiver();
      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(fileListReceiver,
                                                                        new IntentFilter("com.welrabex.orderexpress.service.FILE_LOOKUP_RESULT"));
    }
    // When the permission is missing, the check itself sends the request and the lookup waits for
    // onRequestPermissionsResult.
    if (checkPermissionsForImport()) {
      startFileLookupService();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (fileListReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(fileListReceiver);
      fileListReceiver = null;
    }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    dialogView = inflater.inflate(R.layout.dialog_file_list, null);
    configureRecycler(dialogView);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.request_file_title).setView(dialogView).setCancelable(true)
           .setNegativeButton(R.string.request_file_cancel, onCancelClicked);

    AlertDialog dialog = builder.create();
    // Back still cancels because the builder set cancelable, but a touch outside the dialog no
    // longer does.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  /**
   * Clears first so a repeated broadcast replaces the list rather than appending duplicates.
   */
  private void receiveFiles(List<String> files) {
    fileAdapter.clearFiles();
    for (String file : files) {
      fileAdapter.add(file);
    }
  }

  protected void startFileLookupService() {
    Intent fileIntent = new Intent(getActivity(), FileLookupService.class);
    getActivity().startService(fileIntent);
  }

  protected class FileListReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      List<String> files = intent.getStringArrayListExtra("com.welrabex.orderexpress.service.FILE_LIST");
      // An empty result becomes a single placeholder entry, so the list shows one row instead of
      // appearing blank.
      if (files.isEmpty()) { files.add("NoFilesFound"); }
      receiveFiles(files);
    }
  }

  private void configureRecycler(View dialogView) {
    RecyclerView fileRecycler = (RecyclerView) dialogView.findViewById(R.id.file_recycler_view);
    fileRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    fileRecycler.addItemDecoration(new DividerItemDecoration(getActivity()));
    // The listener, set in onAttach before onCreateDialog runs, goes to the adapter so a tapped
    // row can start the import.
    fileAdapter = new RequestFileAdapter(getActivity(), listener, new ArrayList<String>());
    fileRecycler.setAdapter(fileAdapter);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
    switch (requestCode) {
      // This code must match the one passed to requestPermissions in checkPermissionsForImport.
      case 3: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startFileLookupService();
        }
        else {
          // A denied or dismissed request is reported to the host as a cancel, since no files can
          // be listed.
          listener.onCancelImportFileClicked();
        }
      }
      break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  protected boolean checkPermissionsForImport() {
    if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(),
                                          Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {

      // Requesting through the fragment routes the answer to this fragment's
      // onRequestPermissionsResult.
      requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 3);

      return false;
    }
    else {
      return true;
    }
  }
}
