package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.network.BackendTestSupport;
import com.welrabex.orderexpress.service.AccountsRetrievalService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/**
 * Runs jobs from the app's start: the launcher opens the login screen, the user logs in through
 * its form against the backend stand-in, and the launcher then opens the main screen.
 */
public abstract class AppFlowSupport extends BackendTestSupport {

    protected static final String ORDER_USER = "order.user@example.com";
    protected static final String ORDER_PASSWORD = "Order#2024";
    protected static final String CIM_PASSWORD = "Count#2024";

    /** Idles the main looper until the condition holds; the app's HTTP answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Builds the activity the given one started last, checking its class. */
    protected static <T extends Activity> T startedActivity(Activity from, Class<T> expected) {
        return startedScreen(from, expected).get();
    }

    /** As startedActivity, but hands back the controller, to send the screen away and back. */
    protected static <T extends Activity> ActivityController<T> startedScreen(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Types into the login form and presses its button. */
    protected static void submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_username_input)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Logs in through the form and runs the accounts retrieval the login starts. */
    protected void logInThroughForm(LoginActivity login, String user, String password) throws Exception {
        submitLogin(login, user, password);
        waitFor(() -> LoginManager.getInstance().isLoggedIn());
        handle(startedService(AccountsRetrievalService.class), AccountsRetrievalService.ACCOUNTS_RETRIEVAL_RESULT_ACTION);
    }

    /**
     * Starts the launcher, logs in on the login screen it opens and returns the main screen that
     * the launcher opens next.
     */
    protected Activity startAppAndLogIn(String user, String password) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowActivity.IntentForResult forLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityRequestConstants.LOGIN_ON_STARTUP_CODE, forLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        logInThroughForm(login, user, password);
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the launcher opened no main screen", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }
}
