package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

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
            if (d instanceof AlertDialog && "No Internet connection".equals(text(d, androidx.appcompat.R.id.alertTitle))) {
                found.add((AlertDialog) d);
            }
        }
        return found;
    }

    private static void tap(int button) {
        AlertDialog top = null;
        for (AlertDialog d : noNet()) top = d.isShowing() ? d : top;
        top.getButton(button).performClick();
        idle();
    }

    @Test
    public void eachScreenOffersExitAndRetry() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev-1");
        signUp("a@example.com", "secret1");
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = net.getActiveNetworkInfo();
        for (Class<? extends Activity> screen : List.of(MainActivity.class, LoginActivity.class, ProfileActivity.class)) {
            ShadowDialog.reset();
            shadowOf(net).setActiveNetworkInfo(null);
            Activity activity = start(screen);
            tap(AlertDialog.BUTTON_NEGATIVE);
            assertTrue(activity.isFinishing());
            ShadowDialog.reset();
            activity = start(screen);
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
