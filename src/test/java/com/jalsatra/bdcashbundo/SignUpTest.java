/*
 * Exercises sign-up in MainActivity. startWithDevice grants both permissions and sets a device id,
 * and submit fills the three fields and taps the button; the tests then read the stored values by
 * path. A successful sign-up writes UserId/<device> and Users/<uid> and opens LoginActivity. The
 * other tests cover field checks, a device that already has an account, a taken email, a missing
 * device id and the sign-in link.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.EditText;

import com.jalsatra.bdcashbundo.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SignUpTest extends AppCase {
    private MainActivity screen;

    private void startWithDevice(String deviceId) {
        // Both permissions are needed before MainActivity reads the device id; without the id,
        // sign-up asks for permission instead, as withoutADeviceIdItNeedsPermission shows.
        device(deviceId, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        screen = start(MainActivity.class);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private void submit(String name, String email, String password) {
        field(R.id.nameuser).setText(name);
        field(R.id.editTextEmail).setText(email);
        field(R.id.editTextPassword).setText(password);
        screen.findViewById(R.id.buttonSignup).performClick();
        idle();
    }

    @Test
    public void signUpMakesTheAccountAndOpensLogin() {
        startWithDevice("device-1");
        submit("Rahim", "rahim@example.com", "secret1");
        String uid = com.google.firebase.auth.FirebaseAuth.getInstance().a().l();
        // The device id is mapped to the email, which is the mapping that
        // aDeviceWithAnAccountGetsTheWarning seeds beforehand.
        assertEquals("rahim@example.com", value("UserId/device-1"));
        Map<?, ?> user = (Map<?, ?>) value("Users/" + uid);
        assertEquals("Rahim", user.get("userName"));
        assertEquals("rahim@example.com", user.get("email"));
        assertEquals(User.hashPassword(uid, "secret1"), user.get("password"));
        // Every counter must read back as the Long 0, and only Taks1 starts at 20.
        for (String zero : new String[]{"CoinsTotal", "Coins", "CoinsToday", "BonusTotal", "TaksCom", "BonusSMS"}) {
            assertEquals(zero, 0L, user.get(zero));
        }
        assertEquals(20L, user.get("Taks1"));
        // Join holds the day of sign-up, formatted as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), user.get("Join"));
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class, next(screen));
    }

    @Test
    public void eachFieldIsChecked() {
        startWithDevice("device-1");
        // Each submit leaves exactly one field wrong, so each expected error belongs to that
        // field; 12345 shows that five characters are too few.
        submit("", "a@example.com", "secret1");
        assertEquals("Please Input Name", field(R.id.nameuser).getError().toString());
        submit("Rahim", "", "secret1");
        assertEquals("Please Input Email", field(R.id.editTextEmail).getError().toString());
        submit("Rahim", "not-an-email", "secret1");
        assertEquals("Please enter a valid email address", field(R.id.editTextEmail).getError().toString());
        submit("Rahim", "a@example.com", "");
        assertEquals("Please Input Password", field(R.id.editTextPassword).getError().toString());
        submit("Rahim", "a@example.com", "12345");
        assertEquals("Password too short, Enter minimum 6 characters",
                field(R.id.editTextPassword).getError().toString());
        // None of the rejected submits wrote a device mapping.
        assertNull(value("UserId"));
    }

    @Test
    public void aDeviceWithAnAccountGetsTheWarning() {
        // device-1 is mapped to an account before the activity starts.
        put("UserId/device-1", "first@example.com");
        startWithDevice("device-1");
        submit("Karim", "second@example.com", "secret1");
        assertEquals("Warning", text(dialog(), androidx.appcompat.R.id.alertTitle));
        assertNull(com.google.firebase.auth.FirebaseAuth.getInstance().a());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, next(screen));
    }

    @Test
    public void aTakenEmailIsRefused() {
        // An account with this email already exists, made by signUp() before the activity starts.
        signUp("rahim@example.com", "other1");
        startWithDevice("device-2");
        submit("Rahim", "rahim@example.com", "secret1");
        assertEquals("Registration Error", toast());
        // The refused sign-up leaves no dialog showing and maps no device.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(value("UserId"));
    }

    @Test
    public void withoutADeviceIdItNeedsPermission() {
        // No device() call here, so no id is available: the submit stops at the permission toast
        // and writes nothing under Users.
        screen = start(MainActivity.class);
        submit("Rahim", "rahim@example.com", "secret1");
        assertEquals("Need Permission", toast());
        assertNull(value("Users"));
    }

    @Test
    public void theSignInLinkOpensLogin() {
        screen = start(MainActivity.class);
        screen.findViewById(R.id.textViewSignin).performClick();
        assertEquals(LoginActivity.class, next(screen));
    }
}
