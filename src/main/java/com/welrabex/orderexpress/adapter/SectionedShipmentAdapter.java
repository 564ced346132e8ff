/*
 * Shows one section per ItemStatus, each backed by its own Cursor, titled with the status name and
 * filled with rows from the receiving-camera item layout. swapCursor stores a cursor under its
 * status, rebuilds every section from the current cursor counts, and refreshes the whole list. The
 * cursors sit in a TreeMap, so sections follow the map's key ordering, and section index i matches
 * the i-th cursor in that same ordering. The default bindValuesToHolder puts no data in a row, so
 * subclasses override it; the view holder offers a colored status circle and an empty-message
 * mode.
 */
package com.welrabex.orderexpress.adapter;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ViewHelper;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.util.Map;
import java.util.TreeMap;

public class SectionedShipmentAdapter extends SectionedAdapter {

    RecyclerViewDecorator decorator;

    /**
     * Created empty here; swapCursor fills it.
     */
    private TreeMap<ItemStatus, Cursor> cursors = new TreeMap<ItemStatus, Cursor>();

    /**
     * Every item maps to NOT_RECEIVED unless a subclass overrides this.
     */
    protected ItemStatus getItemStatusForPosition(int i) {
        //Default implementation, subclasses may override.
        return ItemStatus.NOT_RECEIVED;
    }

    @Override
    RecyclerView.ViewHolder onCreateViewHolderForSectionItem(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.receiving_camera_item, viewGroup, false);
        this.decorator.decorateView(view, i);
        final ReceivingCameraShipmentContainerOrItemViewHolder holder =
                new ReceivingCameraShipmentContainerOrItemViewHolder(view);

        return holder;
    }

    @Override
    void onBindViewHolderForSectionItem(RecyclerView.ViewHolder viewHolder, int positionInSection, int i1) {

        // i1 is the section index; the cursor is moved to the row within that section before the
        // holder is bound.
        Cursor cursor = getCursorForSection(i1);
        if (cursor != null) cursor.moveToPosition(positionInSection);

        final ReceivingCameraShipmentContainerOrItemViewHolder holder =
                (ReceivingCameraShipmentContainerOrItemViewHolder) viewHolder;
        bindValuesToHolder(cursor, holder);
    }

    /**
     * Hook for subclasses, called with the cursor already at the row's position, or with null. The
     * default returns early on a null or empty cursor and otherwise also sets nothing.
     */
    protected void bindValuesToHolder(Cursor cursor,
                                      ReceivingCameraShipmentContainerOrItemViewHolder holder) {
        //Default implementation.
        if (cursor == null || cursor.getCount() == 0) {
            return;
        }
    }

    /**
     * Callbacks keyed by an item UPC string, one for a tap on the item and one for a tap on its
     * quantity.
     */
    public interface ReceivingItemClickListener {
        void onClickOfItem(String itemUPC);

        void onClickOfItemQuantity(String itemUPC);
    }

    @Override
    int getItemViewTypeForSection(int i) {

        return decorator.getViewType(i);
    }

    /**
     * Clears and re-adds one section per map entry in key order, titled with the status name and
     * sized by getCount, so every stored cursor must be non-null.
     */
    private void rebuildSections() {
        this.clearSections();

        for (Map.Entry entry : this.cursors.entrySet()) {
            Cursor c = (Cursor) entry.getValue();
            String status = ((ItemStatus) entry.getKey()).getStatusName();
            this.addSection(new Section(status, c.getCount()));
        }
    }

    public void swapCursor(ItemStatus status, Cursor cursor) {
        // put replaces any earlier cursor for the same status, so each status has at most one
        // section and keeps its place in the ordering.
        cursors.put(status, cursor);
        rebuildSections();
        notifyDataSetChanged();
    }

    private Cursor getCursorForSection(int section) {

        // Copies the values into an array on each call. The index follows the TreeMap's key order,
        // the same order rebuildSections used, which keeps section i paired with cursor i.
        return (Cursor) cursors.values().toArray()[section];
    }

    protected static class ReceivingCameraShipmentContainerOrItemViewHolder extends RecyclerView
            .ViewHolder {

        TextView itemName;
        TextView itemDesc;
        TextView countText;
        ImageView circle;
        TextView emptyText;
        View view;

        public ReceivingCameraShipmentContainerOrItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.itemName = (TextView) itemView.findViewById(R.id.item_list_trade_name_view);
            this.itemDesc = (TextView) itemView.findViewById(R.id.item_list_item_id_view);
            this.countText = (TextView) itemView.findViewById(R.id.item_list_counts_view);
            this.circle = (ImageView) itemView.findViewById(R.id.receiving_circle_icon);
            this.emptyText = (TextView) itemView.findViewById(R.id.empty_text);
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
         * Tints the circle's current drawable through ViewHelper and makes it visible; nothing
         * happens if the view or the circle is missing.
         */
        protected void setCircleColor(@ColorRes int colorId) {
            if (view != null && circle != null) {
                Drawable scrollIcon = circle.getDrawable();
                Drawable highlighted = ViewHelper.setColorFilterOnDrawable(view.getContext(),
                        scrollIcon, colorId);
                circle.setImageDrawable(highlighted);
                circle.setVisibility(View.VISIBLE);
            }
        }

        public void setCircleInvisible() {
            if(view!= null && circle !=null) {
                // GONE rather than INVISIBLE, so the circle's space is removed from the layout.
                circle.setVisibility(View.GONE);
            }
        }

        /**
         * Passing true hides the name, description, count and circle and shows emptyText; passing
         * false does the reverse.
         */
        public void toggleEmptyMessage(boolean visible) {

            int invisible = View.GONE;
            int visibleInt = View.VISIBLE;

            int mainVision = visible ? invisible : visibleInt;
            int emptyVision = visible ? visibleInt : invisible;
            itemName.setVisibility(mainVision);
            itemDesc.setVisibility(mainVision);
            countText.setVisibility(mainVision);
            circle.setVisibility(mainVision);
            emptyText.setVisibility(emptyVision);
        }
    }
}
