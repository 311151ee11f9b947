package com.renvodex.predictions.engine.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.obsalio.ObsalioPushBroadcastReceiver;
import com.obsalio.ObsalioPushObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hooks for push events, where only the button click does anything.
 */
public class ObsalioPushReceiver extends ObsalioPushBroadcastReceiver {

    @Override
    protected void onPushRegister(Context context, final String senderId, final String pushToken) {
    }

    @Override
    protected void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject) {
    }

    @Override
    protected void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject) {
    }

    @Override
    protected void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject) {
    }


    @Override
    protected void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject pushObject) {
        // Skips when pushObject is null, which the base receiver can pass on when mapping fails.
        if (pushObject != null && pushObject.getDeepLink() != null && bundle != null) {
            String contextText = bundle.getString("_nm");
            if (contextText == null)
                return;
            try {
                // Pulls ctext from the ps object of the JSON in the _nm extra. A missing key or
                // malformed JSON lands in the catch, and a null string returns before it.
                contextText = new JSONObject(contextText).getJSONObject("ps").getString("ctext");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for a non-empty string that parses as a 32-bit int; for example "42" gives true,
     * while "4.2" and "99999999999" give false.
     */
    private boolean isValidNum(String str) {
        try {
            if (TextUtils.isEmpty(str))
                return false;
            Integer.parseInt(str);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

}
