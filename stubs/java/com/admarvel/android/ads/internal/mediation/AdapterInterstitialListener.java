// Stand-in for the AdMarvel SDK, which no registry serves: what the interstitial bridge reports to.
package com.admarvel.android.ads.internal.mediation;

import com.admarvel.android.ads.AdMarvelAd;

public interface AdapterInterstitialListener {

    void onReceiveInterstitialAd(String sdkAdNetwork, String pubId, AdMarvelAd ad);

    void onFailedToReceiveInterstitialAd(String sdkAdNetwork, String pubId, int errorCode, String errorReason, AdMarvelAd ad);

    void onClickInterstitialAd(String url);

    void onCloseInterstitialAd();

    void onInterstitialDisplayed();

    void onReward(boolean rewarded, String sdkAdNetwork, String reason);
}
