// Stand-in for AdMob's com.google.android.gms.ads.initialization.InitializationStatus (ad services can't be had here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
