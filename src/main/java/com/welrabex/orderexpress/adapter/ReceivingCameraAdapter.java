/*
 * Shows receiving records from a cursor as a single-section list whose rows are bound differently
 * for each integer display mode. swapCursor stores a new cursor and rebuilds that section, sized
 * to the cursor's row count, or to one row for an empty message when there is no cursor. Binding
 * moves the cursor to the row, maps it into the holder's ReceivingViewDTO through
 * ReceivingDataManager and writes labels and a received/shipped count; item rows also get their
 * trade name from the shared ProductBinder. Taps on a row, and on the count of item rows, go to
 * the optional listener with the mode and that DTO.
 */
package com.welrabex.orderexpress.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.entity.ReceivingViewDTO;
import com.welrabex.orderexpress.main.ReceivingDataManager;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

public class ReceivingCameraAdapter extends SectionedAdapter {

    protected Cursor cursor;
    protected ReceivingItemClickListener listener;
    /**
     * Values used: 0 invoice, 1 shipment, 2 container invoice, 3 container shipment, 4 and 5
     * items; any other value binds no data but the row still gets a click listener.
     */
    protected int displayMode;
    protected RecyclerViewDecorator decorator;
    /**
     * containerType and containerId only feed the section title in item modes.
     */
    protected String containerType;
    protected String containerId;
    /**
     * One binder per adapter, so its trade-name cache is shared by every row and survives rebinds.
     */
    ProductBinder productBinder;

    public ReceivingCameraAdapter(Context context, final int displayMode,
                                  @Nullable ReceivingItemClickListener listener, String containerType, String containerId) {
        this.listener = listener;
        this.displayMode = displayMode;
        this.decorator = new RecyclerViewDecorator(context);
        this.containerType = containerType;
        this.containerId = containerId;
        this.productBinder = new ProductBinder(context);
    }

