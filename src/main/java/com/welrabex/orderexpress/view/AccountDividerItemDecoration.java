/*
 * Sets only the top offset of each accounts-list row, chosen by the row's adapter view type.
 * Section headers get headerSpacing unless they sit at position 0, and every other row gets
 * itemSpacing. The other three edges are never written.
 */
package com.welrabex.orderexpress.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrabex.orderexpress.adapter.AccountsAdapter;

/**
 * Spacing of the accounts list: headerSpacing pixels above every section header but the first,
 * itemSpacing pixels above every account row.
 */
public class AccountDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerSpacing;
    private final int itemSpacing;

    public AccountDividerItemDecoration(Context context, int headerSpacing, int itemSpacing) {
        this.headerSpacing = headerSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position, or a list with no adapter, leaves no way to read a
        // view type, so no offset is added.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        if (parent.getAdapter().getItemViewType(position) == AccountsAdapter.HEADER_VIEW) {
            // For example, a header at position 0 gets 0 and a header at position 5 gets
            // headerSpacing, so the first header sits flush with the top of the list.
            outRect.top = position > 0 ? headerSpacing : 0;
        } else {
            outRect.top = itemSpacing;
        }
    }
}
