/*
 * Binds cursor rows into shipment_list_item views. On each bind the current row is mapped into a
 * DTO by the mapper that displayMode picks, with the holder's previous DTO passed in; then the
 * title, account, counts and short icon are filled. RecyclerViewDecorator both decides each
 * position's view type and styles each inflated view for that type. Clicks go from the holder to
 * the listener with the DTO stored at the last bind.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

/**
 * One tab of ReceivingTabbedListFragment: the rows of a single cursor, bound by display mode (0
 * invoice, 1 shipment, 2 container of an invoice, 3 container of a shipment). A row tap hands the
 * row's DTO to the listener.
 */
public class TabbedReceivingAdapter extends RecyclerCursorAdapter<TabbedReceivingAdapter.ReceivingViewHolder> {

    public interface ReceivingItemClickListener {
        void onClickOfItem(final int displayMode, final ReceivingViewDTO databaseObject);
    }

    protected int displayMode;
    protected ReceivingItemClickListener listener;
    RecyclerViewDecorator decorator;

    public TabbedReceivingAdapter(Context context, int displayMode, ReceivingItemClickListener listener) {
        super(context, null);
        this.displayMode = displayMode;
        this.listener = listener;
        this.decorator = new RecyclerViewDecorator(context);
    }

    @Override
    public ReceivingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shipment_list_item, parent, false);
        // viewType is the value getItemViewType returned for this position, so each new view is
        // decorated for its own type.
        decorator.decorateView(view, viewType);
        return new ReceivingViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only recycles a holder among views of the same type, so a reused view keeps
        // the decoration it was given when it was created.
        return decorator.getViewType(position);
    }

    @Override
    public void onBindViewHolder(ReceivingViewHolder holder, int position) {
        // The base bind runs before the cursor is read; the mappers below read whatever row the
        // wrapped cursor is on afterwards.
        super.onBindViewHolder(holder, position);
        Cursor cursor = getWrappedCursor();

        ReceivingViewDTO dto;
        String title;
        // Modes 0 and 1 both title from getShipmentID, so invoice rows take their number from that
        // field. Any mode other than 0, 1 or 2 is bound as a shipment container.
        switch (displayMode) {
            case 0:
                dto = ReceivingDataManager.mapInvoiceCursorToDTO(holder.databaseObject, cursor);
                title = "Invoice: " + dto.getShipmentID();
                break;
            case 1:
                dto = ReceivingDataManager.mapShipmentCursorToDTO(holder.databaseObject, cursor);
                title = "Shipment: " + dto.getShipmentID();
                break;
            case 2:
                dto = ReceivingDataManager.mapInvoiceContainerCursorToDTO(holder.databaseObject, cursor);
                title = getContainerTitle(dto);
                break;
            default:
                dto = ReceivingDataManager.mapShipmentContainerCursorToDTO(holder.databaseObject, cursor);
                title = getContainerTitle(dto);
                break;
        }
        // Stored so the click handler reports this row's data. A holder that has never been bound
        // still has null, and its clicks are ignored.
        holder.databaseObject = dto;

        holder.titleView.setText(title);
        holder.accountIdView.setText("Account: " + dto.getAccountID());
        // The received count comes first: 3 received of 10 shipped shows "3/10".
        holder.quantityView.setText(dto.getReceivedQTY() + "/" + dto.getShippedQTY());
        // Set in both cases, because holders are recycled.
        holder.shortIconView.setVisibility(ReceivedType.SHORT.equals(ReceivedType.getType(dto.getReceivedType()))
                ? View.VISIBLE : View.GONE);
    }

    /**
     * "<containerType>: <containerID>", with "Container" when the type is blank.
     */
    protected static String getContainerTitle(ReceivingViewDTO dto) {
        String containerType = dto.getContainerType();
        // isEmpty is true for null and "". For example, a blank type with container id C1 gives
        // "Container: C1".
        if (TextUtils.isEmpty(containerType)) {
            containerType = "Container";
        }
        return containerType + ": " + dto.getContainerID();
    }

    public class ReceivingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        TextView accountIdView;
        TextView quantityView;
        ImageView shortIconView;
        ReceivingViewDTO databaseObject;

        public ReceivingViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            titleView = (TextView) view.findViewById(R.id.shipment_list_shipment_id_view);
            accountIdView = (TextView) view.findViewById(R.id.shipment_list_account_id_view);
            quantityView = (TextView) view.findViewById(R.id.shipment_list_counts_view);
            shortIconView = (ImageView) view.findViewById(R.id.shipment_short_icon);
        }

        @Override
        public void onClick(View v) {
            // A null listener, or a holder that has not been bound yet, makes the tap do nothing.
            if (listener == null || databaseObject == null) {
                return;
            }
            // Passing the adapter's mode tells one listener which of the four DTO kinds it
            // received.
            listener.onClickOfItem(displayMode, databaseObject);
        }
    }
}
