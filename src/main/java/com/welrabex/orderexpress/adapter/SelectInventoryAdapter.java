/*
 * Lists inventory entries from a Cursor, showing each name. A tap reports the entry's id, together
 * with the action type and ContentValues given at construction, to a listener that creates a new
 * location. Binding moves the single shared cursor to the row's position and reads column 0 as the
 * id, column 1 as the name and column 2 as the memo. swapCursor replaces the cursor and refreshes
 * every row.
 */
package com.welrabex.orderexpress.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.dialog.SelectInventoryForNewLocationDialogFragment;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class SelectInventoryAdapter extends RecyclerView.Adapter<SelectInventoryAdapter.InventoryViewHolder> {

    private Context mContext;
    private Cursor mCursor;
    String actionType;
    ContentValues contentValues;
    SelectInventoryForNewLocationDialogFragment.SelectInventoryForNewLocationCreationListener selectDialogListener;

    /**
     * Reads the cursor's current row, so the caller must position mCursor first, as
     * onBindViewHolder does.
     */
    protected void bindHolderValues(InventoryViewHolder viewHolder) {

        viewHolder.entityId = mCursor.getLong(0);
        viewHolder.name = mCursor.getString(1);
        viewHolder.nameView.setText(viewHolder.name);
        viewHolder.memo = mCursor.getString(2);
    }

    public SelectInventoryAdapter(Context context, Cursor cursor,
                                  SelectInventoryForNewLocationDialogFragment.SelectInventoryForNewLocationCreationListener selectDialogListener,
                                  String actionType, ContentValues contentValues) {

        mContext = context;
        mCursor = cursor;
        this.actionType = actionType;
        this.selectDialogListener = selectDialogListener;
        this.contentValues = contentValues;
    }

    @Override
    public void onBindViewHolder(InventoryViewHolder holder, int position) {

        // One cursor serves every row, so it is moved to this position before any column is read.
        mCursor.moveToPosition(position);
        bindHolderValues(holder);
    }

    public void swapCursor(Cursor cursor) {

        // Only the reference is dropped; the caller keeps ownership of the previous cursor.
        mCursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public InventoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.multiple_order_list_item, parent,
                false);

        return new InventoryViewHolder(this, view, selectDialogListener);
    }

    @Override
    public int getItemCount() {

        if (mCursor != null) {
            return mCursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Moves the shared cursor, so later reads of mCursor see this row. Without a cursor it falls
     * back to the base adapter's getItemId.
     */
    public long getItemIdForPosition(int position) {
        if (mCursor != null) {
            mCursor.moveToPosition(position);
            return mCursor.getLong(0);
        } else
            return super.getItemId(position);
    }

    public class InventoryViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, NotifyingAsyncQueryHandler.AsyncQueryListener {

        public TextView nameView;
        public String name;
        public String memo;
        /**
         * Boxed and null until the holder is first bound, so a tap before binding reports null.
         */
        public Long entityId;
        public NotifyingAsyncQueryHandler asyncQueryHandler;
        protected RecyclerView.Adapter adapter;
        public SelectInventoryForNewLocationDialogFragment.SelectInventoryForNewLocationCreationListener
                selectDialogListener;

        public InventoryViewHolder(SelectInventoryAdapter adapter, View view,
                                   SelectInventoryForNewLocationDialogFragment.SelectInventoryForNewLocationCreationListener selectDialogListener) {

            super(view);
            this.adapter = adapter;
            this.selectDialogListener = selectDialogListener;
            view.setOnClickListener(this);

            nameView = (TextView) view.findViewById(R.id.parent_entity_name_view);
        }

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {

            // Closes whatever cursor the query handler delivers; the result is not used.
            cursor.close();
        }

        @Override
        public void onClick(View view) {

            // actionType and contentValues belong to the adapter, so every row reports the same
            // values with its own entityId.
            selectDialogListener.onSelectInventoryCreateNewLocationSelected(entityId, actionType, contentValues);
        }
    }
}
