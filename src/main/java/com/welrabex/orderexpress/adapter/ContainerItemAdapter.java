/*
 * Lists a container's items in sections by ItemStatus, one cursor per status. From a row the user
 * can edit an item's received count, open its product details, or select several items at once.
 * swapCursor stores or drops a section's cursor, rebuilds sections in the map's key order and
 * refreshes; binding looks cursors up in that same order, so section index, cursor and status stay
 * aligned. Each ItemViewHolder writes quantity edits through an async update and reports selection
 * changes to the MultipleContainerItemTracker that the hosting context must implement.
 */
package com.welrabex.orderexpress.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;
import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.activity.ContainerDetailsActivity;
import com.welrabex.orderexpress.activity.ReceivingProductDetailsActivity;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ContainerItem;
import com.welrabex.orderexpress.entity.ItemStatus;
import com.welrabex.orderexpress.entity.ReceivedType;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncUpdateHandler;
import com.welrabex.orderexpress.view.RecyclerViewDecorator;

import java.util.Map;
import java.util.TreeMap;

public class ContainerItemAdapter extends SectionedAdapter<RecyclerView.ViewHolder> {

    /**
     * Shared with every holder. Its selection mode decides whether a tap toggles selection or
     * opens details, and whether a row shows its checkmark.
     */
    MultiSelector multiSelector;

    /**
     * The constructor's context itself, handed to each holder so that selection changes reach it.
     */
    MultipleContainerItemTracker multipleContainerItemTracker;

    ProductBinder productBinder;
    RecyclerViewDecorator decorator;

    /**
     * This map is used to help the {@link SectionedAdapter} to keep track of where each section of cursors start and end
     */
    private Map<ItemStatus, Cursor> cursors;

    public ContainerItemAdapter(Context context, MultiSelector multiSelector) {

        decorator = new RecyclerViewDecorator(context);
        productBinder = new ProductBinder(context);
        // A TreeMap keeps statuses in key order, and that order fixes the section order.
        // rebuildSections and getCursorForSection both walk the map this way, so section n is the
        // nth status with a non-empty cursor. ItemStatus keys must be comparable for puts to
        // succeed.
        cursors = new TreeMap<ItemStatus, Cursor>();
        this.multiSelector = multiSelector;
        try {
            // The context must implement MultipleContainerItemTracker; otherwise construction
            // fails with a ClassCastException naming the context.
            this.multipleContainerItemTracker = (MultipleContainerItemTracker) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " does not extend MultipleContainerItemTracker");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderForSectionItem(ViewGroup viewGroup, int viewType) {
        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.container_item_list_item, viewGroup, false);
        decorator.decorateView(view, viewType);

        return new ContainerItemAdapter.ItemViewHolder(view, multiSelector, multipleContainerItemTracker);
    }

    @Override
    public void onBindViewHolderForSectionItem(RecyclerView.ViewHolder viewHolder, int i, int section) {
        // The section's cursor is moved to i, the item's index within that section, before its
        // columns are read.
        Cursor cursor = getCursorForSection(section);
        cursor.moveToPosition(i);
        bindValuesToHolder(cursor, (ItemViewHolder) viewHolder,  getItemStatusForSectionIndex(section));
    }

    @Override
    public int getItemViewTypeForSection(int position) {
        return decorator.getViewType(position);
    }

    /**
     * Swap the cursor used for the section of the given item status.
     *
     * @param itemStatus the itemStatus of the cursor
     * @param cursor     The new cursor to be used
     */
    public void swapCursor(ItemStatus itemStatus, Cursor cursor) {

        // A null or empty cursor removes the status, so no empty section appears. For example,
        // swapping in a zero-row cursor for a status drops its section, and each later section
        // takes the next lower index.
        if (cursor != null && cursor.getCount() > 0) {
            cursors.put(itemStatus, cursor);
        } else {
            cursors.remove(itemStatus);
        }

        // Sections are rebuilt before notifyDataSetChanged so that the row counts match the new
        // cursors.
        rebuildSections();

        notifyDataSetChanged();
    }

