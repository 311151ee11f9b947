// Stand-in for the AdMarvel SDK, which no registry serves: what a mediated banner adapter reports to.
package com.admarvel.android.ads.omwsdkconnector;

import android.view.View;

public interface OMWCustomBannerListener {

    void onBannerAdReceived(View bannerView);

    void onBannerAdFailedToLoad(int errorCode);

    void onBannerAdClicked();

    void onBannerAdExpand();

    void onBannerAdClosed();
}
