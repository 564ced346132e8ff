/*
 * Lists the locations of the current inventory in a RecyclerView, newest first by timeAdded. A
 * CursorLoader queries the provider URI built from the current inventory ID and hands its cursor
 * to InventoryLocationAdapter. The loader is restarted in onResume and destroyed in onPause, so
 * the list is reloaded each time the fragment resumes and the adapter drops its cursor while
 * paused.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.InventoryLocationAdapter;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;

public class InventoryLocationsFragment extends BaseMemoryWatchingSupportFragment implements
        LoaderManager.LoaderCallbacks<Cursor>{
    /**
     * The only loader this fragment uses; restartLoader and destroyLoader both refer to it.
     */
    private static final int LOADER_ID = 0;

    LoaderManager loaderManager;
    SharedPreferencesManager preferencesManager;

    InventoryLocationAdapter adapter;
    RecyclerView recyclerView;

    public static final String[] QUERY_COLUMNS = new String[]{
            "_id",
            "name",
            "memo",
            "onlineKey",
            "inventoryIdentifier",
            "online"
    };

    /**
     * Called from onCreateLoader each time the loader is created, so it uses the inventory ID
     * current at that moment.
     */
    protected Uri getQueryUri() {
        return InventoryContract.InventoryLocation.getLocationUriWithInventoryID(preferencesManager.getCurrentInventoryId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps an existing manager if the fragment is attached again.
        if (preferencesManager == null)
            preferencesManager = SharedPreferencesManager.sharedInstance();
    }

    @Override
    public void onDestroy() {
        preferencesManager = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Starts with no cursor; the loader supplies one through onLoadFinished.
        adapter = new InventoryLocationAdapter(getActivity(), null);

        View root = inflater.inflate(R.layout.item_list, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.item_recycler_view);

        configureRecycler();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // restartLoader discards any previous loader instead of reusing it, so the query runs
        // again with the current inventory ID.
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public void onPause() {
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    @Override
    public LoaderManager getLoaderManager() {
        // Caches the manager returned by the first call.
        if (loaderManager == null)
            loaderManager = super.getLoaderManager();
        return loaderManager;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(
                getActivity(),
                getQueryUri(),
                QUERY_COLUMNS,
                null,
                null,
                "timeAdded DESC "
        );
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Hands the new cursor to the adapter; the loader owns the cursor and closes it.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Runs when the loader is destroyed in onPause, so the adapter stops using a cursor that
        // is about to be closed.
        adapter.swapCursor(null);
    }

    private void configureRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void resetAllSwipeViews(){
        if (adapter != null){
            adapter.closeAllItems();
        }
    }
}
