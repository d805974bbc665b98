// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdDisplayListener (ad services can't be had here).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
