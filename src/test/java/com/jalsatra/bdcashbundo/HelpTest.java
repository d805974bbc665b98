/*
 * Starts the How screen and checks its three tabs against the pager. Selecting a tab moves the
 * pager to that page, and the notice and how-to web views show their asset pages.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;

public class HelpTest extends AppCase {
    @Test
    public void choosingATabPagesToItsPage() {
        How how = start(How.class);
        TabLayout tabs = how.findViewById(R.id.tab_layout);
        ViewPager pager = how.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Massage", tabs.getTabAt(0).getText());
        assertEquals("Info", tabs.getTabAt(1).getText());
        assertEquals("How To Work", tabs.getTabAt(2).getText());
        // Selecting a tab sets the pager's current item, and idle lets the change run first.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        // Both web views are checked while page 2 is current; their URLs are file URLs into the
        // app's assets.
        assertEquals("file:///android_asset/Notice.html", url(how, R.id.noticeweb));
        assertEquals("file:///android_asset/howitwork.html", url(how, R.id.howweb));
        tabs.getTabAt(0).select();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    private static String url(How how, int id) {
        return shadowOf((WebView) how.findViewById(id)).getLastLoadedUrl();
    }
}
