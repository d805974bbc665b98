/*
 * Checks how MainActivity handles the phone-state and fine-location permissions under Robolectric.
 * Each test grants some permissions to the shadow application, starts the activity, then reads the
 * last permission request that the activity's shadow recorded. The id "dev-9" is set up before
 * every test, so comparing screen.deviceId with it shows whether the activity has read the device
 * id.
 */
package com.jalsatra.bdcashbundo;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

public class PermissionsTest extends AppCase {
    @Before
    public void device() {
        device("dev-9");
    }

    private static void grant(String... perms) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
    }

    @Test
    public void grantedAlreadyReadsTheDeviceIdOnStart() {
        grant(READ_PHONE_STATE, ACCESS_FINE_LOCATION);
        MainActivity screen = start(MainActivity.class);
        // With both permissions already held, no request is made at all and the id is read during
        // start.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals("dev-9", screen.deviceId);
    }

    @Test
    public void onlyMissingOnesAreAskedAndGrantingReadsTheId() {
        grant(READ_PHONE_STATE);
        MainActivity screen = start(MainActivity.class);
        // With phone state held, the request names only the location permission, under request
        // code 10, and the id stays unread until the answer comes.
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(10, asked.requestCode);
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertNull(screen.deviceId);
        // The grant comes before the simulated answer, so the permission is really held when the
        // result code 0 arrives.
        grant(ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(10, asked.requestedPermissions, new int[]{0});
        assertEquals("dev-9", screen.deviceId);
    }

    @Test
    public void anyRefusalShowsTheMessage() {
        MainActivity screen = start(MainActivity.class);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // One refusal (-1) among two answers is enough to show the message and leave the id
        // unread.
        screen.onRequestPermissionsResult(10, asked, new int[]{0, -1});
        assertEquals(screen.getString(R.string.msg), toast());
        assertNull(screen.deviceId);
        org.robolectric.shadows.ShadowToast.reset();
        // An empty answer, which Android sends when the request is interrupted, shows the message
        // too.
        screen.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertEquals(screen.getString(R.string.msg), toast());
    }
}
