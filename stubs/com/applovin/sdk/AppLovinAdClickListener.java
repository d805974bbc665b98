// Stand-in for AppLovin's com.applovin.sdk.AppLovinAdClickListener (ad services can't be had here).
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
