// Stand-in for the AdMarvel SDK, which no registry serves: a native ad a mediated network hands back.
package com.admarvel.android.ads.omwsdkconnector;

public class OMWCustomNativeAd {
}
