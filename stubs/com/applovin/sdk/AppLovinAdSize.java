// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdSize (ad services can't be had here).
package com.applovin.sdk;

public class AppLovinAdSize {

    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
