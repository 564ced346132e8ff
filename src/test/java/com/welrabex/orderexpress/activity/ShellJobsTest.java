/*
 * Drives the app's shell flows end to end under Robolectric, starting each test from the launcher
 * activity: login and logout, default account choice, notifications, settings, About, feedback,
 * environment choice and fingerprint login. Each test taps through screens much as a user would.
 * The private helpers below read the view tree to do this: they find rows in the navigation
 * drawer, find shown text, send clicks and fake swipes. Between steps the tests run the main
 * looper so that posted work, dialogs and started activities exist before the next assertion.
 * Reprint's fingerprint hardware is switched off after every test so a later test never sees a
 * sensor.
 */
package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.common.NotificationMgr;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.network.EnvironmentSwitcherHelper;
import com.welrabex.orderexpress.network.entity.account.ShipTo;
import com.welrabex.orderexpress.provider.NotificationsContract;
import com.welrabex.orderexpress.service.AccountsRetrievalService;
import com.welrabex.orderexpress.service.DeleteNotificationService;
import com.welrabex.orderexpress.service.SyncCloudDeltaService;
import com.github.ajalt.reprint.core.Reprint;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Login, accounts and the app's shell, each job from the app's start.
 */
public class ShellJobsTest extends AppFlowSupport {

    /**
     * The ship-to id that the account tests tap in the accounts list and then expect back, as the
     * stored default or as the returned pick.
     */
    private static final String OTHER_SHIP_TO = "1234-00042";

    @Test
    public void logInFromTheStartOpensOrderingAndLogOutFromTheDrawer() throws Exception {
        // Logging in as the ordering user must land on the orders screen, and that user must not
        // be a CIM user, so the CIM drawer row stays hidden.
        Activity first = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        assertTrue(first instanceof OrdersActivity);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertFalse(LoginManager.getInstance().isCIMEnabled());

        tapDrawerRow(first, "Logout");
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // Logout has to hand control back to the login screen, not just clear the session.
        startedActivity(first, LoginActivity.class);
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordAreRefusedWithTheAppsMessage() throws Exception {
        LoginActivity login = startAppAtLogin();
        // The empty password is caught locally, so its message is checked at once, with no wait.
        submitLogin(login, ORDER_USER, "");
        assertTrue(shownTexts(login).contains(context.getString(R.string.login_error_empty_fields)));

        submitLogin(login, ORDER_USER, "Order#2023");
        String refused = context.getString(R.string.login_error_invalid_credentials);
        // A wrong password only gets its refusal after the login request returns, so the test
        // polls for the message instead of asserting straight away.
        waitFor(() -> shownTexts(login).contains(refused));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        // A refused login keeps the login screen open so the user can try again.
        assertFalse(login.isFinishing());
    }

    @Test
    public void pickTheDefaultAccountFromTheDrawer() throws Exception {
        Activity first = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        tapDrawerRow(first, "Default Account");
        AccountsActivity accounts = startedActivity(first, AccountsActivity.class);
        // A CIM login has no default account until the user picks one on this screen.
        assertNull(LoginManager.getInstance().getDefaultAccount());

        tap(accounts, OTHER_SHIP_TO);
        assertEquals(OTHER_SHIP_TO, LoginManager.getInstance().getDefaultAccount().getId());
        // Picking from the drawer stores the default but keeps the accounts screen open, unlike
        // the pick-for-a-new-order flow further down, which finishes it.
        assertFalse(accounts.isFinishing());
        List<String> shown = shownTexts(accounts);
        // lastIndexOf takes the last occurrence of the header title, and the entry just after it
        // must be the newly chosen ship-to.
        int header = shown.lastIndexOf(context.getString(R.string.accounts_header_default_title));
        assertEquals(OTHER_SHIP_TO, shown.get(header + 1));
    }

    @Test
    public void openANotificationFromTheStatusBarAndDeleteIt() throws Exception {
        startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        // The launcher's catalogue check finds newer catalogue deltas on the backend and posts a notification.
        handle(startedService(SyncCloudDeltaService.class), NotificationMgr.UPDATE_NOTIFICATION_ACTION);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Reads the PendingIntent of the notification posted under id 1, which is what a tap in
        // the status bar would fire, and resolves it to check that it targets the notifications
        // screen.
        Intent tapped = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(),
                context.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);

        // Builds the screen from the tapped intent itself, so it opens exactly as the notification
        // would open it.
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, tapped).setup().get();
        idle();
        String message = context.getString(R.string.notification_uimessage_catalog_available);
        assertTrue(shownTexts(screen).contains(message));

