// Stand-in for AdMob's com.google.android.gms.ads.AdView (ad services can't be had here):
// an empty View usable in a layout; loadAd is accepted.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing, unlike AdMob's AdView, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
