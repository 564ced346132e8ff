/*
 * Shows one row per container from a cursor. Tapping a row records that container on the shared
 * ReceivingManager and then opens ContainerDetailsActivity. onBindViewHolder copies cursor columns
 * into fields of the ContainerViewHolder, and the holder's click handler reads those fields later,
 * so a row acts on the container it was last bound to. The shipment flag, fixed at construction,
 * decides whether column 1 is stored as a shipment ID or as an invoice number. Row decoration and
 * view types both come from the same RecyclerViewDecorator.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.ContainerDetailsActivity;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

/**
 * Container List Adapter
 */
public class ContainerAdapter extends RecyclerCursorAdapter<ContainerAdapter.ContainerViewHolder> {
    /**
     * Set once in the constructor; onClick passes column 1 to setCurrentShipmentID when true and
     * to setCurrentItemInvoiceNumber when false.
     */
    protected boolean shipment;
    protected ReceivingManager manager;
    RecyclerViewDecorator decorator;

    /**
     * Instantiates a new Container cursor adapter.
     *
     * @param context the context
     * @param c       the cursor holding the containers
     * @param shipment is this for shipments vs. invoices?
     */
    public ContainerAdapter(Context context, Cursor c, boolean shipment) {
        super(context, c);
        this.shipment = shipment;
        manager = ReceivingManager.sharedInstance();
        decorator = new RecyclerViewDecorator(context);
    }

    @Override
    public void onBindViewHolder(ContainerViewHolder view, int i) {
        // Runs before the column reads below, which use whatever row the wrapped cursor is on at
        // that point.
        super.onBindViewHolder(view, i);

        view.containerId = (String) getWrappedCursor().getString(2);
        view.shipmentOrInvoiceId = (String) getWrappedCursor().getString(1);
        view.accountId = (String) getWrappedCursor().getString(0);
        view.receivedItemsQuantity = (String) getWrappedCursor().getString(3);
        view.shippedItemsQuantity = (String) getWrappedCursor().getString(4);
        // Column 5 holds the received type as text, so it is parsed to an int first; a null or
        // non-numeric value makes parseInt throw. Column 6 is not read.
        view.receivedType = ReceivedType.getType((Integer.parseInt((String) getWrappedCursor().getString(5))));
        view.containerType = (String) getWrappedCursor().getString(7);

        // An empty or null type falls back to the word Container, so a row with container ID C12
        // and no type shows "Container: C12". The fallback is also what onClick stores as the
        // current container type.
        if(TextUtils.isEmpty(view.containerType)) {
            view.containerType = "Container";
        }

        view.containerIdView.setText(view.containerType + ": " + view.containerId);
        view.accountIdView.setText("Account: " + view.accountId);
        // Shown as received over shipped, e.g. "3/5" when 3 of 5 items are received.
        view.quantityView.setText(view.receivedItemsQuantity + "/" + view.shippedItemsQuantity);
        // Only a SHORT type shows the icon; the else branch hides it again on a recycled row that
        // was short before.
        if(view.receivedType.equals(ReceivedType.SHORT)) {
            view.shortIconView.setVisibility(View.VISIBLE);
        }
        else {
            view.shortIconView.setVisibility(View.GONE);
        }

    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.container_list_item, parent, false);
        decorator.decorateView(view, viewType);

        return new ContainerViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder passes this same type to decorateView, so each position's look comes
        // from the decorator.
        return decorator.getViewType(position);
    }

    public class ContainerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView containerIdView;
        TextView accountIdView;
        TextView quantityView;

        String containerId;
        String shipmentOrInvoiceId;
        String accountId;
        String receivedItemsQuantity;
        String shippedItemsQuantity;
        ReceivedType receivedType;
        ImageView shortIconView;
        String containerType;

        public ContainerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            containerIdView = (TextView) view.findViewById(R.id.container_list_container_id_view);
            accountIdView = (TextView) view.findViewById(R.id.container_list_account_id_view);
            quantityView = (TextView) view.findViewById(R.id.container_list_counts_view);

            shortIconView = (ImageView) view.findViewById(R.id.container_short_icon);
        }

        @Override
        public void onClick(View view) {
            // Every current ID is set on the shared manager before the activity starts.
            ContainerAdapter.this.manager.setCurrentAccountID(accountId);

            if (ContainerAdapter.this.shipment) {
                ContainerAdapter.this.manager.setCurrentShipmentID(shipmentOrInvoiceId);
            } else {
                ContainerAdapter.this.manager.setCurrentItemInvoiceNumber(shipmentOrInvoiceId);
            }

            ContainerAdapter.this.manager.setCurrentContainerID(containerId);
            ContainerAdapter.this.manager.setCurrentContainerType(containerType);

            // The context must be an Activity, since it is cast to apply the slide-in transition
            // after startActivity.
            Intent intent = new Intent(view.getContext(), ContainerDetailsActivity.class);
            view.getContext().startActivity(intent);
            ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
        }
    }
}
