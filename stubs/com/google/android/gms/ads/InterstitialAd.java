// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd (ad services can't be had here):
// loaded after loadAd; showing it ends at once with the listener's closed call a().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once without any request, and the listener hears nothing of the load.
        loaded = true;
    }

    // isLoaded
    public boolean b() {
        return loaded;
    }

    // show
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.a();
        }
    }
}
