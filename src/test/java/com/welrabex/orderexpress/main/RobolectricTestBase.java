package com.welrabex.orderexpress.main;

import android.app.Activity;
import android.security.keystore.AndroidKeyStoreStandIn;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

/**
 * Base of the app's Robolectric tests. Its presence on the class path is what
 * common.UnitTestHelper.isTestMode() looks for; with runningUnitTest=true the native key calls
 * stand aside.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricTestBase {

    static {
        // The static block runs when the class loads, before any test or app code can read the
        // property.
        System.setProperty("runningUnitTest", "true");
    }

    /**
     * Each test starts as a new process would: LocalBroadcastManager and the in-memory Realm
     * stores are process singletons, whose receivers and change listeners from an earlier test's
     * screens would otherwise react to this test; FileProvider caches the earlier test's folders.
     * As on a device, the process starts with the "AndroidKeyStore" provider installed: here the
     * stand-in, holding no keys, as for the freshly installed app each test is. It replaces the
     * earlier test's, which may come from another Robolectric sandbox's class loader.
     */
    @Before
    public void startAsANewProcess() {
        // Cleared so that the next getInstance() builds a manager with no old receivers.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // These private field names must match the libraries' own, or the lookup fails.
        ReflectionHelpers.<Map<?, ?>>getStaticField(Realm.class, "STORES").clear();
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // addProvider ignores a provider whose name is already installed, so the earlier one must
        // be removed first.
        Security.removeProvider(AndroidKeyStoreStandIn.NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    /** Runs what the main looper has queued. */
    protected static void idle() {
        // Runs only what is already queued.
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible text views under the activity's content, in layout order. */
    protected static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Views without text are left out of the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
