/*
 * Receives Obsalio push events (registration, receipt, open, dismiss, button click and carousel
 * selection) and writes a verbose log entry for each event except carousel selection, which has an
 * empty body.
 */
package com.renvodex.predictions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;
import com.obsalio.callbacks.NMPushActionCallbacks;

/**
 * Obsalio push callbacks that only log each event and never change how a push is handled.
 */
public class NGPushActionCallbacks implements NMPushActionCallbacks {

    /**
     * Instance field rather than static, so each callback object holds its own copy; it is the log
     * tag for every entry here.
     */
    private final String TAG = "Obsalio-Callbacks";

    /**
     * The token and platform arguments are received but never written to the log.
     */
    @Override
    public void onPushRegister(Context context, String token, String platform) {
        Log.v(TAG, "onPushRegister");
    }

    @Override
    public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
        Log.v(TAG, "onPushReceive");
    }

    @Override
    public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
        Log.v(TAG, "onPushOpen");
    }

    @Override
    public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
        Log.v(TAG, "onPushDismiss");
    }

    @Override
    public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
        Log.v(TAG, "onPushButtonClicked");

        // The second, debug-level entry adds the action id and the whole push object serialized to
        // JSON by a new Gson instance on each call, so its length grows with the push payload.
        Log.d(TAG, "onPushButtonClicked " + obsalioPushObject.getActionId() + " " + new Gson().toJson(obsalioPushObject));
    }

    @Override
    public void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject, int index, ObsalioCarouselObject obsalioCarouselObject) {
    }
}
