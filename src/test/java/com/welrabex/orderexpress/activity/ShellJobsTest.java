package com.welrabex.orderexpress.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welrabex.orderexpress.common.DrawerManager;
import com.welrabex.orderexpress.main.LoginManager;

import org.junit.Test;

/**
 * Login, accounts and the app's shell, each job from the app's start.
 */
public class ShellJobsTest extends AppFlowSupport {

    @Test
    public void logInFromTheStartOpensOrderingAndLogOutFromTheDrawer() throws Exception {
        Activity first = startAppAndLogIn(ORDER_USER, ORDER_PASSWORD);
        assertTrue(first instanceof OrdersActivity);
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertFalse(LoginManager.getInstance().isCIMEnabled());

        ((OrdersActivity) first).drawerManager.selectItem(DrawerManager.LOGIN);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        startedActivity(first, LoginActivity.class);
    }
}
