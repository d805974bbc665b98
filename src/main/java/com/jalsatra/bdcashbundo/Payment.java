/*
 * Withdrawal screen with two tabs over a ViewPager, pending and success, plus a total in the
 * header. The fragments go into FragmentTabsAdapter, and setupWithViewPager links the tab strip to
 * it. onStart attaches a listener that shows Alltaka/Taka in totalText, and onStop removes it, so
 * the figure updates only while the screen is visible.
 */
package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Payment extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabsAdapter pagerAdapter;
    private Toolbar toolbar;
    private TextView totalText;
    private ValueEventListener totalListener;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        this.tabLayout = (TabLayout) findViewById(R.id.tab_payment);
        this.viewPager = (ViewPager) findViewById(R.id.pagerpayment);
        this.pagerAdapter = new FragmentTabsAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the tab order: pending first, then success.
        this.pagerAdapter.addFragment(new PendingWithdrawFragment(), "Panding");
        this.pagerAdapter.addFragment(new SuccessWithdrawFragment(), "Success");
        this.viewPager.setAdapter(this.pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the labels come from what
        // addFragment was given.
        this.tabLayout.setupWithViewPager(this.viewPager);
        toolbar = (Toolbar) findViewById(R.id.toolbar2);
        totalText = (TextView) findViewById(R.id.tv222);
        setSupportActionBar(toolbar);
        // Only the up arrow is set; no title is set here.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    /**
     * Home closes the screen, and every item is still passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    protected void onStart() {
        super.onStart();
        final FirebaseDatabase database = FirebaseDatabase.c();
        // The listener sits on the reference returned by a() with no path, and the total is read
        // two levels down. The field keeps it so that onStop can remove the same object.
        totalListener = database.a().b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // String.valueOf on a null Long gives "null", so a missing Taka shows that text.
                totalText.setText(String.valueOf(dataSnapshot.a("Alltaka").a("Taka").getValue(Long.class)));
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
    protected void onStop() {
        super.onStop();
        // Uses the same reference and listener as onStart.
        FirebaseDatabase.c().a().removeEventListener(totalListener);
    }
}
