/*
 * Shows the name and memo of the current inventory in a header and, on tap, opens
 * CreateInventoryActivity with that inventory's fields as extras. The header is filled by an
 * asynchronous query through NotifyingAsyncQueryHandler, whose result comes back in
 * onQueryComplete. Between onStart and onStop a ContentObserver watches the inventory's URI and
 * its descendants, and each change re-runs the query, so the header follows edits to the record.
 * fetchInventoryHeaderSummary registers the observer and onStop removes it.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.welrabex.orderexpress.activity.CreateInventoryActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class InventoryListHeaderFragment extends BaseMemoryWatchingSupportFragment implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Order matters: onQueryComplete reads name and memo for the text views by positions 0 and 1.
     */
    public static final String[] QUERY_COLUMNS = {
            "name",
            "memo",
            "online",
            "onlineKey",
            "costType",
            "countType"
    };

    private TextView nameView;
    private TextView memoView;

    /**
     * Made visible and clickable once a query returns a row.
     */
    public View inventoryHeader;

    NotifyingAsyncQueryHandler asyncQueryHandler;
    private InventoryCandidateHeaderObserver inventoryCandidateHeaderObserver;
    SharedPreferencesManager preferenceManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferenceManager = SharedPreferencesManager.sharedInstance();
    }

    @Override
    public void onDestroy() {
        // onAttach sets this again before the fragment is next used.
        preferenceManager = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.inventory_list_header, container, false);
        inventoryHeader = v.findViewById(R.id.inventory_header);
        nameView = v.findViewById(R.id.inventory_header_name);
        memoView = v.findViewById(R.id.inventory_header_memo);
        // Created once per fragment instance, with the activity present at the first view
        // creation.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        fetchInventoryHeaderSummary();
    }

    @Override
    public void onStop() {
        // Unregistering and nulling the field turn any late onChange from this observer into a
        // no-op through the identity check in onChange.
        if (inventoryCandidateHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryCandidateHeaderObserver);
            inventoryCandidateHeaderObserver = null;
        }
        super.onStop();
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // only update the views while attached to an activity
        if (getActivity() != null && cursor.getCount() > 0) {
            // Only the first row is used.
            cursor.moveToFirst();
            int nameIndex = cursor.getColumnIndex("name");
            int memoIndex = cursor.getColumnIndex("memo");
            int onlineIndex = cursor.getColumnIndex("online");
            int onlineKeyIndex = cursor.getColumnIndex("onlineKey");
            int costTypeIndex = cursor.getColumnIndex("costType");
            int countTypeIndex = cursor.getColumnIndex("countType");

            // Positions 0 and 1 are name and memo, as laid out in QUERY_COLUMNS; the name is
            // formatted into a string resource.
            nameView.setText(getString(R.string.inventory_name_display, cursor.getString(0)));
            memoView.setText(cursor.getString(1));
            inventoryHeader.setVisibility(View.VISIBLE);
            // The listener captures this row's values; the next query result replaces it.
            inventoryHeader.setOnClickListener(showEditInventoryDialog(preferenceManager.getCurrentInventoryId(),
                    cursor.getString(nameIndex), cursor.getString(memoIndex),
                    cursor.getInt(onlineIndex), cursor.getInt(onlineKeyIndex),
                    cursor.getString(costTypeIndex), cursor.getString(countTypeIndex)));
        }
        // Closed whether or not the views were updated.
        cursor.close();
    }

    View.OnClickListener showEditInventoryDialog(final long inventoryId,
                                                 final String invName,
                                                 final String invMemo,
                                                 final int invOnline,
                                                 final int localOnlineKey,
                                                 final String costType,
                                                 final String countType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlurryWrapper.logEvent("InventoryEditLocationClick");
                Intent createDialog = new Intent(getActivity(), CreateInventoryActivity.class);
                // Each value is sent under the same key as its column name.
                createDialog.putExtra("name", invName);
                createDialog.putExtra("memo", invMemo);
                createDialog.putExtra("online", invOnline);
                createDialog.putExtra("onlineKey", localOnlineKey);
                createDialog.putExtra("costType", costType);
                createDialog.putExtra("countType", countType);
                startActivityForResult(createDialog, 6);
            }
        };
    }

    private void fetchInventoryHeaderSummary() {
        long currentInventoryId = preferenceManager.getCurrentInventoryId();
        Uri checkUri = InventoryContract.Inventory.getInventoryUriWithInventoryID(currentInventoryId);
        // One observer object is reused: it is unregistered before being registered again so it
        // never holds two registrations, or created on the first call.
        if (inventoryCandidateHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryCandidateHeaderObserver);
        } else {
            inventoryCandidateHeaderObserver = new InventoryCandidateHeaderObserver();
        }
        // With notifyForDescendants true, changes to URIs below the inventory URI also trigger
        // onChange.
        getActivity().getContentResolver().registerContentObserver(checkUri, true, inventoryCandidateHeaderObserver);
        // Token 7 and a null cookie; onQueryComplete does not look at either.
        asyncQueryHandler.startQuery(7,
                null, InventoryContract.Inventory.getInventoryUriWithInventoryID(currentInventoryId), QUERY_COLUMNS, null, null, null);
    }

    private class InventoryCandidateHeaderObserver extends ContentObserver {
        public InventoryCandidateHeaderObserver() {
            // A main-looper handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The identity check drops notifications reaching an observer that onStop has
            // detached.
            if (getActivity() != null && inventoryCandidateHeaderObserver == this) {
                fetchInventoryHeaderSummary();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    }

}