    /**
     * Retrieve the {@link Cursor} that holds data for a given {@code section} as given by the
     * indexes used for {@link SectionedAdapter} sections
     *
     * @param section the section index referenced by the {@link SectionedAdapter}.
     * @return the rows {@link Cursor}.
     */
    private Cursor getCursorForSection(int section) {
        // Indexes the map's values in key order, the same order rebuildSections adds sections in;
        // an index past the last non-empty status throws.
        return (Cursor) cursors.values().toArray()[section];
    }


    protected ItemStatus getItemStatusForSectionIndex(int section) {
        Cursor cursorForSection = getCursorForSection(section);
        ItemStatus itemStatus = ItemStatus.NOT_RECEIVED;
        // The status is found by comparing cursors, falling back to NOT_RECEIVED. If one cursor
        // object were stored under two statuses, the last one in key order would win.
        if (cursorForSection != null && cursors.containsValue(cursorForSection)) {
            for (ItemStatus status : cursors.keySet()) {
                Cursor cursorForStatus = cursors.get(status);
                if (cursorForStatus.equals(cursorForSection)) {
                    itemStatus = status;
                }
            }
        }
        return itemStatus;
    }

    /**
     * Binds the data from the cursor to the view for a given item
     *
     * @param cursor    The cursor at the current position to use as data for the given view.
     * @param itemViewHolder The existing view to modify
     * @param itemStatus the status of the section the item belongs to
     */
    private void bindValuesToHolder(Cursor cursor, ItemViewHolder itemViewHolder, ItemStatus itemStatus) {
        itemViewHolder.itemStatus = itemStatus;
        // The checkmark is set from the selector on every bind, so a recycled row does not keep
        // another item's selected look.
        itemViewHolder.swapQuantityWithCheckmark(multiSelector.isSelected(itemViewHolder.getAdapterPosition(), 0));
        itemViewHolder.accountId = (String) cursor.getString(0);
        itemViewHolder.shipmentId = (String) cursor.getString(1);
        itemViewHolder.containerId = (String) cursor.getString(2);
        itemViewHolder.containerLineId = (String) cursor.getString(3);
        itemViewHolder.itemId = (String) cursor.getString(4);
        itemViewHolder.receivedItemsQuantity = (String) cursor.getString(5);
        itemViewHolder.shippedItemsQuantity = (String) cursor.getString(6);
        // Column 7 is the received type stored as text; column 8 is skipped.
        itemViewHolder.receivedType = ReceivedType.getType((Integer.parseInt((String)cursor.getString(7))));
        itemViewHolder.invoiceNumber = (String) cursor.getString(9);
        itemViewHolder.itemIdView.setText("Item: " + itemViewHolder.itemId);
        // The received and shipped strings shown here are also what the keypad listener and the
        // picker parse as integers, so both must hold whole numbers.
        itemViewHolder.quantityView.setText(itemViewHolder.receivedItemsQuantity + "/" + itemViewHolder.shippedItemsQuantity);

        if(itemViewHolder.receivedType.equals(ReceivedType.SHORT)) {
            itemViewHolder.shortIconView.setVisibility(View.VISIBLE);
        }
        else {
            itemViewHolder.shortIconView.setVisibility(View.GONE);
        }

        // Runs after every field is filled in, since it receives the whole holder.
        productBinder.bindProductToItem(itemViewHolder);
    }

    /**
     * Rebuilds the collection of {@link SectionedAdapter.Section} for the sectioned adapter, using the saved {@link Cursor}s
     */
    private void rebuildSections() {
        clearSections();

        for (Map.Entry<ItemStatus, Cursor> cursorEntry : cursors.entrySet()) {
            Cursor cursor = cursorEntry.getValue();
            // The header text is the status name in upper case, and the section size is the
            // cursor's row count.
            String sectionName = cursorEntry.getKey().getStatusName().toUpperCase();
            addSection(new SectionedAdapter.Section(sectionName, cursor.getCount()));
        }
    }

