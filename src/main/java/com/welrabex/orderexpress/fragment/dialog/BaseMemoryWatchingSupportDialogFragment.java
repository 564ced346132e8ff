/*
 * Support-library counterpart of the platform dialog base: after onDestroy the fragment is passed
 * to the application's LeakCanary RefWatcher. startRefWatching silently skips this when the
 * activity, the application object or the watcher is null.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.support.v4.app.DialogFragment;

import com.welrabex.orderexpress.main.OrderExpressApplication;
import com.squareup.leakcanary.RefWatcher;

public class BaseMemoryWatchingSupportDialogFragment extends DialogFragment {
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
