/*
 * Shows inventories as expandable groups, each listing its locations, so the user can pick a
 * location, and reports choices to the host, which must implement
 * SelectInventoryLocationDialogListener. Group rows come from a loader with id -1 over the
 * inventory URI; any other loader id is taken as an inventory id, and its location cursor is
 * placed in the group that the adapter's group map gives for that id. setupListView, called from
 * onCreateDialog, starts the inventory loader, while onResume restarts LOADER_ID and onPause
 * destroys it. For the current inventory, the current location is left out of the list.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.MultipleInventoryLocationAdapter;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;

public class MultiSelectInventoryDialogFragment extends BaseMemoryWatchingSupportDialogFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Every loader callback branches on this id: -1 means inventories, and any other id is treated
     * as an inventory whose locations are loaded.
     */
    public static final int INVENTORY_LOADER_ID = -1;
    /**
     * Restarted in onResume and destroyed in onPause.
     */
    public static final int LOADER_ID = 2;

    /**
     * Projection for group rows; the location projection below also carries inventoryIdentifier.
     */
    public static final String[] INVENTORY_QUERY_COLUMNS = {
            "_id",
            "name",
            "memo"
    };

    public static final String[] LOCATION_QUERY_COLUMNS = {
            "_id",
            "inventoryIdentifier",
            "name",
            "memo"
    };

    ExpandableListView expandableListView;

    MultipleInventoryLocationAdapter cursorTreeAdapter;

    LoaderManager loaderManager;

    SelectInventoryLocationDialogListener dialogListener;
    SharedPreferencesManager preferencesManager;

    private String actionType;

    public interface SelectInventoryLocationDialogListener {
        void onSelectInventoryListItemClicked(long inventoryId, long locationId, String flag);
        void onCreateInventoryLocationPositiveButtonClicked(String flag);
        void onCreateInventoryLocationDialogNegativeClick();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        try {
            // Fetched only if not already set; onCreateLoader needs it to read the current
            // inventory and location ids.
            if (preferencesManager == null) {
                preferencesManager = SharedPreferencesManager.sharedInstance();
            }
            dialogListener = (SelectInventoryLocationDialogListener) activity;
            // The action type comes from the arguments under the key as written and is exposed
            // through getActionType.
            actionType = this.getArguments().getString("selectionIype");
        }
        catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + " must implement SelectInventoryLocationDialogListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getLoaderManager().restartLoader(LOADER_ID, null, this);

    }

    @Override
    public void onPause() {

        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    /**
     * Replaces the host listener; onAttach assigns the host again whenever the fragment attaches.
     */
    public void setDialogListener(SelectInventoryLocationDialogListener listener) {
        this.dialogListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.multi_select_inventory_dialog_fragment, null);
        expandableListView = (ExpandableListView) view.findViewById(R.id.multi_select_inventory_item_list);
        // Runs before the dialog is built, so the adapter and the inventory loader exist before
        // the view is shown.
        setupListView();

        this.getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.multi_select_inventory_location_dialog_title)
                .setPositiveButton(R.string.button_create, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Reports a create request with a fixed flag string; the negative button
                        // has no listener and only closes the dialog.
                        dialogListener.onCreateInventoryLocationPositiveButtonClicked("Create an Inventory Location");
                    }
                })
                .setNegativeButton(R.string.button_cancel, null)

                // Set the dialog content
                .setView(view);
        return builder.create();
    }

    protected void setupListView() {
        this.cursorTreeAdapter = new MultipleInventoryLocationAdapter(getActivity(), this);

        //INVENTORY LOADER
        Loader<Object> loader = getLoaderManager().getLoader(INVENTORY_LOADER_ID);
        // An existing, non-reset loader is restarted to requery; otherwise a new one is
        // initialised.
        if (loader != null && !loader.isReset()){
            getLoaderManager().restartLoader(INVENTORY_LOADER_ID, null , this);
        }
        else {
            getLoaderManager().initLoader(INVENTORY_LOADER_ID, null , this);
        }

        expandableListView.setAdapter(cursorTreeAdapter);
        // keep groups expanded, force expansion if user collapses group
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                expandableListView.expandGroup(groupPosition);
                // Returning true consumes the click, so the list's default collapse behavior never
                // runs.
                return true;
            }
        });
        // The expand indicator is removed because groups never collapse.
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public LoaderManager getLoaderManager() {
        // The support loader manager is looked up once and cached; every loader call in this class
        // goes through this method.
        if (loaderManager == null) {
            loaderManager = super.getLoaderManager();
        }
        return loaderManager;
    }

    public String getActionType() {
        return actionType;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        CursorLoader cursorLoader;
        // Example: with loader id 7, current inventory 7 and current location 12, the query uses
        // "_id != ?" with {"12"}; with loader id 5, there is no selection and all of that
        // inventory's locations are returned.
        if (i != INVENTORY_LOADER_ID) {
            String selection = null;
            String[] selectionArgs = null;
            long currInventoryId = preferencesManager.getCurrentInventoryId();
            long inventoryId = i;
            if (inventoryId == currInventoryId) {
                // For the current inventory, leave out the current location
                selection = "_id != ?";
                long currentLocationId = preferencesManager.getCurrentInventoryLocationId();
                selectionArgs = new String[]{String.valueOf(currentLocationId)};
            }

            Uri baseUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryID(inventoryId);
            // Newest locations first; inventories below use the same ordering.
            String sort = "timeAdded desc";
            cursorLoader = new CursorLoader(getActivity(), baseUri, LOCATION_QUERY_COLUMNS,
                    selection, selectionArgs, sort);
        }
        else {
            Uri baseUri = InventoryContract.Inventory.getInventoryUri();
            String sort = "timeAdded desc";
            cursorLoader = new CursorLoader(getActivity(), baseUri, INVENTORY_QUERY_COLUMNS,
            null, null, sort);
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        final int loaderId = loader.getId();
        if (loaderId != INVENTORY_LOADER_ID) {
            // A cursor that has already been closed is ignored.
            if (!data.isClosed()) {
                SparseIntArray groupMap = cursorTreeAdapter.getGroupMap();
                int groupPosition = 0;
                try {
                    // SparseIntArray.get returns 0 for an unmapped key, so an inventory id missing
                    // from the map lands in group 0.
                    groupPosition = groupMap.get(loaderId);
                    cursorTreeAdapter.setChildrenCursor(groupPosition, data);

                } catch (NullPointerException e) {
                    Log.w("DEBUG", "Adapter expired, try again on the next query: " + e.getMessage());
                }
            }
        }
        else if (loaderId == INVENTORY_LOADER_ID) {
            // The inventories cursor becomes the group data, which the adapter maps to positions.
            cursorTreeAdapter.setGroupCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        final int loaderId = loader.getId();
        if (loaderId != INVENTORY_LOADER_ID) {
            try {
                // As in onLoadFinished, the loader id is mapped through the adapter's group map
                // to find the group position.
                SparseIntArray groupMap = cursorTreeAdapter.getGroupMap();
                // Unlike onLoadFinished, an unmapped id is skipped here instead of falling back to
                // group 0.
                if (groupMap.indexOfKey(loaderId) >= 0) {
                    cursorTreeAdapter.setChildrenCursor(groupMap.get(loaderId), null);
                }
            } catch (NullPointerException e) {
                Log.w("TAG", "Adapter expired, try again on the next query: " + e.getMessage());
            }
        }
        else if (loaderId == INVENTORY_LOADER_ID){
            // A reset inventory loader clears the group cursor, so the adapter holds no stale
            // data.
            cursorTreeAdapter.setGroupCursor(null);
        }
    }

    /**
     * Exposes the list view, which is set only after onCreateDialog has run.
     */
    public ExpandableListView getExpandableListView() {
        return expandableListView;
    }
}
