// Stand-in for the Obsalio push SDK, which no registry serves: whether the SDK works for a context.
package com.obsalio;

import android.content.Context;

public class ContextChecks {

    /** Enabled while push is on (see Obsalio.isPushEnabled); read from the given context. */
    public static boolean isEnabled(Context context) {
        return Obsalio.prefs(context).getBoolean(Obsalio.KEY_PUSH_ENABLED, Obsalio.isPushEnabled());
    }
}
