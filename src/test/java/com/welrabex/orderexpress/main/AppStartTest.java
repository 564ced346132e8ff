/*
 * Finds the app's one launcher activity by querying the package manager with a MAIN/LAUNCHER
 * intent, starts it through Robolectric's full lifecycle, runs the queued main-looper work, then
 * prints and checks the texts its first screen shows.
 */
package com.welrabex.orderexpress.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app the way a launcher does: the launcher activity is read from the manifest.
 * README's start command runs this test and prints what the first screen shows.
 */
public class AppStartTest extends RobolectricTestBase {

    @Test
    public void launcherActivityStartsAndShowsItsFirstScreen() throws Exception {
        // Limiting the intent to the app's own package keeps other packages' launchers out of the
        // query, so the count below reflects only this manifest.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one match is required, which makes get(0) below unambiguous.
        assertEquals(1, launchers.size());
        assertTrue(RuntimeEnvironment.getApplication() instanceof OrderExpressApplication);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible. idle() then runs the work
        // those steps posted, so views filled later still show up in the texts.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        idle();

        List<String> texts = shownTexts(activity);
        System.out.println("Started " + launcher.getName() + "; its first screen shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains("Order Express"));
    }
}
