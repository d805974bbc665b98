// Stand-in for AdMob's com.google.android.gms.ads.reward.RewardedVideoAdListener (ad services can't be had here).
// M() is the "closed" call.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewarded(RewardItem rewardItem);

    void M();

    void O();

    void p();

    void Q();

    void U();

    void o();

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