    @Override
    RecyclerView.ViewHolder onCreateViewHolderForSectionItem(final ViewGroup parent, final int positionWithSection) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.receiving_camera_item, parent, false);
        decorator.decorateView(view, positionWithSection);
        return new ReceivingCameraShipmentContainerOrItemViewHolder(view);
    }

    @Override
    void onBindViewHolderForSectionItem(final RecyclerView.ViewHolder holder,
                                        final int positionWithinSection, final int positionWithSection) {
        // Section positions map one-to-one to cursor rows because the section is sized from
        // cursor.getCount(); the cursor must sit on the row before bindValuesToHolder reads it.
        if (cursor != null) {
            cursor.moveToPosition(positionWithinSection);
        }

        ReceivingCameraShipmentContainerOrItemViewHolder realHolder = (ReceivingCameraShipmentContainerOrItemViewHolder) holder;
        bindValuesToHolder(this.displayMode, cursor, realHolder);
    }

    @Override
    int getItemViewTypeForSection(final int positionWithinSection) {
        return decorator.getViewType(positionWithinSection);
    }

    private void rebuildSections() {
        clearSections();

        // Without a cursor a single row is kept for the empty message
        int cursorCount = cursor == null ? 1 : cursor.getCount();
        // Only item modes produce a non-empty title.
        String tempDisplayMode = getTitleForMode();
        final Section section = new Section(tempDisplayMode, cursorCount);
        addSection(section);

    }

    public void swapCursor(Cursor c) {
        this.cursor = c;
        // Must run before notifyDataSetChanged so the section size already matches the new cursor
        // when RecyclerView asks for counts and binds rows.
        rebuildSections();
        notifyDataSetChanged();
    }

    protected void bindValuesToHolder(final int displayMode, final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        // A null cursor means the single placeholder row from rebuildSections: only the empty text
        // is shown.
        if (cursor == null) {
            holder.toggleEmptyMessage(true);
            bindValuesForEmpty(holder);
            return;
        } else {
            // This makes the circle visible on every data row; only item binding hides it again,
            // so in modes 0 to 3 it stays visible.
            holder.toggleEmptyMessage(false);
        }

        switch (displayMode) {
            case 0:
                bindValuesForInvoice(cursor, holder);
                break;
            case 1:
                bindValuesForShipment(cursor, holder);
                break;
            case 2:
                bindValuesForContainerInvoice(cursor, holder);
                break;
            case 3:
                bindValuesForContainerShipment(cursor, holder);
                break;
            case 4:
            case 5:
                bindValuesForItem(cursor, holder);
                // Only item rows get a separate tap target on the count, so quantity taps are
                // reported apart from row taps.
                holder.countText.setOnClickListener(getItemQuantityClickListener(displayMode, holder.databaseObject));
                break;
        }

        // Set after the switch so the listener captures holder.databaseObject as it stands after
        // this row's mapping, not from the holder's previous binding.
        holder.view.setOnClickListener(getItemClickListener(displayMode, holder.databaseObject));
    }

    public View.OnClickListener getItemClickListener(final int displayMode, final ReceivingViewDTO databaseObject) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is nullable and is checked at tap time, so rows bound without one
                // ignore taps.
                if (listener == null) {
                    return;
                }
                listener.onClickOfItem(displayMode, databaseObject);
            }
        };
    }

    public View.OnClickListener getItemQuantityClickListener(final int displayMode, final ReceivingViewDTO databaseObject) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener == null) {
                    return;
                }
                listener.onClickOfItemQuantity(displayMode, databaseObject);
            }
        };
    }


    protected void bindValuesForEmpty(@NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.setCircleInvisible();
    }

    protected void bindValuesForItem(final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        Log.e("ReceivingCamAdapter", "bindValuesForItem called");
        // The mapper receives the holder's existing DTO and the positioned cursor, and its result
        // replaces the holder's DTO, which ProductBinder later reads for the item id.
        holder.databaseObject = ReceivingDataManager.mapItemCursorToDTO(holder.databaseObject, cursor);

        ReceivingViewDTO dto = holder.databaseObject;
        String tempItem = dto.getItem();
        String buildText = "Item: " + tempItem;
        holder.itemDesc.setText(buildText);


        // For example 3 received of 5 shipped shows "3/5".
        buildText = dto.getTotalReceivedCalcQuantity() + "/" + dto.getShippedQTY();
        holder.countText.setText(buildText);
        ReceivedType receivingType = ReceivedType.getType(dto.getReceivedType());
        // The circle marks only items whose received type is SHORT; this overrides the visible
        // state set by toggleEmptyMessage.
        if (receivingType.equals(ReceivedType.SHORT)) {
            holder.circle.setVisibility(View.VISIBLE);
        } else {
            holder.circle.setVisibility(View.GONE);
        }

        // Fills itemName and the DTO's trade name from the binder cache, or blank until the async
        // query returns the name or the unknown_item string; it must follow the mapping because it
        // looks up the DTO's item.
        productBinder.bindProductToItem(holder);
    }

    protected void bindValuesForContainerShipment(final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.databaseObject = ReceivingDataManager.mapShipmentContainerCursorToDTO(holder.databaseObject, cursor);

        ReceivingViewDTO dto = holder.databaseObject;

        String tempShipmentId = dto.getContainerType();

        // An empty type falls back to a fixed label: type "" and id "C12" shows "Container: C12".
        if (TextUtils.isEmpty(tempShipmentId)) {
            tempShipmentId = "Container";
        }

        tempShipmentId += ": " + dto.getContainerID();

        holder.itemName.setText(tempShipmentId);

        String tempAccountId = "Account: " + dto.getAccountID();
        holder.itemDesc.setText(tempAccountId);

        String tempQtyStr = "" + dto.getReceivedQTY() + "/" + dto.getShippedQTY();
        holder.countText.setText(tempQtyStr);
    }

    protected void bindValuesForContainerInvoice(final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.databaseObject = ReceivingDataManager.mapInvoiceContainerCursorToDTO(holder.databaseObject, cursor);
        ReceivingViewDTO dto = holder.databaseObject;

        String tempShipmentId = dto.getContainerType();

        // Same fallback as container shipment rows; only the cursor mapping differs.
        if (TextUtils.isEmpty(tempShipmentId)) {
            tempShipmentId = "Container";
        }

        tempShipmentId += ": " + dto.getContainerID();

        holder.itemName.setText(tempShipmentId);

        String tempAccountId = "Account: " + dto.getAccountID();
        holder.itemDesc.setText(tempAccountId);

        String tempQtyStr = "" + dto.getReceivedQTY() + "/" + dto.getShippedQTY();
        holder.countText.setText(tempQtyStr);
    }

    protected void bindValuesForInvoice(final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.databaseObject = ReceivingDataManager.mapInvoiceCursorToDTO(holder.databaseObject, cursor);
        ReceivingViewDTO dto = holder.databaseObject;

        // Invoice rows label the DTO's shipment id with "Invoice:".
        String tempShipmentId = "Invoice: " + dto.getShipmentID();
        holder.itemName.setText(tempShipmentId);

        String tempAccountId = "Account: " + dto.getAccountID();
        holder.itemDesc.setText(tempAccountId);

        String tempQtyStr = "" + dto.getReceivedQTY() + "/" + dto.getShippedQTY();
        holder.countText.setText(tempQtyStr);
    }

    protected void bindValuesForShipment(final Cursor cursor, @NonNull ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        holder.databaseObject = ReceivingDataManager.mapShipmentCursorToDTO(holder.databaseObject, cursor);
        ReceivingViewDTO dto = holder.databaseObject;

        String tempShipmentId = "Shipment: " + dto.getShipmentID();
        holder.itemName.setText(tempShipmentId);

        String tempAccountId = "Account: " + dto.getAccountID();
        holder.itemDesc.setText(tempAccountId);

        String tempQtyStr = "" + dto.getReceivedQTY() + "/" + dto.getShippedQTY();
        holder.countText.setText(tempQtyStr);
    }

    /**
     * Holds one row's views plus a DTO that is reused across bindings; tradeName is written by
     * ProductBinder.
     */
    protected static class ReceivingCameraShipmentContainerOrItemViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView itemName;
        public TextView itemDesc;
        public TextView countText;
        public TextView emptyText;
        /**
         * Starts as an empty DTO so the first mapping has an object to pass in.
         */
        public ReceivingViewDTO databaseObject = new ReceivingViewDTO();
        public ImageView circle;
        String tradeName;


        public ReceivingCameraShipmentContainerOrItemViewHolder(View view) {
            super(view);
            this.view = view;
            itemName = (TextView) view.findViewById(R.id.item_list_trade_name_view);
            itemDesc = (TextView) view.findViewById(R.id.item_list_item_id_view);
            countText = (TextView) view.findViewById(R.id.item_list_counts_view);
            circle = (ImageView) view.findViewById(R.id.receiving_circle_icon);
            emptyText = (TextView) view.findViewById(R.id.empty_text);
        }

        public void setCircleColorGreen() {
            setCircleColor(R.color.cah_order_success_green);
        }

        public void setCircleColorYellow() {
            setCircleColor(R.color.cah_yellow);
        }

        public void setCircleColorRed() {
            setCircleColor(R.color.cah_order_failure_red);
        }

        /**
         * Tints the circle's current drawable with the given color resource through ViewHelper,
         * then shows it; returns early if the row or circle view is missing.
         */
        protected void setCircleColor(@ColorRes int color) {
            if (view == null || circle == null) {
                return;
            }


            Drawable targetDrawable = circle.getDrawable();
            targetDrawable = ViewHelper.setColorFilterOnDrawable(view.getContext(), targetDrawable, color);
            circle.setImageDrawable(targetDrawable);
            circle.setVisibility(View.VISIBLE);
        }

        public void setCircleInvisible() {
            if (view == null || circle == null) {
                return;
            }
            circle.setVisibility(View.GONE);
        }

        /**
         * Swaps between content and message: true shows only emptyText, false shows the labels,
         * count and circle and hides emptyText.
         */
        public void toggleEmptyMessage(boolean empty) {
            int emptyVisibility = empty ? View.VISIBLE : View.GONE;
            int itemVisibility = empty ? View.GONE : View.VISIBLE;

            itemName.setVisibility(itemVisibility);
            itemDesc.setVisibility(itemVisibility);
            countText.setVisibility(itemVisibility);
            circle.setVisibility(itemVisibility);

            emptyText.setVisibility(emptyVisibility);
        }

    }


    /**
     * Builds the single section's title: item modes show "type: id", e.g. type "Pallet" and id "7"
     * gives "Pallet: 7", with "Container" when the type is empty; other modes get an empty title.
     */
    protected String getTitleForMode() {
        String title = "";
        switch (this.displayMode) {

            case 4:
            case 5:
                if (TextUtils.isEmpty(containerType)) {
                    title = "Container: " + containerId;
                } else {
                    title = this.containerType + ": " + containerId;
                }
                break;
        }

        return title;
    }

    /**
     * Both callbacks receive the display mode the row was bound with and the DTO mapped for it.
     */
    public interface ReceivingItemClickListener {
        void onClickOfItem(final int displayMode, final ReceivingViewDTO databaseObject);

        void onClickOfItemQuantity(final int displayMode, final ReceivingViewDTO databaseObject);
    }
}
