// Stand-in for the AdMarvel SDK, which no registry serves: its logger, over android.util.Log.
package com.admarvel.android.ads.internal.util;

import android.util.Log;

public class Logging {

    public static void log(String message) {
        Log.d("AdMarvel", message);
    }
}