    /**
     * The type Item view holder.
     */
    public static class ItemViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener, NotifyingAsyncUpdateHandler.AsyncUpdateListener {

        MultiSelector multiSelector;
        MultipleContainerItemTracker multipleContainerItemTracker;

        /**
         * Read when the picker opens, to decide whether values above the shipped quantity are
         * offered.
         */
        SharedPreferencesManager preferencesManager =  SharedPreferencesManager.sharedInstance();
        /**
         * Trade name that is used as part of the viewHolder binding
         */
        String tradeName;
        /**
         * The Item id.
         */
        String itemId;
        /**
         * The Account id.
         */
        String accountId;
        /**
         * The Container id.
         */
        String containerId;
        /**
         * The Container line id.
         */
        String containerLineId;
        /**
         * The Shipment id.
         */
        String shipmentId;
        /**
         * The received items quantity.
         */
        String receivedItemsQuantity;
        /**
         * The shipped items quantity.
         */
        String shippedItemsQuantity;

        ReceivedType receivedType;

        String invoiceNumber;

        View view;

        /**
         * The Item id view.
         */
        TextView itemIdView;
        /**
         * The Quantity view.
         */
        TextView quantityView;
        /**
         * TradeName view.
         */
        TextView tradeNameView;

        ImageView shortIconView;

        /**
         * Checkmark overlay view that appears when an item is selected in multi-select mode
         */
        ImageView checkmarkView;

        ItemStatus itemStatus;

        /**
         * Created for each holder, with this holder as the listener for completed updates.
         */
        NotifyingAsyncUpdateHandler asyncUpdateHandler;

        /**
         * Instantiates a new Item view holder.
         *
         * @param view the view
         */
        public ItemViewHolder(View view, MultiSelector  multiSelector, MultipleContainerItemTracker multipleContainerItemTracker) {
            super(view, multiSelector);
            this.view = view;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            itemIdView = (TextView) view.findViewById(R.id.item_list_item_id_view);
            quantityView = (TextView) view.findViewById(R.id.item_list_counts_view);
            tradeNameView = (TextView) view.findViewById(R.id.item_list_trade_name_view);

            shortIconView = (ImageView) view.findViewById(R.id.item_short_icon);

            checkmarkView = (ImageView) view.findViewById(R.id.multi_select_list_check);

            asyncUpdateHandler = new NotifyingAsyncUpdateHandler(view.getContext(), this);

            // The quantity text gets its own listener, so tapping it opens the keypad instead of
            // running the row's onClick.
            View.OnClickListener showNumberPickerDialog = showItemQuantityNumberPickerDialog(view, keypadDialogListener());
            quantityView.setOnClickListener(showNumberPickerDialog);

            this.multiSelector = multiSelector;
            this.multipleContainerItemTracker = multipleContainerItemTracker;

            // State list animators exist from API 21 on. Clearing them and both backgrounds keeps
            // selection from changing the row's look; the checkmark shows selection instead.
            if(Build.VERSION.SDK_INT >= 21) {
                setSelectionModeStateListAnimator(null);
                setDefaultModeStateListAnimator(null);
            }
            setSelectionModeBackgroundDrawable(null);
            setDefaultModeBackgroundDrawable(null);

        }

