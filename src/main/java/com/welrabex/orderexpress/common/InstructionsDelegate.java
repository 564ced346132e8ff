/*
 * Shows and hides an instructions fragment in a fixed container on behalf of a client. The client
 * decides whether instructions appear, supplies their text resource, and is told before they are
 * removed. addInstructionsFragment checks a tag so the fragment is added at most once, and
 * removeInstructionsFragment finds it by container id.
 */
package com.welrabex.orderexpress.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.fragment.InstructionsFragment;

public class InstructionsDelegate {

    private static final String INSTRUCTIONS_FRAGMENT_TAG = "instructionsFragment";

    FragmentManager fragmentManager;

    InstructionsDelegateClient client;
    public InstructionsFragment instructionsFragment;

    public InstructionsDelegate(InstructionsDelegateClient client, FragmentManager manager) {
        this.fragmentManager = manager;
        this.client = client;
    }

    /**
     * Implemented by whatever can hand out its delegate.
     */
    public interface InstructionsDelegateOwner {
        public InstructionsDelegate getInstructionsDelegateClient();
    }

    public interface InstructionsDelegateClient {
        public int getInstructionsText();
        public boolean shouldDisplayInstructions();
        public void handleRemoveInstructions();
        public boolean isFinishing();
        public void doneButtonClicked(View button);
    }

    public void addInstructionsFragment() {
        // The tag lookup stops repeated calls from adding a second copy while one is attached.
        if (client.shouldDisplayInstructions() && fragmentManager.findFragmentByTag(INSTRUCTIONS_FRAGMENT_TAG) == null) {
            InstructionsFragment fragment = new InstructionsFragment();
            setInstructionsFragmentBundle(fragment);
            fragmentManager.beginTransaction().add(R.id.instructions_fragment_container, fragment, INSTRUCTIONS_FRAGMENT_TAG).commit();
        }
    }

    private void setInstructionsFragmentBundle(InstructionsFragment instructionsFragment) {
        Bundle fragmentArguments = new Bundle();
        // The text is passed as a resource id in the arguments bundle, for the fragment to read.
        fragmentArguments.putInt(InstructionsFragment.INSTRUCTIONS_TEXT_ID, client.getInstructionsText());
        instructionsFragment.setArguments(fragmentArguments);
    }

    public void removeInstructionsFragment() {
        // The client is notified even when no fragment is currently shown.
        client.handleRemoveInstructions();

        Fragment doneFragment = fragmentManager.findFragmentById(R.id.instructions_fragment_container);

        if (doneFragment != null) {
            // No transaction is committed once the client reports that it is finishing.
            if (!client.isFinishing()) {
                fragmentManager.beginTransaction().remove(doneFragment).commit();
            }
        }


    }
}
