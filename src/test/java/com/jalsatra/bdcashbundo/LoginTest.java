package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.jalsatra.bdcashbundo.model.User;

import org.junit.Test;

public class LoginTest extends AppCase {
    private Activity screen;

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private void login(String email, String password) {
        type(R.id.editTextEmail, email);
        type(R.id.editTextPassword, password);
        click(R.id.buttonLogin);
    }

    private String account() {
        String uid = signUp("user@example.com", "secret1");
        FirebaseAuth.getInstance().b();
        return uid;
    }

    @Test
    public void loginChecksThePasswordAndOpensProfile() {
        String uid = account();
        // The stored password starts as "old", not a hash; after the right login it is expected to
        // be User.hashPassword(uid, "secret1").
        put("Users/" + uid + "/password", "old");
        screen = start(LoginActivity.class);
        // Starting the screen shows a "Please Login" toast.
        assertEquals("Please Login", toast());
        login("user@example.com", "wrong1");
        // The login first shows a dialog titled "Message", and its positive button lets the check
        // go on.
        assertEquals("Message", text(dialog(), androidx.appcompat.R.id.alertTitle));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The email or password is incorrect", toast());
        // After the wrong password no one is signed in and the screen stays open.
        assertNull(FirebaseAuth.getInstance().a());
        assertFalse(screen.isFinishing());
        login("user@example.com", "secret1");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(uid, FirebaseAuth.getInstance().a().l());
        assertEquals(User.hashPassword(uid, "secret1"), value("Users/" + uid + "/password"));
        assertTrue(screen.isFinishing());
        assertEquals(ProfileActivity.class, next(screen));
    }

    @Test
    public void emptyFieldsGetErrorsAndNoDialog() {
        screen = start(LoginActivity.class);
        login("", "secret1");
        assertEquals("Please Input Email", field(R.id.editTextEmail).getError().toString());
        // Each empty field gets its own error and the click stops there, so no dialog is shown.
        login("user@example.com", "");
        assertEquals("Please Input Password", field(R.id.editTextPassword).getError().toString());
        assertNull(dialog());
    }

    @Test
    public void linksOpenSignUpAndReset() {
        screen = start(LoginActivity.class);
        click(R.id.textViewSignUp);
        assertEquals(MainActivity.class, next(screen));
        // Forgot password also finishes the login screen; the sign-up link is checked before it.
        click(R.id.btnforgotpassword);
        assertEquals(ResetPassword.class, next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetMailsAKnownEmailAndReturnsToLogin() {
        account();
        screen = start(ResetPassword.class);
        // The address differs from the account's in case and is still expected to succeed.
        type(R.id.editTextEmail, "USER@example.com");
        click(R.id.buttonReset);
        assertEquals("Check your email to reset your password", toast());
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class, next(screen));
    }

    @Test
    public void resetRefusesEmptyAndUnknownEmails() {
        screen = start(ResetPassword.class);
        click(R.id.buttonReset);
        assertEquals("Please Input Email", field(R.id.editTextEmail).getError().toString());
        // An empty address stops before any request is made, so no toast is shown.
        assertNull(toast());
        type(R.id.editTextEmail, "nobody@example.com");
        click(R.id.buttonReset);
        // An unknown address fails: a toast appears, the screen stays open and nothing is started.
        assertEquals("Failed to send reset email", toast());
        assertFalse(screen.isFinishing());
        assertNull(next(screen));
    }
}
