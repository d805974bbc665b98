/*
 * Tests extend this class to get a Robolectric runner, a reset of the two service singletons
 * before each test, and static helpers. The helpers write and read database paths, fake a device,
 * sign a user up and start screens. Most of them end with idle(), so anything posted to the main
 * looper has run before the test asserts. open() is the profile fixture: it fills in the device,
 * account and database, then records the user's path in the static user that path() and has()
 * depend on.
 */
package com.jalsatra.bdcashbundo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** What the app's tests share: a fresh database and sign-in service per test, and short reads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Clears the static instance field of FirebaseDatabase and FirebaseAuth by reflection before
     * each test, so no data, listeners or signed-in user carry over from an earlier test.
     */
    @Before
    public void freshServices() throws Exception {
        for (Class<?> service : new Class<?>[]{FirebaseDatabase.class, FirebaseAuth.class}) {
            Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static void idle() {
        // Runs every task waiting on the main looper, so callbacks such as listener deliveries
        // have happened by the time it returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void put(String path, Object value) {
        FirebaseDatabase.c().a().a(path).a(value);
        idle();
    }

    static Object value(String path) {
        // A one-element array carries the value out of the anonymous listener; it stays null if
        // onDataChange has not run by the time idle returns.
        final Object[] read = new Object[1];
        FirebaseDatabase.c().a().a(path).a(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.e();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return read[0];
    }

    /** How many listeners the database tells of changes. */
    static int listening() throws Exception {
        // Reads the private listeners list by reflection; PaymentTest compares its size before and
        // after a screen stops.
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(FirebaseDatabase.c())).size();
    }

    /** A device with this id, whose user has granted these permissions. */
    static void device(String deviceId, String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted on the shadow application, so checkSelfPermission in the app
        // sees them as granted.
        shadowOf(app).grantPermissions(granted);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
    }

    /** Makes an account, signs it in and returns its uid. */
    static String signUp(String email, String password) {
        FirebaseAuth.getInstance().a(email, password);
        // The looper is drained before the uid is read back.
        idle();
        return FirebaseAuth.getInstance().a().l();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume, and idle then delivers what
        // those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** The profile fixture: "Users/{uid}/" of the user that open() signs in. */
    static String user;

    /**
     * A key containing a slash is taken as a full path, and any other key is put under user. With
     * user "Users/u1/", "Coins" becomes "Users/u1/Coins" while "Mywork/MoneyRate" stays as it is.
     * Keys must be Strings, and before open() has run user is null, which turns "Coins" into
     * "nullCoins".
     */
    static String path(Object k) {
        return ((String) k).contains("/") ? (String) k : user + k;
    }

    /** Signs a@b.co in on device "dev" (UserId/dev = a@b.co, vCode 17), puts the pairs, starts the profile. */
    static ActivityController<ProfileActivity> open(Object... kv) {
        // Order matters: the device and account come first, and every value is in the database
        // before the activity is built, so its first reads find them.
        device("dev", READ_PHONE_STATE, READ_EXTERNAL_STORAGE);
        user = "Users/" + signUp("a@b.co", "secret1") + "/";
        put("Mywork/vCode", 17);
        put("UserId/dev", "a@b.co");
        // kv alternates key and value; an odd length throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < kv.length; i += 2) put(path(kv[i]), kv[i + 1]);
        ActivityController<ProfileActivity> c = Robolectric.buildActivity(ProfileActivity.class).setup();
        idle();
        return c;
    }

    static void has(Object... kv) {
        // The key serves as the failure message. equals compares the read value as it is, so
        // numbers read back from the database must be given as Long, e.g. 400L.
        for (int i = 0; i < kv.length; i += 2) assertEquals((String) kv[i], kv[i + 1], value(path(kv[i])));
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        // Null when no dialog has been shown; if the latest dialog is of another class, the cast
        // throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog, e.g. DialogInterface.BUTTON_POSITIVE. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Class<?> next(Activity activity) {
        // Takes the intent off the queue, so each started screen is seen once; returns null when
        // nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    static Class<?> classOf(Intent intent) {
        try {
            // The class comes from the intent's component name, and a name with no matching class
            // throws AssertionError.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
