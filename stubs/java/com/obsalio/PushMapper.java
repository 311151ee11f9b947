// Stand-in for the Obsalio push SDK, which no registry serves: reads a push out of an FCM message.
package com.obsalio;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * An Obsalio push is an FCM data message whose "_nm" value is JSON:
 * {"ps": {"title", "text", "ctext"}, "deeplink", "actionId", "customJson",
 *  "buttons": [{"id", "title", "deeplink", "customJson"}], "carousel": [{"title", "text", "deeplink"}]}.
 */
public class PushMapper {

    static final String KEY_PAYLOAD = "_nm";

    public static Bundle messageToBundle(RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /** Null when the bundle has no "_nm" payload or it is not valid JSON. */
    public static ObsalioPushObject bundleToPushObject(Bundle bundle) {
        String payload = bundle.getString(KEY_PAYLOAD);
        if (payload == null) return null;
        try {
            JSONObject json = new JSONObject(payload);
            ObsalioPushObject push = new ObsalioPushObject();
            JSONObject style = json.optJSONObject("ps");
            if (style != null) {
                push.title = string(style, "title");
                push.text = string(style, "text");
                push.contextText = string(style, "ctext");
            }
            push.deepLink = string(json, "deeplink");
            push.actionId = string(json, "actionId");
            push.customJson = string(json, "customJson");
            JSONArray buttons = json.optJSONArray("buttons");
            for (int i = 0; buttons != null && i < buttons.length(); i++) {
                JSONObject button = buttons.getJSONObject(i);
                ObsalioInteractiveAction action = new ObsalioInteractiveAction();
                action.id = string(button, "id");
                action.title = string(button, "title");
                action.deepLink = string(button, "deeplink");
                action.customJson = string(button, "customJson");
                push.interactiveActions.add(action);
            }
            JSONArray carousel = json.optJSONArray("carousel");
            for (int i = 0; carousel != null && i < carousel.length(); i++) {
                JSONObject item = carousel.getJSONObject(i);
                ObsalioCarouselObject object = new ObsalioCarouselObject();
                object.title = string(item, "title");
                object.text = string(item, "text");
                object.deepLink = string(item, "deeplink");
                push.carouselObjects.add(object);
            }
            push.bundle = bundle;
            return push;
        } catch (JSONException e) {
            return null;
        }
    }

    // Missing and JSON null give null; an object or array gives its JSON text.
    private static String string(JSONObject json, String key) {
        return json.isNull(key) ? null : json.opt(key).toString();
    }
}
