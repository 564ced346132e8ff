package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidSwipeLayout 1.2.0, which no registry serves: an adapter whose rows hold a
 * {@link SwipeLayout} with the id {@link #getSwipeLayoutResourceId(int)}.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<RecyclerView> recyclerViews = new ArrayList<>();

    /** @return the id of the row's {@link SwipeLayout} */
    public abstract int getSwipeLayoutResourceId(int position);

    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViews.add(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerViews.remove(recyclerView);
    }

    /** Closes the swipe layouts of the rows on screen in the RecyclerViews showing this adapter. */
    public void closeAllItems() {
        for (RecyclerView recyclerView : recyclerViews) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View row = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(row);
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                View swipeLayout = row.findViewById(getSwipeLayoutResourceId(position));
                if (swipeLayout instanceof SwipeLayout) {
                    ((SwipeLayout) swipeLayout).close();
                }
            }
        }
    }
}
