/*
 * Plays the scratch card in ProfileActivity. The tests rub the ScratchView with synthetic touch
 * drags, type the revealed code into the input and check the coin dialog, the ad gate on the coin
 * button and the ten-minute lock after twenty tasks. Time moves on through the main looper's
 * idleFor, so timers and delayed posts run without real waiting. Each test sets a before using any
 * helper.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class ScratchCardTest extends AppCase {
    private ProfileActivity a;

    private View v(int id) {
        return a.findViewById(id);
    }

    private int code() {
        return Integer.parseInt(shown(a, R.id.r_num_id));
    }

    private int percent() {
        // Parses the erased share from tv_percent, so "37%" gives 37.
        return Integer.parseInt(shown(a, R.id.tv_percent).replace("%", ""));
    }

    /** Drags across the card in rows, from the top. */
    private void rub(int rows) {
        View card = v(R.id.scratch_view);
        // The card must be laid out: with a zero width or height the ScratchView ignores every
        // touch.
        int w = card.getWidth(), h = card.getHeight();
        assertTrue(w > 0 && h > 0);
        for (int r = 0; r < rows; r++) {
            // Row r is dragged at (2r+1)/16 of the card's height, so eight rows cross at 1/16,
            // 3/16 … 15/16 of it; with h 160, row 0 runs at y 10 and row 7 at y 150.
            float y = h * (2 * r + 1) / 16f;
            for (int act : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, act == 0 ? 0 : w - 1, y, 0));
        }
    }

    private String submit(Object code) {
        EditText in = (EditText) v(R.id.input_numer_id);
        // Concatenating with an empty string lets both a number and an empty string be typed.
        in.setText("" + code);
        View show = v(R.id.show_id);
        assertTrue(show.isShown() && show.isEnabled());
        show.performClick();
        idle();
        // Returns the input's error text, or null when the code was taken without an error.
        return in.getError() == null ? null : in.getError().toString();
    }

    private void tapCool() {
        ShadowDialog.getLatestDialog().findViewById(R.id.cool_id).performClick();
    }

    private void left(String time) {
        // The timer text must start with the given time and then a space; the time may be a regex
        // such as 0(7:00|6:59).
        assertTrue(shown(a, R.id.timerthis_id).matches(time + " .*"));
    }

    private static void wait(int seconds) {
        // Moves the main looper's clock on and runs everything posted within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theScratchedCodeEarnsTheCoinDialog() {
        a = open().get();
        wait(5);
        int code = code();
        assertTrue(code >= 1 && code <= 99999);
        // A code submitted before scratching is refused with the scratch-first error.
        assertEquals("স্ক্র্যাচ করুন", submit(code));
        rub(1);
        // One row erases some of the card but less than half, so the shown percentage lies between
        // 0 and 50.
        assertTrue(percent() > 0 && percent() < 50);
        rub(8);
        // Eight rows pass the 50% mark: the percentage view is hidden and the code toast appears.
        assertEquals(View.GONE, v(R.id.tv_percent).getVisibility());
        assertEquals("This is your code", toast());
        assertEquals("কোড টি লিখুন।", submit(""));
        // code % 99999 + 1 always gives a different code within 1..99999 (99999 becomes 1, 5
        // becomes 6); the wrong code covers the card again.
        submit(code % 99999 + 1);
        rub(1);
        assertTrue("covered again", percent() < 50);
        submit(code);
        assertEquals("1 Coins", text(ShadowDialog.getLatestDialog(), R.id.dialog_score_id));
    }

    @Test
    public void theCoinButtonShowsAnAdThenPays() throws Exception {
        a = open("TaksCom", 4, "Taks1", 16, "Coins", 10, "CoinsToday", 2, "CoinsTotal", 30, "/All Count", 100).get();
        Field f = ProfileActivity.class.getDeclaredField("interstitialAd");
        f.setAccessible(true);
        InterstitialAd admob = (InterstitialAd) f.get(a);
        wait(5);
        rub(8);
        submit(code());
        Dialog d = ShadowDialog.getLatestDialog();
        AppLovinSdk.getInstance(a).getAdService().takeReadyAd(); // no ad ready now
        tapCool();
        idle();
        // With no AppLovin ad ready, the first tap keeps the dialog open and pays nothing.
        assertTrue(d.isShowing());
        has("TaksCom", 4L, "Coins", 10L);
        // The second tap closes the dialog and resets the card: the percentage shows again and the
        // submit button is hidden.
        tapCool();
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, v(R.id.tv_percent).getVisibility());
        assertFalse(v(R.id.show_id).isShown());
        idle();
        // Worked numbers: TaksCom goes from 4 to 5, Taks1 from 16 to 15, and Coins, CoinsToday,
        // CoinsTotal and /All Count each gain 1.
        has("TaksCom", 5L, "Taks1", 15L, "Coins", 11L, "CoinsToday", 3L, "CoinsTotal", 31L, "/All Count", 101L);
        assertTrue(admob.b());
        wait(5);
        rub(8);
        submit(code());
        tapCool();
        idle();
        assertFalse("AdMob shown at 5", admob.b());
        has("TaksCom", 6L);
    }

    @Test
    @Config(instrumentedPackages = "com.jalsatra.bdcashbundo.ProfileActivity") // its wall clock: Robolectric's
    public void twentyTasksWaitTenMinutes() {
        // Twenty completed tasks disable the submit button and start a countdown from 10:00.
        ActivityController<ProfileActivity> c = open("TaksCom", 20, "Taks1", 0);
        a = c.get();
        assertFalse(v(R.id.show_id).isEnabled());
        assertTrue(v(R.id.timerthis_id).isShown());
        left("10:00");
        wait(120);
        // Stopping and restarting the activity must not pause the countdown: 120 s running plus 60
        // s stopped leave 7:00, or 6:59 if a tick has already passed.
        c.stop();
        wait(60);
        c.start();
        idle();
        left("0(7:00|6:59)");
        // Recreating the activity keeps the remaining time instead of starting again from 10:00.
        c.recreate();
        a = c.get();
        idle();
        assertFalse(v(R.id.show_id).isEnabled());
        left("0(7:00|6:59)");
        wait(420);
        // After the full ten minutes the counts are reset, with Taks1 back at 20 and TaksCom at 0,
        // and the button is enabled again.
        has("Taks1", 20L, "TaksCom", 0L);
        assertTrue(v(R.id.show_id).isEnabled());
        assertFalse(v(R.id.timerthis_id).isShown());
    }
}
