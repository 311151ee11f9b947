// Stand-in for Google Mobile Ads, which the registry does not serve in a usable version: what a custom-event banner reports to.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;

public interface CustomEventBannerListener {

    void onAdLoaded(View view);

    void onAdFailedToLoad(LoadAdError error);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
