/*
 * Starts the About and Policy screens and checks what they do: About's blog link starts a browser
 * view of an https address, and Policy shows its title and policy text and finishes on the up
 * arrow.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;

public class AboutPolicyTest extends AppCase {
    @Test
    public void theBlogLinkOpensABrowser() {
        About about = start(About.class);
        about.findViewById(R.id.blogtextid).performClick();
        Intent browse = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https", browse.getData().getScheme());
    }

    @Test
    public void policyShowsThePolicyAndUpClosesIt() {
        Policy policy = start(Policy.class);
        assertEquals(" Privacy Policy", policy.getSupportActionBar().getTitle());
        assertEquals(policy.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(R.id.policy_text)).getText().toString());
        // clickMenuItem delivers android.R.id.home through onOptionsItemSelected, which finishes
        // the activity.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }
}
