// Stand-in for the Obsalio push SDK, which no registry serves: redraws a carousel push at another item.
package com.obsalio;

import android.content.Context;
import android.os.Bundle;

public class NMCarouselManager {

    static final String KEY_CAROUSEL_PUSH_START_INDEX = "key.carousel.start.index";

    public static String getKEY_CAROUSEL_PUSH_START_INDEX() { return KEY_CAROUSEL_PUSH_START_INDEX; }

    /** The bundle already holds the index to show (the previous/next buttons set it). */
    public void build(Bundle bundle) {
        Context context = Obsalio.getContext();
        if (context != null) ObsalioKoinJavaComponent.get(PushManager.class).notify(context, bundle);
    }
}
