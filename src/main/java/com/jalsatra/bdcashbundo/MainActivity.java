/*
 * Registration screen and start of a three-step callback chain. onCreate requests phone-state and
 * location permissions, and onPermissionsGranted stores the device id. On Sign Up, registerUser
 * validates name, email and password, shows progressDialog and hands a UidCheckListener to the
 * UserId node. That listener, AuthSignupListener and UserDataWriteListener read this activity's
 * package-visible fields auth, progressDialog and deviceId, and the last step closes this screen.
 * showLoginWarning is called from the chain when the device is already listed.
 */
package com.jalsatra.bdcashbundo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class MainActivity extends RuntimePermissionsActivity implements View.OnClickListener {
    private EditText editTextEmail, nameuser;
    private EditText passwordField;
    private TextView signInLink;
    private Button signUpButton;
    /**
     * auth, progressDialog, deviceId and telephonyManager are package-visible so the listener
     * classes can reach them; deviceId stays null until phone-state permission is granted.
     */
    FirebaseAuth auth;
    ProgressDialog progressDialog;
    String deviceId;
    TelephonyManager telephonyManager;
    /**
     * Result of the last network check; it starts true and every ensureConnection call overwrites
     * it.
     */
    private boolean mConnected = true;
    private void showNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("No Internet connection");
        alertDialogBuilder.setIcon(R.drawable.ic_error);
        alertDialogBuilder.setMessage("Please turn on your Mobile data and Wifi then click retry.\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");
        alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Retry repeats the check and shows a new dialog if still offline; it does not
                // resume registration.
                MainActivity.this.ensureConnection();
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    /**
     * Returns true when online; when offline it shows the retry dialog and returns false without
     * waiting for the user.
     */
    private boolean ensureConnection() {
        if (isNetworkAvailable()) {
            this.mConnected = true;
            return true;
        } else {
            showNoInternetDialog();
            this.mConnected = false;
        }
        return this.mConnected;
    }

    private void registerUser() {
        String name = this.nameuser.getText().toString().trim();
        String email = this.editTextEmail.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // Checks run in order and stop at the first failure. For example, a valid name and email
        // with a 5-character password gets "Password too short".
        if (name.isEmpty()) {
            this.nameuser.setError("Please Input Name");
            this.nameuser.requestFocus();
        } else if (email.isEmpty()) {
            this.editTextEmail.setError("Please Input Email");
            this.editTextEmail.requestFocus();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // The email format uses the platform's Patterns.EMAIL_ADDRESS; unlike the other
            // checks, this one does not move focus.
            this.editTextEmail.setError("Please enter a valid email address");
        } else if (password.isEmpty()) {
            this.passwordField.setError("Please Input Password");
            this.passwordField.requestFocus();
        } else if (password.length() < 6) {
            this.passwordField.setError("Password too short, Enter minimum 6 characters");
            this.passwordField.requestFocus();
            this.progressDialog.dismiss();
        } else {
            this.progressDialog.setMessage("Registering Please Wait...");
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
            // The UserId node gets a UidCheckListener carrying the typed values, so the rest of
            // registration runs in callbacks after this method returns.
            FirebaseDatabase.c().a().a("UserId").a(new UidCheckListener(this, email, password, name));
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ensureConnection();
        // Both permissions go to the superclass's requestAppPermissions with message R.string.msg
        // and request code 10.
        String[] perms = new String[]{android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION};
        requestAppPermissions(perms, R.string.msg, 10);
        this.auth = FirebaseAuth.getInstance();
        this.editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        this.passwordField = (EditText) findViewById(R.id.editTextPassword);
        this.nameuser = (EditText) findViewById(R.id.nameuser);
        this.signInLink = (TextView) findViewById(R.id.textViewSignin);
        this.signUpButton = (Button) findViewById(R.id.buttonSignup);
        this.progressDialog = new ProgressDialog(this);
        // Made non-cancelable at creation, and again each time registerUser shows it.
        this.progressDialog.setCancelable(false);
        this.signUpButton.setOnClickListener(this);
        this.signInLink.setOnClickListener(this);
    }

    protected void onStart() {
        super.onStart();
        this.auth.a();
    }

    public void onClick(View view) {
        if (view == this.signUpButton) {
            // Sign-up goes ahead only when online; otherwise the retry dialog is already showing.
            if (ensureConnection()) {
                registerUser();
            }
        }
        if (view == this.signInLink) {
            // finish first, so back from LoginActivity does not return to the form.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Shown when UidCheckListener finds this device id already listed. The dialog is not
     * cancelable: LOGIN opens LoginActivity without finishing this screen, and Exit finishes it.
     */
    public void showLoginWarning() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Warning");
        alertDialogBuilder.setMessage("\u098f\u0995\u099f\u09bf \u09a1\u09bf\u09ad\u09be\u0987\u09b8 \u09a5\u09c7\u0995\u09c7 \u09e8 \u099f\u09bf \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u0996\u09cb\u09b2\u09be \u09af\u09be\u09ac\u09c7 \u09a8\u09be");
        alertDialogBuilder.setPositiveButton("LOGIN", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * No active network gives null, which counts as unavailable; a connection still being set up
     * counts as available.
     */
    protected boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
        // The permission is checked again here, whatever requestCode says. If it is denied,
        // deviceId stays null and UidCheckListener stops registration with "Need Permission".
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            this.deviceId = this.telephonyManager.getDeviceId();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}
