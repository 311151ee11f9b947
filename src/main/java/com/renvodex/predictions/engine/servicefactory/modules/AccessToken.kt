package com.renvodex.predictions.engine.servicefactory.modules

import com.google.gson.annotations.SerializedName

/**
 * Sports engine OAuth token, read from the token response and kept with SavePrefs.
 */
class AccessToken {
    @SerializedName("access_token")
    var accessToken: String? = null

    /**
     * Lifetime in seconds, counted from receivedAt.
     */
    @SerializedName("expires_in")
    var expiresIn: Long = 0

    /**
     * Set when Gson builds the object from the token response; the saved copy keeps the original
     * value, because Gson restores it from the stored JSON.
     */
    var receivedAt: Long = System.currentTimeMillis()

    /**
     * The moment the token stops being valid, in epoch milliseconds.
     */
    fun getExpiredInTimeMillisecond(): Long {
        return receivedAt + expiresIn * 1000
    }
}
