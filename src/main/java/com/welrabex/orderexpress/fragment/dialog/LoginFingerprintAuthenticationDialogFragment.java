/*
 * Runs a fingerprint scan through the Reprint library inside an alert dialog, either to enroll or
 * to log in depending on a flag in the arguments, and reports the outcome to the host context,
 * which must implement AuthenticationFragmentCompletionListener. onAttach reads the mode and the
 * host listener, onCreateDialog builds the view and buttons, onResume starts scanning, and onPause
 * cancels the scan and dismisses. Scan results reach a static listener that holds the fragment
 * only weakly; it updates the hint text and icon, and on success or final failure the fragment
 * logs an analytics event, then after 500 ms notifies the host and dismisses. onDetach clears the
 * host listener and handler, so pending delayed notifications are dropped.
 */
package com.welrabex.orderexpress.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

import java.lang.ref.WeakReference;

/**
 * Dialog Fragment to handle displaying on-screen dialog to user for fingerprint scan. Uses the
 * "Reprint" library to provide fingerprint authentication.  Used both to enroll the user in
 * fingerprint logins and to log in; if the fingerprint is not recognized, it fails after 3
 * failed attempts.
 */
public class LoginFingerprintAuthenticationDialogFragment extends BaseMemoryWatchingSupportDialogFragment {

    public static final String FINGERPRINT_LOGIN_FRAGMENT_TAG = "FINGERPRINT_LOGIN_FRAGMENT_TAG";
    public static final String FINGERPRINT_ENROLL_FRAGMENT_TAG= "FINGERPRINT_ENROLL_FRAGMENT_TAG";

    /**
     * Mode values stored under ENROLL_OR_LOGIN_FLAG; the chosen one is held in state and passed
     * back unchanged to every host callback.
     */
    public static final int AUTHENTICATION_FINGERPRINT = 0;
    public static final int ENROLL_FINGERPRINT = 1;

    public static final String ENROLL_OR_LOGIN_FLAG = "enrollOrLoginFlag";

    /**
     * Login defaults; onCreateDialog overwrites title and message from state before using them.
     */
    int titleId = R.string.fingerprint_fragment_login_title;
    int messageId = R.string.fingerprint_fragment_login_message;
    int state = AUTHENTICATION_FINGERPRINT;

    /**
     * Created in onAttach and used to delay the success and failure notifications; it is null
     * after onDetach, which successAndDismiss and fullFailureAndDismiss check before posting.
     */
    Handler handler;

    /**
     * Strong reference to the current Reprint listener, while that listener refers back to the
     * fragment only weakly.
     */
    AuthenticationListener authenticationListener;
    DialogInterface.OnClickListener onCancelClicked;
    DialogInterface.OnClickListener onPasswordClicked;

    /**
     * Host context cast in onAttach; set to null in onDetach, and the button and delayed callbacks
     * check it before calling.
     */
    AuthenticationFragmentCompletionListener listener;

    View dialogView;

    TextView message;
    TextView hint;
    ImageView hintImage;

    public interface AuthenticationFragmentCompletionListener {

        void onAuthenticationCancel(int state);
        void onUsePasswordInstead(int state);
        void onAuthenticationSuccess(int state);
        void onAuthenticationCompleteFailure(int state);

    }

    /**
     * The mode travels in the arguments bundle rather than a field, so it is available again when
     * the fragment is re-created.
     */
    public static LoginFingerprintAuthenticationDialogFragment createFingerprintDialogForEnroll() {
        LoginFingerprintAuthenticationDialogFragment fragment = new LoginFingerprintAuthenticationDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ENROLL_OR_LOGIN_FLAG, ENROLL_FINGERPRINT);
        fragment.setArguments(arguments);

