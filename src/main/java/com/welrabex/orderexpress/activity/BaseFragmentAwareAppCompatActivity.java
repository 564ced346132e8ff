/*
 * Tracks lifecycle flags so that fragment transactions are not committed while paused or after
 * instance state has been saved. Each lifecycle callback sets or clears isPaused,
 * postOnSaveInstanceState, isReEntered and onActivityResult. replaceFragment, addFragment and
 * showDialogFragment commit at once when canDoFragmentTransactions allows it. Otherwise they store
 * their arguments in a deferred transaction and queue it. onResumeFragments drains the queue in
 * request order, and each queued commit calls a private internal method directly, so replaying
 * never queues again.
 */
package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.welrabex.orderexpress.fragment.utility.DeferredSupportFragmentTransaction;

import java.util.ArrayDeque;
import java.util.Queue;

public class BaseFragmentAwareAppCompatActivity extends AppCompatActivity {

  /**
   * Filled only while canDoFragmentTransactions is false and emptied in onResumeFragments; the
   * ArrayDeque keeps the transactions in the order they were requested.
   */
  Queue<DeferredSupportFragmentTransaction> deferredFragmentTransactions = new ArrayDeque<>();

  // true once onActivityResult() is called, false after onPause(), onStop()
  private boolean onActivityResult;

  // true after onPause(), onStop(), false once onResume() is called
  private boolean isPaused;

  // if activity is initialized or returning from /resuming back into the app, true, false otherwise
  // (false during onSaveInstanceState() or onPause()/onStop())
  private boolean isReEntered;

  // true when onSaveInstanceState starts, false otherwise, upon resuming into running state of activity or entering activity
  private boolean postOnSaveInstanceState;


  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e("FragmentAware", "called onCreate(Bundle) from " + this.getClass().getName());

    // isPaused still holds its default false here, so clearing this flag makes
    // canDoFragmentTransactions true from creation on.
    postOnSaveInstanceState = false;

    Log.e("FragmentAware", "postOnSaveInstanceState FALSE");

    isReEntered = true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    Log.e("FragmentAware", "called onCreate(PersistableBundle) from " + this.getClass().getName());

    postOnSaveInstanceState = false;

    Log.e("FragmentAware", "postOnSaveInstanceState FALSE");

