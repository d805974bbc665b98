// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (ad services can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called at once, before initialize returns, where AdMob calls it later.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    // getRewardedVideoAdInstance
    public static RewardedVideoAd a(Context context) {
        return new RewardedVideoAd();
    }
}
