package com.welrabex.orderexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welrabex.orderexpress.R;
import com.welrabex.orderexpress.common.ActivityRequestConstants;
import com.welrabex.orderexpress.common.NetworkUtils;
import com.welrabex.orderexpress.main.LoginManager;
import com.welrabex.orderexpress.main.SharedPreferencesManager;
import com.welrabex.orderexpress.service.SyncCloudDeltaService;

/**
 * The launcher and the home that other screens return to. Online and logged out, it first sends
 * the user to LoginActivity (LOGIN_ON_STARTUP_CODE); then, or at once when logged in or offline,
 * it opens the main screen recorded last (SharedPreferencesManager.setLastMainActivity with one of
 * the LAST_MAIN_* names; ordering when none) and finishes. Leaving the startup login without
 * logging in (back, or a drawer row) finishes it too. Opening the main screen also starts the
 * catalogue check of SyncCloudDeltaService.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These names are stored in preferences. Renaming one makes saved values stop matching, and
     * they fall back to ordering.
     */
    public static final String LAST_MAIN_ORDERS = "OrdersActivityName";
    public static final String LAST_MAIN_INVENTORY = "InventoryActivityName";
    public static final String LAST_MAIN_RECEIVING = "ReceivingActivityName";
    public static final String LAST_MAIN_CIM_AUDIT_COUNT = "CIMAuditCountActivityName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (savedInstanceState != null) {
            // Recreated while the startup login is open: its result still comes here.
            return;
        }
        // Offline, the login is skipped and the last main screen opens directly, because login
        // needs the network.
        if (!LoginManager.getInstance().isLoggedIn()
                && NetworkUtils.haveNetworkConnection(getApplicationContext()) > 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.STARTED_FOR_RESULT, ActivityRequestConstants.LOGIN_ON_STARTUP_CODE);
            startActivityForResult(intent, ActivityRequestConstants.LOGIN_ON_STARTUP_CODE);
        } else {
            openLastMainActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestConstants.LOGIN_ON_STARTUP_CODE) {
            if (resultCode == RESULT_OK) {
                openLastMainActivity();
            } else {
                // Any result other than RESULT_OK, such as back or a drawer row, closes the app's
                // entry point instead of opening a main screen.
                finish();
            }
        }
    }

    void openLastMainActivity() {
        // A null or unrecognised name falls through to OrdersActivity.
        String lastMainActivity = SharedPreferencesManager.sharedInstance().getLastMainActivity();
        LoginManager loginManager = LoginManager.getInstance();
        Class<?> target;
        if (LAST_MAIN_INVENTORY.equals(lastMainActivity)) {
            target = InventoryActivity.class;
        } else if (LAST_MAIN_RECEIVING.equals(lastMainActivity)) {
            target = ReceivingActivity.class;
        } else if (LAST_MAIN_CIM_AUDIT_COUNT.equals(lastMainActivity)
                && loginManager.isLoggedIn() && loginManager.isCIMEnabled()) {
            // Like the drawer, CIM audit counts only for a logged-in CIM user.
            target = CIMAuditCountActivity.class;
        } else {
            // This is also the fallback when CIM audit count was stored but the user is now logged
            // out or not CIM enabled.
            target = OrdersActivity.class;
        }
        // The service checks the catalogue delta feed only on a connection the catalog download
        // setting allows, and offers a download as a notification when newer products exist.
        startService(new Intent(this, SyncCloudDeltaService.class)
                .putExtra(SyncCloudDeltaService.SERVICE_MODE_KEY, SyncCloudDeltaService.CHECK_FOR_NEW_MODE));
        startActivity(new Intent(this, target));
        // Finishing removes this screen from the back stack, so back from the main screen does not
        // return here.
        finish();
    }
}
