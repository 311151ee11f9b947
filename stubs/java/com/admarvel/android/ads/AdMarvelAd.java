// Stand-in for the AdMarvel SDK, which no registry serves: an ad response as the mediation bridges read it.
package com.admarvel.android.ads;

import android.content.Context;

import com.admarvel.android.ads.internal.util.Logging;

import java.util.Map;

public class AdMarvelAd {

    private final String xml;
    private final Map<String, ?> targetParams;
    private final String sdkAdNetwork;
    private final boolean rewardInterstitial;

    public AdMarvelAd(String xml, Map<String, ?> targetParams, String sdkAdNetwork, boolean rewardInterstitial) {
        this.xml = xml;
        this.targetParams = targetParams;
        this.sdkAdNetwork = sdkAdNetwork;
        this.rewardInterstitial = rewardInterstitial;
    }

    public String getXml() { return xml; }

    // Raw, because the bridges read it as Map<String, String> and as Map<String, Object>.
    @SuppressWarnings("rawtypes")
    public Map getTargetParams() { return targetParams; }

    public String getSdkAdNetwork() { return sdkAdNetwork; }

    public boolean isRewardInterstitial() { return rewardInterstitial; }

    /** Tracking pixels are not sent; the event is only logged. */
    public void firePixelOfCustomAdEvents(String event, Context context, String extra) {
        Logging.log("AdMarvelAd : custom ad event " + event);
    }
}
