// Stand-in for the Obsalio push SDK, which no registry serves: the public entry point the app calls.
package com.obsalio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.obsalio.callbacks.NMPushActionCallbacks;

/**
 * Push on/off state and the user id live in SharedPreferences. init() is called once by the
 * application with its context and the callbacks that get every push event.
 */
public final class Obsalio {

    static final String PREFS = "obsalio_prefs";
    static final String KEY_PUSH_ENABLED = "push_enabled";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_TOKEN = "push_token";

    private static Context appContext;
    private static NMPushActionCallbacks pushActionCallbacks;
    // Used only until init() gives a context to store the state in.
    private static boolean pushEnabledBeforeInit = true;

    private Obsalio() { }

    /** Also starts watching the app's lifecycle (ObsalioLifeCycleObserver), once per application. */
    public static void init(Context context, NMPushActionCallbacks callbacks) {
        if (appContext != context.getApplicationContext() && context.getApplicationContext() instanceof Application) {
            new ObsalioAppLifecycle((Application) context.getApplicationContext());
        }
        appContext = context.getApplicationContext();
        pushActionCallbacks = callbacks;
    }

    static Context getContext() { return appContext; }

    static NMPushActionCallbacks getPushActionCallbacks() { return pushActionCallbacks; }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enablePush() {
        setPushEnabled(true);
        if (appContext == null) return;
        // Registers the current FCM token, as a token refresh would.
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token ->
                    ObsalioKoinJavaComponent.get(PushManager.class).handleToken(appContext,
                            ObsalioKoinJavaComponent.get(StateManager.class).getSenderId(), token));
        } catch (RuntimeException e) {
            ObsalioKoinJavaComponent.get(ObsalioLogger.class).e("Push token not available: " + e.getMessage());
        }
    }

    public static void disablePush() {
        setPushEnabled(false);
    }

    /** On until the user turns it off, as with the switch in the settings screen. */
    public static boolean isPushEnabled() {
        if (appContext == null) return pushEnabledBeforeInit;
        return prefs(appContext).getBoolean(KEY_PUSH_ENABLED, pushEnabledBeforeInit);
    }

    private static void setPushEnabled(boolean enabled) {
        pushEnabledBeforeInit = enabled;
        if (appContext != null) prefs(appContext).edit().putBoolean(KEY_PUSH_ENABLED, enabled).apply();
    }

    /** Location-based pushes are not part of this stand-in, so there is nothing to ask for. */
    public static void requestPermissionsForLocation() {
        ObsalioKoinJavaComponent.get(ObsalioLogger.class).d("requestPermissionsForLocation: no location features");
    }

    /** A user without an id clears the stored one (sign-out). */
    public static void updateUser(ObsalioUser user) {
        if (appContext == null) return;
        SharedPreferences.Editor editor = prefs(appContext).edit();
        if (user == null || user.getUserId() == null) editor.remove(KEY_USER_ID);
        else editor.putString(KEY_USER_ID, user.getUserId());
        editor.apply();
    }
}
