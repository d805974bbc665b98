/*
 * Feeds a ViewPager a list of fragments. addFragment pairs each fragment with its tab title by
 * position, so the two lists grow in step.
 */
package com.jalsatra.bdcashbundo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments=new ArrayList<>();
    private final List<String> titles=new ArrayList<>();
    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        // The count comes from titles, but addFragment always appends to both lists together, so
        // it equals the fragment count.
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
    @Override
    public Fragment getItem(int position) {
        // A position outside the added range throws IndexOutOfBoundsException from List.get.
        return fragments.get(position);
    }
}