    isReEntered = true;
  }

  //"If you plan to fragment transactions or results handling in this onActivityResult() method
  // you must do so from the onResume() or onPostResume() methods to account for activity
  // lifecycle differences on older platform versions."

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Log.e("FragmentAware", "called onActivityResult() from " + this.getClass().getName());
    // onPause and onStop clear this again, so it only holds between a delivered result and the
    // next pause.
    onActivityResult = true;
    isReEntered = true;
  }

  @Override public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onRestoreInstanceState(savedInstanceState, persistentState);

    Log.e("FragmentAware", "called onRestoreInstanceState(persistableBundle) from " + this.getClass().getName());

    //we're successful, we're back in the drivers seat.
    postOnSaveInstanceState = false;

    Log.e("FragmentAware", "postOnSaveInstanceState FALSE");

    isReEntered = true;
  }

  //this is treated as the isReEntered state...at the time of this method
  //, the state has been restored to the main activity and the onResume() will follow
  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    Log.e("FragmentAware", "called onRestoreInstanceState(bundle) from " + this.getClass().getName());

    //we're successful, we're back in the drivers seat.
    postOnSaveInstanceState = false;

    Log.e("FragmentAware", "postOnSaveInstanceState FALSE");

    isReEntered = true;
  }

  @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);

    Log.e("FragmentAware", "called onSaveInstanceState(persistableBundle) from " + this.getClass().getName());

    // From here until onStart or a restore, canDoFragmentTransactions returns false, so new
    // transactions are queued instead of committed.
    postOnSaveInstanceState = true;

    Log.e("FragmentAware", "postOnSaveInstanceState TRUE");

    isReEntered = false;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    Log.e("FragmentAware", "called onSaveInstanceState(bundle) from " + this.getClass().getName());

    postOnSaveInstanceState = true;

    Log.e("FragmentAware", "postOnSaveInstanceState TRUE");

    isReEntered = false;
  }

  @Override protected void onPause() {
    super.onPause();
    Log.e("FragmentAware", "called onPause() from " + this.getClass().getName());
    // Setting isPaused here defers new transactions even before onSaveInstanceState runs.
    isPaused = true;
    onActivityResult = false;
    isReEntered = false;
  }

  @Override protected void onResume() {
    super.onResume();
    Log.e("FragmentAware", "called onResume() from " + this.getClass().getName());
    // Clearing the pause does not replay anything by itself; the queue is drained in
    // onResumeFragments.
    isPaused = false;
    isReEntered = true;
  }

  @Override protected void onStart() {
    super.onStart();
    Log.e("FragmentAware", "called onStart() from " + this.getClass().getName());
    // This clears only the saved-state flag. For example, onPause, onSaveInstanceState, onStop,
    // onStart leaves isPaused true and postOnSaveInstanceState false, so canDoFragmentTransactions
    // stays false until onResume.
    postOnSaveInstanceState = false;

    Log.e("FragmentAware", "postOnSaveInstanceState FALSE");
    isReEntered = true;
  }

  @Override protected void onStop() {
    super.onStop();
    Log.e("FragmentAware", "called onStop() from " + this.getClass().getName());
    isPaused = true;
    onActivityResult = false;
    isReEntered = false;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Log.e("FragmentAware", "called onDestroy() from " + this.getClass().getName());
  }

  // Means user can validly interact with the Activity.
  @Override protected void onResumeFragments() {
    super.onResumeFragments();
    Log.e("FragmentAware", "called onResumeFragments() from " + this.getClass().getName());
    isReEntered = true;

    /* Handle transactions that occurred when paused.*/
    while (!deferredFragmentTransactions.isEmpty()) {
      // remove() takes from the head, so transactions commit in request order, and the loop does
      // nothing on an empty queue. Each commit calls an internal method, which skips the flag
      // check and never adds to the queue.
      deferredFragmentTransactions.remove().commit();
    }
  }

  /**
   * Number of transactions still waiting for onResumeFragments; zero when nothing was deferred.
   */
  public int getNumberOfTransactionsQueued() {
    return deferredFragmentTransactions.size();
  }

  public boolean canDoFragmentTransactions() {
    Log.e("canDoFragmentTrans", "!isPaused() " + (!isPaused()) + " !isPostOnSaveInstanceState() " + (!isPostOnSaveInstanceState()) );
    // Example: after onPause, isPaused is true, so this returns false. After onResume with no
    // later save, both flags are false, so it returns true.
    return !isPaused() && !isPostOnSaveInstanceState();
  }

  public boolean canDoViewLogic() {
    // False while finishing, and from onPause or onSaveInstanceState until the next onStart,
    // onResume, restore, onResumeFragments or activity result.
    return !isFinishing() && isReEntered();
  }

  public boolean isReEntered() {
    return isReEntered;
  }

  public boolean isOnActivityResult() {
    return onActivityResult;
  }

  public boolean isPaused() {
    return isPaused;
  }

  public boolean isPostOnSaveInstanceState() {
    return postOnSaveInstanceState;
  }

  public void replaceFragment(final int contentFrameId, final Fragment replacingFragment) {
    replaceFragment(contentFrameId, replacingFragment, 0, 0);
  }

  public void replaceFragment(final int contentFrameId, final Fragment replacingFragment, final @AnimRes int animIn, final @AnimRes int animOut) {
    if (!canDoFragmentTransactions()) {
      // The anonymous subclass reads back the values set below only when it is committed, so it
      // uses the frame id, fragment and animations given at this call.
      DeferredSupportFragmentTransaction deferredFragmentTransaction = new DeferredSupportFragmentTransaction() {
        @Override public void commit() {
          BaseFragmentAwareAppCompatActivity.this.replaceFragmentInternal(getContentFrameId(), getReplacingFragment(), getAnimIn(), getAnimOut());
        }
      };
      deferredFragmentTransaction.setContentFrameId(contentFrameId);
      deferredFragmentTransaction.setReplacingFragment(replacingFragment);
      deferredFragmentTransaction.setAnimIn(animIn);
      deferredFragmentTransaction.setAnimOut(animOut);

      if (deferredFragmentTransactions == null) {
        return;
      }
      deferredFragmentTransactions.add(deferredFragmentTransaction);
      Log.e("replaceFragment", "deferredFragmentTransactions added " + replacingFragment.getClass().getName());
    } else {
      replaceFragmentInternal(contentFrameId, replacingFragment);
      Log.e("replaceFragment", "replaceFragmentInternal invoked on " + replacingFragment.getClass().getName());
    }
  }

  public void addFragment(final int contentFrameId, final Fragment replacingFragment) {
    addFragment(contentFrameId, replacingFragment, 0, 0);
  }

  public void addFragment(final int contentFrameId, final Fragment replacingFragment, final @AnimRes int animIn, final @AnimRes int animOut) {
    if (!canDoFragmentTransactions()) {
      DeferredSupportFragmentTransaction deferredFragmentTransaction = new DeferredSupportFragmentTransaction() {
        @Override public void commit() {
          BaseFragmentAwareAppCompatActivity.this.addFragmentInternal(getContentFrameId(), getReplacingFragment(), getAnimIn(), getAnimOut());
        }
      };
      deferredFragmentTransaction.setContentFrameId(contentFrameId);
      deferredFragmentTransaction.setReplacingFragment(replacingFragment);
      deferredFragmentTransaction.setAnimIn(animIn);
      deferredFragmentTransaction.setAnimOut(animOut);

      if (deferredFragmentTransactions == null) {
        return;
      }

      deferredFragmentTransactions.add(deferredFragmentTransaction);
    } else {
      addFragmentInternal(contentFrameId, replacingFragment);
    }
  }

  private void replaceFragmentInternal(final int contentFrameId, final Fragment replacingFragment) {
    replaceFragmentInternal(contentFrameId, replacingFragment, 0, 0);
  }

  private void replaceFragmentInternal(final int contentFrameId, final Fragment replacingFragment, final @AnimRes int animIn, final @AnimRes int animOut) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fmTxn = fm.beginTransaction();

    // Custom animations apply only when both ids are non-zero; the shorter overloads pass 0, 0 to
    // skip them.
    if (animIn != 0 && animOut != 0) {
      fmTxn.setCustomAnimations(animIn, animOut);
    }

    // If there isn't a fragment in the frame, simply add a new one.
    Fragment f = fm.findFragmentById(contentFrameId);
    if (f == null) {
      fmTxn.add(contentFrameId, replacingFragment);
    }
    // Otherwise, replace any existing fragment with the new one.
    else {
      fmTxn.replace(contentFrameId, replacingFragment);
    }
    // This is a plain commit, which the support library rejects once state has been saved. The
    // check in replaceFragment sends calls made after a save to the queue instead.
    fmTxn.commit();
  }

  private void addFragmentInternal(final int contentFrameId, final Fragment replacingFragment) {
    addFragmentInternal(contentFrameId, replacingFragment, 0, 0);
  }

  private void addFragmentInternal(final int contentFrameId, final Fragment replacingFragment, final @AnimRes int animIn, final @AnimRes int animOut) {
    // Add the new fragment regardless of what is already in the frame.
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction fmTxn = fm.beginTransaction();

    if (animIn != 0 && animOut != 0) {
      fmTxn.setCustomAnimations(animIn, animOut);
    }

    // Adds without removing what is already there, so repeated calls stack fragments in the same
    // container.
    fmTxn.add(contentFrameId, replacingFragment).commit();
  }

  public void showDialogFragment(String fragmentTag, Fragment dialogFragment) {
    if (!canDoFragmentTransactions()) {
      DeferredSupportFragmentTransaction deferredFragmentTransaction = new DeferredSupportFragmentTransaction() {
        @Override public void commit() {
          BaseFragmentAwareAppCompatActivity.this.showDialogFragmentInternal(getFragmentTag(), getReplacingFragment());
        }
      };
      // A deferred dialog only stores its tag and fragment; the frame id and animation fields stay
      // unset.
      deferredFragmentTransaction.setFragmentTag(fragmentTag);
      deferredFragmentTransaction.setReplacingFragment(dialogFragment);

      if (deferredFragmentTransactions == null) {
        return;
      }

      deferredFragmentTransactions.add(deferredFragmentTransaction);
    } else {
      showDialogFragmentInternal(fragmentTag, dialogFragment);
    }
  }

  private void showDialogFragmentInternal(String fragmentTag, Fragment dialogFragment) {
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ftx = fm.beginTransaction();

    // Added without a container id and committed allowing state loss, so unlike the other internal
    // methods this commit does not fail once state has been saved.
    ftx.add(dialogFragment, fragmentTag)
        .commitAllowingStateLoss();
  }

}
