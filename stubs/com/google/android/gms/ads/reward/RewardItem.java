// Stand-in for AdMob's com.google.android.gms.ads.reward.RewardItem (ad services can't be had here).
package com.google.android.gms.ads.reward;

/**
 * Lacks AdMob's getType and getAmount.
 */
public interface RewardItem {
}
