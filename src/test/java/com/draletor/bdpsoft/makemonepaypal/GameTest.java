/*
 * Robolectric tests that drive the egg game through MainActivity and its side screens. They check
 * coins, tap counts and ad counts kept in SharedPreferences, and the values written to the
 * in-memory FirebaseDatabase map under Users/<uid>/. Each test presets preference files, builds a
 * fresh activity with tap() and clicks, then reads the results back through pref() and stored().
 */
package com.draletor.bdpsoft.makemonepaypal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The database map belongs to a static singleton that outlives a single test, so it is emptied
     * here; otherwise stored() could return a value written by an earlier test.
     */
    @Before
    public void emptyTheStore() {
        FirebaseDatabase.getInstance().values.clear();
    }

    @Test
    public void eggTakesACoinAndCountsTheTapAcrossRestarts() {
        tap();
        MainActivity second = tap();
        // Runs the callbacks posted to the main looper, such as ad-load answers, so anything shown
        // after loading is logged before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // Two taps on separate activities take the count from 150000, the value the launch screen
        // shows, down to 149998. This proves the coins persist between activity instances.
        assertEquals("149998", ((TextView) second.findViewById(R.id.integer_number)).getText().toString());
        assertEquals(149998, pref("your_int", "your_intt_key"));
        assertEquals(2, pref("your_clicks", "your_click_key"));
        // Each tap() builds a new activity, which accounts for both logged entries, so neither tap
        // triggered a coin-milestone ad.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size()); // the start-up ads alone
    }

    @Test
    public void milestonesOfTapsAndCoinsAreRecorded() {
        preset("your_clicks", "your_click_key", 299);
        preset("your_int", "your_intt_key", 901);
        // One tap moves clicks from 299 to 300 and coins from 901 to 900, so both cross a
        // round-number milestone that gets written to the database.
        tap();

        assertEquals("300", stored("Clicks"));
        assertEquals("900", stored("Intiger"));
    }

    @Test
    public void everyHundredFiftyCoinsAnAdIsShownAndCounted() {
        preset("your_int", "your_intt_key", 151);
        preset("your_add", "your_add_key", 199);
        // Coins drop from 151 to 150, a multiple of 150, which should show an ad and raise the ad
        // counter from 199 to 200.
        MainActivity game = tap();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        // The last log entry is the most recent show(), whose message is the ad unit id, so it
        // must be the coin ad's id rather than the start-up one.
        assertEquals(game.getString(R.string.admob_interstitial_id), shown.get(shown.size() - 1).msg);
        assertEquals(200, pref("your_add", "your_add_key"));
        assertEquals("200", stored("Add"));
    }

    @Test
    public void roundEndsAtZeroCoinsAndAsksForTheEmail() {
        preset("your_int", "your_intt_key", 1);
        preset("your_clicks", "your_click_key", 149999);
        preset("your_add", "your_add_key", 5);
        // The last coin is spent, so the round ends. Clicks reach 150000, the round counter in
        // your_prefs rises to 1, coins refill to 150000, clicks and ads reset to 0, and
        // PayActivity is started.
        MainActivity game = tap();

        assertEquals(1, pref("your_prefs", "your_int_key"));
        assertEquals("1", stored("How_many"));
        assertEquals("0", stored("Intiger"));
        assertEquals("150000", stored("Clicks"));
        assertEquals(150000, pref("your_int", "your_intt_key"));
        assertEquals(0, pref("your_clicks", "your_click_key"));
        assertEquals(0, pref("your_add", "your_add_key"));
        assertEquals(PayActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payStoresTheTypedEmailAndGoesBackToTheGame() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.pay)).setText("player@example.com");
        pay.findViewById(R.id.save).performClick();

        assertEquals("player@example.com", stored("Email"));
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void howToPlayButtonOpensItsScreen() {
        opens("How to play", HowActivity.class, R.string.how_text);
    }

    @Test
    public void rulesButtonOpensItsScreen() {
        opens("Rules", RulesActivity.class, R.string.rules_text);
    }

    /**
     * The button is found by its visible text, and found.get(0) throws if no view matches. The
     * test then requires that the started screen's layout root is a TextView holding the given
     * string resource, or the cast fails.
     */
    private static void opens(String button, Class<? extends Activity> screen, int text) {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        game.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();

        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the captured intent, so it starts exactly as the click would
        // start it.
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        View content = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(shown.getString(text), ((TextView) content).getText().toString());
    }

    /**
     * A new activity is built on every call, so state that survives a tap has to come from
     * preferences.
     */
    private static MainActivity tap() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.findViewById(R.id.egg).performClick();
        return game;
    }

    private static void preset(String file, String key, int value) {
        // commit() writes synchronously, so an activity built right after sees the preset value.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    private static int pref(String file, String key) {
        // -1 is returned for a missing key, which keeps an absent value apart from a stored 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, -1);
    }

    private static Object stored(String field) {
        // The path uses the same signed-in user's uid that the app writes under. The value is null
        // when the field was never set.
        return FirebaseDatabase.getInstance().values.get("Users/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/" + field);
    }
}
