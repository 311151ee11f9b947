// Stand-in for the AdMarvel SDK, which no registry serves: what a mediated native adapter reports to.
package com.admarvel.android.ads.omwsdkconnector;

public interface OMWCustomNativeListener {

    void onNativeAdReceived(OMWCustomNativeAd nativeAd);

    void onNativeAdFailedToReceived(int errorCode);

    void onNativeAdClicked();
}
