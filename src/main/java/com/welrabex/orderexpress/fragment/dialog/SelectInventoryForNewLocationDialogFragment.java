/*
 * Shows a sized dialog listing inventories from the inventory content provider, newest first, so
 * the user can pick one for a new location. The host activity, which must implement
 * SelectInventoryForNewLocationCreationListener, goes to the adapter together with an action type
 * and optional name and memo values from the fragment arguments, and the adapter reports the
 * selection; the cancel button reports to the host directly. A CursorLoader queries id, name and
 * memo; it is restarted on every resume and destroyed on every pause, and each cursor it delivers
 * is swapped into the adapter.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.SelectInventoryAdapter;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class SelectInventoryForNewLocationDialogFragment extends BaseMultiSelectDialogFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {

  public static final String SELECT_INVENTORY_FOR_NEW_LOCATION_DIALOG = "selectInventoryForNewLocationFragment";

  /**
   * Id of the inventory cursor loader within this fragment's loader manager.
   */
  public static final int LOADER_ID = 3;

  public static final String[] QUERY_COLUMNS = { "_id", "name", "memo" };

  public static final String NAME_KEY = "name";
  public static final String MEMO_KEY = "memo";

  Bundle arguments;

  /**
   * Name and memo copied from the arguments in onAttach; stays null when the fragment has no
   * arguments.
   */
  ContentValues contentValues;

  /**
   * Read from the "selectionIype" argument in setupArguments and passed unchanged to the adapter.
   */
  String actionType;

  SelectInventoryAdapter adapter;

  RecyclerView recyclerView;

  SelectInventoryForNewLocationCreationListener dialogListener;

  public interface SelectInventoryForNewLocationCreationListener {
    void onSelectInventoryCreateNewLocationSelected(long id, String optionalAction, ContentValues contentValues);

    void onSelectInventoryCreateNewLocationCancelClick();
  }

  /**
   * Each call builds a new adapter and overwrites the field, so the loader callbacks update the
   * adapter from the latest call, which in onCreateDialog is the one made by setupRecyclerView.
   */
  protected SelectInventoryAdapter getAdapter() {
    adapter = new SelectInventoryAdapter(getActivity(), null, dialogListener, actionType, contentValues);
    return adapter;
  }

  @Override
  protected Uri getQueryUri() {
    return InventoryContract.Inventory.getInventoryUri();
  }

  @Override
  protected String[] getQueryColumns() {
    return QUERY_COLUMNS;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      dialogListener = (SelectInventoryForNewLocationCreationListener) activity;
      arguments = getArguments();
      // Done here, before onCreateDialog, so contentValues is ready when the adapter is built.
      buildContentValues();
    }
    catch (ClassCastException castEx) {
      throw new ClassCastException(activity.toString() + " must implement SelectOrderDialogListener");
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // When no dialog exists there is no window to size.
    if (getDialog() == null) { return; }

    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);

    int displayHeight = metrics.heightPixels;
    // Example: a 1080 by 1920 pixel display gives a 1026 by 1344 dialog, since integer division
    // truncates.
    int width = (metrics.widthPixels * 95 / 100);
    int height = (displayHeight * 70 / 100);
    getDialog().getWindow().setLayout(width, height);
  }

  @Override
  public LoaderManager getLoaderManager() {
    // Caches the superclass manager on first use and returns that same one afterwards.
    if (this.loaderManager == null) {
      this.loaderManager = super.getLoaderManager();
    }
    return this.loaderManager;
  }

  private void setupRecyclerView() {
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    this.adapter = getAdapter();
    this.recyclerView.setAdapter(adapter);
    this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Must run before getAdapter, since the adapter takes actionType.
    setupArguments();
    this.dialogView = getActivity().getLayoutInflater().inflate(R.layout.multi_select_fragment_list,
                                                                null);
    this.adapter = getAdapter();
    this.recyclerView = (RecyclerView) this.dialogView.findViewById(R.id.multi_select_recycler_view);
    this.setupRecyclerView();

    if (arguments != null) {
      arguments.getString("selectionIype");
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.multi_select_inventory_dialog_title)
           .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
               dialogListener.onSelectInventoryCreateNewLocationCancelClick();
             }
           })
           .setView(this.dialogView);

    return builder.create();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Restarting rather than initializing runs the query again on each resume, matching the
    // destroy in onPause.
    getLoaderManager().restartLoader(LOADER_ID, null, this);
  }

  @Override
  public void onPause() {
    // The loader is destroyed before super.onPause, so onLoaderReset can clear the adapter's
    // cursor.
    getLoaderManager().destroyLoader(LOADER_ID);
    super.onPause();
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // No selection is given, so every inventory row is loaded, ordered by getSortOrder.
    return new CursorLoader(getActivity(),
                            getQueryUri(),
                            getQueryColumns(),
                            null,
                            null,
                            getSortOrder());
  }

  private void setupArguments() {
    this.arguments = getArguments();
    if (this.arguments != null) {
      this.actionType = this.arguments.getString("selectionIype");
    }
  }

  private void buildContentValues() {
    // Only keys that are present are copied, so a missing memo leaves no memo entry rather than a
    // null one.
    if (this.arguments == null) { return; }
    contentValues = new ContentValues();
    if (this.arguments.containsKey(NAME_KEY)) {
      contentValues.put("name", this.arguments.getString(NAME_KEY));
    }
    if (this.arguments.containsKey(MEMO_KEY)) {
      contentValues.put("memo", this.arguments.getString(MEMO_KEY));
    }
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    adapter.swapCursor(data);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Passing null stops the adapter from using a cursor the loader is releasing.
    adapter.swapCursor(null);
  }

  @Override
  protected String getSortOrder() {
    // Newest inventories first, by the timeAdded column.
    return "timeAdded desc";
  }
}
