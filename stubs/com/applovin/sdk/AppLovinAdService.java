// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdService (ad services can't be had here):
// loadNextAd delivers a new ad later on the main thread; the ad stays ready until it is shown.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    private AppLovinAd readyAd;

    /**
     * Every load succeeds in this stub and the size is ignored; failedToReceiveAd is never called,
     * unlike the real service, which can fail to get an ad.
     */
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppLovinAd ad = new AppLovinAd();
                readyAd = ad;
                if (listener != null) {
                    listener.adReceived(ad);
                }
            }
        });
    }

    // Used by the interstitial dialog.
    public boolean hasReadyAd() {
        return readyAd != null;
    }

    // Used by the interstitial dialog: hands out the ready ad, which is then no longer ready.
    public AppLovinAd takeReadyAd() {
        AppLovinAd ad = readyAd;
        readyAd = null;
        return ad;
    }
}
