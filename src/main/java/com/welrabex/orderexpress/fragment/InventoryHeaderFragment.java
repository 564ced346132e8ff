/*
 * Shows a header for the current inventory: its name, its memo and a row count, all read from that
 * inventory's content URI. onCreateView binds the views and makes one async query handler. onStart
 * runs two queries told apart by token, and onQueryComplete fills the matching views and makes the
 * header visible. One ContentObserver on the same URI reruns both queries when the data changes;
 * each fetch re-registers it and onStop drops it. The inventory id comes from the preferences
 * manager set in onAttach, and clicking the header opens an edit dialog holding the loaded name
 * and memo.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.dialog.CreateInventoryDialogFragment;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class InventoryHeaderFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    SharedPreferencesManager preferencesManager;
    public View inventoryHeader;
    private TextView nameView;
    private TextView memoView;
    private TextView countView;
    /**
     * Shared by both fetch methods and onStop. Null means no observer is registered, and onChange
     * compares itself against this field.
     */
    InventoryHeaderObserver inventoryHeaderObserver;
    NotifyingAsyncQueryHandler asyncQueryHandler;

    /**
     * The order matters: onQueryComplete reads index 0 as the name and index 1 as the memo.
     */
    public static final String[] QUERY_COLUMNS = new String[]{"name", "memo"};
    /**
     * A single aggregate column, read back with getString(0) and shown in the count view.
     */
    public static final String[] COUNT_QUERY_COLUMNS = new String[]{"count(*)"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.inventory_list, container, false);
        inventoryHeader = rootView.findViewById(R.id.inventory_header);
        nameView = (TextView) rootView.findViewById(R.id.parent_entity_name_view);
        memoView = (TextView) rootView.findViewById(R.id.parent_entity_memo_view);
        countView = (TextView) rootView.findViewById(R.id.inventory_location_count);
        // Created once per fragment instance, so a recreated view reuses the handler that already
        // has this fragment as its listener.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The second fetch unregisters and re-registers the observer the first one registered, so
        // only one registration remains.
        fetchInventoryHeaderSummary();
        fetchInventoryLocationCount();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferencesManager = SharedPreferencesManager.sharedInstance();
    }

    @Override
    public void onStop() {
        // The observer is unregistered here and re-registered in onStart through the fetch
        // methods, so changes made while stopped trigger no queries.
        if (inventoryHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryHeaderObserver);
            inventoryHeaderObserver = null;
        }
        super.onStop();
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {

        // A result can arrive after the fragment has left its activity; then the views are left
        // alone and only the cursor is closed.
        if (getActivity() != null) {
            // 7: header name/memo query, 10: location count query
            if (token == 7) {
                // An empty result leaves the header's text and visibility as they were.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    nameView.setText(getString(R.string.inventory_name_display, cursor.getString(0)));
                    memoView.setText(cursor.getString(1));
                    inventoryHeader.setVisibility(View.VISIBLE);
                    // The listener captures the values from this result, and each later name/memo
                    // result replaces it.
                    inventoryHeader.setOnClickListener(showEditDialog(preferencesManager.getCurrentInventoryId(), cursor.getString(0), cursor.getString(1)));
                }
            }
            else if (token == 10) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    countView.setText(cursor.getString(0));
                    inventoryHeader.setVisibility(View.VISIBLE);
                }
            }
        }
        // Closed on every path, including when the fragment is detached or the cursor is empty.
        cursor.close();
    }

    View.OnClickListener showEditDialog(final long inventoryId, final String poName, final String poMemo) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateInventoryDialogFragment dialog = new CreateInventoryDialogFragment();
                Bundle args = new Bundle();
                args.putString("name", poName);
                args.putString("memo", poMemo);
                dialog.setArguments(args);
                // The fixed tag gives each dialog shown from this header the same name in the
                // fragment manager.
                dialog.show(getFragmentManager(), CREATE_INVENTORY_FRAGMENT_TAG);
            }
        };
    }

    public static final String CREATE_INVENTORY_FRAGMENT_TAG = "createInventoryFragment";

    private void fetchInventoryHeaderSummary() {
        long inventoryId = preferencesManager.getCurrentInventoryId();
        Uri inventoryUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
        // Unregistering first keeps the same observer from being registered twice. The true flag
        // below also reports changes to URIs beneath the inventory URI.
        if (inventoryHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryHeaderObserver);
        } else {
            inventoryHeaderObserver = new InventoryHeaderObserver();
        }
        getActivity().getContentResolver().registerContentObserver(inventoryUri, true, inventoryHeaderObserver);
        // Token 7 sends the result to the name/memo branch of onQueryComplete.
        asyncQueryHandler.startQuery(7, null, InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId),
                                     QUERY_COLUMNS, null, null, null);
    }


    private void fetchInventoryLocationCount() {
        long inventoryId = preferencesManager.getCurrentInventoryId();
        Uri inventoryUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId);
        if (inventoryHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryHeaderObserver);
        } else {
            inventoryHeaderObserver = new InventoryHeaderObserver();
        }
        getActivity().getContentResolver().registerContentObserver(inventoryUri, true, inventoryHeaderObserver);
        // Token 10 sends the result to the count branch of onQueryComplete.
        asyncQueryHandler.startQuery(10, null, InventoryContract.Inventory.getInventoryUriWithInventoryID(inventoryId),
                                     COUNT_QUERY_COLUMNS, null, null, null);
    }

    protected class InventoryHeaderObserver extends ContentObserver {

        public InventoryHeaderObserver() {
            // A main-looper handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));

        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The identity check makes an observer that onStop has already cleared do nothing if a
            // change is still delivered to it.
            if (getActivity() != null && inventoryHeaderObserver == this) {
                fetchInventoryHeaderSummary();
                fetchInventoryLocationCount();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true means changes flagged as self changes are delivered here as well.
            return true;
        }
    }
}
