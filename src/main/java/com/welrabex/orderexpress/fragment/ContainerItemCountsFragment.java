/*
 * Shows the shipped and received quantities of the item that the shared ReceivingManager currently
 * points at, and lets the user change the received total through a numeric keypad. When the view
 * is created, it starts an async query on the item URI, filtered by the manager's current
 * container, container line and item IDs. onQueryComplete takes the first row, builds a
 * ContainerItem and writes its counts into the activity's text views. Tapping the quantity opens
 * the keypad with bounds taken from that item. A confirmed value becomes a scanned count relative
 * to the stored received quantity and goes to the host activity through
 * ContainerItemCountsUpdater, and an analytics event records whether it rose or fell.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ContainerItem;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.ReceivingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.ReceivingContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class ContainerItemCountsFragment extends BaseMemoryWatchingSupportFragment implements
        NotifyingAsyncQueryHandler.AsyncQueryListener {

    private static final String CONTAINER_ITEM_UPDATE_LOG_STRING = "ProductDetails";
    private static final String CONTAINER_ITEM_UPDATE_INC_STRING = "Increment";
    private static final String CONTAINER_ITEM_UPDATE_DEC_STRING = "Decrement";

    /**
     * These positions match the order of QUERY_COLUMNS below, so reordering either one shifts
     * every value that updateItemDetails parses.
     */
    private static final int INDEX_ITEM_RECEIVED_QTY = 0;
    private static final int INDEX_ITEM_SCANNED_CNT = 1;
    private static final int INDEX_ITEM_SHIPPED_QTY = 2;
    private static final int INDEX_ITEM_RECEIVED_TYPE = 3;

    static final String[] QUERY_COLUMNS = new String[] {
            "receivedQTY",
            "scannedCNT",
            "shippedQTY",
            "receivedType"
    };

    /**
     * This is the host activity, cast in onAttach and cleared in onDestroy;
     * updateCurrentItemQuantity does nothing while it is null.
     */
    ContainerItemCountsUpdater containerItemCountsUpdater;
    ReceivingManager manager;
    NotifyingAsyncQueryHandler asyncQueryHandler;

    /**
     * currentItem stays null until the first query completes, and quantityTapped and
     * updateCurrentItemQuantity return early until then.
     */
    private ContainerItem currentItem;
    SharedPreferencesManager preferenceManager;

    /**
     * The host activity implements this to receive the new scanned count, the total received and
     * the item status after each keypad change.
     */
    public interface ContainerItemCountsUpdater {
        void updateCurrentItem(int scannedCNT, int itemReceivedQTY, int itemStatus);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (preferenceManager == null) {
            preferenceManager = SharedPreferencesManager.sharedInstance();
        }

        // If the host does not implement the interface, the cast fails and is rethrown with a
        // message that names the required interface.
        try {
            containerItemCountsUpdater = (ContainerItemCountsUpdater) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " +
                    "ContainerItemCountsFragment.ContainerItemCountsUpdater");
        }
    }

    @Override
    public void onDestroy() {
        preferenceManager = null;
        containerItemCountsUpdater = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.container_item_counts, container, false);
        manager = ReceivingManager.sharedInstance();

        // The handler is kept across view recreation and is built with this fragment as listener,
        // so query results arrive in onQueryComplete.
        if (asyncQueryHandler == null) {
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }

        // The query starts before the view is returned, and its results are written through
        // activity-level findViewById, so the inflated views must be attached by the time it
        // completes.
        getCurrentItemDetails();

        return view;
    }

    /**
     * Use a cursor to gather the product qty/scanned amount of the product. This is generated using
     * an AsyncQuery.
     */
    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The activity check drops results that arrive after detach, and an empty cursor leaves
        // any earlier item and text unchanged; the cursor is closed on every path.
        if ((getActivity() != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            updateItemDetails(cursor);
        }
        cursor.close();
    }

    /**
     * Implementation of the {@link com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener}
     * for a callback when the positive/neutral button is tapped from the numeric keypad.
     */
    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {

            /**
             * @param dialogTag Unique identifier associated with the instance of the dialog.
             * @param positiveValue Value associated with the positive/neutral button.
             * @param useNeutralButton If true, returns the value from the neutral button.
             */
            @Override
            public void onValuePositiveClick(String dialogTag, float positiveValue,
                                             boolean useNeutralButton) {
                // An unchanged value is ignored, so no update or analytics event is produced; any
                // fraction is truncated by intValue, for example 7.9 becomes 7.
                if (positiveValue != currentItem.getTotalReceivedQuantity()) {
                    int currentTotal = Float.valueOf(positiveValue).intValue();
                    updateCurrentItemQuantity(currentTotal);

                    // The text is refreshed from currentItem after the update, so if the update
                    // returned early the previous total is shown again.
                    updateViewWithText(R.id.product_details_received_qty,
                            String.valueOf(currentItem.getTotalReceivedQuantity()));
                }
            }

            /**
             * @param dialogTag Unique identifier associated with the instance of the dialog.
             */
            @Override
            public void onDismiss(String dialogTag) {
            }
        };
    }

    /**
     * When a user taps on the item received quantity value in the view, open the numeric keypad
     * dialog.
     */
    public void quantityTapped() {
        if (currentItem == null) {
            // Don't process tapping qty if current item is not yet set.
            return;
        }

        if (!currentItem.isReadOnly()) {
            // Overages raise the upper bound to a fixed 99, and the lower bound is the already
            // received quantity; for example, with shipped 10, received 4 and no overages, the
            // keypad allows 4 to 10.
            int maxValue = preferenceManager.isAllowingOverages() ? 99 : currentItem.shippedQty;

            NumericKeypadDialogFragment newFragment = new NumericKeypadDialogFragment();
            Bundle dialogArgs = new Bundle();
            // Every dialog argument, including numbers and the decimal flag, is passed as a
            // string.
            dialogArgs.putString("isDecimal", "false");
            dialogArgs.putString("maxValue", String.valueOf(maxValue));
            dialogArgs.putString("minValue", String.valueOf(currentItem.receivedQty));
            dialogArgs.putString("numberStrValue", String.valueOf(currentItem.getTotalReceivedQuantity()));
            newFragment.setArguments(dialogArgs);
            newFragment.setDialogListener(keypadDialogListener());
            newFragment.show(getActivity().getSupportFragmentManager(), "itemQuantitySelectorDialog");
        }
    }

    private void getCurrentItemDetails() {
        String[] whereArgs = {manager.getCurrentContainerID(),
                manager.getCurrentContainerLineID(),
                manager.getCurrentItemID()};
        // Token 2 and the null cookie are not checked in onQueryComplete.
        asyncQueryHandler.startQuery(2,
                null,
                ReceivingContract.ItemEntry.ITEM_URI,
                QUERY_COLUMNS,
                "containerID = ? AND containerLineID = ? AND item = ?",
                whereArgs,
                null);
    }

    private void updateItemDetails(@NonNull Cursor cursor) {
        // Each column is read as text and parsed, so each must hold a decimal integer string or
        // parseInt throws.
        int receivedQty = Integer.parseInt(cursor.getString(INDEX_ITEM_RECEIVED_QTY));
        int scannedCnt = Integer.parseInt(cursor.getString(INDEX_ITEM_SCANNED_CNT));
        int shippedQty = Integer.parseInt(cursor.getString(INDEX_ITEM_SHIPPED_QTY));
        int receivedType = Integer.parseInt(cursor.getString(INDEX_ITEM_RECEIVED_TYPE));

        // The line ID, item ID and invoice number come from the manager at completion time rather
        // than from the row.
        currentItem = new ContainerItem(manager.getCurrentContainerLineID(),
                manager.getCurrentItemID(), receivedQty, shippedQty, scannedCnt, receivedType,
                manager.getCurrentItemInvoiceNumber());

        updateViewWithText(R.id.product_details_shipped_qty, String.valueOf(shippedQty));
        updateViewWithText(R.id.product_details_received_qty,
                String.valueOf(currentItem.getTotalReceivedQuantity()));

        // Read-only items get greyed text; quantityTapped also refuses to open the keypad for
        // them.
        if (currentItem.isReadOnly()) {
            disableReceivedField();
        }
    }

    /**
     * The lookup uses the activity's whole view hierarchy rather than this fragment's view, and it
     * needs getActivity to be non-null.
     */
    private void updateViewWithText(int viewId, String text) {
        TextView tw = (TextView) getActivity().findViewById(viewId);
        tw.setText(text);
    }

    private void disableReceivedField() {
        TextView productReceivedTW = (TextView) getActivity().findViewById(R.id
                .product_details_received_qty);
        TextView productReceivedLabel = (TextView) getActivity().findViewById(R.id
                .product_details_received_qty_label);

        LinearLayout tappableLayout = (LinearLayout) getActivity().findViewById(R.id
                .product_details_tappable_qty);

        productReceivedTW.setTextColor(getResources().getColor(R.color.cah_disabled_text));
        productReceivedLabel.setTextColor(getResources().getColor(R.color.cah_disabled_text));
        tappableLayout.setDividerDrawable(getResources().getDrawable(R.drawable
                .product_divider_shim));
    }

    private void updateCurrentItemQuantity(int newTotalQty) {
        if ((containerItemCountsUpdater == null) || (currentItem == null)) {
            return;
        }

        logUpdateQuantityEvent(currentItem.getTotalReceivedQuantity(), newTotalQty);

        // The new total minus the already received quantity becomes the scanned count; for
        // example, with received 4 and an entry of 9, scannedQty becomes 5. Logging runs first so
        // that it compares against the old total.
        currentItem.scannedQty = newTotalQty - currentItem.receivedQty;
        containerItemCountsUpdater.updateCurrentItem(currentItem.scannedQty,
                currentItem.getTotalReceivedQuantity(), currentItem.getItemStatus());
    }

    protected void logUpdateQuantityEvent(int oldValue, int newValue) {
        // Only a strictly smaller new value counts as a decrement, so equal values would log
        // Increment.
        String updateType =
                oldValue > newValue ? CONTAINER_ITEM_UPDATE_DEC_STRING
                : CONTAINER_ITEM_UPDATE_INC_STRING;
        FlurryWrapper.logEvent(CONTAINER_ITEM_UPDATE_LOG_STRING + updateType);
    }
}
