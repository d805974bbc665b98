/*
 * Checks the no-connection dialog of three screens in turn, after setting up the device and
 * account those screens need. With no active network, each screen is expected to show a dialog
 * titled "No Internet connection". Its negative button finishes the screen and its positive button
 * retries. A retry with no network shows one more dialog, and a retry once the network is back
 * shows none.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class NoNetworkTest extends AppCase {
    private static List<AlertDialog> noNet() {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs with that title count, among all dialogs shown since the last
            // reset.
            if (d instanceof AlertDialog && "No Internet connection".equals(text(d, androidx.appcompat.R.id.alertTitle))) {
                found.add((AlertDialog) d);
            }
        }
        return found;
    }

    private static void tap(int button) {
        AlertDialog top = null;
        // The last one still showing is pressed; if none is showing, top stays null and the click
        // throws.
        for (AlertDialog d : noNet()) top = d.isShowing() ? d : top;
        top.getButton(button).performClick();
        idle();
    }

    @Test
    public void eachScreenOffersExitAndRetry() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        device("dev-1", Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        signUp("a@example.com", "secret1");
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is kept so it can be put back after each screen's offline steps.
        NetworkInfo on = net.getActiveNetworkInfo();
        for (Class<? extends Activity> screen : List.of(MainActivity.class, LoginActivity.class, ProfileActivity.class)) {
            // Dialogs are cleared for each screen, so the counts refer only to the current one.
            ShadowDialog.reset();
            shadowOf(net).setActiveNetworkInfo(null);
            Activity activity = start(screen);
            tap(AlertDialog.BUTTON_NEGATIVE);
            assertTrue(activity.isFinishing());
            ShadowDialog.reset();
            activity = start(screen);
            // A screen may show more than one such dialog when it starts, so the count is measured
            // rather than fixed.
            int shown = noNet().size();
            assertTrue(screen.getSimpleName(), shown >= 1);
            tap(AlertDialog.BUTTON_POSITIVE);
            assertEquals(screen.getSimpleName(), shown + 1, noNet().size());
            shadowOf(net).setActiveNetworkInfo(on);
            tap(AlertDialog.BUTTON_POSITIVE);
            assertEquals(shown + 1, noNet().size());
            assertFalse(activity.isFinishing());
        }
    }
}
