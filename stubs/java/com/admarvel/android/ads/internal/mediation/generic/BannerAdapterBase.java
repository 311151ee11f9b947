// Stand-in for the AdMarvel SDK, which no registry serves: the base of the generic mediation bridges.
package com.admarvel.android.ads.internal.mediation.generic;

import java.util.HashMap;
import java.util.Map;

public abstract class BannerAdapterBase {

    /** The banner bridge's adapter instance; null when there is none. */
    protected Object newAdapterInstance() { return null; }

    /** The interstitial and native bridges' adapter instance; null when there is none. */
    protected Object instantiateAdapter() { return null; }

    /** The ad's adnetworkData: "key=value" pairs separated by '&' or ';'. */
    protected Map<String, String> parseAdConfig(String data) {
        Map<String, String> config = new HashMap<>();
        if (data == null) return config;
        for (String pair : data.split("[&;]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) config.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return config;
    }

    protected Map<String, String> parseAdNetworkData(String data) {
        return parseAdConfig(data);
    }
}
