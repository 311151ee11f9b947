// Stand-in for Google Mobile Ads, which the registry does not serve in a usable version: an ad request and its mediation extras.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdManagerAdRequest {

    final Map<Class<?>, Bundle> networkExtras;
    final Map<Class<?>, Bundle> customEventExtras;

    private AdManagerAdRequest(Builder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
        customEventExtras = new HashMap<>(builder.customEventExtras);
    }

    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();

        /**
         * Accepts any class here, unlike Google Mobile Ads, whose builder takes only
         * MediationExtrasReceiver subclasses.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            customEventExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
