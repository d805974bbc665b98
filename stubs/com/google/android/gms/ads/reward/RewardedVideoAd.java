// Stand-in for AdMob's com.google.android.gms.ads.reward.RewardedVideoAd (ad services can't be had here):
// loaded after loadAd; showing it ends at once with the listener's closed call M().
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // Loaded at once without any request, and the listener hears nothing of the load.
        loaded = true;
    }

    // isLoaded
    public boolean I() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // Ends at once, and onRewarded is never called.
            listener.M();
        }
    }

    // resume
    public void a(Context context) {
    }

    // destroy
    public void b(Context context) {
        listener = null;
        loaded = false;
    }

    // pause
    public void c(Context context) {
    }
}
