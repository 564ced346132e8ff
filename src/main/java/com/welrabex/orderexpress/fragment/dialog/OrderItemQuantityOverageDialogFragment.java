package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;
import com.welrabex.orderexpress.provider.OrdersContract;

/**
 * Tells the user that an order line cannot go above the maximum order item quantity.
 */
public class OrderItemQuantityOverageDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    /**
     * Adds a new instance under the tag, allowing state loss since scans can arrive at any time.
     */
    public static void addFragmentToActivityAndShowDialog(FragmentActivity activity, String tag) {
        // Every call adds a new instance. The tag does not prevent a second dialog if one is
        // already showing.
        activity.getSupportFragmentManager().beginTransaction()
                .add(new OrderItemQuantityOverageDialogFragment(), tag)
                .commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The limit in the message comes from MAX_ORDER_ITEM_QUANTITY, so the text follows that
        // constant.
        return DialogHelper.createDialogWarningOneButtonOkay(getActivity(),
                R.string.dialog_max_quantity_title,
                getString(R.string.dialog_order_item_overage_message, OrdersContract.OrderItem.MAX_ORDER_ITEM_QUANTITY),
                null);
    }
}
