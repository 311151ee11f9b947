/*
 * Reports screen views and sponsor clicks through the application's shared default Google
 * Analytics tracker. Builds that are not from the Play Store also tag hits with a custom dimension
 * and send a HiAnalytics event. Each screen name is built once and reused for the Firebase
 * current-screen call.
 */
package com.renvodex.predictions.ui.utilities

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.renvodex.predictions.GApplication

object GoogleAnalyticsUtilities {

    fun setTracker(activity: Activity?, className: String) {
        // An id of -1 with no deep-link flag adds no suffix to the screen name.
        setTracker(activity, className, -1, false);

    }

    fun setTracker(activity: Activity?, className: String, id: Int, isFromDeepLink: Boolean) {
        if (activity == null)
            return;
        // Pending hits are flushed and the logger level is set only on Play Store builds, and any
        // exception here is ignored.
        if (GApplication.isPlay_Store) {
            try {

                GoogleAnalytics.getInstance(activity).dispatchLocalHits();
                GoogleAnalytics.getInstance(activity).getLogger().setLogLevel(0);

            } catch (e: Exception) {
            }

        }

        val mTracker = (activity.application as GApplication).getDefaultTracker();

        var screenName: String = className;
        // Example: className "Home", id 5 and isFromDeepLink true give "Android-Home - 5-
        // Deeplink".
        if (!screenName.contains("Android")) screenName = "Android-" + className;

        if (id > -1) screenName += " - " + id;
        if (isFromDeepLink)
            screenName += "- Deeplink";

        mTracker!!.setScreenName(screenName);

        if (!GApplication.isPlay_Store) {
            mTracker.set("&cd1", "HiAppInstall");
        }

        mTracker.send(HitBuilders.ScreenViewBuilder().build());

        if (!GApplication.isPlay_Store) {
            val mHiAnalytics = GApplication.getHiAnalyticsInstance(activity);
            val bundle = Bundle();
            // HiAnalytics gets the raw className and id without the prefix, so an id of -1 yields
            // "Home - -1".
            bundle.putString("screenName", className + " - " + id);
            mHiAnalytics!!.onEvent("\$ViewContent", bundle);
        }

        GApplication.getFirebaseAnalytics(activity)?.setCurrentScreen(activity,screenName,null)

    }

    fun setTrackerForSponsors(activity: Activity?, type: String?, content: String?) {
        if (activity == null)
            return;

        GoogleAnalytics.getInstance(activity).dispatchLocalHits();
        GoogleAnalytics.getInstance(activity).getLogger().setLogLevel(0);

        val mTracker = (activity.application as GApplication).getDefaultTracker();

        // Both branches send the same event, and non-Play-Store builds add custom dimension 1 set
        // to HiAppInstall.
        if (GApplication.isPlay_Store) {
            mTracker!!.send(HitBuilders.EventBuilder().setCategory("Android-Sponsor-Click")
                    .setAction("$type").setLabel("$content").build());
        } else {
            mTracker!!.send(HitBuilders.EventBuilder().setCategory("Android-Sponsor-Click")
                    .setAction("$type").set("&cd1", "HiAppInstall").setLabel("$content").build());
        }

    }

}
