// Stand-in for Google Analytics (play-services-analytics), whose served 8.4.0 fails on the served
// play-services-basement: only the members the app calls, sending hits nowhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracking id is ignored; hits are never sent anywhere.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }

    public void dispatchLocalHits() {
    }

    public Logger getLogger() {
        return logger;
    }

    public static class Logger {
        public void setLogLevel(int level) {
        }
    }
}
