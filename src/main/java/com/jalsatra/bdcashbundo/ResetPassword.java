/*
 * Sends a password reset email for the address typed in, and once the request succeeds it leaves
 * for the login screen. onCreate makes this activity the button's click listener. onClick checks
 * the input before handing it to FirebaseAuth, and the result arrives later through the completion
 * listener.
 */
package com.jalsatra.bdcashbundo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class ResetPassword extends AppCompatActivity implements View.OnClickListener {
    private EditText editTextEmail;
    private Button buttonReset;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        this.editTextEmail = (EditText) findViewById(R.id.editTextEmail);
        this.buttonReset = (Button) findViewById(R.id.buttonReset);
        this.buttonReset.setOnClickListener(this);
    }

    public void onClick(View view) {
        // Trimmed so that an address typed with spaces around it is sent without them; input of
        // only spaces counts as empty.
        String email = this.editTextEmail.getText().toString().trim();
        if (email.isEmpty()) {
            this.editTextEmail.setError("Please Input Email");
            this.editTextEmail.requestFocus();
            return;
        }
        // Passing the activity ties the listener to its lifecycle, so the callback is removed when
        // the activity stops.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(this, new
                OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // On failure the screen stays open so the address can be corrected and
                        // sent again.
                        if (!task.isSuccessful()) {
                            Toast.makeText(ResetPassword.this, "Failed to send reset email", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(ResetPassword.this, "Check your email to reset your password", Toast.LENGTH_SHORT).show();
                        // The login screen still starts after finish(), and the reset screen is no
                        // longer on the back stack.
                        ResetPassword.this.finish();
                        ResetPassword.this.startActivity(new Intent(ResetPassword.this, LoginActivity.class));
                    }
                });
    }
}
