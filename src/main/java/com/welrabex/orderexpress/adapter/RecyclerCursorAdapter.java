/*
 * Base RecyclerView adapter that holds a cursor and a context: the item count follows the cursor's
 * row count, or zero without one, swapCursor replaces the cursor and refreshes the list, and
 * onBindViewHolder moves the cursor to the row so subclasses that call super can read it through
 * getWrappedCursor.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Context mContext;
    private Cursor mCursor;
    
    public RecyclerCursorAdapter(Context context, Cursor cursor) {
        mContext = context;
        mCursor = cursor;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        mCursor.moveToPosition(position);
    }

    @Override
    public int getItemCount() {
        if (mCursor != null){
            return mCursor.getCount();
        }
        return 0;
    }

    public void swapCursor(Cursor c) {
        mCursor = c;
        notifyDataSetChanged();
    }
    
    protected Cursor getWrappedCursor() {
        return mCursor;
    }

    protected Context getContext() {
        return mContext;
    }
}
