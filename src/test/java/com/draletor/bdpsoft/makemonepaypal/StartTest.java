/*
 * A launch test that finds the package's MAIN/LAUNCHER activity through the package manager and
 * builds it with that intent. It walks the view tree to collect the visible texts in order, and
 * reads the first ad logged under the InterstitialAd tag.
 */
package com.draletor.bdpsoft.makemonepaypal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the app as a launcher does and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheGameAndShowsTheStartUpAd() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first activity resolved and throws if the manifest declares none for
        // the launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Idling lets the posted ad load finish, so the start-up ad has been shown and logged
        // before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        String adShown = ShadowLog.getLogsForTag("InterstitialAd").get(0).msg;
        System.out.println(screen + "ad shown: " + adShown);

        // A single contains() over newline-joined texts checks both the labels and their
        // top-to-bottom order, starting from the initial coin count.
        assertTrue(screen.toString().contains("150000\nEgg\nHow to play\nRules\n"));
        assertEquals(activity.getString(R.string.admob_interstitial_repeat_id), adShown);
    }

    /**
     * A depth-first pre-order walk collects text, so the order follows the layout tree. Buttons
     * count because they are TextViews, and hidden views or those with a hidden parent are skipped
     * by isShown().
     */
    private static void texts(View view, StringBuilder screen) {
        if (view instanceof TextView && view.isShown()) {
            screen.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
