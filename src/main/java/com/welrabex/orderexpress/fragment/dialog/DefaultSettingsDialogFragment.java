/*
 * Shows a two-choice warning built by DialogHelper and forwards each choice to the host context.
 * The caller packs the pending item service request under ITEM_SERVICE_BUNDLE in the arguments.
 * Each button reads it back when clicked and passes it to the matching listener method.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.DialogHelper;

/**
 * Asked before the first copy/move of items while the duplicate-items setting has never been set:
 * keep the defaults or open the settings screen. The item service request waiting on the answer
 * comes in the "itemServiceBundle" argument and is handed to the host, never null.
 */
public class DefaultSettingsDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    /**
     * This is the key of the nested Bundle inside the fragment's arguments, not a top-level
     * argument of its own.
     */
    public static final String ITEM_SERVICE_BUNDLE = "itemServiceBundle";

    public interface DefaultSettingsTouchListener {
        void onDefaultSettingsButtonClicked(Bundle itemServiceBundle);

        void onSettingsScreenButtonClicked(Bundle itemServiceBundle);
    }

    DefaultSettingsTouchListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity is the listener. Attaching to any other context fails at once with
            // a ClassCastException naming that context, rather than failing later on a click.
            listener = (DefaultSettingsTouchListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement DefaultSettingsTouchListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The use-defaults label and its listener come first, and the settings-screen label and
        // its listener second.
        return DialogHelper.createDialogWarning(getActivity(),
                R.string.default_settings_dialog_title,
                R.string.default_settings_dialog_message,
                R.string.default_settings_dialog_use_defaults,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDefaultSettingsButtonClicked(getItemServiceBundle());
                    }
                },
                R.string.settings_fragment_title,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSettingsScreenButtonClicked(getItemServiceBundle());
                    }
                });
    }

    Bundle getItemServiceBundle() {
        // Missing arguments and a missing nested bundle both turn into a new empty Bundle, so the
        // listeners never have to check for null.
        Bundle bundle = getArguments() == null ? null : getArguments().getBundle(ITEM_SERVICE_BUNDLE);
        return bundle == null ? new Bundle() : bundle;
    }
}
