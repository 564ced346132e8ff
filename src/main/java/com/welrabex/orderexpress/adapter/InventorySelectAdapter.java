/*
 * Shows inventory names, one text row each, taken from a copy of the list passed to the
 * constructor. RecyclerViewDecorator styles each inflated row and also supplies each position's
 * view type, so creation and styling share one type scheme.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.InventorySelectionFragment;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.util.ArrayList;
import java.util.List;

public class InventorySelectAdapter extends RecyclerView.Adapter<InventorySelectAdapter.InventorySelectionViewHolder> {

    public static class InventorySelectionViewHolder extends RecyclerView.ViewHolder {

        TextView inventoryNameText;

        public InventorySelectionViewHolder(final View v) {
            super(v);

            inventoryNameText = (TextView) v.findViewById(R.id.select_inventory_item_name_textview);
        }
    }

    List<String> inventoryList = new ArrayList<>();
    Context mContext;
    InventorySelectionFragment.InventorySelectionListener listener;
    RecyclerViewDecorator decorator;

    public InventorySelectAdapter(Context context, InventorySelectionFragment.InventorySelectionListener listener, List<String> list) {
        mContext = context;
        decorator = new RecyclerViewDecorator(context);
        this.listener = listener;
        // Copying means the caller's later changes are not shown, and a null list throws here.
        inventoryList.addAll(list);
    }

    @Override
    public InventorySelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getDecoratedView(parent, viewType);
        return new InventorySelectionViewHolder(view);
    }

    protected View getDecoratedView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_inventory_item, parent, false);
        decorator.decorateView(view, viewType);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return decorator.getViewType(position);
    }

    @Override
    public void onBindViewHolder(final InventorySelectionViewHolder holder, int position) {
        // The position indexes directly into the copied list, whose size getItemCount reports.
        holder.inventoryNameText.setText(inventoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return inventoryList.size();
    }
}
