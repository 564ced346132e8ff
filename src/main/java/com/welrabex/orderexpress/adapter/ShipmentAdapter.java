/*
 * Lists shipments or invoices from a cursor, showing the account, the id, a received/shipped count
 * and an icon for short receipts. Tapping a row stores its ids in the shared ReceivingManager and
 * opens ShipmentDetailsActivity. The shipment flag chooses both the row label and which manager
 * setter receives the id. Row values are read from getWrappedCursor after the superclass's
 * onBindViewHolder has run, and RecyclerViewDecorator supplies each row's view type and styling.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.ShipmentDetailsActivity;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

public class ShipmentAdapter extends RecyclerCursorAdapter<ShipmentAdapter.ShipmentViewHolder> {

    RecyclerViewDecorator decorator;
    private ReceivingManager manager;
    private boolean shipment;

    public ShipmentAdapter(Context context, Cursor cursor, boolean shipment) {
        super(context, cursor);
        this.shipment = shipment;
        this.decorator = new RecyclerViewDecorator(context);
        // A shared instance, so the ids set on a tap stay in that one manager object.
        manager = ReceivingManager.sharedInstance();
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder holder, int position) {

        // The column reads below follow this call; columns 0, 1, 3, 4 and 5 are used and column 2
        // is skipped.
        super.onBindViewHolder(holder, position);
        holder.accountId =
                getWrappedCursor().getString(0);
        holder.shipmentOrInvoiceId =
                getWrappedCursor().getString(1);
        holder.shippedItemsQuantity =
                getWrappedCursor().getString(3);
        holder.receivedItemsQuantity =
                getWrappedCursor().getString(4);
        // Column 5 is parsed as an int, so a non-numeric value throws NumberFormatException.
        holder.receivedType =
                ReceivedType.getType(Integer.parseInt(getWrappedCursor().getString(5)));

        String shipmentOrInvoiceLabel = shipment ? "Shipment: " : "Invoice: ";

        holder.accountIdView.setText("Account: " + holder.accountId);
        holder.shipmentIdView.setText(shipmentOrInvoiceLabel + holder.shipmentOrInvoiceId);
        // Shown as received over shipped; 3 received out of 5 shipped reads "3/5".
        holder.quantityView.setText(holder.receivedItemsQuantity + "/" + holder
                .shippedItemsQuantity);

        // Both branches are needed because holders are recycled; without the else, a row reusing a
        // short row's holder would keep the icon.
        if (holder.receivedType.equals(ReceivedType.SHORT)) {
            holder.shortIconView.setVisibility(View.VISIBLE);
        } else {
            holder.shortIconView.setVisibility(View.GONE);
        }

    }

    @Override
    public ShipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.shipment_list_item,
                parent, false);
        this.decorator.decorateView(view, viewType);
        return new ShipmentViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        return this.decorator.getViewType(position);
    }

    public class ShipmentViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        TextView shipmentIdView;
        TextView accountIdView;
        TextView quantityView;
        ImageView shortIconView;
        String accountId;
        String shipmentOrInvoiceId;
        String shippedItemsQuantity;
        String receivedItemsQuantity;
        ReceivedType receivedType;

        public ShipmentViewHolder(View view) {

            super(view);
            view.setOnClickListener(this);

            shipmentIdView = (TextView) view.findViewById(R.id.shipment_list_shipment_id_view);
            accountIdView = (TextView) view.findViewById(R.id.shipment_list_account_id_view);
            quantityView = (TextView) view.findViewById(R.id.shipment_list_counts_view);
            shortIconView = (ImageView) view.findViewById(R.id.shipment_short_icon);
        }

        @Override
        public void onClick(View v) {
            // The flag decides whether the id is recorded as a shipment id or as an invoice
            // number; the account id is recorded in both cases.
            if(shipment) {
                manager.setCurrentShipmentID(shipmentOrInvoiceId);
            } else {
                manager.setCurrentItemInvoiceNumber(shipmentOrInvoiceId);
            }
            manager.setCurrentAccountID(accountId);

            Intent intent = new Intent(v.getContext(), ShipmentDetailsActivity.class);
            // Both the start and the transition override after it use the row's context, which the
            // cast requires to be an Activity.
            v.getContext().startActivity(intent);

            ((Activity) v.getContext()).overridePendingTransition(R.anim.activity_r2l_animation,
                    R.anim.activity_still_animation);
        }
    }

}