        /**
         * Creates what happens when a number is selected on the number picker. This assumes that the number picker is used to
         * show the quantity of items at a single container
         *
         * @return what happens when a number is selected on the number picker
         */
        public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {

            return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {
                @Override
                public void onValuePositiveClick(String id, float value, boolean isDecimal) {
                    // The keypad returns a float, and intValue truncates it, so 4.9 becomes 4.
                    int newValue = Float.valueOf(value).intValue();
                    int previousReceivedQuantity = Integer.valueOf(receivedItemsQuantity);
                    int previousShippedQuantity = Integer.valueOf(shippedItemsQuantity);
                    // Positive when more items are received than before and negative when fewer; a
                    // received count of 3 and a pick of 1 gives -2.
                    int quantityDifference = newValue - Integer.valueOf(receivedItemsQuantity);

                    // id is the value the keypad reports to this listener; the picker opens the
                    // keypad with this row's itemId as its id argument.
                    ContainerItem containerItem = new ContainerItem(containerLineId, id, previousReceivedQuantity, Integer.valueOf(shippedItemsQuantity), quantityDifference, invoiceNumber);

                    // Values up to the shipped count are written directly, and picking exactly the
                    // shipped count also logs an event; anything higher needs confirmation first.
                    // Example: with 5 shipped, picking 5 logs and writes, while picking 7 opens
                    // the overage dialog.
                    if (value <= previousShippedQuantity) {
                        if(value == previousShippedQuantity) {
                            FlurryWrapper.logEventOneParameter("ToteReceived", "Edited_Quantity", shippedItemsQuantity);
                        }
                        updateItemQuantity(containerItem);
                    } else {
                        displayOverageDialog(view, containerItem);
                    }
                }

                @Override
                public void onDismiss(String id) {
                }
            };
        }

        private void updateItemQuantity(ContainerItem itemToUpdate) {

            ContentValues values = new ContentValues();
            int itemQty;
            // A negative scanned quantity is stored as 0, so the written count never goes below
            // zero.
            if (itemToUpdate.scannedQty < 0) {
                itemQty = 0;
            } else {
                itemQty = itemToUpdate.scannedQty;
            }

            values.put("scannedCNT", String.valueOf(itemQty));
            values.put("itemStatus", itemToUpdate.getItemStatus());

            // The update is limited to the row matching this holder's container, the item's
            // container line and its item ID.
            String[] selectionArgs = new String[3];
            selectionArgs[0] = containerId;
            selectionArgs[1] = itemToUpdate.containerLineID;
            selectionArgs[2] = itemToUpdate.item;

            // Token 2 is passed back to onUpdateComplete. The update runs asynchronously, so this
            // method returns before the row changes.
            asyncUpdateHandler.start_Update(2, null, ReceivingContract.BASE_URI, values, "containerID = ? AND containerLineID = ? AND item = ?", selectionArgs);


        }


        @Override
        public void onUpdateComplete(int token, Object cookie, int result) {

        }

        /**
         * Only OK writes the quantity; closing the dialog any other way leaves the stored count as
         * it was.
         */
        private void displayOverageDialog(View view, final ContainerItem itemToUpdate) {

            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(view.getContext().getString(R.string.overage_dialog_title))
                    .setMessage(view.getContext().getString(R.string.overage_dialog_message))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            updateItemQuantity(itemToUpdate);
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

        @Override
        public void onClick(View view) {

            // In selection mode a tap toggles selection for items not yet RECEIVED, and RECEIVED
            // items ignore the tap. Outside selection mode the tap opens product details.
            if( multiSelector.isSelectable() ) {
                if(itemStatus.getStatusIdentifier() != ItemStatus.RECEIVED.getStatusIdentifier()) {
                    // The state before the toggle decides whether the line ID is added to or
                    // removed from the tracker, which keeps the tracker's list in step with the
                    // selector.
                    boolean isActivated = multiSelector.isSelected(getAdapterPosition(), 0);
                    multiSelector.setSelected(this, !isActivated);

                    if (isActivated) {
                        multipleContainerItemTracker.removeFromMultiSelectList(containerLineId);
                    } else {
                        multipleContainerItemTracker.addToMultiSelectList(containerLineId);
                    }
                }
            } else {

                // The current item, invoice and container line are set on the shared manager
                // before the activity starts.
                ReceivingManager.sharedInstance().setCurrentItemID(itemId);
                ReceivingManager.sharedInstance().setCurrentItemInvoiceNumber(invoiceNumber);
                ReceivingManager.sharedInstance().setCurrentContainerLineID(containerLineId);

                Intent intent = new Intent(view.getContext(), ReceivingProductDetailsActivity.class);
                final Context context = view.getContext();
                context.startActivity(intent);
                ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_r2l_animation, R.anim.activity_still_animation);
            }


        }

