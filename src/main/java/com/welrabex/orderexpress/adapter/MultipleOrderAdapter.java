/*
 * Lists orders from a cursor in a selection dialog, one name per row, and reports the tapped row
 * to a listener. onBindViewHolder moves the shared cursor to the row position before
 * bindHolderValues reads it, so the cursor's position changes on every bind. Each holder keeps the
 * id, name and memo of its last bound row, and a tap passes that id with the adapter's action type
 * to the dialog listener.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.dialog.BaseMultiSelectDialogFragment;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class MultipleOrderAdapter extends RecyclerView.Adapter<MultipleOrderAdapter.OrderViewHolder> {

    private Context mContext;
    private Cursor mCursor;
    String actionType;
    BaseMultiSelectDialogFragment.SelectOrderDialogListener selectOrderDialogListener;

    /**
     * Reads column 0 as the id, 1 as the name and 2 as the memo of the row the cursor already sits
     * on; only the name is shown on screen.
     */
    protected void bindHolderValues(OrderViewHolder holder) {
        holder.entityId = mCursor.getLong(0);
        holder.name = mCursor.getString(1);
        holder.nameView.setText(holder.name);
        holder.memo = mCursor.getString(2);
    }

    public MultipleOrderAdapter(Context context, Cursor cursor, BaseMultiSelectDialogFragment.SelectOrderDialogListener listener,
                                String action) {
        mContext = context;
        mCursor = cursor;
        actionType = action;
        selectOrderDialogListener = listener;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        mCursor.moveToPosition(position);
        bindHolderValues(holder);
    }

    /**
     * Replaces the cursor without closing the previous one and redraws every row.
     */
    public void swapCursor(Cursor cursor) {
        mCursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.mContext)
                .inflate(R.layout.multiple_order_list_item, parent, false);
        return new OrderViewHolder(this, v, selectOrderDialogListener);
    }

    @Override
    public int getItemCount() {
        // A null cursor shows an empty list instead of failing.
        int count = 0;

        if (mCursor != null) {
            count = mCursor.getCount();
        }

        return count;
    }

    /**
     * Moves the shared cursor to the position and returns its column 0; with no cursor it falls
     * back to RecyclerView's default item id.
     */
    public long getItemIdForPosition(int position) {
        long id = 0;
        if (mCursor != null) {
            mCursor.moveToPosition(position);
            id = mCursor.getLong(0);
        } else {
            id = super.getItemId(position);
        }

        return id;
    }

    /**
     * Inner rather than static, so onClick reads the adapter's current actionType.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, NotifyingAsyncQueryHandler.AsyncQueryListener {
        public TextView nameView;
        // These items are used if needed to support any further information needs based on reqs
        public String name;
        public String memo;
        public Long entityId;

        public NotifyingAsyncQueryHandler asyncQueryHandler;

        protected RecyclerView.Adapter adapter;
        public BaseMultiSelectDialogFragment.SelectOrderDialogListener selectOrderDialogListener;

        public OrderViewHolder(MultipleOrderAdapter adapter, View itemView, BaseMultiSelectDialogFragment.SelectOrderDialogListener listener) {
            super(itemView);
            this.adapter = adapter;
            selectOrderDialogListener = listener;

            itemView.setOnClickListener(this);
            nameView = (TextView) itemView.findViewById(R.id.parent_entity_name_view);
        }

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // Closes the cursor a finished query hands back.
            cursor.close();
        }

        @Override
        public void onClick(View v) {
            // Sends the id from this holder's most recent bind together with the adapter's action
            // type.
            selectOrderDialogListener.onSelectOrderListItemClickedDuringMoveCopyFlow(actionType, entityId);
        }
    }
}
