// Stand-in for the Obsalio push SDK, which no registry serves: its logger, over android.util.Log.
package com.obsalio;

import android.util.Log;

public class ObsalioLogger {

    private static final String TAG = "Obsalio";

    public void d(String message) { Log.d(TAG, message); }

    public void i(String message) { Log.i(TAG, message); }

    public void e(String message) { Log.e(TAG, message); }
}
