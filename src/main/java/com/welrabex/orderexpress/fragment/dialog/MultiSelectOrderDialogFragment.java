/*
 * Lists every order except the current one and hands the host the action type along with either
 * the chosen order or a request to create a new one, through SelectOrderDialogListener. onAttach
 * reads the action type from the arguments before onCreateDialog passes it to the adapter and the
 * create button. Rows come from a CursorLoader that is restarted in each onResume and destroyed in
 * each onPause. So the list is queried afresh, with the current order id, every time the dialog
 * comes back to the foreground.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.adapter.MultipleOrderAdapter;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.provider.OrdersContract;

/**
 * Lists the other orders as destinations for moving or copying the selected items (argument
 * "selectionIype": "moveItems" or "copyItems"). The host adds this fragment on the back stack, so
 * cancelling pops that entry.
 */
public class MultiSelectOrderDialogFragment extends BaseMultiSelectDialogFragment {

    public static final int LOADER_ID = 4;

    /**
     * The projection that getQueryColumns returns for the loader query.
     */
    public static final String[] QUERY_COLUMNS = { "_id", "name", "memo" };

    SelectOrderDialogListener dialogListener;

    MultipleOrderAdapter adapter;

    String actionType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only a host activity that implements SelectOrderDialogListener can open this dialog;
            // the adapter also receives this listener.
            dialogListener = (SelectOrderDialogListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement SelectOrderDialogListener");
        }
        if (getArguments() != null) {
            actionType = getArguments().getString("selectionIype");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // No dialog exists when the fragment is not shown as a dialog, and then there is no window
        // to size.
        if (getDialog() == null) { return; }
        // Same size as the other multi-select dialogs: 95% of the width, 70% of the height.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives a 1026
        // by 1344 window.
        getDialog().getWindow().setLayout(metrics.widthPixels * 95 / 100, metrics.heightPixels * 70 / 100);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.multi_select_fragment_list, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.multi_select_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no cursor; onLoadFinished supplies the rows.
        adapter = new MultipleOrderAdapter(getActivity(), null, dialogListener, actionType);
        recyclerView.setAdapter(adapter);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.multi_select_order_dialog_title)
                .setPositiveButton(R.string.button_create, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogListener.onCreateNewOrderButtonClickToNextFragment(actionType);
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Popping the back stack removes this fragment's entry; a button click
                        // dismisses without cancelling, so onCancel does not pop a second time.
                        getFragmentManager().popBackStack();
                    }
                })
                .setView(dialogView)
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public void onPause() {
        // Destroying the loader before super.onPause resets the adapter's cursor to null through
        // onLoaderReset.
        getLoaderManager().destroyLoader(LOADER_ID);
        super.onPause();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The current order is left out, so items cannot be moved or copied onto themselves.
        String[] selectionArgs = { String.valueOf(SharedPreferencesManager.sharedInstance().getCurrentOrderId()) };
        return new CursorLoader(getActivity(), getQueryUri(), getQueryColumns(), "_id != ?", selectionArgs,
                getSortOrder());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }

    @Override
    protected String getSortOrder() {
        // Newest orders first.
        return "timeAdded desc";
    }

    @Override
    protected String[] getQueryColumns() {
        return QUERY_COLUMNS;
    }

    @Override
    protected Uri getQueryUri() {
        return OrdersContract.OrderCandidate.ORDER_CANDIDATE_URI;
    }
}
