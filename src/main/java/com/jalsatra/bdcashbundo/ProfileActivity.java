/*
 * Runs the app's main earning screen. A random code sits under a scratch card; when the user types
 * it back, a reward dialog plays an AppLovin interstitial and moves several per-user counters in
 * Firebase Realtime Database through transactions. onCreate wires the views, the ads, the
 * navigation menus and the references under Users/<uid>. onStart hands ValueEventListeners to the
 * Users and Mywork nodes and keeps the returned listeners, and onStop removes them and saves the
 * countdown to SharedPreferences. Once the completed-task count reaches 20, the Show button is
 * disabled and a countdown runs; its end resets the task counters.
 */
package com.jalsatra.bdcashbundo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalsatra.bdcashbundo.model.User;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.clock.scratch.ScratchView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import java.util.Locale;
import java.util.Random;

/**
 * Serves as its own drawer item listener and as the rewarded video listener for rewardedAd2. Of
 * the rewarded-ad overrides further down, only M() has a body, which requests the next ad.
 */
public class ProfileActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        RewardedVideoAdListener {

    private InterstitialAd interstitialAd;
    /**
     * Created once in onCreate and reused: showBonusDialog sets its layout each time it is shown,
     * and claimBonus is the only place that dismisses it.
     */
    Dialog bonusDialog;
    ProgressBar progressBar;
    private TextView codeText, balanceTasksText, completedTasksText;
    private TextView coinsText, userNameText, workMessageText;
    TextView timerText;
    private EditText codeInput;
    private LinearLayout messageLayout, appPlayLayout, youtubeLayout, fbGroupLayout;
    private Button showButton, referCopyButton;
    private Toolbar toolbar;
    DrawerLayout drawerLayout;
    private FirebaseAuth firebaseAuth;
    private View navHeaderView;
    private TextView userEmailText;
    /**
     * At most one live timer is kept here, because startTimer cancels the old one before it builds
     * a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Saved with endTime in onStop and onSaveInstanceState, so a countdown still running can be
     * resumed from the wall clock when the screen returns.
     */
    private boolean timerRunning;
    /**
     * Wall-clock millis at which the running countdown ends, set by startTimer as the current time
     * plus millisLeft.
     */
    private long endTime;
    /**
     * Remaining countdown time in ms. It falls back to 600000 (ten minutes) when nothing is saved,
     * and onFinish raises it back to that after a round.
     */
    private long millisLeft;
    /**
     * Amount added to Money for each 1000 coins exchanged. It is filled from Mywork/MoneyRate and
     * stays 0 until that value arrives.
     */
    private long moneyRate;
    /**
     * Compared with Mywork/vCode in checkAppVersion; any difference brings up the update dialog.
     */
    private int versionCode;
    private AdView bannerAdView;
    private TextView scratchPercentText;
    private ScratchView scratchView;
    /**
     * Format string from resources that the scratch listener fills with the scratched percentage.
     */
    private String scratchPercentFormat;
    private RewardedVideoAd rewardedAd2;
    /**
     * Stays null unless READ_PHONE_STATE was already granted when onCreate ran. verifyDeviceUser
     * treats null like a device with no account, and onStop skips its listener removal.
     */
    private String deviceId;
    /**
     * generatedCode is the number shown in codeText; verifyEnteredCode compares the parsed input
     * with it.
     */
    int enteredCode, generatedCode;
    /**
     * Uid of the signed-in user, set only in onCreate. It forms every Users/<uid> path built here,
     * including the references and the listeners that onStart adds and onStop removes.
     */
    private String userId;
    private AppLovinInterstitialAdDialog interstitialDialog;
    /**
     * Filled only by the delayed runnable in loadAppLovinAd, and passed to showAndRender when the
     * reward button or onCreate shows an AppLovin ad.
     */
    private AppLovinAd pendingAd;
    /**
     * Copy of TaksCom from the latest user snapshot. adHidden uses it to show the AdMob
     * interstitial only at counts 5 and 15.
     */
    private long tasksCompletedCount;
    /**
     * Shown at the end of onCreate's setup and dismissed only by the Mywork callbacks in
     * loadWorkMessage, so the spinner blocks the screen until that node answers or the request is
     * cancelled.
     */
    private ProgressDialog progressDialog;
    private boolean networkAvailable = true;
    /**
     * All of these point under Users/<uid> except allCountRef, which sits at the root as "All
     * Count" and is shared by every user. Sharing that node is why the counters change through
     * transactions and not plain writes.
     */
    DatabaseReference  moneyRef, tasksRef,tasksCompletedRef;
    DatabaseReference coinsTotalRef, allCountRef, bonusTotalRef;
    DatabaseReference coinsRef, coinsTodayRef;
    TelephonyManager telephonyManager;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Request code passed with the storage permission request in onCreate.
     */
    private static final int READ_PERMISSION_REQUEST_CODE = 3;
    // What onStart listens with, let go of in onStop
    private ValueEventListener userListener, workMessageListener, versionListener, moneyRateListener, deviceUserListener;

