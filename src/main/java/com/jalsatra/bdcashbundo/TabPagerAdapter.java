/*
 * Builds the pager's pages on demand by position, with the page count supplied by the caller.
 */
package com.jalsatra.bdcashbundo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private int pageCount;
    TabPagerAdapter(FragmentManager fm, int pagecount) {
        super(fm);
        // Only positions 0 to 2 have pages; from 3 upward getItem returns null.
        this.pageCount=pagecount;
    }
    @Override
    public int getCount() {
        return pageCount;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A new fragment is made on every call; the state adapter saves and restores page
                // state separately.
                return new MessageFragment();
            case 1:
                return new NoticeFragment();
            case 2:
                return new HowToWorkFragment();
            default:
                return null;
        }
    }
}
