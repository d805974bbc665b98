// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (ad services can't be had here).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
