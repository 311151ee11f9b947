// Stand-in for Google Mobile Ads, which the registry does not serve in a usable version: ad view callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() { }

    public void onAdFailedToLoad(LoadAdError error) { }

    public void onAdClicked() { }

    public void onAdOpened() { }

    public void onAdClosed() { }
}
