// Stand-in for the AdMarvel SDK, which no registry serves: an interstitial adapter's listener that also hears rewards.
package com.admarvel.android.ads.omwsdkconnector;

public interface OMWCustomRewardInterstitialListener extends OMWCustomInterstitialListener {

    void onReward(boolean rewarded, String rewardName, int rewardValue);
}
