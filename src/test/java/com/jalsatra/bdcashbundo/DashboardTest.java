/*
 * Fills in the signed-in user's profile and another user's, starts Dashboard and reads back its
 * text views, then removes Money to see the screen follow the change.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import java.util.Map;
import org.junit.Test;

public class DashboardTest extends AppCase {
    @Test
    public void showsTheSignedInUsersCountsAndMoney() {
        // Another user's larger values catch a screen that reads the wrong node.
        put("Users/other", Map.of("Coins", 999, "Money", 999));
        String uid = signUp("rahim@example.com", "secret1");
        put("Users/" + uid, Map.of("Coins", 5, "Money", 30, "TaksCom", 2, "CoinsToday", 3,
                "CoinsTotal", 40, "BonusTotal", 1, "TWithdraw", 10));
        Dashboard d = start(Dashboard.class);
        String[] want = {"rahim@example.com", "5 Coins", "30 Tk", "3 Coins", "40 Coins", "1 Coins", "10 Tk"};
        int[] ids = {R.id.email, R.id.dash_coins, R.id.dash_money, R.id.dash_playTaks, R.id.dash_totalcoins,
                R.id.dash_totalbonus, R.id.dash_totalwithdraw};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], ((TextView) d.findViewById(ids[i])).getText().toString());
        }
        // Writing null removes the key. The screen, still listening, is expected to show "0 TK",
        // with a capital K unlike "30 Tk".
        put("Users/" + uid + "/Money", null);
        assertEquals("0 TK", ((TextView) d.findViewById(R.id.dash_money)).getText().toString());
    }
}
