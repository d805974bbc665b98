/*
 * Lets the signed-in user ask for a payout from the Money value under Users/{uid}, either as a
 * typed amount for Mobile Recharge or as a fixed spinner amount for bKash or Rocket. The radio
 * group decides which input is visible and sets methodName. submitWithdraw reads Money and checks
 * the minimum for the visible input, then a process method takes the amount off in a transaction.
 * Only if that commits does it write a Withdraws record and add to three running totals. onStart
 * keeps the balance and total fields current from the user node and loads the Mywork banner, and
 * onStop removes both listeners, so all of it depends on onCreate having set userId.
 */
package com.jalsatra.bdcashbundo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Withdraw extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its checked id is -1 until a method is picked, and submitWithdraw stops with a toast in that
     * case.
     */
    private RadioGroup methodGroup;
    private Spinner moneySpinner;
    /**
     * Its visibility, together with amountEdit's, is how submitWithdraw tells a spinner method
     * from the typed-amount method.
     */
    private LinearLayout spinnerContainer;
    private TextView balanceView;
    private EditText mobileEdit;
    private EditText amountEdit;
    private Button submitButton;
    private TextView messageView;
    /**
     * Set in onCreate only when a user is signed in; every per-user database path in this class is
     * built from it.
     */
    private String userId;
    /**
     * bonusTotal, totalWithdraw and bonusAll come from the onStart snapshot, while balance is set
     * from the fresh read in submitWithdraw; the record writers read them at the moment they run.
     */
    private long balance, bonusTotal, totalWithdraw, bonusAll;
    /**
     * Stays empty until the radio group fires, and is written into each Withdraws record as
     * Method.
     */
    private String methodName = "";

    /**
     * These three refs are built in onCreate once userId is known and stay null for a signed-out
     * user; the add methods run their transactions on them.
     */
    DatabaseReference totalWithdrawRef;
    DatabaseReference bonusAllRef;
    /**
     * A single node shared by all users, so every user's withdrawals add into the same counter.
     */
    DatabaseReference takaRef;
    // What onStart listens with, let go of in onStop
    private ValueEventListener userListener, messageListener;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the submit button is registered with this listener, and only in onCreate.
     */
    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            submitWithdraw();
        }
    }

    /**
     * Checks the form in a fixed order (amount if its box is visible, then method, then number)
     * and shows the first gap as a toast; only a complete form reads the user node and hands off.
     */
    private void submitWithdraw() {
        String mobile = mobileEdit.getText().toString().trim();
        String amount = amountEdit.getText().toString().trim();

        // For spinner methods the amount box is hidden, so an empty box only counts while it is
        // visible.
        if (amountEdit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "Please Input Amount", Toast.LENGTH_LONG).show();
        } else if (methodGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, "Please Select Method", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "Please Input Number", Toast.LENGTH_LONG).show();
        } else {
            // Everything below runs in the callback with the snapshot of Users/{uid}; Money picks
            // the branch, and the process methods read the form fields again themselves.
            FirebaseDatabase.getInstance().getReference("Users").child(userId).a(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // A missing Money child gives null and falls through to the final else
                    // message.
                    Long money = dataSnapshot.child("Money").getValue(Long.class);
                    if (money != null) {
                        // processMobileRecharge and processSpinnerWithdraw compare the amount
                        // against this value, taken from the same snapshot.
                        balance = money.intValue();
                        if (amountEdit.getVisibility() == View.VISIBLE) {
                                // Typed-amount floor: with Money 15 the message shows 20 - 15 = 5,
                                // and a balance of 20 or more goes on.
                                if (money < 20) {
                                    showMessage("\u0986\u09aa\u09a8\u09be\u09b0 " + (20 - money) + " \u099f\u09be\u0995\u09be \u09b2\u09be\u0997\u09ac\u09c7 \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09b0\u09bf\u099a\u09be\u09b0\u09cd\u099c\u09c7\u09b0 \u099c\u09a8\u09cd\u09af\u0964");
                                    return;
                                }
                            // money is at least 20 at this point, so this branch always calls
                            // processMobileRecharge and returns.
                            if (amountEdit.getVisibility() == View.VISIBLE) {
                                if (money > 19) {
                                    processMobileRecharge();
                                    return;
                                }
                            } else {
                                showMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be\u0964");
                                return;
                            }

                        }
                        // Spinner floor is 52, the smallest spinner entry; with Money 40 the
                        // message shows 52 - 40 = 12.
                        if (spinnerContainer.getVisibility() == View.VISIBLE) {
                             if (money < 52) {
                                showMessage("\u0986\u09aa\u09a8\u09be\u09b0 " + (52 - money) + "\u099f\u09be\u0995\u09be \u09b2\u09be\u0997\u09ac\u09c7 \u09ac\u09bf\u0995\u09be\u09b6 \u09ac\u09be \u09b0\u0995\u09c7\u099f\u09c7  \u09b2\u09c7\u09a8\u09a6\u09c7\u09a8 \u099c\u09a8\u09cd\u09af \u0964");
                                return;
                            }
                            if (spinnerContainer.getVisibility() == View.VISIBLE) {
                                // money is at least 52 here, so processSpinnerWithdraw always
                                // runs.
                                if (money > 51) {
                                    processSpinnerWithdraw();
                                }

                            } else {
                                showMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be\u0964");
                            }
                        }
                    } else {
                        showMessage("\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be\u0964");
                    }

                }

                // A failed read shows nothing and leaves the form as it was.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }

    /**
     * Fills the banner from Mywork/MsgW and shows the closing success dialog when Mywork/Date
     * holds 2; the listener that b returns is kept in messageListener so onStop can remove it.
     */
    private void loadMessage() {
        messageListener = FirebaseDatabase.getInstance().getReference().child("Mywork").b(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                messageView.setText(dataSnapshot.child("MsgW").getValue(String.class));
                Long date = dataSnapshot.child("Date").getValue(Long.class);
                // A missing Date gives only a Welcome toast, and any value other than 2 does
                // nothing.
                if (date == null) {
                    Toast.makeText(Withdraw.this, "Welcome", Toast.LENGTH_SHORT).show();
                } else {
                    // Every change under Mywork runs this again, so the dialog can appear at any
                    // moment while the screen is started.
                    if (date.intValue() == 2) {
                        showSuccessDialog();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reached only from submitWithdraw after Money was at least 20. It parses the typed amount,
     * refuses it below 20 or above balance, and otherwise takes it from Money and records the
     * request.
     */
    private void processMobileRecharge() {
        String mobile = mobileEdit.getText().toString().trim();
        // parseInt throws NumberFormatException for text that is not a whole number in int range;
        // the empty case was already stopped in submitWithdraw.
        int amount = Integer.parseInt(amountEdit.getText().toString().trim());
        String message = "";
        boolean success = false;

        // Examples: amount 15 gets the first message; amount 30 with balance 25 gets the second;
        // amount 20 with balance 25 goes on to the transaction.
        if (Integer.valueOf(amountEdit.getText().toString()) < 20) {
            message = "\u0986\u09aa\u09a8\u09bf \u09e8\u09e6 \u099f\u09be\u0995\u09be\u09b0 \u0995\u09ae \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be";
        } else if (Integer.valueOf(amountEdit.getText().toString()) < 20 || amount > balance) {
            message = "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be\u0964";

        } else {
            // This text is shown if, when the transaction runs, Money no longer covers the amount.
            takeFromBalance(amount, "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09dc\u09ac\u09c7\u09a8 \u09a8\u09be\u0964", new Runnable() {
                @Override
                public void run() {
                    // Runs only after Money was reduced; push().getKey() makes a new unique key on
                    // the device, and every field of the request goes under Withdraws/{key}.
                    DatabaseReference withdraw = FirebaseDatabase.getInstance().getReference();
                    String withdrawId = withdraw.push().getKey();
                    withdraw.child("Withdraws").child(withdrawId).child("Mobile").setValue(mobile);
                    withdraw.child("Withdraws").child(withdrawId).child("Amount").setValue(amount);
                    // Each of the three counters is its own transaction and is not tied to the
                    // record writes; here TWithdraw and Alltaka/Taka both get the full amount, and
                    // BonusAll gets bonusTotal.
                    addTotalWithdraw(amount);
                    addBonusAll(bonusTotal);
                    addTaka(amount);

                    withdraw.child("Withdraws").child(withdrawId).child("Method").setValue(methodName);
                    // These fields are read while this method is still running on the main thread,
                    // so they hold the values from before the counter updates above.
                    withdraw.child("Withdraws").child(withdrawId).child("BonusAll").setValue(bonusAll);

                    withdraw.child("Withdraws").child(withdrawId).child("TBonus").setValue(bonusTotal);
                    withdraw.child("Withdraws").child(withdrawId).child("Twithdraw").setValue(totalWithdraw);

                    withdraw.child("Withdraws").child(withdrawId).child("Refer").setValue(userId);
                    // WithdrawsRefer keeps one key per user, so each new request replaces the
                    // previous pointer while older Withdraws records stay.
                    withdraw.child("WithdrawsRefer").child(userId).setValue(withdrawId);
                    // The request date is stored as a dd/MM/yyyy string in the device's default
                    // time zone.
                    withdraw.child("Withdraws").child(withdrawId).child("Date").setValue(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    // The dialog can't be cancelled; its Ok button zeroes BonusTotal and closes
                    // the screen.
                    showRequestDialog();
                }
            });
            // success only means the transaction was started; a later refusal is shown by
            // takeFromBalance instead.
            success = true;
        }
        if (!success) {
            showMessage(message);
        }
    }

    /**
     * Same flow as processMobileRecharge for bKash and Rocket, with the amount from the spinner.
     * Every spinner entry is at least 52, so only the balance test can refuse: 102 with balance 80
     * is refused, and 102 with balance 150 goes to the transaction.
     */
    private void processSpinnerWithdraw() {
        String mobile = mobileEdit.getText().toString().trim();
        // The spinner holds Integers, so toString and parseInt return the chosen entry as an int.
        int amount = Integer.parseInt(moneySpinner.getSelectedItem().toString().trim());
        String message = "";
        boolean success = false;

        if (Integer.valueOf(amount) < 52 || amount > balance) {
            message = "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c7\u099b\u09c7\u09a8\u0964";
        } else {
            takeFromBalance(amount, "\u0986\u09aa\u09a8\u09be\u09b0 \u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f \u099f\u09be\u0995\u09be \u09a5\u09c7\u0995\u09c7 \u09ac\u09c7\u09b6\u09bf \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c7\u099b\u09c7\u09a8\u0964", new Runnable() {
                @Override
                public void run() {
                    DatabaseReference withdraw = FirebaseDatabase.getInstance().getReference();
                    String withdrawId = withdraw.push().getKey();
                    withdraw.child("Withdraws").child(withdrawId).child("Mobile").setValue(mobile);
                    // the request and the overall total are recorded 2 less than what leaves the balance
                    withdraw.child("Withdraws").child(withdrawId).child("Amount").setValue(amount - 2);
                    // TWithdraw still gets the full amount: picking 52 takes 52 from Money and
                    // adds 52 to TWithdraw, while Amount and Alltaka/Taka get 50.
                    addTotalWithdraw(amount);
                    addBonusAll(bonusTotal);
                    addTaka((amount) - 2);

                    withdraw.child("Withdraws").child(withdrawId).child("Method").setValue(methodName);
                    withdraw.child("Withdraws").child(withdrawId).child("BonusAll").setValue(bonusAll);
                    withdraw.child("Withdraws").child(withdrawId).child("TBonus").setValue(bonusTotal);
                    withdraw.child("Withdraws").child(withdrawId).child("Twithdraw").setValue(totalWithdraw);
                    withdraw.child("Withdraws").child(withdrawId).child("Refer").setValue(userId);
                    withdraw.child("WithdrawsRefer").child(userId).setValue(withdrawId);
                    withdraw.child("Withdraws").child(withdrawId).child("Date").setValue(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    showRequestDialog();
                }
            });
            success = true;
        }
        if (!success) {
            showMessage(message);
        }
    }

    // Takes the amount off Users/{uid}/Money in one transaction, so that a second request made on
    // the same balance is refused rather than recorded without being paid for; record runs once
    // the amount is taken, else the refusal is shown.
    private void takeFromBalance(final int amount, final String refusal, final Runnable record) {
        FirebaseDatabase.getInstance().getReference("Users").child(userId).child("Money").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                // The handler can be called more than once if another write lands first, so its
                // result is worked out only from mutableData.
                Long money = mutableData.getValue(Long.class);
                // Example: Money 60 and amount 52 writes 8, while Money 40 aborts, and onComplete
                // then gets committed false.
                if (money == null || money < amount) {
                    return Transaction.abort();
                }
                mutableData.setValue(money - amount);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                // A database error also arrives with committed false, so it shows the same refusal
                // text.
                if (committed) {
                    record.run();
                } else {
                    showMessage(refusal);
                }
            }
        });
    }

    /**
     * Shared dialog for every refusal; Okay only dismisses it, so the user stays on the form.
     */
    private void showMessage(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message");
        builder.setMessage(str);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setIcon(R.drawable.ic_error);
        builder.show();
    }

    /**
     * Wires the views and the fixed spinner amounts. The refs, listeners and title are set only
     * for a signed-in user, so with no user the submit button has no listener and does nothing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        balanceView = findViewById(R.id.Money);
        mobileEdit = findViewById(R.id.mobile);
        amountEdit = findViewById(R.id.amount);
        submitButton = findViewById(R.id.submit);
        messageView = findViewById(R.id.openMsg);
        methodGroup = findViewById(R.id.radiogroup);
        spinnerContainer = findViewById(R.id.spinerid);
        moneySpinner = findViewById(R.id.moneyspiner);
        // Every entry is at least 52, the floor checked in submitWithdraw and
        // processSpinnerWithdraw.
        Integer[] myAmount = new Integer[]{52, 102, 152, 202, 252, 302, 352, 402, 452, 502, 602};
        ArrayAdapter<Integer> adapterAmount = new ArrayAdapter<>(this,
                R.layout.list_row, myAmount);
        moneySpinner.setAdapter(adapterAmount);
        moneySpinner.setSelection(0, true);
        messageView.setSelected(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            userId = user.l();
            totalWithdrawRef = FirebaseDatabase.getInstance().getReference("Users").child(userId).child("TWithdraw");
            bonusAllRef = FirebaseDatabase.getInstance().getReference("Users").child(userId).child("BonusAll");
            takaRef = FirebaseDatabase.getInstance().getReference().child("Alltaka").child("Taka");

            submitButton.setOnClickListener(this);
            ((RadioGroup) findViewById(R.id.radiogroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                     String str = "";
                    // Each case sets which input shows and which methodName goes into the record;
                    // clearing the typed amount on every switch means a value typed before cannot
                    // slip past the empty check.
                    switch (i) {
                        case R.id.bkash:
                            if (i == R.id.bkash) {
                                spinnerContainer.setVisibility(View.VISIBLE);
                                amountEdit.setVisibility(View.GONE);
                                amountEdit.getText().clear();
                            }
                            str="bKash";
                            break;
                        case R.id.flexiload:
                            if (i == R.id.flexiload) {
                                spinnerContainer.setVisibility(View.GONE);
                                amountEdit.setVisibility(View.VISIBLE);
                                amountEdit.getText().clear();
                            }
                            str="Mobile Recharge";
                            break;
                        case R.id.rocket:
                            if (i == R.id.rocket) {
                                spinnerContainer.setVisibility(View.VISIBLE);
                                amountEdit.setVisibility(View.GONE);
                                amountEdit.getText().clear();
                            }
                            str="Rocket";
                            break;
                        // Any other id returns early and leaves methodName unchanged.
                        default:
                            return;
                    }
                    methodName = str;
                }
            });
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("   Withdraw Money");
                getSupportActionBar().setIcon(R.drawable.ic_withdraw);
            }
        }
    }

    /**
     * Adds the amount to Users/{uid}/TWithdraw in a transaction and starts the node at the amount
     * when it is empty; for example, 100 stored plus 52 writes 152. The result is only logged, so
     * a failed add leaves the request recorded anyway.
     */
    void addTotalWithdraw(final long amountWithdraw) {

        totalWithdrawRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                if (mutableData.getValue() == null) {
                    mutableData.setValue(amountWithdraw);
                } else {
                    Long counter = mutableData.getValue(Long.class);
                    if (counter == null) {
                        Toast.makeText(Withdraw.this, "not allowd", Toast.LENGTH_SHORT).show();
                    } else {
                        mutableData.setValue(amountWithdraw + counter.intValue());
                    }
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                Log.d("TAG", databaseError != null ? "Firebase counter increment failed!" : "Firebase counter increment succeeded!");
            }
        });
    }

    /**
     * Same counter pattern as addTotalWithdraw on the shared Alltaka/Taka node, so requests from
     * many users running at the same time each add into the one total.
     */
    void addTaka(final long amountWithdraw) {

        takaRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                if (mutableData.getValue() == null) {
                    mutableData.setValue(amountWithdraw);
                } else {
                    Long counter = mutableData.getValue(Long.class);
                    if (counter == null) {
                        Toast.makeText(Withdraw.this, "not allowd", Toast.LENGTH_SHORT).show();
                    } else {
                        mutableData.setValue(amountWithdraw + counter.intValue());
                    }
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                Log.d("TAG", databaseError != null ? "Firebase counter increment failed!" : "Firebase counter increment succeeded!");
            }
        });
    }

    /**
     * Same counter pattern on the user's BonusAll node; it is fed bonusTotal from the last onStart
     * snapshot.
     */
    void addBonusAll(final long amountWithdraw) {

        bonusAllRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {

                if (mutableData.getValue() == null) {
                    mutableData.setValue(amountWithdraw);
                } else {
                    Long counter = mutableData.getValue(Long.class);
                    if (counter == null) {
                        Toast.makeText(Withdraw.this, "not allowd", Toast.LENGTH_SHORT).show();
                    } else {
                        mutableData.setValue(amountWithdraw + counter.intValue());
                    }
                }

                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                Log.d("TAG", databaseError != null ? "Firebase counter increment failed!" : "Firebase counter increment succeeded!");
            }
        });
    }


    /**
     * Only the toolbar's home item closes the screen, and every item is still passed on to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the user path from userId, which onCreate sets only for a signed-in user; the
     * listener is kept in userListener so onStop can remove it.
     */
    protected void onStart() {
        super.onStart();

        userListener = FirebaseDatabase.getInstance().getReference("Users").child(userId)
                .b(new ValueEventListener() {
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A missing Money shows as nullTK, because string concatenation turns a
                        // null Long into the text null.
                        balanceView.setText(dataSnapshot.child("Money").getValue(Long.class) + "TK");
                        Long bonus = dataSnapshot.child("BonusTotal").getValue(Long.class);
                        if (bonus != null) {
                            // Missing children leave the previous field values in place instead of
                            // resetting them to zero.
                            bonusTotal = bonus.intValue();
                        }
                        Long withdraw = dataSnapshot.child("TWithdraw").getValue(Long.class);
                        if (withdraw != null) {
                            totalWithdraw = withdraw.intValue();
                        }
                        Long withdrawAll = dataSnapshot.child("BonusAll").getValue(Long.class);
                        if (withdrawAll != null) {
                            bonusAll = withdrawAll.intValue();
                        } else if (withdrawAll == null) {
                            FirebaseDatabase.getInstance().getReference().child("Users").child(userId)
                                    .child("BonusAll").setValue(0);
                        }


                    }

                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // Started together with the user listener so both stop together in onStop.
        loadMessage();
    }

    /**
     * Removes both listeners from the same paths they were added on, so no callbacks update views
     * while the screen is stopped; onStart adds them again.
     */
    protected void onStop() {
        super.onStop();
        FirebaseDatabase.getInstance().getReference("Users").child(userId).removeEventListener(userListener);
        FirebaseDatabase.getInstance().getReference().child("Mywork").removeEventListener(messageListener);
    }

    /**
     * Can't be cancelled, so the only way out is ok, which closes the screen.
     */
    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Message");
        builder.setMessage("\u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u09b0\u09bf\u0995\u09c1\u09af\u09bc\u09c7\u09b8\u09cd\u099f \u09a6\u09c7\u0993\u09af\u09bc\u09be\u09b0 \u09b8\u09ae\u09af\u09bc \u09ae\u09c7\u09b8\u09c7\u099c\u09c7 \u099c\u09be\u09a8\u09bf\u09af\u09bc\u09c7 \u09a6\u09c7\u09af\u09bc\u09be \u09b9\u09ac\u09c7 \u0964 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09a5\u09be\u0995\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6\u0964");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Shown only after a committed request; the Ok button is the only way out.
     */
    public void showRequestDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Message");
        builder.setMessage("\u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6 \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09a6\u09c0\u09df\u09be\u09b0 \u099c\u09a8\u09cd\u09af, \u09e8\u09ea \u0998\u09a3\u09cd\u099f\u09be\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u099f\u09be\u0995\u09be \u09aa\u09be\u09ac\u09c7\u09a8\u0964 \u099f\u09be\u0995\u09be \u09b9\u09be\u09a4\u09c7 \u09aa\u09c7\u09b2\u09c7 \u0997\u09cd\u09b0\u09c1\u09aa\u09c7 \u09aa\u09cb\u09b8\u09cd\u099f \u09a6\u09bf\u09ac\u09c7\u09a8 \u099b\u09ac\u09bf \u09b8\u09b9 \u09a8\u09be \u09b9\u09df \u09aa\u09b0\u09ac\u09a4\u09bf \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u09aa\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Zeroing this after addBonusAll was given bonusTotal keeps a later request from
                // adding the same bonus to BonusAll again.
                FirebaseDatabase.getInstance().getReference("Users").child(userId).child("BonusTotal").setValue(0L);
                finish();
            }
        });
        builder.show();
    }
}
