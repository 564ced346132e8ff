/*
 * Abstract base for support-library dialogs that take cursor loader callbacks; subclasses supply
 * the content URI, projection and sort order.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.LoaderManager;
import android.view.View;

public abstract class BaseMultiSelectDialogFragment extends BaseMemoryWatchingSupportDialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static String MULTI_SELECT_DIALOG_FRAGMENT = "multiSelectDialogFragment";

    protected abstract String getSortOrder();
    protected abstract String[] getQueryColumns();
    protected abstract Uri getQueryUri();

    protected LoaderManager loaderManager;

    View dialogView;

    /**
     * Implemented by the host to hear which row was picked, or that a new order was asked for,
     * along with the selection type.
     */
    public interface SelectOrderDialogListener {
        void onSelectOrderListItemClickedDuringMoveCopyFlow(String selectionType, Long rowID);
        void onCreateNewOrderButtonClickToNextFragment(String selectionType);
    }
}
