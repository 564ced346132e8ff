package com.welrabex.orderexpress.fragment.utility;

import android.support.annotation.AnimRes;
import android.support.v4.app.Fragment;

/**
 * A support fragment transaction that BaseFragmentAwareAppCompatActivity could not commit at once
 * (paused, or after onSaveInstanceState). It holds the arguments; the subclass's commit() runs
 * the transaction once fragments are resumed.
 */
public abstract class DeferredSupportFragmentTransaction {

    /**
     * Fields that are never set stay at their defaults: 0 for the ids and animations, null for the
     * fragment and tag.
     */
    private int contentFrameId;
    private Fragment replacingFragment;
    private int animIn;
    private int animOut;
    private String fragmentTag;

    /**
     * Runs the stored transaction when it is called, using the values from the getters.
     */
    public abstract void commit();

    public int getContentFrameId() {
        return contentFrameId;
    }

    public void setContentFrameId(int contentFrameId) {
        this.contentFrameId = contentFrameId;
    }

    public Fragment getReplacingFragment() {
        return replacingFragment;
    }

    public void setReplacingFragment(Fragment replacingFragment) {
        this.replacingFragment = replacingFragment;
    }

    @AnimRes
    public int getAnimIn() {
        return animIn;
    }

    public void setAnimIn(@AnimRes int animIn) {
        this.animIn = animIn;
    }

    @AnimRes
    public int getAnimOut() {
        return animOut;
    }

    public void setAnimOut(@AnimRes int animOut) {
        this.animOut = animOut;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }
}
