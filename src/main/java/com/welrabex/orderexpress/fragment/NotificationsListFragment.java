/*
 * Lists stored notifications, newest first, in a RecyclerView. onCreateView creates an adapter
 * with no cursor, starts an async query on the notifications URI sorted by timeAdded descending,
 * and attaches the adapter to the recycler. onQueryComplete swaps the resulting cursor into the
 * adapter and, when it has no rows, tells the host activity to show its empty state.
 */
package com.welrabex.orderexpress.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.NotificationsActivity;
import com.welrabex.orderexpress.adapter.NotificationsListAdapter;
import com.welrabex.orderexpress.provider.NotificationsContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;
import com.welrabex.orderexpress.view.DividerItemDecoration;

public class NotificationsListFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * The "*" projection requests every column of the notifications table.
     */
    public static final String[] QUERY_COLUMNS = new String[]{"*"};
    RecyclerView recyclerView;
    NotificationsListAdapter adapter;
    protected NotifyingAsyncQueryHandler queryHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts without a cursor and is filled when the query completes. A new
        // adapter is made on each view creation.
        adapter = new NotificationsListAdapter(getActivity(), null);
        // The query starts before inflation. Its cursor reaches the adapter, which
        // configureRecycler attaches below.
        triggerQuery();
        View fragmentView = inflater.inflate(R.layout.item_list, container, false);
        // An existing RecyclerView reference is kept; it is cleared in onDestroyView, so on view
        // recreation the newly inflated one is used.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) fragmentView.findViewById(R.id.item_recycler_view);
        }
        configureRecycler();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }

    public void triggerQuery() {
        // Each call makes a new handler, so repeated calls each deliver their own result to
        // onQueryComplete.
        queryHandler = new NotifyingAsyncQueryHandler(getContext(), this);
        // Token 12, all columns, no selection, and the sort "timeAdded desc" puts the newest
        // notifications first.
        queryHandler.startQuery(12, null, NotificationsContract.Notifications.NOTIFICATIONS_URI,
                QUERY_COLUMNS, null, null, "timeAdded desc");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each call adds a new layout manager and a new divider decoration to the current recycler.
     */
    private void configureRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The empty-state path requires the host to be a NotificationsActivity, otherwise the cast
        // fails.
        if (getActivity() != null && cursor.getCount() > 0) {
            // Both branches swap in the cursor, so an empty result also replaces older rows. When
            // the fragment has no activity, the cursor is not swapped.
            adapter.swapCursor(cursor);
        } else if (getActivity() != null) {
            adapter.swapCursor(cursor);
            ((NotificationsActivity) getActivity()).displayNoNotifications();
        }
    }
}
