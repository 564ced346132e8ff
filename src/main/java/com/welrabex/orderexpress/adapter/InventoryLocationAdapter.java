/*
 * Shows inventory locations from a database cursor as swipeable rows, and looks up each row's item
 * count in the inventoryItem table at bind time. onBindViewHolder moves the cursor to the row, and
 * bindHolderValues copies the row's ids, name and memo into the holder. A tap on a closed row
 * stores the location id in shared preferences and opens the items screen. Swiping a row fully
 * open reports its ids to the hosting context for deletion and locks the swipe. Bound holders are
 * tracked in visibleViewList so that closeAllItems can reset every open row.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.InventoryItemsActivity;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.InventoryDbHelper;
import com.welrabex.orderexpress.view.InventoryDeleteListener;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class InventoryLocationAdapter extends RecyclerView.Adapter<InventoryLocationAdapter.InventoryLocationViewHolder> {

    /**
     * Held until the adapter is detached, and also used to open the database for item counts, so
     * counting needs it to be non-null.
     */
    private Context mContext;
    /**
     * Row source, which may be null, giving an empty list. Columns 1 and 2 are read by position as
     * name and memo, so the query behind the cursor must keep that column order.
     */
    private Cursor mCursor;
    public SharedPreferencesManager preferenceManager;
    /**
     * The hosting context itself, cast in the constructor; it receives deletion requests when a
     * row is swiped open.
     */
    InventoryDeleteListener inventoryDeleteListener;
    RecyclerViewDecorator decorator;
    /**
     * Holds each holder bound since its last removal, at most once each; closeAllItems walks this
     * list.
     */
    List<InventoryLocationViewHolder> visibleViewList;

    public InventoryLocationAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
        preferenceManager = SharedPreferencesManager.sharedInstance();
        decorator = new RecyclerViewDecorator(context);
        visibleViewList = new ArrayList<>();
        // Failing here means a host that does not implement the listener is caught at construction
        // rather than at the first swipe.
        try {
            inventoryDeleteListener = (InventoryDeleteListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement InventoryDeleteListener");
        }

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the context, the listener and the holder list. After this the adapter must not be
        // bound again or asked to close rows, because visibleViewList is null and item counts need
        // the context.
        mContext = null;
        inventoryDeleteListener = null;
        visibleViewList.clear();
        visibleViewList = null;
    }

    /**
     * Inner rather than static, so its listeners can reach the adapter's preferenceManager and
     * inventoryDeleteListener.
     */
    public class InventoryLocationViewHolder extends RecyclerView.ViewHolder {
        protected InventoryLocationAdapter adapter;
        SwipeLayout swipeLayout = null;

        public TextView nameView;
        public TextView memoView;
        public TextView itemCountView;

        public View separator;
        public String name;
        public String memo;
        public String itemCount;
        /**
         * entityId is the local row id from column _id; onlineId comes from onlineKey and is
         * replaced by -1 when online is false at swipe time.
         */
        public long entityId;
        public long onlineId;
        boolean online;


        public InventoryLocationViewHolder(InventoryLocationAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            // Listeners are attached once per holder and read the holder's fields when they fire,
            // so they act on whichever row the holder was last bound to.
            swipeLayout.addSwipeListener(swipeListener());

            nameView = (TextView) itemView.findViewById(R.id.inventory_location_name_view);
            memoView = (TextView) itemView.findViewById(R.id.inventory_location_memo_view);
            itemCountView = (TextView) itemView.findViewById(R.id.inventory_location_items_count);
            separator = itemView.findViewById(R.id.inventory_location_list_item_custom_separator);
            swipeLayout.setOnLongClickListener(viewLongClickLocationListener());
            swipeLayout.setOnClickListener(viewOnClickLocationListener());
        }

        protected View.OnClickListener viewOnClickLocationListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a row whose swipe panel is not closed are ignored, so a swipe
                    // gesture never navigates.
                    if (SwipeLayout.Status.Close == swipeLayout.getOpenStatus()) {
                        // The target activity learns the location through preferences, not intent
                        // extras, so the id must be stored before startActivity.
                        preferenceManager.setCurrentInventoryLocationId(entityId);
                        Intent intent = new Intent(v.getContext(), InventoryItemsActivity.class);
                        v.getContext().startActivity(intent);
                        ((Activity) v.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
                    }
                }
            };
        }

        protected View.OnLongClickListener viewLongClickLocationListener() {
            return new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SwipeLayout.Status status = SwipeLayout.Status.Close;
                    if (swipeLayout.getOpenStatus() != status) {
                    }
                    // Returning true consumes the long press, so no click follows it and the row
                    // does not open the items screen.
                    return true;
                }
            };
        }

        protected SwipeLayout.SwipeListener swipeListener() {
            return new SwipeLayout.SwipeListener() {

                @Override
                public void onOpen(SwipeLayout swipeLayout) {
                    // Offline rows report -1 as the online id; the field is overwritten, but the
                    // next bind reloads it from the cursor.
                    if (!online){
                        onlineId = -1;
                    }
                    inventoryDeleteListener.inventoryEntitySwipedForDeletion(entityId, onlineId);
                    // Locks the row open; bindHolderValues or closeAllItems turn swiping back on
                    // when they close it.
                    swipeLayout.setSwipeEnabled(false);
                }

                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {

                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

                }

                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

                }
            };
        }
    }


    @Override
    public int getItemCount() {
        // A null cursor yields an empty list.
        if (null != mCursor) {
            return mCursor.getCount();
        }
        return 0;
    }


    /**
     * Replaces the row source and redraws every row; this method does not close the previous
     * cursor.
     */
    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        notifyDataSetChanged();
    }

    protected View getDecoratedView(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(mContext).inflate(R.layout.inventory_location_list_item, parent, false);
        decorator.decorateView(view, viewType);
        return view;
    }
    @Override
    public void onBindViewHolder(InventoryLocationViewHolder inventoryLocationViewHolder, int position) {
        // bindHolderValues reads from the cursor's current row, so the cursor must be moved first.
        mCursor.moveToPosition(position);
        bindHolderValues(inventoryLocationViewHolder);
    }

    @Override
    public InventoryLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getDecoratedView(parent, viewType);
        return new InventoryLocationViewHolder(this, view);
    }

    protected void bindHolderValues(InventoryLocationViewHolder locationViewHolder){
        // A recycled holder is already in the list, so removing it before the final add keeps one
        // entry per holder.
        visibleViewList.remove(locationViewHolder);
        // online is true only when the column holds exactly 1.
        locationViewHolder.online = (1 == mCursor.getInt(mCursor.getColumnIndex("online")));
        locationViewHolder.onlineId = (mCursor.getInt(mCursor.getColumnIndex("onlineKey")));
        locationViewHolder.entityId = (long) mCursor.getLong(mCursor.getColumnIndex("_id"));
        // Runs a separate database query for every bind, on the thread that binds.
        String numItems = getLocItemCount(Long.toString(locationViewHolder.entityId));
        locationViewHolder.name = (mCursor.getString(1));
        locationViewHolder.nameView.setText(locationViewHolder.name);
        locationViewHolder.memo = (mCursor.getString(2));
        locationViewHolder.memoView.setText(locationViewHolder.memo);
        locationViewHolder.itemCount = (numItems);
        locationViewHolder.itemCountView.setText(locationViewHolder.itemCount);
        // A recycled holder may still be open from its previous row, so it is closed and its
        // swipe, locked by onOpen, is enabled again.
        if(locationViewHolder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
            ((SwipeLayout) locationViewHolder.swipeLayout).close();
            (((SwipeLayout) locationViewHolder.swipeLayout)).setSwipeEnabled(true);
        }
        locationViewHolder.separator.setVisibility(View.VISIBLE);
        visibleViewList.add(locationViewHolder);

    }

    /**
     * Counts items at the given location whose timeDeleted is not set, opening and closing its own
     * helper on each call. Example: a location with 3 items, one of which has timeDeleted set,
     * yields "2". The string "0" is returned only when the query produces no row.
     */
    protected String getLocItemCount(String location){
        String itemCount = "0";
        String sql =
                "select count(*) from inventoryItem where locationIdentifier = " + location +
                        " AND timeDeleted IS NULL";

        InventoryDbHelper dbHelper = new InventoryDbHelper(this.mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        final Cursor cursor = db.rawQuery(sql, null);
        if (cursor.getCount()>=1){
            cursor.moveToFirst();
            itemCount = cursor.getString(0);
        }
        cursor.close();
        dbHelper.close();
        return itemCount;
    }

    /**
     * Closes each tracked row that is not closed and re-enables its swipe, leaving the row as
     * bindHolderValues would.
     */
    public void closeAllItems(){
        for (InventoryLocationViewHolder viewHolder: visibleViewList) {
            if(viewHolder.swipeLayout.getOpenStatus() != SwipeLayout.Status.Close) {
                viewHolder.swipeLayout.close();
                viewHolder.swipeLayout.setSwipeEnabled(true);
            }
        }
    }


}