        // The swipe reveals and triggers the row's delete, which starts the delete service; the
        // next line runs that service's action so the deletion really happens.
        swipeOpen(screen.findViewById(R.id.swipe));
        handle(startedService(DeleteNotificationService.class), DeleteNotificationService.DELETE_NOTIFICATION_ACTION);
        assertTrue(shownTexts(screen).contains(context.getString(R.string.label_no_notifications)));
        assertFalse(shownTexts(screen).contains(message));
        // Besides the screen showing its empty-state label, the provider must keep no uiMessage
        // row, so the deletion is persisted as well as hidden.
        assertTrue(column(NotificationsContract.Notifications.NOTIFICATIONS_URI, "uiMessage", null).isEmpty());
    }

    @Test
    public void aChangedSettingIsKept() throws Exception {
        Activity first = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        tapDrawerRow(first, "Settings");
        GeneralSettingsActivity settings = startedActivity(first, GeneralSettingsActivity.class);
        // Reads the current value first so the check below works whichever way the switch started.
        boolean remembering = SharedPreferencesManager.sharedInstance().getRememberMultiplesSetting();
        settings.findViewById(R.id.remember_multiples_settings_quantity_switch).performClick();
        settings.findViewById(R.id.replace_with_new_quantity_switch).performClick();

        // Going to Ordering and back rebuilds the settings screen, so the switches it shows must
        // come from stored preferences, not from the old screen's views.
        tapDrawerRow(settings, "Ordering");
        Activity orders = startedActivity(settings, OrdersActivity.class);
        tapDrawerRow(orders, "Settings");
        GeneralSettingsActivity again = startedActivity(orders, GeneralSettingsActivity.class);
        assertEquals(!remembering, ((SwitchCompat) again.findViewById(R.id.remember_multiples_settings_quantity_switch)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.replace_with_new_quantity_switch)).isChecked());
        assertEquals(!remembering, SharedPreferencesManager.sharedInstance().getRememberMultiplesSetting());
        assertTrue(SharedPreferencesManager.sharedInstance().getCopyMoveReplaceQuantities());
    }

    @Test
    public void aboutShowsTheVersionAndCatalogue() throws Exception {
        Activity first = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        tapDrawerRow(first, "About");
        List<String> shown = shownTexts(startedActivity(first, AboutActivity.class));
        assertTrue(shown.contains("5.9.4"));
        assertTrue(shown.contains(context.getString(R.string.catalog_date)));
    }

    @Test
    public void feedbackOpensAnEmailChooser() throws Exception {
        Activity first = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        tapDrawerRow(first, "Feedback");
        Intent chooser = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.feedback_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(context.getString(R.string.feedback_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(context.getString(R.string.feedback_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(first.isFinishing());
    }

    @Test
    public void pickTheLocalEnvironmentAndGoBackToTheStart() throws Exception {
        // Starts from Production so that choosing Local is a real change that can be seen in the
        // stored default.
        selectEnvironment("Production");
        LoginActivity login = startAppAtLogin();
        tapDrawerRow(login, "Environment");
        EnvironmentSelectionActivity environments = startedActivity(login, EnvironmentSelectionActivity.class);

        tap(environments, LOCAL);
        assertEquals("Local environment selected", ShadowToast.getTextOfLatestToast());
        // Reloads the environment list from the properties file to prove the choice was saved, not
        // just shown in the toast.
        assertEquals(LOCAL, EnvironmentSwitcherHelper.getDisplayNameForEnvironment(EnvironmentSwitcherHelper
                .findDefaultEnvironment(EnvironmentSwitcherHelper.loadNetworkListFromPropertiesFile(context))));
        // After a choice the screen sends the user back to the launcher activity.
        assertEquals(MainActivity.class.getName(), shadowOf(environments).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheLoginAsksToConnectAndLoggedOutTheAccountRowAsksToLogIn() throws Exception {
        LoginActivity login = startAppAtLogin();
        tapDrawerRow(login, "Default Account");
        // Logged out, the Default Account row shows a please-log-in dialog fragment instead of
        // opening the accounts screen.
        assertNotNull(login.getFragmentManager().findFragmentByTag(DrawerManager.PLEASE_LOG_IN_FRAGMENT_TAG));
        assertFalse(login.isFinishing());

        // With the connection property at -1 the login below must not go through; it shows the
        // please-connect fragment instead.
        System.setProperty("networkConnectValue", "-1");
        submitLogin(login, ORDER_USER, ORDER_PASSWORD);
        idle();
        assertNotNull(login.getFragmentManager().findFragmentByTag(DrawerManager.PLEASE_CONNECT_FRAGMENT_TAG));
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void logInToPickAnAccountReturnsThePickedShipTo() throws Exception {
        // Offline the launcher opens ordering without a login.
        System.setProperty("networkConnectValue", "-1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrdersActivity orders = startedActivity(main, OrdersActivity.class);
        // Sets the property away from -1 again before the login that follows, which earlier tests
        // show would otherwise be refused as offline.
        System.setProperty("networkConnectValue", "2");

        // The new order's account chooser, logged out, warns that a login is needed.
        orders.onAccountSelectClicked(new ContentValues());
        idle();
        AlertDialog warning = (AlertDialog) ((DialogFragment) orders.getSupportFragmentManager()
                .findFragmentByTag(OrdersActivity.SELECT_ACCOUNT_WARNING_TAG)).getDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult forLogin = shadowOf(orders).getNextStartedActivityForResult();
        // The login is started for a result with this request code, so the screen knows to go on
        // to account choice after a successful login.
        assertEquals(ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT, forLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        logInThroughForm(login, CIM_USER, CIM_PASSWORD);

        ShadowActivity.IntentForResult forAccount = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(ActivityRequestConstants.LOGIN_THEN_SELECT_ACCOUNT, forAccount.requestCode);
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class, forAccount.intent).setup().get();
        tap(accounts, OTHER_SHIP_TO);
        assertTrue(accounts.isFinishing());
        // Robolectric does not deliver activity results by itself, so the accounts screen's result
        // code and intent are handed to the login screen by hand.
        shadowOf(login).receiveResult(forAccount.intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The login screen passes the picked ship-to back under the accounts screen's key, so the
        // orders screen gets it in one result.
        ShipTo picked = shadowOf(login).getResultIntent().getParcelableExtra(AccountsActivity.RETURN_SELECTED_SHIP_TO_KEY);
        assertEquals(OTHER_SHIP_TO, picked.getId());
        // A pick made for an order does not become the stored default, unlike a pick made from the
        // drawer.
        assertNull(LoginManager.getInstance().getDefaultAccount());
    }

    @Test
    public void theCimRowIsForCimUsersAndStaysAWeekAfterTheirLogout() throws Exception {
        Activity orders = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        // The ordering user's drawer has no CIM row; the CIM user below gets one.
        assertFalse(drawerRows(orders).contains("CIM Audit Count"));
        tapDrawerRow(orders, "Inventory");
        assertEquals(InventoryActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        tapDrawerRow(orders, "Logout");

        Activity cim = startAppAndLogIn(CIM_USER, CIM_PASSWORD);
        tapDrawerRow(cim, "CIM Audit Count");
        assertEquals(CIMAuditCountActivity.class.getName(), shadowOf(cim).getNextStartedActivity().getComponent().getClassName());
        tapDrawerRow(cim, "Inventory");
        assertEquals(InventoryActivity.class.getName(), shadowOf(cim).getNextStartedActivity().getComponent().getClassName());

        tapDrawerRow(cim, "Logout");
        LoginActivity login = startedActivity(cim, LoginActivity.class);
        // After the CIM user logs out, the login screen's drawer still offers the CIM row; tapping
        // it opens the CIM login dialog in place rather than a new screen.
        tapDrawerRow(login, "CIM Audit Count");
        assertFalse(login.isFinishing());
        assertEquals(context.getString(R.string.dialog_login_cim_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void enrolAFingerAtAPasswordLoginAndLogInWithItAtTheNextStart() throws Exception {
        // Reports a fingerprint sensor so the settings switch and the login dialogs below are
        // offered; the After method turns it off again.
        Reprint.setHardware(true, true);
        LoginActivity login = startAppAtLogin();
        tapDrawerRow(login, "Settings");
        startedActivity(login, GeneralSettingsActivity.class).findViewById(R.id.fingerprint_authentication_switch).performClick();
        // Phase one: turning the switch on only enables the feature; no password is stored yet.
        assertTrue(SharedPreferencesManager.sharedInstance().getFingerprintAuthEnabledSettings());

        // Each Reprint.setNextResult fixes the outcome of the next fingerprint check: success here
        // and in phase two, failure in phase three.
        Reprint.setNextResult(true);
        login = startAppAtLogin();
        logInThroughForm(login, ORDER_USER, ORDER_PASSWORD);
        // Phase two: after a password login with the feature on, the app asks for a finger to
        // store the password against; the flag checked below confirms that.
        assertTrue(dialogShows("Use Fingerprint"));
        fingerprintDialogCloses();
        assertTrue(login.isFinishing());
        assertTrue(SharedPreferencesManager.sharedInstance().getFingerprintPasswordSet());
        LoginManager.getInstance().logout();

        Reprint.setNextResult(true);
        login = startAppAtLogin();
        // Phase three: with a stored password, the next start opens the fingerprint login dialog
        // straight away, without the form.
        assertTrue(dialogShows("Fingerprint Login"));
        fingerprintDialogCloses();
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        // The login screen finishes only after the accounts retrieval that follows the login has
        // run, so that service's result action is fed in first.
        handle(startedService(AccountsRetrievalService.class), AccountsRetrievalService.ACCOUNTS_RETRIEVAL_RESULT_ACTION);
        assertTrue(login.isFinishing());
        LoginManager.getInstance().logout();

        Reprint.setNextResult(false);
        login = startAppAtLogin();
        assertTrue(dialogShows("Fingerprint Login"));
        fingerprintDialogCloses();
        // A failed check closes the dialog and falls back to the password form, with the user name
        // already filled in.
        assertFalse(dialogShows("Fingerprint Login"));
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
        assertTrue(shownTexts(login).contains(ORDER_USER));
        assertTrue(login.findViewById(R.id.login_password_input).isShown());
    }

    @After
    public void noFingerprintSensor() {
        Reprint.setHardware(false, false);
    }

    /** The fingerprint dialog, having answered the touch, closes half a second later and tells the login screen. */
    private static void fingerprintDialogCloses() {
        // Moves the main looper's clock on by 500 ms so the delayed close and its call back to the
        // login screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Looks only at the most recent dialog, so an older dialog still showing under it is not seen;
     * with no dialog at all it returns false.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Starts the launcher, which opens the login screen for a logged-out user. */
    private LoginActivity startAppAtLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return startedActivity(main, LoginActivity.class);
    }

    /** The names of the drawer's rows, by list position, as the drawer draws them. */
    private static List<String> drawerRows(Activity activity) {
        // Uses whichever left_drawer_list the activity has, so it works for any screen that
        // carries the shared drawer.
        ListView list = activity.findViewById(R.id.left_drawer_list);
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getCount(); position++) {
            // Asks the adapter for a fresh view with no recycled view, so the text read is what
            // the adapter binds now, even for rows scrolled out of view.
            View row = list.getAdapter().getView(position, null, list);
            // Follows the last child down each level until it reaches a leaf, taking that to be
            // the row's label; for a row of an icon then a label the label is picked. A leaf that
            // is not a TextView gives null at that position.
            while (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0) {
                row = ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
            }
            names.add(row instanceof TextView ? ((TextView) row).getText().toString() : null);
        }
        return names;
    }

    private static void tapDrawerRow(Activity activity, String name) {
        // Runs pending looper work first so that drawer changes after a login or logout are shown
        // before the rows are read.
        idle();
        ListView list = activity.findViewById(R.id.left_drawer_list);
        // indexOf takes the first row with that exact label; on a miss, the assertion message
        // lists all the rows to show what the drawer holds.
        int position = drawerRows(activity).indexOf(name);
        assertTrue("no drawer row " + name + " in " + drawerRows(activity), position >= 0);
        // The row's position is also passed as its id, and the looper is run afterwards so the
        // activity, dialog or fragment the tap starts exists for the next check.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps the shown text: clicks the nearest view around it that listens for clicks. */
    private static void tap(Activity activity, String text) {
        idle();
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + shownTexts(activity), view);
        // Climbs from the matched text to the nearest ancestor with a click listener, since list
        // rows often put the listener on the row container, not on the label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        // Skips any view that is not VISIBLE, together with its whole subtree, so text on hidden
        // or gone views never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled or spanned label matches plain text
        // with the same characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first and in child order, so the first match in layout order wins when the same
        // text appears twice.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags a swipe row from its end to its start and lets it settle. */
    private static void swipeOpen(View row) {
        // The drag runs across the middle of the row, from its last pixel column to x = 0; on a
        // 1080-pixel row that goes 1079, then 1039, then 0.
        float y = row.getHeight() / 2f;
        float from = row.getWidth() - 1;
        long time = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        // A short first move of 40 pixels, 20 ms after the down event, so the row sees a drag
        // start before the long move to the left edge.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, from - 40, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_MOVE, 0, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, 0, y, 0));
        // Runs 300 ms of main-looper time so the swipe's settle animation and any action it
        // triggers finish before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
