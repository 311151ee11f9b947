// Stand-in for the AdMarvel SDK, which no registry serves: what banner and native bridges report to.
package com.admarvel.android.ads.internal.mediation;

import android.view.View;

import com.admarvel.android.ads.omwsdkconnector.OMWCustomNativeAd;

public interface AdMarvelAdapterListener {

    void onReceiveAd(View adView);

    void onReceiveNativeAd(OMWCustomNativeAd nativeAd);

    void onFailedToReceiveAd(int errorCode, String errorReason);

    void onClickAd(String url);

    void onClose();
}
