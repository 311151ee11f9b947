package com.calvinor.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Mediates banner ads through a {@link CustomEventBanner} backed by an {@link AdManagerAdView}.
 * <p>
 * This class only supports loading banner ads and forwards the ad callbacks to the
 * mediation listener.
 */
public class MMPCustomEventBanner implements CustomEventBanner {
    /**
     * Null until requestBannerAd runs. onPause and onResume dereference it without a check, so
     * they throw NullPointerException if called before any request. Only onDestroy guards against
     * null.
     */
    private AdManagerAdView sampleAdView;
    /**
     * This method is called when the Custom Event Banner has been destroyed. Make sure to clean up
     * any resources associated with the Custom Event Banner and mediated Ad SDK here.
     */
    @Override
    public void onDestroy() {
        if (sampleAdView != null) {
            sampleAdView.destroy();
        }
    }

    /**
     * This method is called when the Custom Event Banner has been paused.
     */
    @Override
    public void onPause() {
        sampleAdView.pause();
    }

    /**
     * This method is called when the Custom Event Banner has been resumed.
     */
    @Override
    public void onResume() {
        sampleAdView.resume();
    }

    /**
     * This method is called when a request is made to the Custom Event Banner.
     */
    @Override
    public void requestBannerAd(
            Context context, CustomEventBannerListener listener, String serverParameter, AdSize size,
            MediationAdRequest mediationAdRequest, Bundle customEventExtra) {
        // Each request builds a new view and overwrites the field. Any earlier view is not
        // destroyed here.
        sampleAdView = new AdManagerAdView(context);
        // The size is always BANNER. The requested size argument is ignored.
        sampleAdView.setAdSizes(AdSize.BANNER);
        // The mediation server parameter is used directly as the ad unit id.
        sampleAdView.setAdUnitId(serverParameter);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .build();
        // The listener is attached before loadAd so that no load callback is missed.
        sampleAdView.setAdListener(new MMPCustomBannerEventForwarder(listener, sampleAdView));
        sampleAdView.loadAd(adRequest);
    }
}
