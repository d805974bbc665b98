/*
 * First callback of registration, run when the UserId node's data arrives. It stops if deviceId is
 * null, shows MainActivity's one-account warning if deviceId already appears there, and otherwise
 * calls auth with the typed email and password. It passes itself to AuthSignupListener so later
 * steps reach the same activity and inputs.
 */
package com.jalsatra.bdcashbundo;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class UidCheckListener implements ValueEventListener {
    final MainActivity activity;
    final String email;
    final String password;
    final String name;

    UidCheckListener(MainActivity activity, String email, String password, String name) {
        this.activity = activity;
        this.email = email;
        this.password = password;
        this.name = name;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (this.activity.deviceId == null) {
            Toast.makeText(this.activity, "Need Permission", Toast.LENGTH_SHORT).show();
            this.activity.progressDialog.dismiss();
        } else if (dataSnapshot.a(this.activity.deviceId).a()) {
            this.activity.showLoginWarning();
        } else {
            // Account creation starts only after the device check passes; progressDialog stays
            // open until a later step dismisses it.
            this.activity.auth.a(this.email, this.password).addOnCompleteListener(new AuthSignupListener(this));
        }
    }

    @Override
    public void onCancelled(DatabaseError simpleDatabaseError) {
        // A cancelled read closes the dialog and reports the same error as a failed sign-up.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Registration Error", Toast.LENGTH_SHORT).show();
    }
}
