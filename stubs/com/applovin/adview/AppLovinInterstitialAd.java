// Stand-in for AppLovin's com.applovin.adview.AppLovinInterstitialAd (ad services can't be had here).
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // The context is ignored in this stub, while AppLovin's real dialog uses it to show its
        // full-screen ad.
        return new AppLovinInterstitialAdDialog(sdk);
    }
}
