/*
 * Asks the user whether to manage one inventory location's items or upload them offline, and
 * passes the choice to the host context, which must implement LocationUploadListener. makeFragment
 * puts the location in the arguments; onAttach reads it back, and it is also saved to and restored
 * from instance state. The manage button hands the location to the host, while the upload button
 * carries no data.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.entity.InventoryLocationModel;

/**
 * DialogFragment for letting the user choose between managing a location's items or uploading
 * the location's items offline.
 */
public class ManageOrUploadLocationDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    /**
     * One key serves both the arguments bundle and the saved instance state.
     */
    public static final String MANAGE_OR_UPLOAD_LOCATION_KEY = "manageOrUploadLocationKey";

    InventoryLocationModel location;
    LocationUploadListener listener;

    public interface LocationUploadListener {
        void manageLocationItemsChosenFromManageOrUpload(InventoryLocationModel location);
        void onUploadLocationItemsOfflineChosenFromManageOrUpload();
    }

    public static ManageOrUploadLocationDialogFragment makeFragment(InventoryLocationModel location) {
        ManageOrUploadLocationDialogFragment fragment = new ManageOrUploadLocationDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(MANAGE_OR_UPLOAD_LOCATION_KEY, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            // onAttach reads the argument value; when saved state exists, onViewStateRestored
            // later replaces it with the saved one.
            this.location = getArguments().getParcelable(MANAGE_OR_UPLOAD_LOCATION_KEY);
        }

        try {
            this.listener = (LocationUploadListener) context;
        }
        catch (ClassCastException cce) {
            // A host that does not implement the interface fails here with a message naming it.
            throw new ClassCastException(context.toString() + " must implement LocationUploadListener");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            this.location = savedInstanceState.getParcelable(MANAGE_OR_UPLOAD_LOCATION_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the location is part of the bundle the framework keeps.
        outState.putParcelable(MANAGE_OR_UPLOAD_LOCATION_KEY, this.location);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle(R.string.dialog_manage_or_upload_title)
                .setMessage(R.string.dialog_manage_or_upload_message)
                .setPositiveButton(R.string.manage, onManageClicked())
                .setNegativeButton(R.string.upload_location, onUploadClicked());

        return alertBuilder.create();
    }

    protected DialogInterface.OnClickListener onManageClicked() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes whatever location was last read from the arguments or saved state.
                listener.manageLocationItemsChosenFromManageOrUpload(location);
            }
        };
    }

    protected DialogInterface.OnClickListener onUploadClicked() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onUploadLocationItemsOfflineChosenFromManageOrUpload();
            }
        };
    }

}
