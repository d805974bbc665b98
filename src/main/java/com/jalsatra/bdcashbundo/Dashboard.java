/*
 * Shows the signed-in user's counters and balances. onCreate binds six text views, fills the email
 * view from the auth user and stores userId. onStart attaches a listener to that user's node under
 * Users, and onStop removes it, so values reach the views only while the screen is visible. userId
 * must be set in onCreate before onStart uses it as a path key.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Dashboard extends AppCompatActivity {
    /**
     * Each view shows one child of the user's record with a unit suffix, "Coins" or "Tk".
     */
    private TextView coinsText, moneyText, playTasksText, totalCoinsText, totalBonusText, totalWithdrawText;
    public void onBackPressed() {
        super.onBackPressed();
    }
    private String userId;
    /**
     * Kept so that onStop removes the same listener object that onStart added; every start creates
     * a new one.
     */
    private ValueEventListener userListener;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        FirebaseUser user = FirebaseAuth.getInstance().a();
        TextView ema = (TextView) findViewById(R.id.email);
        coinsText = (TextView) findViewById(R.id.dash_coins);
        moneyText = (TextView) findViewById(R.id.dash_money);
        playTasksText = (TextView) findViewById(R.id.dash_playTaks);
        totalCoinsText = (TextView) findViewById(R.id.dash_totalcoins);
        totalBonusText = (TextView) findViewById(R.id.dash_totalbonus);
        totalWithdrawText = (TextView) findViewById(R.id.dash_totalwithdraw);
        // With no auth user, userId stays null and the views keep their layout text.
        if (user != null) {
            ema.setText(user.j());

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Dashboard");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser user2 = auth.a();
            if (user2 != null) {
                userId = user2.l();
            }
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and every item, home included, is still passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    protected void onStart() {
        super.onStart();
        final FirebaseDatabase database = FirebaseDatabase.c();
        userListener = database.a("Users").a(userId).b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each optional counter is shown only when its child passes the a() check;
                // otherwise the view keeps its previous text. For example, a CoinsToday of 35
                // shows "35 Coins".
                if (dataSnapshot.a("CoinsToday").a()) {
                    playTasksText.setText(dataSnapshot.a("CoinsToday").getValue(Long.class) + " Coins");
                }
                if (dataSnapshot.a("TWithdraw").a()) {
                    totalWithdrawText.setText(dataSnapshot.a("TWithdraw").getValue(Long.class) + " Tk");
                }
                if (dataSnapshot.a("CoinsTotal").a()) {
                    totalCoinsText.setText(dataSnapshot.a("CoinsTotal").getValue(Long.class) + " Coins");
                }
                if (dataSnapshot.a("BonusTotal").a()) {
                    totalBonusText.setText(dataSnapshot.a("BonusTotal").getValue(Long.class) + " Coins");
                }
                // Coins is read without that check; if getValue returns null, string concatenation
                // shows "null Coins".
                coinsText.setText(dataSnapshot.a("Coins").getValue(Long.class) + " Coins");
                // Money is the only field with a fallback, the literal "0 TK".
                if (dataSnapshot.a("Money").a()) {
                    moneyText.setText(dataSnapshot.a("Money").getValue(Long.class) + " Tk");
                } else {
                    moneyText.setText("0 TK");
                }
            }

            @Override
            public void onCancelled(DatabaseError simpleDatabaseError) {
            }
        });
    }
    protected void onStop() {
        super.onStop();
        // Uses the same path and listener as onStart, so no updates reach the views after the
        // activity stops.
        FirebaseDatabase.c().a("Users").a(userId).removeEventListener(userListener);
    }
}