    /**
     * Opened from the user listener in onStart whenever BonusSMS is 1 or more. claimBonus writes
     * BonusSMS back to 0, so later snapshots no longer reopen it.
     */
    private void showBonusDialog() {
        // The dialog cannot be cancelled with back or an outside tap, so the OK button, and with
        // it claimBonus, is the only way out.
        bonusDialog.setCancelable(false);
        bonusDialog.setContentView(R.layout.bonus_dailog);
        Button okButton = bonusDialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimBonus();
            }
        });
        bonusDialog.show();
    }

    /**
     * Opens Withdraw or warns about a pending request, choosing by the boolean that the
     * WithdrawsRefer/<uid> snapshot gives through a(): true shows the warning, false starts the
     * Withdraw activity. Only the password dialog calls it, after the password has matched.
     */
    private void startWithdrawIfAllowed() {
        DatabaseReference withdrawsRef =
                FirebaseDatabase.getInstance().getReference().child("WithdrawsRefer");

        withdrawsRef.a(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                boolean alreadyExists =
                        dataSnapshot.child(userId).a();

                if (alreadyExists) {
                    showPendingWithdrawWarning();
                } else {
                    startActivity(new Intent(
                            ProfileActivity.this,
                            Withdraw.class
                    ));
                }
            }

            // On a database error nothing opens and no message is shown, so the tap just does
            // nothing.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Built as non-cancelable, so the user must pick one button. Exit finishes the activity; Retry
     * calls checkNetwork, which opens this dialog again if the device is still offline, so the
     * loop lasts until a network appears or the user exits.
     */
    private void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet connection");
        builder.setIcon(R.drawable.ic_error);
        builder.setMessage(
                "Please turn on your Mobile data and Wifi then click retry." +
                        "\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be" +
                        "\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 " +
                        "\u098f\u09ac\u0982 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");

        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        });

        builder.setPositiveButton(
                "Retry", (dialog, which) -> {
                    // Retry button clicked
                    checkNetwork();
                });

        // Set the dialog properties
        builder.setCancelable(false); // Make the dialog non-cancelable
        // Show the dialog
        builder.show();
    }

    /**
     * Builds a fresh request on each call. It runs 5 s after onCreate and again 5 s after each
     * call of the ad listener's a() override.
     */
    private void loadInterstitialAd() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Asks for the account password before a withdrawal. The click handler compares the value
     * stored at Users/<uid>/password with User.hashPassword(uid, typed text). A match leads to
     * startWithdrawIfAllowed, a mismatch shows a toast, and a missing stored value shows a "Wrong"
     * toast.
     */
    private void showWithdrawPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Withdraw Money");
        builder.setIcon(R.drawable.ic_withdraw);
        builder.setMessage("Enter your password and proceed to continue :");
        // Set the dialog properties
        builder.setCancelable(false); // Make the dialog non-cancelable

        // Built in code and declared final so the Continue listener below can read its text when
        // the button is pressed.
        final EditText passwordInput = new EditText(this);
        builder.setView(passwordInput);
        passwordInput.setGravity(Gravity.CENTER_HORIZONTAL);
        // Set the input type to password
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read inside the click so the text checked is what the field holds at the moment
                // Continue is tapped.
                final String enteredPassword = passwordInput.getText().toString();
                DatabaseReference userPasswordRef =
                        FirebaseDatabase.getInstance().getReference("Users").child(
                                userId
                        ).child("password");

                userPasswordRef.b(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        String correctPassword = dataSnapshot.getValue(String.class);
                        // A null stored value means the node has no password string; that case
                        // falls to the "Wrong" toast and no comparison is made.
                        if (correctPassword != null) {
                            if (correctPassword.equals(User.hashPassword(userId, enteredPassword))) {
                                startWithdrawIfAllowed();
                            } else {
                                Toast.makeText(
                                        ProfileActivity.this,
                                        "password is incorrect", Toast.LENGTH_LONG
                                ).show();
                            }
                        } else {
                            Toast.makeText(
                                    ProfileActivity.this,
                                    "Wrong", Toast.LENGTH_LONG
                            ).show();
                        }
                    }

                    // Database errors are ignored, so the dialog closes and no toast is shown.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Show the dialog
        builder.show();
    }

    // Load work message from Firebase
    private void loadWorkMessage() {
        DatabaseReference cashRef = FirebaseDatabase.getInstance().getReference().child("Mywork");
        // The returned listener is stored so onStop can remove it from the Mywork reference. Each
        // Mywork change rewrites the marquee text with Msgpro, which may be null.
        workMessageListener = cashRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Fetch the "Msgpro" value from the Firebase snapshot
                String message = dataSnapshot.child("Msgpro").getValue(String.class);
                // Set the message in the workMessageText TextView
                workMessageText.setText(message);
                // The first Mywork answer is what ends the loading spinner opened in onCreate.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On an error the spinner still closes, so the screen is usable without the
                // message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Writes BonusSMS and CoinsToday as plain zeros first, then adds 100 to Coins, CoinsTotal and
     * the shared All Count, and 1 to BonusTotal, through separate transactions. For example, Coins
     * 250 becomes 350 and BonusTotal 3 becomes 4. Each transaction completes on its own; a failure
     * is only logged.
     */
    private void claimBonus() {
        DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference("Users");

        // Reset the "BonusSMS" field to 0
        usersRef.child(userId).child("BonusSMS").setValue(0);

        // Reset the "CoinsToday" field to 0
        usersRef.child(userId).child("CoinsToday").setValue(0);
        incrementCoins(100);
        incrementCoinsTotal(100);
        incrementAllCount(100);
        incrementBonusTotal(1);
        bonusDialog.dismiss();
    }

    /**
     * Reads the countdown that onStop stored in the "prefs" file. A running timer is rebuilt from
     * the saved endTime. For example, endTime at now + 90000 gives 90000 ms, shown as 01:30, and
     * the countdown restarts. An endTime already past, or the default 0, gives a negative value,
     * which is clamped to 0 and shown as 00:00 with no countdown started.
     */
    private void restoreTimerState() {
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        millisLeft = prefs.getLong("millisLeft", 600000);
        timerRunning = prefs.getBoolean("timerRunning", false);
        updateTimerText();
        // Only a timer saved as running has a meaningful endTime; otherwise the saved millisLeft
        // is shown as it is.
        if (timerRunning) {
            endTime = prefs.getLong("endTime", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                updateTimerText();
            } else {
                startTimer();
            }
        }
    }

    // Compare the app's version code with the one stored in the Firebase database
    private void checkAppVersion() {
        try {
            // Read the version name from the app's package info
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            versionCode = 17;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DatabaseReference cashRef = FirebaseDatabase.getInstance().getReference().child("Mywork");
        // Kept in a field so onStop can remove it; the listener callbacks then stop opening
        // dialogs while the screen is hidden.
        versionListener = cashRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Fetch the "vCode" value from the Firebase snapshot
                Long code = dataSnapshot.child("vCode").getValue(Long.class);
                if (code != null) {
                    if (code.intValue() != versionCode) {
                        // The remote version code is different from the current version code
                        showUpdateDialog();
                    }
                    Long vName = dataSnapshot.child("vName").getValue(Long.class);
                    if (vName != null) {
                        if (vName == 2) {
                            showMaintenanceDialog();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Handle the database error, if needed
            }
        });
    }

    /**
     * The caller only checks that the input is non-empty, so the text must be a decimal int; any
     * other text makes Integer.parseInt throw. For example, with generatedCode 4821, typing 4821
     * opens the reward dialog. Typing 4812 takes the other branch, which shows rewardedAd2 and
     * calls scratchView.b() only when rewardedAd2.I() returns true.
     */
    private void verifyEnteredCode() {
        enteredCode = Integer.parseInt(codeInput.getText().toString());
        if (enteredCode == generatedCode) {
            enteredCode = Integer.parseInt(codeInput.getText().toString());
            showRewardDialog();
        } else {
            if (rewardedAd2.I()) {
                rewardedAd2.show();
                scratchView.b();
            }
        }
    }

    /**
     * Stores and returns the result. As a side effect it opens the no-internet dialog when
     * offline, so every caller, including Retry, can bring that dialog up.
     */
    private boolean checkNetwork() {
        if (isNetworkAvailable()) {
            networkAvailable = true;
        } else {
            showNoInternetDialog();
            networkAvailable = false;
        }
        return networkAvailable;
    }

    // exchanger coins to money
    private void exchangeCoins() {
        // This local shadows the tasksRef field and points at the whole Users/<uid> node, not at
        // Taks1.
        DatabaseReference tasksRef = FirebaseDatabase.getInstance().getReference(
                "Users").child(
                userId
        );
        // Each tap exchanges at most one block of 1000 coins. For example, 740 coins shows that
        // 260 more are needed. 2500 coins shows the moneyRate message, takes 1000 (leaving 1500)
        // and adds moneyRate to Money. A missing Coins value does nothing.
        tasksRef.a(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Long codeValue = dataSnapshot.child("Coins").getValue(Long.class);
                if (codeValue != null) {
                    int coinsValue = codeValue.intValue();

                    if (coinsValue < 1000) {
                        // The shortfall, 1000 minus the current coins, is joined into the fixed
                        // message.
                        showMessageDialog("\u0986\u09aa\u09a8\u09be\u09b0 \u0986\u09b0\u0993 " + (1000 - coinsValue)
                                + " \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u09a6\u09b0\u0995\u09be\u09b0 \u099f\u09be\u0995\u09be \u09aa\u09c7\u09a4\u09c7 \u09b9\u09b2\u09c7!");
                    } else if (coinsValue >= 1000) {
                        showMessageDialog("\u0986\u09aa\u09a8\u09bf " + moneyRate
                                + " \u099f\u09be\u0995\u09be \u09aa\u09c7\u09df\u09c7\u099b\u09c7\u09a8");
                        // The coin deduction and the money credit are two separate transactions on
                        // different nodes, each logged on its own.
                        incrementCoins(-1000);
                        addMoney(moneyRate);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * Reached from onBackPressed when the drawer is closed. Yes finishes, RateApp opens the store
     * listing, and No has no listener, so it only closes the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setCancelable(false); // Make the dialog non-cancelable
        builder.setIcon(R.drawable.ic_logout);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Exit button clicked
            finish();
        });

        builder.setNeutralButton("RateApp", (dialog, which) -> {
            openPlayStore();
        });

        builder.setNegativeButton("No", null);

        // Show the dialog
        builder.show();
    }

    private void loadMoneyRate() {
        DatabaseReference moneyRateRef = FirebaseDatabase.getInstance().getReference("Mywork");
        // Stored so onStop can detach it. The rate is updated on each Mywork change and kept
        // unchanged when MoneyRate is absent.
        moneyRateListener = moneyRateRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Long codeValue = dataSnapshot.child("MoneyRate").getValue(Long.class);
                if (codeValue != null) {
                    moneyRate = codeValue.intValue();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * getPackageInfo throws when the named package is not installed, so the catch chooses the web
     * address and the try chooses the app scheme. Catching Exception also sends any other failure
     * to the web form.
     */
    private Intent getFacebookGroupIntent(Context context) {
        try {
            // Check if Facebook app is installed
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // The Facebook app is installed, create an intent to open the group in the app
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/000000000000000"));
            return appIntent;
        } catch (Exception e) {
            // The Facebook app is not installed, create an intent to open the group in the browser
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/000000000000000/"));
            return webIntent;
        }
    }

    /**
     * All seven counter methods here share this transaction shape; this one moves the root "All
     * Count" node that every user updates. When mutableData.b() gives null, the amount becomes the
     * first value. Otherwise the stored Long plus the amount is written, for example 120 plus 100
     * gives 220. A value that is not a Long leaves the node as it was, and the transaction still
     * reports success.
     */
    private void incrementAllCount(final long amount) {
        allCountRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(
                    @Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData
            ) {
                // The committed flag is not read, and neither the caller nor the user is told
                // about a failure; it only goes to the log.
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Asks the AppLovin ad service for the next interstitial. When one arrives, it waits 5 s,
     * stores it in pendingAd and, if the dialog reports ready, swaps the progress bar for the Show
     * button. onCreate first calls this before interstitialDialog is assigned, so the delayed
     * runnable depends on onCreate having finished by the time it runs.
     */
    private void loadAppLovinAd() {
        AppLovinSdk.getInstance(this)
                .getAdService()
                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(final AppLovinAd ad) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pendingAd = ad;
                                // The button shows once the ad it displays is at hand
                                if (interstitialDialog.isAdReadyToDisplay()) {
                                    progressBar.setVisibility(View.GONE);
                                    showButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 5000); // Delay for 5 seconds (5000 milliseconds)
                    }

                    // Nothing is done on failure: the progress bar stays visible and the Show
                    // button stays hidden until a later load succeeds.
                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        // Handle ad load failure
                    }
                });
    }

    /**
     * The same view intent is built in both branches, so the result does not depend on whether the
     * package is present.
     */
    private Intent getMessengerIntent(Context context) {
        try {
            // Check if the Facebook app is installed
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // The Facebook app is installed, open the Messenger page
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.com/t/example.page"));
            return appIntent;
        } catch (Exception e) {
            // The Facebook app is not installed, open the Messenger page in the browser
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.messenger.com/t/example.page"));
            return webIntent;
        }
    }

    /**
     * Moves Users/<uid>/TaksCom by the given amount. Once it reaches 20, the user listener in
     * onStart starts the countdown and disables the Show button.
     */
    private void incrementTasksCompleted(final long amount) {
        tasksCompletedRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * General one-button notice; the empty lambda means Okay only closes the dialog.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Message");
        builder.setMessage(message);
        builder.setPositiveButton(
                "Okay", (dialog, which) -> {
                });
        builder.setIcon(R.drawable.ic_error);
        builder.show();
    }

    // Load the rewarded ad
    private void loadRewardedAd() {
        // Called once from onCreate and again from the M() override each time that callback runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd2.loadAd("YOUR_REWARDED_AD_UNIT_ID", adRequest);
    }

    /**
     * Moves Users/<uid>/Taks1, the remaining task balance. Each reward passes -1, so the 20
     * written by the timer's onFinish counts down, for example 20 to 19.
     */
    private void incrementTasks(final long amount) {
        tasksRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * nextInt(99999) returns 0 to 99998, so adding 1 gives 1 to 99999; for example, a draw of 4820
     * shows 4821. The new value also replaces the one verifyEnteredCode will expect, so any older
     * code stops matching.
     */
    private void generateCode() {
        Random random = new Random();
        // Generate a random number between 1 (inclusive) and 99999 (inclusive)
        generatedCode = random.nextInt(99999) + 1;
        String randomNumber = String.valueOf(generatedCode);
        codeText.setText(randomNumber);
    }

    /**
     * Moves Users/<uid>/BonusTotal; claimBonus is the only caller, passing 1.
     */
    private void incrementBonusTotal(final long amount) {
        bonusTotalRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Called only from the AppLovin adHidden callback, when the last known completed count is 5 or
     * 15. It branches on interstitialAd.b(): true calls c(), false requests a new ad so a later
     * call may find one.
     */
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise, reload the ad.
        if (interstitialAd.b()) {
            interstitialAd.c();
        } else {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Moves Users/<uid>/Coins. The amounts used here are +1 per reward, +100 per bonus and -1000
     * per exchange; a negative amount is added as it is given.
     */
    private void incrementCoins(final long amount) {
        coinsRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(
                    @Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData
            ) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Cancelling first keeps a single timer ticking even though the user listener calls this again
     * on every snapshot with TaksCom of 20 or more. endTime is taken from the current millisLeft,
     * so a restart continues from where the previous timer was.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        endTime = System.currentTimeMillis() + millisLeft;
        countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping millisLeft current on every 1000 ms tick is what lets onStop and
                // onSaveInstanceState store the true remaining time.
                millisLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // At the end, Taks1 is set to 20 and TaksCom to 0 for the next round. The zero
                // TaksCom makes the next user snapshot re-enable the Show button and hide the
                // timer.
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference usersRef = database.getReference("Users");
                // Reset the task counters
                usersRef.child(userId).child("Taks1").setValue(20);
                usersRef.child(userId).child("TaksCom").setValue(0);
                // The last tick leaves millisLeft well under 600000, so it is raised back to the
                // full ten minutes for the next round.
                if (millisLeft < 600000) {
                    millisLeft = 600000;
                }
                timerRunning = false;
            }
        }.start();

        // Marked running right after start so the saved state records a live endTime.
        timerRunning = true;
    }

    /**
     * Moves Users/<uid>/CoinsTotal, which rises with every reward and bonus and is never lowered
     * by the exchange.
     */
    private void incrementCoinsTotal(final long amount) {
        coinsTotalRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(@Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Whole seconds come from integer division before minutes and seconds are split. For example,
     * 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as 02:05 with the fixed
     * suffix. A clamped 0 shows 00:00.
     */
    private void updateTimerText() {
        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;
        String timeLeftText = String.format(Locale.getDefault(),
                "%02d:%02d \u09ae\u09bf\u09a8\u09bf\u099f \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a3\u0964",
                minutes, seconds);
        timerText.setText(timeLeftText);
    }

    /**
     * Moves Users/<uid>/CoinsToday by one per reward; claimBonus is where it is written back to 0.
     */
    private void incrementCoinsToday(final long amount) {
        coinsTodayRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(
                    @Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData
            ) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Moves Users/<uid>/Money; the only caller is exchangeCoins, which passes moneyRate.
     */
    private void addMoney(final long amount) {
        moneyRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
                if (mutableData.b() == null) {
                    mutableData.setValue(amount);
                } else {
                    // Increment the counter value in Firebase by the given amount
                    Long counterValue = mutableData.getValue(Long.class);
                    if (counterValue != null) {
                        mutableData.setValue(counterValue
                                .intValue() + amount);
                    }
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(
                    @Nullable DatabaseError databaseError, boolean committed, @Nullable DataSnapshot currentData
            ) {
                if (databaseError != null) {
                    Log.d("TAG", "Firebase counter increment failed!");
                } else {
                    Log.d("TAG", "Firebase counter increment succeeded!");
                }
            }
        });
    }

    /**
     * Shown by verifyDeviceUser when the device has no linked id or no device id is available. Its
     * single button calls firebaseAuth.b(), finishes this activity and opens LoginActivity, and
     * the dialog cannot be dismissed another way.
     */
    public void showLogoutWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Warning");
        builder.setMessage(
                "\u098f\u0987 \u09a1\u09bf\u09ad\u09be\u0987\u09b8 \u09a6\u09bf\u09df\u09c7 \u0995\u09cb\u09a8\u09cb \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u0996\u09cb\u09b2\u09be \u09b9\u09df\u09a8\u09bf \u0964 \u0986\u09aa\u09a8\u09bf \u09a8\u09bf\u0989 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u0996\u09c1\u09b2\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8 \u0964");
        builder.setNegativeButton("Logout", (dialog, which) -> {
            // Logout the user
            firebaseAuth.b();
            finish();
            startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
        });
        builder.show();
    }

    /**
     * Opened by checkAppVersion when Mywork/vName is 2; its only button finishes the activity.
     */
    public void showMaintenanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_maintenance);
        builder.setTitle("Maintenance break");
        builder.setMessage(
                "\u0985\u09cd\u09af\u09be\u09aa \u098f\u09b0 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u09b0 \u0995\u09be\u099c \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7 \u0964 \u0995\u09bf\u099b\u09c1 \u09b8\u09ae\u09df \u098f\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u0995\u09be\u099c \u09b6\u09c7\u09b7 \u09b9\u09df\u09c7 \u09af\u09be\u09ac\u09c7 , \u09a4\u09be\u09b0\u09aa\u09b0 \u0995\u09be\u099c \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a3");

        builder.setNegativeButton("Exit", (dialog, which) -> {
            finish();
        });
        builder.show();
    }

    /**
     * Both buttons finish the activity; Update also opens the store listing, so the screen cannot
     * be used while vCode differs.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.ic_update);
        builder.setTitle("Update Available");
        builder.setMessage("Please Update App to New Version");
        builder.setPositiveButton(
                "Update", (dialog, which) -> {
                    finish();
                    openPlayStore();
                });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            finish();
        });
        builder.show();
    }

    /**
     * Shown when the WithdrawsRefer entry for this user makes startWithdrawIfAllowed decide
     * against opening Withdraw; ok only closes it.
     */
    public void showPendingWithdrawWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Warning");
        builder.setMessage("\u0986\u09aa\u09a8\u09be\u09b0 AlReady \u098f\u0995\u099f\u09bf Withdraw Pending \u0986\u099b\u09c7 \u0964 Payment \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u09aa\u09b0\u09c7 \u09e8\u09df Withdraw \u09a6\u09bf\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8\u0964 \u09b8\u09be\u09a5\u09c7 \u09a5\u09be\u0995\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09a7\u09a8\u09cd\u09af\u09ac\u09be\u09a6");
        builder.setPositiveButton("ok", (dialog, which) -> {
        });
        builder.show();
    }

    /**
     * Builds a new dialog on each match. Credits happen only together with an ad display: when the
     * AppLovin dialog is ready, pendingAd is shown, then TaksCom goes up 1, Taks1 down 1, and
     * Coins, CoinsToday, CoinsTotal and All Count up 1 each. A new code is then drawn and the
     * dialog closes. When no ad is ready, a load is requested and the dialog stays open for
     * another tap.
     */
    public void showRewardDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(false);
        Button coolButton = dialog.findViewById(R.id.cool_id);
        TextView textView = dialog.findViewById(R.id.dialog_score_id);
        // The label matches the single coin that incrementCoins(1) adds below.
        String text = "1 Coins";
        textView.setText(text);

        coolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialDialog.isAdReadyToDisplay()) {
                    interstitialDialog.showAndRender(pendingAd);
                    incrementTasksCompleted(1); //count by tasks complated
                    incrementTasks(-1);// banace of tasks Complated
                    incrementCoins(1);
                    incrementCoinsToday(1);
                    incrementCoinsTotal(1);
                    incrementAllCount(1);
                    generateCode();
                    dialog.dismiss();
                } else {
                    loadAppLovinAd();
                }
            }
        });
        dialog.show();
    }

    /**
     * A null active network counts as offline, while a connection still being set up counts as
     * online.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The market scheme is tried first. If starting it throws, for example because no app handles
     * it, the web address of the same listing is opened instead. The clear flags apply only to the
     * first intent.
     */
    public void openPlayStore() {
        String playStoreUrl = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Fallback to web browser if Google Play Store app is not available
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +
                    getPackageName())));
        }
    }

    /**
     * Any exception from building or starting the chooser is caught and dropped, so a failed share
     * shows nothing.
     */
    public void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareText = "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n";
            String shareSubject = "Your Laywer";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent, "Share with.."));
        } catch (Exception e) {
        }
    }

    /**
     * Drawer items open screens directly, or run the coin exchange, the password-gated withdraw,
     * sharing, rating or logout. Every path ends by closing the drawer. Returning false leaves the
     * tapped item unmarked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.payment_id) {
            intent = new Intent(ProfileActivity.this, Payment.class);
            startActivity(intent);
        } else if (id == R.id.privecy_policy) {
            intent = new Intent(ProfileActivity.this, Policy.class);
            startActivity(intent);
        } else if (id == R.id.about_us) {
            intent = new Intent(ProfileActivity.this, About.class);
            startActivity(intent);
        } else if (id == R.id.con_id) {
            exchangeCoins();
        } else if (id == R.id.withdraw_id) {
            showWithdrawPasswordDialog();
        } else if (id == R.id.share_id) {
            shareApp();
        } else if (id == R.id.rate_id) {
            openPlayStore();
        } else if (id == R.id.logout_id) {
            firebaseAuth.b();
            finish();
            intent = new Intent(ProfileActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // Close the drawer after handling the item
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Back first closes an open drawer and asks for exit confirmation only when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * Setup order matters. Views and references must exist before the listeners below use them.
     * userId is set here and used by onStart, which runs next. interstitialAd gets its AdListener
     * only after the 5 s delayed load has been scheduled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); //toll bar set

        FirebaseAnalytics.getInstance(this);

        // Relax StrictMode's ThreadPolicy
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // We don't have the permission, request it
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_PERMISSION_REQUEST_CODE);
                }
            }
            StrictMode.setThreadPolicy(policy);
        }

        String message;
        // When offline, checkNetwork has already opened the no-internet dialog, and the toast text
        // follows its result.
        if (checkNetwork()) {
            message = "Wellcome";
        } else {
            message = "Sorry no Internet";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load a banner ad
        bannerAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // The first interstitial request waits 5 s after onCreate instead of being made here.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInterstitialAd();
            }
        }, 5000); // Delay for 5 seconds
        // Load the rewarded video ad
        rewardedAd2 = MobileAds.a(this);
        rewardedAd2.setRewardedVideoAdListener(this);
        loadRewardedAd();

        //App lovin sdk for runtime adds
        AppLovinSdk.initializeSdk(this);
        // This first load happens before interstitialDialog is created further down; the 5 s delay
        // inside loadAppLovinAd covers that gap.
        loadAppLovinAd();

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // The permission is only checked here, never requested, so without an earlier grant
        // deviceId stays null.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = telephonyManager.getDeviceId();
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("  BDCash(\u09ac\u09a8\u09cd\u09a7\u09c1)");
            getSupportActionBar().setIcon(R.drawable.ic_earn_w);
        }

        // Check the network connection
        checkNetwork();

        // Created now and filled with its layout only when a bonus is due.
        bonusDialog = new Dialog(this);
        scratchPercentFormat = getString(R.string.scratch_percent);
        scratchPercentText = findViewById(R.id.tv_percent);

        // Initialize side menu Navigation view
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navHeaderView = navigationView.getHeaderView(0);

        userNameText = navHeaderView.findViewById(R.id.username);
        navigationView.setNavigationItemSelectedListener(this);

        // Initialize Firebase Authentication
        firebaseAuth = FirebaseAuth.getInstance();
        // Check if user is already logged in
        if (firebaseAuth.a() == null) {
            // finish() does not stop onCreate, so the rest of this method still runs after the
            // login screen is started.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Progress dialog shown while the user data loads
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9\u09aa\u09c2\u09b0\u09cd\u09ac\u0995 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8....");
        progressDialog.setMessage("\u0986\u09aa\u09a8\u09be\u09b0\u09a4\u09a5\u09cd\u09af \u0996\u09c1\u0981\u099c\u09be \u09b9\u099a\u09cd\u099b\u09c7....");
        progressDialog.setCancelable(false);
        progressDialog.setIcon(R.drawable.ic_user);
        progressDialog.show();

        // Bottom Navigation onClick Listener
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);

        progressBar = findViewById(R.id.progress_prof);
        completedTasksText = findViewById(R.id.complate_taks);
        balanceTasksText = findViewById(R.id.balance_taks);
        codeText = findViewById(R.id.r_num_id);
        timerText = findViewById(R.id.timerthis_id);
        showButton = findViewById(R.id.show_id);
        codeInput = findViewById(R.id.input_numer_id);
        messageLayout = findViewById(R.id.massage_id);
        appPlayLayout = findViewById(R.id.app_playid);
        youtubeLayout = findViewById(R.id.youtube_idlink);
        fbGroupLayout = findViewById(R.id.fbgroup_idlink);
        coinsText = findViewById(R.id.coints_id);
        scratchView = findViewById(R.id.scratch_view);
        referCopyButton = findViewById(R.id.refercopyid1);
        workMessageText = findViewById(R.id.openMsgp);
        workMessageText.setSelected(true);

        // The same currentUser.j() value is shown in userEmailText and copied by the refer button
        // below.
        FirebaseUser currentUser = firebaseAuth.a();
        if (currentUser != null) {
            userEmailText = findViewById(R.id.textViewUserEmail);
            String email = "" + currentUser.j();
            userEmailText.setText(email);
            // Retrieve the user's ID if available

            FirebaseUser userFrom = FirebaseAuth.getInstance().a();
            if (userFrom != null) {
                // All Users/<uid> references are built from this uid, so they exist only when a
                // user is signed in.
                userId = userFrom.l();
                FirebaseDatabase database = FirebaseDatabase.getInstance();
                DatabaseReference usersRef = database.getReference("Users");
                moneyRef = usersRef.child(userId).child("Money");
                tasksCompletedRef = usersRef.child(userId).child("TaksCom");
                // Root-level node shared by every user, unlike the per-user counters around it.
                allCountRef = FirebaseDatabase.getInstance().getReference().
                        child("All Count");
                coinsTotalRef = usersRef.child(userId).child("CoinsTotal");
                coinsRef = usersRef.child(userId).child("Coins");
                coinsTodayRef = usersRef.child(userId).child("CoinsToday");
                tasksRef = usersRef.child(userId).child("Taks1");
                tasksCompletedRef = usersRef.child(userId).child("TaksCom");
                bonusTotalRef = usersRef.child(userId).child("BonusTotal");
            }
        }
        // Opens the intent built by getMessengerIntent, which is the same whether or not the
        // package is installed.
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(getMessengerIntent(getApplicationContext()));
            }
        });
        appPlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(browserIntent);
            }
        });
        youtubeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://www.youtube.com/channel/UCexamplechannel0000000"));
                startActivity(browserIntent2);
            }
        });
        // Uses getFacebookGroupIntent, which picks the app scheme or the web page depending on
        // whether the package is present.
        fbGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(getFacebookGroupIntent(getApplicationContext()));
            }
        });

        // The click copies currentUser.j() under the label "simple text"; the toast appears only
        // when a clipboard service was returned.
        referCopyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("simple text", currentUser.j());

                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Email Copied to Clipboard", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Bottom navigation view item select listener
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    // Returning false keeps the bottom bar from marking the tapped item as
                    // selected.
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int id = item.getItemId();

                        if (id == R.id.action_dashboard) {
                            startActivity(new Intent(ProfileActivity.this, Dashboard.class));
                        } else if (id == R.id.action_help) {
                            startActivity(new Intent(ProfileActivity.this, How.class));
                        } else if (id == R.id.action_shear) {
                            shareApp();
                        }
                        return false;
                    }
                });

        // Set the Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void d() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void b() {
                super.b();
            }

            @Override
            public void c() {
                super.c();
            }


            @Override
            public void e() {
                super.e();
            }

            // After the super call, a new interstitial request is scheduled 5 s later, so each
            // time this callback runs a fresh ad is requested.
            @Override
            public void a() {
                super.a();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd();
                    }
                }, 5000); // Delay for 5 seconds (5000 milliseconds)

            }

            @Override
            public void n() {
                super.n();
            }
        });

        // At this point pendingAd holds only what the delayed runnable has stored, and when the
        // dialog is not ready a second load is requested.
        interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        if (interstitialDialog.isAdReadyToDisplay()) {
            interstitialDialog.showAndRender(pendingAd);
        } else {
            loadAppLovinAd();
        }

        interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
            }

            // Resets the round after each AppLovin ad closes. The percent label shows again and
            // scratchView.b() is called. The progress bar returns and the Show button hides until
            // the next ad is ready. At counts of 5 or 15 the AdMob interstitial is tried, and then
            // the next AppLovin ad is requested.
            @Override
            public void adHidden(AppLovinAd ad) {
                scratchPercentText.setVisibility(View.VISIBLE);
                scratchView.b();
                progressBar.setVisibility(View.VISIBLE);
                showButton.setVisibility(View.INVISIBLE);

                if (tasksCompletedCount == 5 || tasksCompletedCount == 15) {
                    showInterstitial();
                }
                loadAppLovinAd();
            }
        });
        interstitialDialog.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd ad) {
            }
        });

        // Handle scratch view false true
        scratchView.setEraseStatusListener(new ScratchView.b_2() {
            @Override
            public void a(View view) {
                scratchPercentText.setVisibility(View.GONE);
                scratchView.a();
                Toast.makeText(ProfileActivity.this, "This is your code", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void a(int percent) {
                // The format from resources gets the current percentage, for example 40, each time
                // this callback runs.
                scratchPercentText.setText(String.format(scratchPercentFormat, percent));
            }
        });

        // Three cases. The percent label still visible means the card is not scratched, so an
        // error is set on the input. Empty input gets a different error. Otherwise the code is
        // verified and the field is cleared, so each attempt needs fresh typing.
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scratchPercentText.getVisibility() == View.VISIBLE) {
                    codeInput.setError("\u09b8\u09cd\u0995\u09cd\u09b0\u09cd\u09af\u09be\u099a \u0995\u09b0\u09c1\u09a8");
                    codeInput.requestFocus();
                } else {
                    if (!codeInput.getText().toString().isEmpty()) {
                        verifyEnteredCode();
                        codeInput.getText().clear();
                    } else {
                        codeInput.setError("\u0995\u09cb\u09a1 \u099f\u09bf \u09b2\u09bf\u0996\u09c1\u09a8\u0964");
                        codeInput.requestFocus();
                    }
                }
            }
        });
    }

    // Rewarded video ad listener: the user earned a reward
    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    // Rewarded video ad listener: load the next rewarded ad
    @Override
    public void M() {
        loadRewardedAd();
    }

    @Override
    public void Q() {
    }

    @Override
    public void O() {
    }

    @Override
    public void p() {
    }

    // Rewarded video ad listener: the ad failed to load
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void U() {
    }

    @Override
    public void o() {
    }

    //creating Main Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * rewardedAd2 receives this activity before the superclass tears it down, as in onPause and
     * onResume.
     */
    @Override
    public void onDestroy() {
        rewardedAd2.b(this);
        super.onDestroy();
    }

    //writing action at onclick list item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_logout) {
            // Perform logout action
            firebaseAuth.b();
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        rewardedAd2.c(this);
        super.onPause();
    }

    /**
     * Runs after onStart, so these bundle values replace what restoreTimerState read from prefs.
     * As there, a running timer is rebuilt from endTime minus the current time and restarted.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        millisLeft = savedInstanceState.getLong("millisLeft");
        timerRunning = savedInstanceState.getBoolean("timerRunning");
        updateTimerText();

        if (timerRunning) {
            endTime = savedInstanceState.getLong("endTime");
            millisLeft = endTime - System.currentTimeMillis();
            startTimer();

        }
    }

    @Override
    public void onResume() {
        rewardedAd2.a(this);
        super.onResume();
    }

    /**
     * Stores the same three values that onStop writes to prefs, so either restore path can rebuild
     * the countdown.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("millisLeft", millisLeft);
        outState.putBoolean("timerRunning", timerRunning);
        outState.putLong("endTime", endTime);
    }

    /**
     * Depends on userId from onCreate. Each user snapshot refreshes the task, coin and name texts.
     * At 20 or more completed tasks the countdown starts and Show is disabled; at 19 or fewer Show
     * is enabled and the timer hidden. BonusSMS of 1 or more opens the bonus dialog. Listeners
     * added here are removed in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DatabaseReference cashRef = FirebaseDatabase.getInstance().getReference("Users").child(userId);

        userListener = cashRef.b(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Display the TaksCom and Taks1 in TextViews
                completedTasksText.setText(String.valueOf(
                        dataSnapshot.child("TaksCom").getValue(Long.class)));
                balanceTasksText.setText(String.valueOf(
                        dataSnapshot.child("Taks1").getValue(Long.class)));

                coinsText.setText(String.valueOf(
                        dataSnapshot.child("Coins").getValue(Long.class)));

                userNameText.setText(dataSnapshot.child("userName").getValue(String.class));

                // Check if TaksCom is 20 and enable/disable showButton accordingly
                Long completedTasksValue = dataSnapshot.child("TaksCom").getValue(Long.class);
                if (completedTasksValue != null) {
                    // Data exists, proceed with your logic
                    int completedTasks = completedTasksValue.intValue();
                    // Stored for adHidden, which picks the 5th and 15th completions for the AdMob
                    // interstitial.
                    tasksCompletedCount = completedTasks;
                    if (completedTasks >= 20) {
                        startTimer();
                        showButton.setEnabled(false);
                        timerText.setVisibility(View.VISIBLE);
                    } else if (completedTasks <= 19) {
                        showButton.setEnabled(true);
                        timerText.setVisibility(View.GONE);
                    }
                }
                Long bonusMsg = dataSnapshot.child("BonusSMS").getValue(Long.class);
                if (bonusMsg != null) {
                    if (bonusMsg >= 1) {
                        showBonusDialog();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Handle the database error, if needed
            }
        });
        // A new code is drawn every time the screen starts, so a code uncovered before leaving no
        // longer matches.
        generateCode();
        restoreTimerState();
        loadWorkMessage();
        loadMoneyRate();
        checkAppVersion();
        verifyDeviceUser();
    }

    /**
     * Saves the countdown to prefs before the timer is cancelled, so restoreTimerState can resume
     * it from endTime. It then removes the five listeners kept by onStart and its helpers. The
     * device listener is removed under the same deviceId check that guarded adding it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
        editor.putLong("millisLeft", millisLeft);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("Users").child(userId).removeEventListener(userListener);
        database.getReference("Mywork").removeEventListener(workMessageListener);
        database.getReference("Mywork").removeEventListener(versionListener);
        database.getReference("Mywork").removeEventListener(moneyRateListener);
        if (deviceId != null) {
            database.getReference("UserId").child(deviceId).removeEventListener(deviceUserListener);
        }
    }

    /**
     * Looks up UserId/<deviceId>. If a string is stored and a user is signed in, a value different
     * from currentUser.j() opens the conflict dialog and an equal value does nothing; both return.
     * If no user is signed in, the toast shows and the code falls through to the logout warning,
     * as it does for a missing entry.
     */
    public void verifyDeviceUser() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference userRef = database.getReference("UserId");
        if (deviceId == null) {
            // No device id to look up: as with no account for this device
            showLogoutWarning();
            return;
        }
        deviceUserListener = userRef.child(deviceId).b(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Only when e() gives non-null is the stored value read as a String; otherwise the
                // logout warning follows.
                if (dataSnapshot.e() != null) {
                    String firebaseUserId = dataSnapshot.getValue(String.class);
                    if (firebaseUserId != null) {
                        FirebaseUser currentUser = firebaseAuth.a();
                        if (currentUser != null) {
                            // Device is already registered, compare user IDs
                            if (!firebaseUserId.equals(currentUser.j())) {
                                showDeviceConflictDialog();
                            }
                            return;
                        }
                        Toast.makeText(
                                getApplicationContext(), "Welcome", Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                showLogoutWarning();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Handle database error
            }
        });
    }

    /**
     * Non-cancelable with a single Logout button, so the only way on is firebaseAuth.b() followed
     * by the login screen.
     */
    public void showDeviceConflictDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Warning");
        builder.setMessage(
                "\u098f\u0987 \u0986\u0987\u09a1\u09bf \u099f\u09bf \u0985\u09a8\u09cd\u09af \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u0986\u099b\u09c7\u0964"
        );
        builder.setNegativeButton(
                "Logout", (dialog, which) -> {
                    // Logout the user
                    firebaseAuth.b();
                    finish();
                    startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
                });
        builder.show();
    }
}
