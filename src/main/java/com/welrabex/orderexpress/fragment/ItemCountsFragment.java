/*
 * Shows and edits the received quantity of the current order item. When the view is created, it
 * reads the current order id from shared preferences and the item id from OrderingManager, builds
 * that item's URI and starts an async query for its quantity. onQueryComplete writes the result
 * into a TextView found through the host activity. quantityTapped opens a numeric keypad seeded
 * with the displayed value, and a positive click writes the new quantity through an async update
 * and shows it at once.
 */
package com.welrabex.orderexpress.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.fragment.dialog.NumericKeypadDialogFragment;
import com.welrabex.orderexpress.main.OrderingManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;
import com.welrabex.orderexpress.queryhandler.NotifyingAsyncQueryHandler;

public class ItemCountsFragment extends BaseMemoryWatchingSupportFragment
        implements NotifyingAsyncQueryHandler.AsyncQueryListener {

    /**
     * This is the only column queried. onQueryComplete reads it by index 0.
     */
    static final String[] QUERY_COLUMNS = {"quantity"};

    NotifyingAsyncQueryHandler asyncQueryHandler;
    OrderingManager orderingManager;
    SharedPreferencesManager preferencesManager;

    TextView orderQtyView;

    /**
     * Captured once in onCreateView and reused by the keypad listener, so the update targets the
     * same item that was queried even if OrderingManager's current item id changes later.
     */
    long itemId;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (preferencesManager == null) {
            preferencesManager = com.welrabex.orderexpress.main.SharedPreferencesManager.sharedInstance();
        }

        if (orderingManager == null) {
            orderingManager = OrderingManager.sharedInstance();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Both are dropped on detach. The keypad listener fetches preferencesManager again if it
        // is null, and orderingManager is read only in onCreateView.
        preferencesManager = null;
        orderingManager = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.order_item_counts, container, false);

        // Retrieve the currently selected Order ID.
        long orderId = preferencesManager.getCurrentOrderId();

        // Grab current Item ID from the Singleton OrderingManager.
        itemId = orderingManager.getCurrentItemID();

        // Grab a copy of the URI for an OrderItem.
        Uri orderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, itemId);

        // Perform a query on the OrderItem table and retrieve the current row.
        if (asyncQueryHandler == null) {
            // Created once and reused by the keypad listener for the update, with this fragment as
            // the listener for completed queries.
            asyncQueryHandler = new NotifyingAsyncQueryHandler(getActivity(), this);
        }
        // Token 6 is used for both this query and the later update. No selection is passed because
        // the URI itself names a single row.
        asyncQueryHandler.startQuery(6, null, orderItemUri,
                                     QUERY_COLUMNS, null, null, null);

        return fragmentView;
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // If the fragment has lost its activity, the UI is left alone. If the result has no row,
        // moveToFirst is false and the text stays as it was. In both cases the cursor is closed
        // afterwards.
        if (getActivity() != null && cursor.moveToFirst()) {
            // The view is looked up through the activity's view hierarchy rather than the inflated
            // fragment view.
            orderQtyView = (TextView) getActivity().findViewById(R.id.product_details_received_qty);
            orderQtyView.setText(cursor.getString(0));
        }
        cursor.close();
    }

    public void quantityTapped() {
        FlurryWrapper.logEvent("ItemCountsQuantityTapped", "OriginScreen",
                               getActivity() == null ? "null" : getActivity().getClass().getSimpleName());
        NumericKeypadDialogFragment keypadDialogFragment = new NumericKeypadDialogFragment();
        Bundle dialogArgs = new Bundle();
        // All keypad arguments are passed as strings, which here limit input to whole numbers from
        // 0 to 999.
        dialogArgs.putString("isDecimal", "false");
        dialogArgs.putString("maxValue", "999");
        dialogArgs.putString("minValue", "0");
        // The keypad is seeded with the displayed value, or 0 when the text cannot be parsed.
        dialogArgs.putString("numberStrValue", String.valueOf(getQuantityFromView()));
        keypadDialogFragment.setArguments(dialogArgs);
        keypadDialogFragment.setDialogListener(keypadDialogListener());
        keypadDialogFragment.show(getActivity().getSupportFragmentManager(), "numericKeypadDialogFragment");
    }

    public Integer getQuantityFromView() {
        // This returns 0 if the view text is empty or not an integer, for
        // example before the query has filled it in.
        String quantityText = ((TextView) getActivity().findViewById(R.id.product_details_received_qty)).getText().toString();
        try {
            // Trimming lets surrounding whitespace through, so " 12 " gives 12.
            return Integer.valueOf(quantityText.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void updateViewWithText(int viewId, String text) {
        ((TextView) getActivity().findViewById(viewId)).setText(text);
    }

    public NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener keypadDialogListener() {
        return new NumericKeypadDialogFragment.NumericKeypadDialogValueSelectionListener() {
            @Override
            public void onValuePositiveClick(String tag, float number, boolean isDecimal) {
                if (preferencesManager == null) {
                    preferencesManager = com.welrabex.orderexpress.main.SharedPreferencesManager.sharedInstance();
                }
                // The order id is read again at click time, while the item id comes from the field
                // captured at view creation.
                long orderId = preferencesManager.getCurrentOrderId();
                // Float to int truncates toward zero, so 12.7 becomes 12. With isDecimal set to
                // "false" the value is normally already whole.
                int quantityToUpdate = Float.valueOf(number).intValue();

                Uri orderItemUri = OrdersContract.OrderItem.buildSingleOrderItemUri(orderId, itemId);

                ContentValues updateValues = new ContentValues();
                updateValues.put("quantity", quantityToUpdate);

                // The text is updated right after the update is started, without waiting for it to
                // finish.
                asyncQueryHandler.startUpdate(6, null, orderItemUri, updateValues, null, null);
                updateViewWithText(R.id.product_details_received_qty, String.valueOf(quantityToUpdate));

            }

            @Override
            public void onDismiss(String s) {
            }
        };
    }
}
