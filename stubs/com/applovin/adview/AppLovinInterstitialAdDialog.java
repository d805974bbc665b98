// Stand-in for AppLovin's com.applovin.adview.AppLovinInterstitialAdDialog (ad services can't be had here):
// ready while the sdk holds a delivered ad; showing uses it up and ends at once (adDisplayed, adHidden).
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {

    private final AppLovinSdk sdk;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().hasReadyAd();
    }

    public void showAndRender(AppLovinAd ad) {
        AppLovinAd ready = sdk.getAdService().takeReadyAd();
        AppLovinAd shown = ad != null ? ad : ready;
        if (shown == null) {
            return;
        }
        // Unlike AppLovin, where adHidden comes only after the user closes the ad, both callbacks
        // here run inside showAndRender, before it returns.
        if (displayListener != null) {
            displayListener.adDisplayed(shown);
            displayListener.adHidden(shown);
        }
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    // Nothing is shown, so nothing is clicked.
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }
}
