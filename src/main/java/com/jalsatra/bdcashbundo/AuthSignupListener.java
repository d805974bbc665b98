/*
 * Second step of registration, run when the account-creation task finishes. On success it builds a
 * User from the typed name, email and hashed password, links the device id to the email, and
 * chains UserDataWriteListener onto the user record. On failure it closes the progress dialog and
 * shows an error. All inputs and the activity are reached through the UidCheckListener that
 * created it.
 */
package com.jalsatra.bdcashbundo;

import android.widget.Toast;

import com.jalsatra.bdcashbundo.model.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

class AuthSignupListener implements OnCompleteListener<AuthResult> {
    final UidCheckListener uidCheckListener;

    AuthSignupListener(UidCheckListener uidCheckListener) {
        this.uidCheckListener = uidCheckListener;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The password is never stored as typed: User.hashPassword gets it together with a
            // value read from the auth instance.
            User userData = new User(this.uidCheckListener.name, this.uidCheckListener.email, User.hashPassword(FirebaseAuth.getInstance().a().l(), this.uidCheckListener.password));
            FirebaseDatabase database = FirebaseDatabase.c();
            // Keyed by deviceId under UserId, the node UidCheckListener inspects with the same
            // key; UidCheckListener has already ensured deviceId is not null, and nothing waits on
            // this step.
            database.a().a("UserId").a(this.uidCheckListener.activity.deviceId).a((Object) this.uidCheckListener.email);
            // Only this chain gets a completion listener, so later steps start only after it ends.
            FirebaseDatabase.c().a("Users").a(FirebaseAuth.getInstance().a().l()).a(userData).addOnCompleteListener(new UserDataWriteListener(this));
        } else {
            this.uidCheckListener.activity.progressDialog.dismiss();
            Toast.makeText(this.uidCheckListener.activity, "Registration Error", Toast.LENGTH_SHORT).show();
        }
    }
}
