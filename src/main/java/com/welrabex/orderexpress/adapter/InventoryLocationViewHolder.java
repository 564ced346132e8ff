/*
 * Holds only the item view and a reference to the owning adapter; it finds and binds no child
 * views.
 */
package com.welrabex.orderexpress.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class InventoryLocationViewHolder extends RecyclerView.ViewHolder{

    RecyclerView.Adapter adapter;
    public InventoryLocationViewHolder(RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

    }
}
