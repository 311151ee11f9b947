// Stand-in for the AdMarvel SDK, which no registry serves: a native ad response as GenericNativeBridge reads it.
package com.admarvel.android.ads.nativeads;

import android.content.Context;

import com.admarvel.android.ads.internal.util.Logging;

import java.util.Map;

public class AdMarvelNativeAd {

    private final String xml;
    private final Map<String, ?> targetParams;

    public AdMarvelNativeAd(String xml, Map<String, ?> targetParams) {
        this.xml = xml;
        this.targetParams = targetParams;
    }

    public String getXml() { return xml; }

    @SuppressWarnings("rawtypes")
    public Map getTargetParams() { return targetParams; }

    /** Tracking pixels are not sent; the event is only logged. */
    public void firePixelOfCustomAdEvents(String event, Context context, String extra) {
        Logging.log("AdMarvelNativeAd : custom ad event " + event);
    }
}
