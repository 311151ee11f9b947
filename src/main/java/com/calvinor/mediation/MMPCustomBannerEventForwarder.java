package com.calvinor.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Single listener class to handle all callbacks sent by a
 * {@link com.google.android.gms.ads.admanager.AdManagerAdView}.
 */
public class MMPCustomBannerEventForwarder extends AdListener {

    /**
     * The {@link CustomEventBannerListener} being wrapped.
     */
    private CustomEventBannerListener bannerListener;

    /**
     * The view being wrapped.
     */
    private AdManagerAdView adView;

    /**
     * Constructor
     *
     * @param listener The {@link CustomEventBannerListener} being wrapped.
     * @param adView   The ad view being wrapped.
     */
    public MMPCustomBannerEventForwarder(CustomEventBannerListener listener, AdManagerAdView adView) {
        // Both references are kept for the ad's lifetime. onAdLoaded passes adView back as the
        // banner view to show.
        this.bannerListener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        bannerListener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The base-class call happens before forwarding. Every other callback is forwarded without
        // calling super.
        super.onAdFailedToLoad(error);
        bannerListener.onAdFailedToLoad(error);
    }

    @Override
    public void onAdClicked() {
        bannerListener.onAdClicked();
    }

    @Override
    public void onAdOpened() {
        bannerListener.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        bannerListener.onAdClosed();
    }
}
