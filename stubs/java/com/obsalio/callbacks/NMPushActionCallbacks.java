// Stand-in for the Obsalio push SDK, which no registry serves: the callbacks the app implements.
package com.obsalio.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;

public interface NMPushActionCallbacks {

    void onPushRegister(Context context, String senderId, String pushToken);

    void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject pushObject, int index, ObsalioCarouselObject carouselObject);
}
