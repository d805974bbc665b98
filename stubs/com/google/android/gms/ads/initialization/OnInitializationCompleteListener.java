// Stand-in for AdMob's com.google.android.gms.ads.initialization.OnInitializationCompleteListener
// (ad services can't be had here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
