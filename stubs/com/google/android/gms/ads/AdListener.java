// Stand-in for AdMob's com.google.android.gms.ads.AdListener (ad services can't be had here).
package com.google.android.gms.ads;

public abstract class AdListener {

    // The ad was closed.
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void n() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
