/*
 * Shows every order candidate in a list. A CursorLoader over the order candidate URI, sorted by
 * upload time and then by add time (both descending), feeds an OrderAdapter; the loader is
 * restarted on each resume and destroyed on each pause. The static mapCursorToOrderModel turns the
 * row at a given cursor position into an OrderModel, looking up each column by name.
 */
package com.welrabex.orderexpress.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.OrderAdapter;
import com.welrabex.orderexpress.entity.OrderModel;
import com.welrabex.orderexpress.provider.OrdersContract;

public class OrderListFragment extends BaseMemoryWatchingSupportFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * These names must match the lookups in mapCursorToOrderModel, which uses getColumnIndex and
     * gets -1 for any column left out of the projection.
     */
    public static final String[] QUERY_COLUMNS = {
            "_id",
            "name",
            "memo",
            "status",
            "accountId",
            "oeOrderIds",
            "orderUploadedBy",
            "timeDeleted",
            "timeUploaded",
            "uploadFailed",
            "timeAdded",
    };

    private static final int LOADER_ID = 0;

    RecyclerView recyclerView;
    OrderAdapter adapter;
    LoaderManager loaderManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with a null cursor and is filled when onLoadFinished runs after the
        // restart in onResume.
        adapter = new OrderAdapter(getActivity(), null);

        View view = inflater.inflate(R.layout.sticky_item_list, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);

        configureRecycler();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public void onPause() {
        // Destroying the loader calls onLoaderReset, which empties the adapter until the next
        // resume reloads it.
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    @Override
    public LoaderManager getLoaderManager() {
        // Caches the first manager returned so restart and destroy always use the same instance.
        if (loaderManager == null) {
            loaderManager = super.getLoaderManager();
        }
        return loaderManager;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(
                getActivity(),
                OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI,
                QUERY_COLUMNS, null, null, "timeUploaded desc, timeAdded desc");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    private void configureRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reuses the given model or creates one when it is null. A null cursor returns that model with
     * no fields set. Otherwise the cursor is moved to index, which changes the position the caller
     * sees.
     */
    public static OrderModel mapCursorToOrderModel(final Cursor cursor, OrderModel orderModel, final int index){
        if (orderModel == null) {
            orderModel = new OrderModel();
        }

        if (cursor != null){
            cursor.moveToPosition(index);

            final int IDColumnIndex = cursor.getColumnIndex("_id");
            final int NameColumnIndex = cursor.getColumnIndex("name");
            final int MemoColumnIndex = cursor.getColumnIndex("memo");
            final int StatusColumnIndex = cursor.getColumnIndex("status");
            final int AccountIdColumnIndex = cursor.getColumnIndex("accountId");
            final int OrderIdsColumnIndex = cursor.getColumnIndex("oeOrderIds");
            final int OrderUploadedByColumnIndex = cursor.getColumnIndex("orderUploadedBy");
            final int TimeDeletedColumnIndex = cursor.getColumnIndex("timeDeleted");
            final int TimeUploadedColumnIndex = cursor.getColumnIndex("timeUploaded");
            final int UploadFailedColumnIndex = cursor.getColumnIndex("uploadFailed");
            final int TimeAddedColumnIndex = cursor.getColumnIndex("timeAdded");

            orderModel.setID(cursor.getLong(IDColumnIndex));
            orderModel.setName(cursor.getString(NameColumnIndex));
            orderModel.setMemo(cursor.getString(MemoColumnIndex));
            orderModel.setStatus(cursor.getString(StatusColumnIndex));
            orderModel.setAccountId(cursor.getString(AccountIdColumnIndex));
            orderModel.setOrderNumberIds(cursor.getString(OrderIdsColumnIndex));
            orderModel.setOrderUploadedBy(cursor.getString(OrderUploadedByColumnIndex));
            orderModel.setTimeDeleted(cursor.getString(TimeDeletedColumnIndex));
            orderModel.setTimeUploaded(cursor.getString(TimeUploadedColumnIndex));
            // uploadFailed is read as a long; every other column except _id is read as a string.
            orderModel.setUploadFailed(cursor.getLong(UploadFailedColumnIndex));
            orderModel.setTimeAdded(cursor.getString(TimeAddedColumnIndex));
        }

        return orderModel;

    }
}
