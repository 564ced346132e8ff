/*
 * Shows a summary header for the current inventory location, which it looks up through the shared
 * preferences manager: the name, memo, last-upload date and item count. onStart starts two
 * asynchronous provider queries, told apart by token 8 for the location row and token 10 for the
 * item count, and onQueryComplete fills the views from whichever one returns. Each fetch
 * re-registers one shared content observer, whose onChange runs both queries again; onStop
 * unregisters it. Once the location row has loaded, tapping the header opens
 * CreateInventoryLocationActivity with that row's values.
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
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.CreateInventoryLocationActivity;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class InventoryLocationHeaderFragment extends BaseMemoryWatchingSupportFragment implements
        NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * Set in onAttach and cleared in onDestroy. The fetch methods and the click setup read the
     * current inventory and location IDs from it, so they must run between those two callbacks.
     */
    SharedPreferencesManager preferencesManager;

    /**
     * Projection for the token-8 query. onQueryComplete reads it by index, so the order matters: 0
     * name, 1 memo, 2 onlineKey, 3 online, 4 onlineCreationDate, 5 countType, 6 costType.
     */
    public static final String[] LOCATION_QUERY_COLUMNS = new String[]{
                    "name",
                    "memo",
                    "onlineKey",
                    "online",
                    "onlineCreationDate",
                    "countType",
                    "costType"
            };

    /**
     * Projection for the token-10 query: count(*) yields one row whose column 0 is the number of
     * items, read back as a string.
     */
    public static final String[] COUNT_QUERY_COLUMNS = new String[]{
            "count(*)"
    };

    /**
     * Created once in onCreateView and kept when the view is created again. It delivers results to
     * onQueryComplete on this fragment.
     */
    NotifyingAsyncQueryHandler asyncQueryHandler;
    /**
     * The one observer shared by both fetch methods; null means none is registered. onStop clears
     * it, and onChange compares itself against it to ignore a stale instance.
     */
    InventoryLocationHeaderObserver inventoryLocationHeaderObserver;

    private TextView
            nameView,
            memoView,
            uploadView,
            countView;

    /**
     * Root of the header, made visible once either query returns a row.
     */
    public View inventoryLocationHeader;

    public static final String CREATE_LOCATION_FRAGMENT_TAG = "createLocationFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

        View view = inflater.inflate(R.layout.inventory_location_header, container, false);

        inventoryLocationHeader = view.findViewById(R.id.inventory_location_header);
        nameView = (TextView) view.findViewById(R.id.inventory_location_header_name);
        memoView = (TextView) view.findViewById(R.id.inventory_location_header_memo);
        uploadView = (TextView) view.findViewById(R.id.inventory_location_upload_date);
        countView = (TextView) view.findViewById(R.id.inventory_location_items_count);

        // The null check keeps the existing handler if the view is inflated again for the same
        // fragment instance.
        if (asyncQueryHandler == null)
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both queries run on each start, so the header refreshes whenever the fragment becomes
        // visible again. Each call also registers the observer again.
        fetchInventoryLocationHeaderSummary();
        fetchInventoryLocationItemCount();
    }

    @Override
    public void onStop() {
        // Stops change callbacks from firing re-queries while stopped; onStart registers it again.
        if (inventoryLocationHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryLocationHeaderObserver);
            inventoryLocationHeaderObserver = null;
        }
        super.onStop();
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The activity check skips view updates after the fragment is detached, but the cursor is
        // still closed below.
        if (getActivity() != null) {
            int InventoryLocationCount;
            switch (token) {
                // location summary query
                case 8:

                    // getCount is 0 when the location row is absent, and then the views keep their
                    // previous contents.
                    InventoryLocationCount = cursor.getCount();
                    if (InventoryLocationCount > 0) {
                        cursor.moveToFirst();
                        String name = cursor.getString(0);
                        String memo = cursor.getString(1);
                        nameView.setText("Location Name: " + name);
                        memoView.setText(memo);
                        // Index 4 is onlineCreationDate, shown as the last-upload date. A null or
                        // empty value hides the upload line instead of showing a blank label.
                        String lastUploaded = cursor.getString(4);

                        if (!TextUtils.isEmpty(lastUploaded)) {
                            uploadView.setText(getString(R.string.last_uploaded, lastUploaded));
                            uploadView.setVisibility(View.VISIBLE);
                        } else {
                            uploadView.setVisibility(View.GONE);
                            uploadView.setText("");
                        }
                        inventoryLocationHeader.setVisibility(View.VISIBLE);
                        // The click listener takes the column values now as plain values, because
                        // the cursor is closed at the end of this method. onlineKey is read from
                        // index 2 and online from index 3, which is the reverse of the parameter
                        // order.
                        inventoryLocationHeader.setOnClickListener(
                                startEditLocationActivity(
                                        preferencesManager.getCurrentInventoryLocationId(),
                                        cursor.getString(0),
                                        cursor.getString(1),
                                        cursor.getInt(3),
                                        cursor.getLong(2),
                                        cursor.getString(5),
                                        cursor.getString(6)
                                )
                        );
                    }

                    break;

                // item count query
                case 10:
                    // The count query returns one row. For example, a location with 12 items sets
                    // countView to "12".
                    InventoryLocationCount = cursor.getCount();
                    if (InventoryLocationCount > 0) {
                        cursor.moveToFirst();
                        String count = cursor.getString(0);
                        countView.setText(count);
                        inventoryLocationHeader.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // Closed on every path, including when the activity is gone.
        cursor.close();
    }

    /**
     * Builds a listener from values already read out of the cursor, so a later click does not
     * touch the closed cursor.
     */
    View.OnClickListener startEditLocationActivity(
            final long locationId,
            final String name,
            final String memo,
            final int online,
            final long onlineKey,
            final String countType,
            final String costType) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CreateInventoryLocationActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("memo", memo);
                intent.putExtra("online", online);

                // Only online locations (online == 1) carry the online key and the count and cost
                // types. Offline ones pass only the name, the memo and the flag.
                if (online == 1) {
                    intent.putExtra("onlineKey", onlineKey);
                    intent.putExtra("costType", costType);
                    intent.putExtra("countType", countType);
                }

                // Request code 11; onActivityResult only passes the result on to super.
                startActivityForResult(intent, 11);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Reads the current IDs on each call, so a location newly selected in preferences is used on
     * the next fetch. It unregisters the shared observer before registering it again on the
     * location URI with descendants included, so the same registration is not added twice. It then
     * starts the token-8 query.
     */
    private void fetchInventoryLocationHeaderSummary() {
        long inventoryId = preferencesManager.getCurrentInventoryId();
        long locationId = preferencesManager.getCurrentInventoryLocationId();

        Uri locationUri = InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId, locationId);
        if (inventoryLocationHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryLocationHeaderObserver);
        } else {
            inventoryLocationHeaderObserver = new InventoryLocationHeaderObserver();
        }
        getActivity().getContentResolver().registerContentObserver(locationUri, true, inventoryLocationHeaderObserver);

        asyncQueryHandler.startQuery(
                8,
                null,
                InventoryContract.InventoryLocation.getLocationUriWithInventoryAndLocationIDs(inventoryId, locationId),
                LOCATION_QUERY_COLUMNS,
                null,
                null,
                null
        );
    }

    /**
     * Follows the same pattern as the summary fetch, but uses the item-count URI and token 10; the
     * result arrives in onQueryComplete.
     */
    private void fetchInventoryLocationItemCount() {
        long inventoryId = preferencesManager.getCurrentInventoryId();
        long locationId = preferencesManager.getCurrentInventoryLocationId();

        Uri updateInventoryItems = InventoryContract.InventoryItem.getInventoryLocationItemCountUriWithInventoryAndLocationIDs(inventoryId, locationId);
        if (inventoryLocationHeaderObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(inventoryLocationHeaderObserver);
        } else {
            inventoryLocationHeaderObserver = new InventoryLocationHeaderObserver();
        }
        getActivity().getContentResolver().registerContentObserver(updateInventoryItems, true, inventoryLocationHeaderObserver);
        asyncQueryHandler.startQuery(
                10,
                null,
                InventoryContract.InventoryItem.getInventoryLocationItemCountUriWithInventoryAndLocationIDs(inventoryId, locationId),
                COUNT_QUERY_COLUMNS,
                null,
                null,
                null
        );
    }

    /**
     * Runs both header queries again when the watched data changes.
     */
    protected class InventoryLocationHeaderObserver extends ContentObserver {

        public InventoryLocationHeaderObserver() {
            // A main-looper handler makes onChange run on the main thread.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true lets notifications that name this observer as their source also reach
            // onChange.
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The identity check drops callbacks from an observer that onStop has already cleared
            // or that has been replaced. The activity check avoids using getActivity after detach.
            if (getActivity() != null && inventoryLocationHeaderObserver == this) {
                fetchInventoryLocationHeaderSummary();
                fetchInventoryLocationItemCount();
            }
        }
    }
}
