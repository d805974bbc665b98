/*
 * Checks the Payment screen's two lists and its total as rows appear in Withdraws, Success and
 * Alltaka/Taka. It also checks that every listening screen drops its database listeners when
 * stopped and takes them back on resume. rows() renders each adapter position by hand into a new
 * holder and joins five text views, so a list's contents can be compared as one string.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PaymentTest extends AppCase {
    private static Map<String, Object> row(String mobile, String method, long amount) {
        // All rows share Refer and Date; only Mobile, Method and Amount tell them apart.
        return Map.of("Mobile", mobile, "Method", method, "Refer", "u1", "Date", "02/03/2024", "Amount", amount);
    }

    private static String rows(Payment p, int list) {
        RecyclerView.Adapter a = ((RecyclerView) p.findViewById(list)).getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A new holder of view type 0 is made for each position and bound directly, so nothing
            // depends on the RecyclerView laying out.
            RecyclerView.ViewHolder h = a.onCreateViewHolder(p.findViewById(list), 0);
            a.onBindViewHolder(h, i);
            for (int id : new int[]{R.id.mobilenos, R.id.mathuds, R.id.referelids, R.id.dateids, R.id.balanceids}) {
                s.append(((TextView) h.itemView.findViewById(id)).getText()).append(' ');
            }
        }
        return s.toString().trim();
    }

    @Test
    public void tabsListWithdrawsAndSuccessWithTheTotal() {
        put("Withdraws/-a", row("01711", "bKash", 50));
        put("Success/-b", row("01822", "Rocket", 100));
        put("Alltaka/Taka", 150);
        Payment p = start(Payment.class);
        TabLayout tabs = p.findViewById(R.id.tab_payment);
        // The tab titles are the spellings the screen uses, "Panding" included.
        assertEquals("Panding", tabs.getTabAt(0).getText());
        assertEquals("Success", tabs.getTabAt(1).getText());
        assertEquals("01711 bKash u1 02/03/2024 50", rows(p, R.id.paymentrview));
        assertEquals("01822 Rocket u1 02/03/2024 100", rows(p, R.id.paymentrviews));
        assertEquals("150", ((TextView) p.findViewById(R.id.tv222)).getText().toString());
        // A later row and a new total are expected to show without restarting the screen, with
        // rows in key order: -a before -c.
        put("Withdraws/-c", row("01933", "Mobile Recharge", 20));
        put("Alltaka/Taka", 170);
        assertEquals("01711 bKash u1 02/03/2024 50 01933 Mobile Recharge u1 02/03/2024 20", rows(p, R.id.paymentrview));
        assertEquals("170", ((TextView) p.findViewById(R.id.tv222)).getText().toString());
    }

    @Test
    public void stoppedScreensLetGoOfTheirListeners() throws Exception {
        // The fixture profile is opened for its signed-in user and data, then stopped, so its own
        // listeners are expected to be gone before counting starts.
        open().pause().stop();
        for (Class<? extends Activity> screen : List.of(Payment.class, Dashboard.class, Withdraw.class, ProfileActivity.class)) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).setup();
            idle();
            // The count while only this screen is running.
            int started = listening();
            c.pause().stop();
            // Stopping must bring the count to zero, and resuming must restore exactly the
            // starting count rather than add to it.
            assertEquals(screen.getSimpleName(), 0, listening());
            c.restart().resume();
            idle();
            assertEquals(screen.getSimpleName(), started, listening());
            c.pause().stop();
        }
    }
}
