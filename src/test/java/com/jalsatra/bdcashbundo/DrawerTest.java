package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.jalsatra.bdcashbundo.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class DrawerTest extends AppCase {
    /**
     * The market address that both the rate item and the exit dialog's neutral button are expected
     * to open.
     */
    private static final String STORE = "market://details?id=com.jalsatra.bdcashbundo";
    private final Application app = RuntimeEnvironment.getApplication();
    private ProfileActivity p;

    private void nav(int id) {
        // Calls the listener directly with the drawer menu's item, without opening the drawer.
        p.onNavigationItemSelected(((NavigationView) p.findViewById(R.id.navigation_view)).getMenu().findItem(id));
        idle();
    }

    private String msg() {
        return text(dialog(), android.R.id.message);
    }

    private Intent started() {
        return shadowOf(p).getNextStartedActivity();
    }

    /**
     * A share is a chooser wrapping a SEND intent whose text carries the app's package id.
     */
    private void assertShare() {
        Intent i = started();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.jalsatra.bdcashbundo"));
    }

    /**
     * Logging out is expected to start LoginActivity, leave the auth's a() null and finish the
     * profile.
     */
    private void assertLoggedOut() {
        assertEquals(LoginActivity.class, next(p));
        assertNull(FirebaseAuth.getInstance().a());
        assertTrue(p.isFinishing());
    }

    @Test
    public void convertCoins() {
        p = open("Coins", 400, "Money", 5, "Mywork/MoneyRate", 10).get();
        nav(R.id.con_id);
        // With 400 coins the message carries 600 and Coins stays at 400.
        assertTrue(msg().contains(" 600 "));
        // Numbers come back from the database as Long, hence 400L.
        has("Coins", 400L);
        // With 1500 coins the convert takes 1000 (1500 to 500), and Money goes from 5 to 15, a
        // rise of 10 with MoneyRate 10.
        put(path("Coins"), 1500);
        nav(R.id.con_id);
        assertTrue(msg().contains(" 10 "));
        has("Coins", 500L, "Money", 15L);
    }

    private void withdrawWith(String password) {
        nav(R.id.withdraw_id);
        ((EditText) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(password);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void withdrawNeedsThePassword() {
        p = open().get();
        // The stored password is the hash of "secret1", so only that typed password matches.
        put(path("password"), User.hashPassword(FirebaseAuth.getInstance().a().l(), "secret1"));
        withdrawWith("wrong1");
        assertEquals("password is incorrect", toast());
        assertNull(started());
        withdrawWith("secret1");
        assertEquals(Withdraw.class, next(p));
        // A WithdrawsRefer entry for the uid turns the next attempt into a Withdraw Pending dialog
        // instead of the Withdraw screen.
        put("WithdrawsRefer/" + FirebaseAuth.getInstance().a().l(), "w1");
        withdrawWith("secret1");
        assertTrue(msg().contains("Withdraw Pending"));
        assertNull(started());
    }

    @Test
    public void drawerItems() {
        p = open().get();
        // Each item is paired by index with the screen it is expected to start.
        int[] ids = {R.id.payment_id, R.id.privecy_policy, R.id.about_us};
        Class<?>[] screens = {Payment.class, Policy.class, About.class};
        for (int i = 0; i < ids.length; i++) {
            nav(ids[i]);
            assertEquals(screens[i], next(p));
        }
        nav(R.id.share_id);
        assertShare();
        nav(R.id.rate_id);
        assertEquals(STORE, started().getDataString());
        nav(R.id.logout_id);
        assertLoggedOut();
    }

    @Test
    public void rateFallsBackToTheWeb() {
        p = open().get();
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // address is registered, so the market address fails and the web one is expected instead.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.jalsatra.bdcashbundo"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        nav(R.id.rate_id);
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void bottomBarAndMenu() {
        p = open().get();
        BottomNavigationView bar = p.findViewById(R.id.bottom_navigation);
        // Selecting a bottom item starts its screen, and the share item starts a chooser.
        bar.setSelectedItemId(R.id.action_dashboard);
        assertEquals(Dashboard.class, next(p));
        bar.setSelectedItemId(R.id.action_help);
        assertEquals(How.class, next(p));
        bar.setSelectedItemId(R.id.action_shear);
        assertShare();
        shadowOf(p).clickMenuItem(R.id.action_logout);
        assertLoggedOut();
    }

    @Test
    public void linksAndReferCopy() {
        p = open().get();
        int[] rows = {R.id.massage_id, R.id.app_playid, R.id.youtube_idlink, R.id.fbgroup_idlink};
        String[] hosts = {"www.messenger.com", "play.google.com", "www.youtube.com", "www.facebook.com"};
        for (int i = 0; i < rows.length; i++) {
            p.findViewById(rows[i]).performClick();
            Intent v = started();
            assertEquals(Intent.ACTION_VIEW, v.getAction());
            assertEquals(hosts[i], v.getData().getHost());
        }
        p.findViewById(R.id.refercopyid1).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the fixture's email, taken from UserId/dev, on the clipboard.
        assertEquals("a@b.co", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backClosesTheDrawerElseAsksToExit() {
        p = open().get();
        DrawerLayout drawer = p.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        p.onBackPressed();
        // The drawer closes by animation, so a second of looper time and computeScroll settle it
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer, without showing the exit dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        p.onBackPressed();
        // Each later back shows the exit dialog: negative stays, neutral opens the store and
        // positive finishes.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(p.isFinishing());
        p.onBackPressed();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(STORE, started().getDataString());
        p.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(p.isFinishing());
    }
}
