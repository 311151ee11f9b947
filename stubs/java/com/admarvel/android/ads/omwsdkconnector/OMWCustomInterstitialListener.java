// Stand-in for the AdMarvel SDK, which no registry serves: what a mediated interstitial adapter reports to.
package com.admarvel.android.ads.omwsdkconnector;

public interface OMWCustomInterstitialListener {

    void onInterstitialAdReceieved();

    void onInterstitialAdFailedToReceieve(int errorCode);

    void onInterstitialAdDisplayed();

    void onInterstitialAdClicked();

    void onInterstitialAdClosed();
}
