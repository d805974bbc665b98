/*
 * Subclasses call requestAppPermissions and implement onPermissionsGranted. The system's answer
 * comes back through onRequestPermissionsResult, which either hands on to that same callback or
 * shows the stored message.
 */
package com.jalsatra.bdcashbundo;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not granted yet; onPermissionsGranted runs once all of them are granted.
 * When one is refused the text of stringId is shown.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {
    /**
     * Set on each request and read in the result callback, so with overlapping requests the
     * message of the last one is shown.
     */
    private int stringId;

    public abstract void onPermissionsGranted(int requestCode);

    public void requestAppPermissions(String[] permissions, int stringId, int requestCode) {
        this.stringId = stringId;
        // Only permissions not yet granted are asked for: with two permissions of which one is
        // already granted, the system dialog asks for just one.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // With nothing to ask, the callback runs at once, with no system dialog and no result
            // callback.
            onPermissionsGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One refused permission is enough to show the message, and onPermissionsGranted then
            // does not run.
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else {
            Toast.makeText(this, this.stringId, Toast.LENGTH_LONG).show();
        }
    }
}
