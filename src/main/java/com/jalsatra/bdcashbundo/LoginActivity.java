/*
 * Signs in an existing user. Tapping Login checks that both fields are non-empty and that a
 * network is up, then shows an info dialog; only that dialog's button starts the auth call. On
 * success the hashed password goes to the user's node and ProfileActivity opens; on failure a
 * toast appears. The sign-up link and the reset button close this screen and open MainActivity or
 * ResetPassword. ensureConnection and the no-internet dialog share mConnected and repeat on Retry
 * until a network is found or the user exits.
 */
package com.jalsatra.bdcashbundo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalsatra.bdcashbundo.model.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnforgotpassword, buttonLogin;
    private EditText editTextEmail, editTextPassword;
    private TextView textViewSignUp;
    private FirebaseAuth auth;
    private ProgressDialog progressDialog;
    /**
     * Result of the last network check; it starts true and every ensureConnection call overwrites
     * it.
     */
    private boolean mConnected = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs before the views are bound; when offline the dialog opens over the screen while
        // onCreate carries on.
        ensureConnection();
        this.auth = FirebaseAuth.getInstance();
        // Only a toast; a non-null value does not skip the login form.
        if (this.auth.a() == null) {
            Toast.makeText(this, "Please Login", Toast.LENGTH_SHORT).show();
        }
        this.editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        this.editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        this.buttonLogin = (Button) findViewById(R.id.buttonLogin);
        this.btnforgotpassword = (Button) findViewById(R.id.btnforgotpassword);
        this.textViewSignUp = (TextView) findViewById(R.id.textViewSignUp);
        // One dialog serves every attempt: loginUser shows it, and both outcomes of the auth task
        // dismiss it.
        this.progressDialog = new ProgressDialog(this);
        this.buttonLogin.setOnClickListener(this);
        this.btnforgotpassword.setOnClickListener(this);
        this.textViewSignUp.setOnClickListener(this);
    }

    public void onClick(View view) {
        // Emptiness is judged after trim, so a field holding only spaces counts as empty.
        if (view == this.buttonLogin) {
            String email = this.editTextEmail.getText().toString().trim();
            String password = this.editTextPassword.getText().toString().trim();
            if (email.isEmpty()) {
                this.editTextEmail.setError("Please Input Email");
                this.editTextEmail.requestFocus();
                return;
            } else if (password.isEmpty()) {
                this.editTextPassword.setError("Please Input Password");
                this.editTextPassword.requestFocus();
                return;
            } else if (this.ensureConnection()) {
                this.showLoginDialog();
            }
        }
        // The ifs are separate, but a view can match at most one of the three fields.
        if (view == this.textViewSignUp) {
            // finish comes before startActivity, so back from the next screen does not return
            // here.
            this.finish();
            startActivity(new Intent(this, MainActivity.class));
        }
        if (view == this.btnforgotpassword) {
            this.finish();
            startActivity(new Intent(this, ResetPassword.class));
        }
    }

    private void loginUser() {
        // Re-read and re-checked, because this runs later from the dialog button, not from the
        // click.
        final String email = this.editTextEmail.getText().toString().trim();
        final String password = this.editTextPassword.getText().toString().trim();
        if (email.isEmpty()) {
            this.editTextEmail.setError("Please Input Email");
            this.editTextEmail.requestFocus();
        } else if (password.isEmpty()) {
            this.editTextPassword.setError("Please Input Password");
            this.editTextPassword.requestFocus();
        } else {
            this.progressDialog.setMessage("Login Please Wait...");
            this.progressDialog.show();
            // Not cancelable, so the user cannot leave while the auth task runs.
            this.progressDialog.setCancelable(false);
            // The listener is tied to this activity, so it is dropped if the activity stops before
            // the task completes.
            this.auth.b(email, password).addOnCompleteListener(this, new
                    OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            // Every failure gets the same message, whatever the cause.
                            if (!task.isSuccessful()) {
                                LoginActivity.this.progressDialog.dismiss();
                                Toast.makeText(LoginActivity.this, "The email or password is incorrect", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // On every successful login, User.hashPassword of the auth value and
                            // the typed password goes to the password child of Users/<that value>;
                            // nothing waits on it.
                            FirebaseDatabase.c().a("Users").a(LoginActivity.this.auth.a().l()).a("password").a((Object) User.hashPassword(LoginActivity.this.auth.a().l(), password));
                            LoginActivity.this.progressDialog.dismiss();
                            LoginActivity.this.finish();
                            LoginActivity loginActivity = LoginActivity.this;
                            loginActivity.startActivity(new Intent(loginActivity, ProfileActivity.class));
                        }
                    });
        }
    }

    /**
     * A mandatory info dialog: it is not cancelable and has only a positive button, so Login is
     * the only way on.
     */
    private void showLoginDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Message");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.drawable.ic_help);
        alertDialogBuilder.setMessage("\u09b2\u0997\u0987\u09a8 \u0995\u09b0\u09be\u09b0 \u09aa\u09b0 BDCash(\u09ac\u09a8\u09cd\u09a7\u09c1) \u098f \u0995\u09be\u099c \u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7 \u098f\u09b0 \u09a8\u09bf\u09af\u09bc\u09ae\u09be\u09ac\u09b2\u09c0 \u099c\u09be\u09a8\u09be\u09b0 \u099c\u09a8\u09cd\u09af\u0964 Video \u0985\u09aa\u09b6\u09a8 \u098f \u09af\u09be\u09a8\u0964 Help \u0985\u09aa\u09b6\u09a8 \u09b8\u09ac \u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 \u09a6\u09c7\u09df\u09be \u0986\u099b\u09c7\u0964");
        alertDialogBuilder.setPositiveButton("Login", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The sign-in call starts only from here.
                LoginActivity.this.loginUser();
            }
        });
        alertDialogBuilder.show();
    }
    /**
     * Returns true when online. When offline it shows the retry dialog and returns false at once,
     * without waiting for the user's choice.
     */
    private boolean ensureConnection() {
        if (this.isNetworkAvailable()) {
            this.mConnected = true;
            return true;
        } else {
            showNoInternetDialog();
            this.mConnected = false;
        }
        return this.mConnected;
    }
    private void showNoInternetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.drawable.ic_error);
        alertDialogBuilder.setTitle("No Internet connection");
        alertDialogBuilder.setMessage("Please turn on your Mobile data and Wifi then click retry.\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");

        alertDialogBuilder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Exit finishes only this activity.
                LoginActivity.this.finish();
            }
        });
        alertDialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Retry runs the check again, and if still offline a new dialog appears. A
                // successful retry does not resume an interrupted login; the user must tap Login
                // again.
                LoginActivity.this.ensureConnection();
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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
