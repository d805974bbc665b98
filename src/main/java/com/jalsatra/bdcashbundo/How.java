package com.jalsatra.bdcashbundo;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class How extends AppCompatActivity {
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab tabOne = tabLayout.b();
        tabOne.b("Massage");
        tabLayout.a(tabOne);
        TabLayout.Tab tabTwo = tabLayout.b();
        tabTwo.b("Info");
        tabLayout.a(tabTwo);
        TabLayout.Tab tabThree = tabLayout.b();
        tabThree.b("How To Work");
        tabLayout.a(tabThree);
        tabLayout.setTabGravity(0);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new TabPagerAdapter(r(), tabLayout.getTabCount()));
        viewPager.a(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.a(new TabLayout.OnTabSelectedListener() {
            public void a(TabLayout.Tab tab) {
            }

            public void b(TabLayout.Tab tab) {
            }

            public void c(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.c());
            }
        });
        if (v() != null) {
            v().a("Help");
            v().d(true);
            v().e(true);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 16908332:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
