// Stand-in for Google Mobile Ads, which the registry does not serve in a usable version: an ad slot that never fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * No ad server is reachable here, so every loadAd ends in onAdFailedToLoad (code 3, no fill),
 * posted to the main thread as a real load would be. The view stays empty.
 */
public class AdManagerAdView extends FrameLayout {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSizes.length > 0 ? adSizes[0] : null; }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes.clone(); }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdManagerAdRequest request) {
        handler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId));
            }
        });
    }

    /** Nothing is shown, so there is nothing to pause or resume. */
    public void pause() { }

    public void resume() { }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adListener = null;
    }
}
