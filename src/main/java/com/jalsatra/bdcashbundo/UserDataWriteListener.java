/*
 * Last step of registration, run after the user record is stored. On success it sets the starting
 * counters and the join date under the user's node, then closes MainActivity and opens
 * LoginActivity; on failure it dismisses the dialog and shows an error. The activity and auth are
 * reached through AuthSignupListener's UidCheckListener.
 */
package com.jalsatra.bdcashbundo;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class UserDataWriteListener implements OnCompleteListener<Void> {
    final AuthSignupListener authSignupListener;

    UserDataWriteListener(AuthSignupListener authSignupListener) {
        this.authSignupListener = authSignupListener;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            DatabaseReference usersRef = FirebaseDatabase.c().a("Users");
            // Each starting value is a separate call with its own path, and none is awaited. Taks1
            // starts at 20 and the others at 0; Dashboard later reads CoinsTotal, Coins,
            // CoinsToday and BonusTotal, for example showing "0 Coins".
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("CoinsTotal").a(Integer.valueOf(0));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("Coins").a(Integer.valueOf(0));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("CoinsToday").a(Integer.valueOf(0));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("BonusTotal").a(Integer.valueOf(0));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("Taks1").a(Integer.valueOf(20));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("TaksCom").a(Integer.valueOf(0));
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("BonusSMS").a(Integer.valueOf(0));
            // Formatted as two-digit day, two-digit month and four-digit year, separated by
            // slashes, in the device's default time zone.
            usersRef.a(this.authSignupListener.uidCheckListener.activity.auth.a().l()).a("Join").a((Object) new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            this.authSignupListener.uidCheckListener.activity.progressDialog.dismiss();
            // finish before startActivity, so back from LoginActivity does not return to the form.
            this.authSignupListener.uidCheckListener.activity.finish();
            MainActivity mainActivity = this.authSignupListener.uidCheckListener.activity;
            mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
            return;
        }
        // The write failed: close the dialog and report the same error as the earlier steps.
        this.authSignupListener.uidCheckListener.activity.progressDialog.dismiss();
        Toast.makeText(this.authSignupListener.uidCheckListener.activity, "Registration Error", Toast.LENGTH_SHORT).show();
    }
}