        /**
         * On click listener to show the quantity picker
         *
         * @param view a view whose context is the ContainerDetailsActivity where the number picker is shown
         * @param listener The listener for when the number picker is done.
         * @return number picker on click listener
         */
        protected View.OnClickListener showItemQuantityNumberPickerDialog(final View view,
                                                                          final NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener listener) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlurryWrapper.logEvent("QuantityTappedFromOrderingActivity");
                    // The shipped count is the picker's ceiling unless overages are allowed, in
                    // which case the ceiling is 99; e.g. 5 shipped gives a range of 0 to 5.
                    int currentValue =  Integer.valueOf(shippedItemsQuantity);
                    int maxValue;

                    if (preferencesManager.isAllowingOverages()) {
                        maxValue = 99;
                    } else {
                        maxValue = currentValue;
                    }

                    int minValue = 0;
                    // The host must be a ContainerDetailsActivity, since its support
                    // FragmentManager shows the dialog.
                    ContainerDetailsActivity containerDetailsActivity = (ContainerDetailsActivity) view.getContext();
                    FragmentManager fm = containerDetailsActivity.getSupportFragmentManager();
                    NumericKeypadDialogFragment df = new NumericKeypadDialogFragment();
                    Bundle args = new Bundle();

                    boolean isDecimal = false;

                    // Every argument is passed as a string, including the flag and both bounds;
                    // the keypad starts from the current received quantity.
                    args.putString("isDecimal", String.valueOf(isDecimal));
                    args.putString("maxValue", String.valueOf(maxValue));
                    args.putString("minValue", String.valueOf(minValue));
                    args.putString("numberStrValue", receivedItemsQuantity);
                    args.putString("id", itemId);
                    df.setArguments(args);
                    df.setDialogListener(listener);
                    df.show(fm, "itemQuantitySelectorDialog");

                }
            };
        }

        @Override
        public void setActivated(boolean activated) {
            // Whenever activation changes, the quantity text and the checkmark swap to match it.
            super.setActivated(activated);
            swapQuantityWithCheckmark(activated);
        }

        protected void swapQuantityWithCheckmark(boolean showCheckmark) {

            // Exactly one of the two is visible: the checkmark when selected, the quantity
            // otherwise.
            quantityView.setVisibility(showCheckmark ? View.GONE : View.VISIBLE);
            checkmarkView.setVisibility(showCheckmark ? View.VISIBLE : View.GONE);

        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unhandled when selection mode is already on or
            // the item is RECEIVED.
            if (multiSelector.isSelectable() || itemStatus.getStatusIdentifier() == ItemStatus.RECEIVED.getStatusIdentifier()) {
                return false;
            } else {
                // Turns on selection mode, selects this row, records its line ID and tells the
                // tracker that multi-select is active; returning true consumes the long press.
                multiSelector.setSelectable(true);
                multiSelector.setSelected(this, true);
                multipleContainerItemTracker.addToMultiSelectList(containerLineId);
                multipleContainerItemTracker.setMultiSelectState(true);
                return true;
            }
        }

    }

    /**
     * Implemented by the context passed to the adapter. It receives container line IDs as rows are
     * selected or deselected, and the on state when selection mode starts.
     */
    public interface MultipleContainerItemTracker {

        void addToMultiSelectList(String itemLineId);

        void removeFromMultiSelectList(String itemLineId);

        void setMultiSelectState(boolean state);
    }

}
