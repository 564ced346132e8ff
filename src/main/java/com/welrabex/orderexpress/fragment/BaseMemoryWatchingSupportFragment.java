/*
 * Records where a fragment is in its lifecycle, so subclasses can check whether the host activity
 * can take a change before touching views or showing dialogs. Lifecycle callbacks set three flags,
 * and the protected query methods read them. On destroy, the fragment hands itself to the
 * application's LeakCanary RefWatcher, which reports a leak if the fragment is not garbage
 * collected.
 */
package com.welrabex.orderexpress.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.welrabex.orderexpress.main.OrderExpressApplication;
import com.squareup.leakcanary.RefWatcher;

public class BaseMemoryWatchingSupportFragment extends Fragment {
    private boolean postOnSaveInstanceState;
    private boolean isPaused;
    /**
     * Set true after create, activity creation, an activity result or resume, and false from pause
     * until one of those runs again; canModifyView requires it.
     */
    private boolean reEntered;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reEntered = true;
        postOnSaveInstanceState = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reEntered = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reEntered = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        postOnSaveInstanceState = false;
        reEntered = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        reEntered = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, committing a fragment transaction can throw IllegalStateException,
        // so canShowFragmentDialog returns false until the fragment resumes.
        postOnSaveInstanceState = true;
    }

    protected boolean canModifyView() {
        return (getActivity() != null && !getActivity().isFinishing() && reEntered);
    }

    protected boolean canShowFragmentDialog() {
        // Dialogs need the fragment to be resumed and not past state saving. A pause or a saved
        // state each blocks them until onResume clears both flags.
        return ((getActivity() != null) && !getActivity().isFinishing() && !postOnSaveInstanceState && !isPaused);
    }

    protected boolean isPaused() {
        return isPaused;
    }

    protected boolean isPostOnSaveInstanceState() {
        return postOnSaveInstanceState;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        startRefWatching();
    }

    /**
     * If the activity, the application or the watcher is missing, the call ends without watching,
     * so no leak check runs for that fragment.
     */
    protected void startRefWatching() {
        if (getActivity() == null)
            return;

        OrderExpressApplication application = OrderExpressApplication.getAppContext(getActivity());
        if (application == null)
            return;

        RefWatcher refWatcher = application.getRefWatcher();
        if (refWatcher == null)
            return;

        refWatcher.watch(this);
    }
}
