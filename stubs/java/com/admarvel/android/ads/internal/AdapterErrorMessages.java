// Stand-in for the AdMarvel SDK, which no registry serves: texts for the error codes the bridges report.
package com.admarvel.android.ads.internal;

public class AdapterErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case 205: return "No ad received from the ad network";
            case 304: return "The ad network's adapter is not available";
            default: return "Ad error " + code;
        }
    }

    public static String getErrorReason(int code) {
        return getMessage(code);
    }
}
