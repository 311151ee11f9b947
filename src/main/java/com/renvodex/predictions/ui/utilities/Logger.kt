/*
 * Wraps android.util.Log with a fixed tag and a compile-time DEBUG switch. While DEBUG is true
 * every call writes, and an empty message is replaced by a placeholder so no line is blank.
 */
package com.renvodex.predictions.ui.utilities

import android.text.TextUtils
import android.util.Log

object Logger {
    /**
     * This is constant true, so every check passes; setting it to false silences all output.
     */
    private const val DEBUG = true
    private const val TAG = "filgoal.TAG"   // default tag
    //-- Verbose:
    fun Log_V(msg: String) {
        var msg = msg
        if (DEBUG) {
            if (TextUtils.isEmpty(msg)) {
                msg = "null message exception "
            }
            Log.v(TAG, msg)
        }

    }
    //-- Debug:
    /**
     * is logging Debug methods in console
     * @param msg
     */
    fun Log_D(msg: String) {
        var msg = msg
        if (DEBUG) {
            if (TextUtils.isEmpty(msg)) {
                msg = "null message exception "
            }
            // Debug tags get a trailing hyphen. The two-argument overload appends the caller's tag
            // after it, so tag "Net" logs under the fixed tag plus "-Net".
            Log.d(TAG + "-", msg)
        }

    }
    /**
     * is logging Debug methods in console
     * @param tag
     * @param msg
     */
    fun Log_D(tag: String, msg: String) {
        var msg = msg
        if (DEBUG) {
            if (TextUtils.isEmpty(msg)) {
                msg = "null message exception "
            }
            Log.d(TAG + "-" + tag, msg)
        }

    }
    //-- Error:
    fun Log_E(msg: String) {
        var msg = msg
        if (DEBUG) {
            if (TextUtils.isEmpty(msg)) {
                msg = "null message exception "
            }
            Log.e(TAG, msg)
        }

    }
    //-- info:
    fun Log_I(msg: String) {
        var msg = msg
        if (DEBUG) {
            if (TextUtils.isEmpty(msg)) {
                msg = "null message exception "
            }
            Log.i(TAG, msg)

        }

    }


    /**
     * A throwable that is null or has an empty message is dropped without output, and stack traces
     * are never written.
     */
    fun Log_E(e: Throwable?) {
        if (DEBUG) {
            if (e != null && !TextUtils.isEmpty(e.message))
                Log.e(TAG, "Error :" + e.message)

        }
    }


}
