/*
 * Covers ProfileActivity: sending a visitor without a user to login, showing the user's counts and
 * message, the update, maintenance and other-device dialogs, the warning for a device without an
 * account, and the bonus payout. Each test seeds values with open() or put() as alternating keys
 * and values. It then checks views, the dialogs that were shown and, through has(), the values
 * stored afterwards.
 */
package com.jalsatra.bdcashbundo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileTest extends AppCase {
    @Test
    public void withoutAUserItOpensLogin() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        // create() only: Android skips onStart after finish() in onCreate, Robolectric's setup() doesn't
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).create().get();
        // With no signed-in user the activity finishes itself in onCreate and starts
        // LoginActivity.
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class, next(a));
    }

    @Test
    public void showsTheUserAndTheWork() {
        ProfileActivity a = open("userName", "Rahim", "TaksCom", 3, "Taks1", 17, "Coins", 42, "BonusSMS", 0,
                "Mywork/Msgpro", "Hi all").get();
        assertEquals("a@b.co", shown(a, R.id.textViewUserEmail));
        assertEquals("Rahim", shown(a, R.id.username));
        assertEquals("3 17 42 Hi all", shown(a, R.id.complate_taks) + " " + shown(a, R.id.balance_taks) + " "
                + shown(a, R.id.coints_id) + " " + shown(a, R.id.openMsgp));
        // BonusSMS is 0 here, so the latest dialog is not showing, unlike
        // theBonusButtonPaysTheBonus, where BonusSMS 1 opens it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oldVersionMaintenanceAndAnotherAccountGetDialogs() {
        ProfileActivity a = open("Mywork/vCode", 18, "Mywork/vName", 2, "UserId/dev", "b@b.co").get();
        List<String> titles = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog) titles.add(text(d, androidx.appcompat.R.id.alertTitle));
        assertEquals(Arrays.asList("Update Available", "Maintenance break", "Warning"), titles);
        assertEquals("এই আইডি টি অন্য ডিভাইসের সাথে যুক্ত আছে।", text(dialog(), android.R.id.message));
        // The negative button of the other-account warning signs the user out and opens
        // LoginActivity, as the next two assertions check.
        press(BUTTON_NEGATIVE);
        assertNull(FirebaseAuth.getInstance().a());
        assertEquals(LoginActivity.class, next(a));
    }

    @Test
    public void aDeviceWithoutAnAccountGetsTheLogoutWarning() {
        // A null under UserId/dev means no account is recorded for this device.
        open("UserId/dev", null);
        assertTrue(text(dialog(), android.R.id.message).contains("কোনো অ্যাকাউন্ট খোলা"));
    }

    @Test
    public void withoutThePhonePermissionTheDeviceHasNoAccount() {
        // Only storage is granted, so the device id cannot be read; the stored UserId/dev mapping
        // is then never matched and the no-account warning appears.
        device("dev", READ_EXTERNAL_STORAGE);
        signUp("a@b.co", "secret1");
        put("UserId/dev", "a@b.co");
        start(ProfileActivity.class);
        assertTrue(text(dialog(), android.R.id.message).contains("কোনো অ্যাকাউন্ট খোলা"));
    }

    @Test
    public void theBonusButtonPaysTheBonus() {
        // BonusSMS 1 makes the bonus dialog open on start.
        open("BonusSMS", 1, "Coins", 5, "CoinsTotal", 7, "CoinsToday", 3, "BonusTotal", 2, "/All Count", 50);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog).performClick();
        idle();
        assertFalse(d.isShowing());
        // Worked numbers: the bonus adds 100 to Coins (5 to 105), to CoinsTotal (7 to 107) and to
        // /All Count (50 to 150), adds 1 to BonusTotal (2 to 3), and zeroes BonusSMS and
        // CoinsToday.
        has("BonusSMS", 0L, "CoinsToday", 0L, "Coins", 105L, "CoinsTotal", 107L, "/All Count", 150L, "BonusTotal", 3L);
    }
}
