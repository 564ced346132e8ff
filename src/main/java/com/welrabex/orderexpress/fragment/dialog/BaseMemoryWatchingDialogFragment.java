/*
 * Hands each destroyed platform DialogFragment to the application's LeakCanary RefWatcher, so it
 * is checked for leaks once onDestroy has run. startRefWatching returns quietly if the activity,
 * the application object or the watcher is null.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.DialogFragment;

import com.welrabex.orderexpress.main.OrderExpressApplication;
import com.squareup.leakcanary.RefWatcher;

public class BaseMemoryWatchingDialogFragment extends DialogFragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
        startRefWatching();
    }

    protected void startRefWatching() {

        if (getActivity() == null) {
            return;
        }
        final OrderExpressApplication ourApplication = OrderExpressApplication.getAppContext(getActivity());

        if (ourApplication == null) {
            return;
        }
        final RefWatcher watcher = ourApplication.getRefWatcher();

        if (watcher == null) {
            return;
        }
        watcher.watch(this);
    }
}
