package com.welrabex.orderexpress.view;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.HashMap;

/**
 * Contracts between the multi-select lists (order items, inventory items), their host screens and
 * the create-order dialog, plus the item-count buckets logged to Flurry.
 */
public final class MultiSelectHelper {

    /**
     * Only static members and nested interfaces, so there are no instances.
     */
    private MultiSelectHelper() {
    }

    /**
     * The host of a list in select mode: it owns the title toolbar and the bottom move/copy/delete
     * toolbar.
     */
    public interface SelectStateActivity {
        Toolbar getMainToolbar();

        Toolbar getBottomToolbar();

        void setToolbarTitle(String title);

        void resetToolbarTitle();

        void toggleSelectAllVisibility(boolean isVisible);

        void onBackPressed();
    }

    /**
     * A list fragment that can enter select mode.
     */
    public interface SelectStateFragment {
        View.OnClickListener selectAllClicked();

        boolean getInSelectedState();

        /**
         * @param keepList true keeps the shared selection list for the caller
         */
        void removeSelectState(boolean keepList);

        void notifySelectionChanged();
    }

    /**
     * Told by the create-order dialog when it was opened to pick a destination for moved or copied
     * items; selectionType is the "selectionIype" argument ("moveItems" or "copyItems").
     */
    public interface CreateOrderSelectListener {
        void onCreateNewOrderDuringMoveCopyFlow(String selectionType, ContentValues order, DialogInterface dialog);

        void onCreateNewOrderCancelledDuringMoveCopyFlow(String selectionType);

        void onAccountSelectClickedDuringMultiSelectFlow(String selectionType, ContentValues order);
    }

    /**
     * The bucket an item count falls in, so Flurry reports group counts instead of every value.
     */
    public static String getFlurryNumberGroupString(int count) {
        // Zero and negative counts both report as "0".
        if (count <= 0) {
            return "0";
        } else if (count == 1) {
            return "1";
        } else if (count <= 5) {
            // Upper bounds are inclusive: 5 gives "2-5", 6 gives "6-10", 100 gives "51-100", 101
            // gives "101+".
            return "2-5";
        } else if (count <= 10) {
            return "6-10";
        } else if (count <= 25) {
            return "11-25";
        } else if (count <= 50) {
            return "26-50";
        } else if (count <= 100) {
            return "51-100";
        }
        return "101+";
    }

    /**
     * Builds a fresh map on every call, holding the bucket under "NumberOfItems", ready to pass as
     * event parameters.
     */
    public static HashMap<String, String> getFlurryNumberGroupHash(int count) {
        HashMap<String, String> params = new HashMap<>();
        params.put("NumberOfItems", getFlurryNumberGroupString(count));
        return params;
    }
}
