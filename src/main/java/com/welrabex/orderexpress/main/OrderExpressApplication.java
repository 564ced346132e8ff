package com.welrabex.orderexpress.main;

import android.app.Application;
import android.content.Context;

import com.github.ajalt.reprint.core.Reprint;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.welrabex.orderexpress.common.CrashlyticsWrapper;
import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.common.UnitTestHelper;
import com.welrabex.orderexpress.wrapper.EncryptedDBKeyWrapper;
import com.welrabex.orderexpress.wrapper.ServiceKeyWrapper;

import io.realm.Realm;

/**
 * Starts the process-wide services before any screen runs.
 */
public class OrderExpressApplication extends Application {

    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();

        // The no-argument singletons reach their Context through this call.
        SharedPreferencesManager.sharedInstance(this);

        // LeakCanary's analysis runs in a separate process that also creates this Application.
        // That process stops here, after the preferences singleton but before Realm, keys and
        // analytics.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // Installed once per process; test runs, which create an application per test, go without.
        if (!UnitTestHelper.isTestMode()) {
            refWatcher = LeakCanary.install(this);
        }

        Realm.init(this);
        ServiceKeyWrapper.init();
        EncryptedDBKeyWrapper.init();
        CrashlyticsWrapper.enable(this);
        FlurryWrapper.enable(this);
        Reprint.initialize(this);
    }

    /**
     * @return the application, or null when the context belongs to another Application class
     */
    public static OrderExpressApplication getAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        // In tests or other processes the application object can be a different class, hence the
        // null.
        return appContext instanceof OrderExpressApplication ? (OrderExpressApplication) appContext : null;
    }

    public RefWatcher getRefWatcher() {
        // Null in test mode, and in the analyzer process, where install is never reached.
        return refWatcher;
    }
}
