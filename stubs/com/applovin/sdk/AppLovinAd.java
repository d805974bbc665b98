// Stand-in for AppLovin's com.applovin.sdk.AppLovinAd (ad services can't be had here): an ad with no content.
package com.applovin.sdk;

public class AppLovinAd {
}