        return fragment;
    }

    public static LoginFingerprintAuthenticationDialogFragment createFingerprintDialogForLogin() {
        LoginFingerprintAuthenticationDialogFragment fragment = new LoginFingerprintAuthenticationDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(ENROLL_OR_LOGIN_FLAG, AUTHENTICATION_FINGERPRINT);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        handler = new Handler();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to login mode.
            state = arguments.getInt(ENROLL_OR_LOGIN_FLAG, AUTHENTICATION_FINGERPRINT);
        }

        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // naming its class.
            listener = (AuthenticationFragmentCompletionListener) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.getClass().getCanonicalName() + " must extend AuthenticationFragmentCompletionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Removing every pending callback and message drops any queued 500 ms notification, so the
        // host is not called after detach.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        authenticationListener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog adopts the view through setView.
        dialogView = android.view.View.inflate(getActivity(), R.layout.fragment_fingerprint, null);
        message = (TextView) dialogView.findViewById(R.id.fingerprint_dialog_message_text);
        hint = (TextView) dialogView.findViewById(R.id.fingerprint_dialog_hint_text);
        hintImage = (ImageView) dialogView.findViewById(R.id.fingerprint_dialog_hint_image);

        // Enroll mode swaps in the enroll title and message; any other state value gets the login
        // texts.
        if (state == ENROLL_FINGERPRINT) {
            titleId = R.string.fingerprint_fragment_enroll_title;
            messageId = R.string.fingerprint_fragment_enroll_message;
        } else {
            titleId = R.string.fingerprint_fragment_login_title;
            messageId = R.string.fingerprint_fragment_login_message;
        }

        message.setText(messageId);
        hint.setText(R.string.fingerprint_fragment_touch_sensor_hint);

        onCancelClicked = createCancelClickedListener();
        onPasswordClicked = createPasswordClickedListener();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Cancel sits in the positive-button slot; the optional use-password button takes the
        // negative slot.
        alertDialogBuilder.setView(dialogView)
                .setTitle(titleId)
                .setPositiveButton(R.string.button_cancel, onCancelClicked);


        // The use-password button is added only on API 21 or higher; below that the dialog offers
        // cancel alone.
        if (isOnAPILevelOrHigher(Build.VERSION_CODES.LOLLIPOP)) {
            alertDialogBuilder.setNegativeButton(R.string.fingerprint_fragment_use_password, onPasswordClicked);
        }

        AlertDialog dialog = alertDialogBuilder.create();

        if (dialog == null) {
            super.setShowsDialog(false);
        }

        return dialog;
    }

    /**
     * Returns a fresh listener on each call, so each onResume scan gets its own retry counter;
     * protected so a subclass can substitute another listener.
     */
    protected AuthenticationListener getAuthenticationListener() {
        return new AuthenticationListenerImpl(this);
    }

    DialogInterface.OnClickListener createCancelClickedListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The scan is cancelled before the host is told, so Reprint is no longer listening
                // when the host reacts.
                cancelAuthentication();
                if (listener == null) {
                    return;
                }
                listener.onAuthenticationCancel(state);
            }
        };
    }

    DialogInterface.OnClickListener createPasswordClickedListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelAuthentication();
                if (listener == null) {
                    return;
                }
                listener.onUsePasswordInstead(state);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends the attempt: the scan stops and the dialog closes instead of
        // resuming later.
        cancelAuthentication();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If there is no sensor or no enrolled fingerprint, the host is told of a complete failure
        // at once and no scan starts.
        if (isFingerprintHardwarePresentAndFingerprintRegistered()) {
            authenticationListener = getAuthenticationListener();
            // Three retries are handed to Reprint; AuthenticationListenerImpl also keeps its own
            // count of failures.
            authenticate(authenticationListener, 3);
        } else {
            listener.onAuthenticationCompleteFailure(state);
            dismiss();
        }
    }

    protected void authenticate(AuthenticationListener authListener, int allowedRetries) {
        Reprint.authenticate(authListener, allowedRetries);
    }

    protected void cancelAuthentication() {
        Reprint.cancelAuthentication();
    }

    protected boolean isFingerprintHardwarePresentAndFingerprintRegistered() {
        return (Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered());
    }

    /**
     * Each view update is skipped when the views are not yet inflated or the fragment has no
     * activity, since Reprint callbacks can arrive at those times.
     */
    protected void setHintTextAndLeftIcon(int stringId, @DrawableRes int imageId) {
        if (hint != null) {
            hint.setText(stringId);
        }
        if (hintImage != null && (getActivity() != null)) {
            hintImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), imageId));
        }
    }

    protected void setTextSuccess() {
        int stringId = R.string.fingerprint_fragment_touch_success;
        int imageId = R.drawable.fingerprint_check;
        setHintTextAndLeftIcon(stringId, imageId);
    }

    protected void setTextNotRecognized(int stringId) {
        int imageId = R.drawable.fingerprint_warning_icon;
        setHintTextAndShakeLeftIcon(stringId, imageId);
    }

    public static boolean isOnAPILevelOrHigher(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
    /**
     * Same guards as setHintTextAndLeftIcon, plus the shake animation on the icon, which also
     * needs the activity to load.
     */
    protected void setHintTextAndShakeLeftIcon(int stringId, @DrawableRes int imageId) {
        if (hint != null) {
            hint.setText(stringId);
        }
        if (hintImage != null && (getActivity() != null)) {
            hintImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), imageId));
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            hintImage.startAnimation(shake);
        }
    }

    /**
     * Logs the outcome at once, then waits 500 ms so the success hint stays visible before the
     * host is notified and the dialog closes.
     */
    public void successAndDismiss() {
        if (handler == null) {
            return;
        }

        logEvent(false, state == ENROLL_FINGERPRINT);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAuthenticationSuccess(state);
                dismiss();
            }
        }, 500);

    }

    /**
     * Mirrors successAndDismiss with cancelled set to true and the complete-failure callback.
     */
    public void fullFailureAndDismiss() {
        if (handler == null) {
            return;
        }

        logEvent(true, state == ENROLL_FINGERPRINT);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAuthenticationCompleteFailure(state);
                dismiss();
            }
        }, 500);

    }

    /**
     * Sends a "Fingerprint" event with two Yes/No parameters, one for whether the attempt was
     * cancelled and one for enrollment mode.
     */
    protected static void logEvent(boolean cancelled, boolean enrollment) {
        FlurryWrapper.logEvent(
                "Fingerprint",
                "Cancelled",
                cancelled ? " Yes" : "No",
                "Enrollment",
                enrollment ? "Yes" : "No");
    }

    /**
     * Holding the fragment through a WeakReference keeps a late Reprint callback from keeping a
     * discarded fragment alive; retry counts failures seen by this listener.
     */
    protected static class AuthenticationListenerImpl implements AuthenticationListener {

        WeakReference<LoginFingerprintAuthenticationDialogFragment> reference;
        int retry = 0;

        AuthenticationListenerImpl(LoginFingerprintAuthenticationDialogFragment fragment) {
            reference = new WeakReference<LoginFingerprintAuthenticationDialogFragment>(fragment);
        }

        @Override
        public void onSuccess(int moduleTag) {
            LoginFingerprintAuthenticationDialogFragment dialog = reference.get();
            if (dialog == null) {
                return;
            }
            dialog.setTextSuccess();
            dialog.successAndDismiss();
        }

        @Override
        public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
            LoginFingerprintAuthenticationDialogFragment dialog = reference.get();
            if (dialog == null) {
                return;
            }
            // A fatal error, or any failure once three have already been counted, ends the attempt
            // with the max-attempts message; for example, the fourth non-fatal failure arrives
            // with retry at 3 and ends here.
            if (fatal || retry >= 3) {
                dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_max_attempts);
                dialog.fullFailureAndDismiss();
                return;
            }
            // Counted before the switch, so failures that end the attempt below are counted too.
            retry++;
            switch (failureReason) {
                // Missing hardware, no registered fingerprints, lockout and unavailable hardware
                // each end the attempt even when Reprint does not mark them fatal.
                case NO_HARDWARE:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_no_hardware);
                    dialog.fullFailureAndDismiss();
                    break;
                case NO_FINGERPRINTS_REGISTERED:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_no_fingerprints);
                    dialog.fullFailureAndDismiss();
                    break;
                case LOCKED_OUT:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_max_attempts);
                    dialog.fullFailureAndDismiss();
                    break;
                case HARDWARE_UNAVAILABLE:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_hardware_unavailable);
                    dialog.fullFailureAndDismiss();
                    break;
                // Timeout and unrecognized touches only update the hint; the dialog stays open.
                case TIMEOUT:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_timeout);
                    break;
                default:
                    dialog.setTextNotRecognized(R.string.fingerprint_fragment_touch_not_recognized);
                    break;
            }
        }
    }
}
