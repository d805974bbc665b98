package com.jalsatra.bdcashbundo;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class WithdrawTest extends AppCase {
    private Withdraw w;
    private String uid;

    private void openWithdraw(Object money) {
        uid = signUp("a@b.com", "secret1");
        put("Users/" + uid + "/Money", money);
        w = start(Withdraw.class);
    }

    private void set(int id, String s) {
        ((EditText) w.findViewById(id)).setText(s);
    }

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both read as hidden.
     */
    private boolean shown(int id) {
        return w.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void method(int id) {
        ((RadioGroup) w.findViewById(R.id.radiogroup)).check(id);
    }

    private String submit() {
        w.findViewById(R.id.submit).performClick();
        idle();
        // Returns the message of the current dialog, so each call expects the submit to end in a
        // dialog.
        return text(dialog(), android.R.id.message);
    }

    /**
     * Picks flexiload, types the amount and checks the dialog message for the given text; the
     * mobile number must already be filled in.
     */
    private void rechargeGives(String amount, String message) {
        method(R.id.flexiload);
        set(R.id.amount, amount);
        assertTrue(submit().contains(message));
    }

    @Test
    public void bkashWithdrawIsRecorded() {
        put("Mywork/MsgW", "Paid daily");
        put("Alltaka/Taka", 1000);
        openWithdraw(200);
        // These totals are set after the screen has started, yet the record holds them, so they
        // are read when the withdraw is submitted.
        put("Users/" + uid + "/BonusTotal", 3);
        put("Users/" + uid + "/TWithdraw", 50);
        put("Users/" + uid + "/BonusAll", 7);
        assertEquals("200TK", ((TextView) w.findViewById(R.id.Money)).getText().toString());
        assertEquals("Paid daily", ((TextView) w.findViewById(R.id.openMsg)).getText().toString());
        method(R.id.bkash);
        assertTrue(shown(R.id.spinerid));
        assertFalse(shown(R.id.amount));
        ((Spinner) w.findViewById(R.id.moneyspiner)).setSelection(1);
        set(R.id.mobile, "01700");
        submit();
        String u = "Users/" + uid + "/";
        // Worked numbers: for the 100 item, Money drops by 102 (200 to 98), and TWithdraw rises by
        // the same 102 (50 to 152).
        assertEquals(98L, value(u + "Money"));
        String id = (String) value("WithdrawsRefer/" + uid);
        Map<?, ?> r = (Map<?, ?>) value("Withdraws/" + id);
        assertEquals("01700", r.get("Mobile"));
        assertEquals(100L, r.get("Amount"));
        assertEquals("bKash", r.get("Method"));
        assertEquals(7L, r.get("BonusAll"));
        assertEquals(3L, r.get("TBonus"));
        assertEquals(50L, r.get("Twithdraw"));
        assertEquals(uid, r.get("Refer"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), r.get("Date"));
        assertEquals(152L, value(u + "TWithdraw"));
        // BonusAll gains the BonusTotal (7 + 3 = 10), and Alltaka/Taka gains the 100 amount (1000
        // to 1100).
        assertEquals(10L, value(u + "BonusAll"));
        assertEquals(1100L, value("Alltaka/Taka"));
        press(DialogInterface.BUTTON_POSITIVE);
        // BonusTotal is zeroed only after the positive button is pressed, and the screen then
        // finishes.
        assertEquals(0L, value(u + "BonusTotal"));
        assertTrue(w.isFinishing());
    }

    @Test
    public void theFormIsChecked() {
        openWithdraw(10);
        w.findViewById(R.id.submit).performClick();
        // An incomplete form gives toasts, not dialogs, so submit() is not used until every field
        // is filled.
        assertEquals("Please Select Method", toast());
        method(R.id.flexiload);
        assertTrue(shown(R.id.amount));
        assertFalse(shown(R.id.spinerid));
        w.findViewById(R.id.submit).performClick();
        assertEquals("Please Input Amount", toast());
        set(R.id.amount, "20");
        w.findViewById(R.id.submit).performClick();
        assertEquals("Please Input Number", toast());
        set(R.id.mobile, "01700");
        // Money 10 fails the balance check, and nothing is written.
        assertTrue(submit().startsWith("আপনার 10 টাকা লাগবে"));
        assertNull(value("Withdraws"));
    }

    @Test
    public void theBalanceRules() {
        openWithdraw(null);
        set(R.id.mobile, "01700");
        // A null Money gives the same message as asking for more than the balance, as 41 against
        // 40 does below.
        rechargeGives("30", "বেশি রিকু");
        put("Users/" + uid + "/Money", 40);
        rechargeGives("15", "২০ টাকার কম");
        rechargeGives("41", "বেশি রিকু");
        method(R.id.bkash);
        assertTrue(submit().startsWith("আপনার 12টাকা"));
        put("Users/" + uid + "/Money", 60);
        ((Spinner) w.findViewById(R.id.moneyspiner)).setSelection(1);
        // With Money 60, the 100 item is refused with the select message and no record is written.
        assertTrue(submit().contains("সিলেক্ট"));
        assertNull(value("Withdraws"));
        method(R.id.flexiload);
        set(R.id.amount, "40");
        submit();
        // Flexiload takes exactly the amount (60 − 40 = 20), and Alltaka/Taka, unset before,
        // becomes 40.
        assertEquals(20L, value("Users/" + uid + "/Money"));
        assertEquals(40L, value("Alltaka/Taka"));
        assertEquals(40L, ((Map<?, ?>) value("Withdraws/" + value("WithdrawsRefer/" + uid))).get("Amount"));
    }

    @Test
    public void aSecondTapOnTheSameBalanceIsRefused() {
        openWithdraw(100);
        method(R.id.flexiload);
        set(R.id.amount, "60");
        set(R.id.mobile, "01700");
        // The first click is not followed by idle(), so both taps happen before any pending work
        // runs; only one 60 is taken (100 to 40) and only one record is written.
        w.findViewById(R.id.submit).performClick();
        assertTrue(submit().contains("বেশি রিকু"));
        assertEquals(40L, value("Users/" + uid + "/Money"));
        assertEquals(1, ((Map<?, ?>) value("Withdraws")).size());
    }

    @Test
    public void aClosedDayShowsTheNotice() {
        // With Mywork/Date set to 2 the screen opens with the notice, and its positive button
        // closes the screen.
        put("Mywork/Date", 2);
        openWithdraw(100);
        assertTrue(text(dialog(), android.R.id.message).startsWith("পেমেন্ট"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(w.isFinishing());
    }
}
