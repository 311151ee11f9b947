// Stand-in for the Obsalio push SDK, which no registry serves: the Firebase setup the service reads.
package com.obsalio;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public class StateManager {

    // Secondary FirebaseMessaging instances by class; none is registered here.
    private final Map<Class<?>, FirebaseMessaging> firebaseApps = new HashMap<>();

    public Map<Class<?>, FirebaseMessaging> getFirebaseApps() { return firebaseApps; }

    /** The default Firebase app's sender id, or null when Firebase is not set up. */
    public String getSenderId() {
        try {
            return FirebaseApp.getInstance().getOptions().getGcmSenderId();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
