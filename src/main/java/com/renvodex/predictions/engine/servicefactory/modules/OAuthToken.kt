package com.renvodex.predictions.engine.servicefactory.modules

import com.google.gson.annotations.SerializedName

/**
 * The OAuth token fields that every token response carries, kept with SavePrefs.
 */
open class OAuthToken {
    @SerializedName("access_token")
    var accessToken: String? = null

    /**
     * Lifetime in seconds, counted from receivedAt.
     */
    @SerializedName("expires_in")
    var expiresIn: Long = 0

    /**
     * Set when Gson builds the object from a response; the saved copy keeps the original value,
     * because Gson restores it from the stored JSON.
     */
    var receivedAt: Long = System.currentTimeMillis()

    /**
     * The moment the token stops being valid, in epoch milliseconds.
     */
    fun getExpiredInTimeMillisecond(): Long {
        // expiresIn is in seconds, so it is scaled to milliseconds. For example, receivedAt
        // 1,000,000 plus expiresIn 3600 gives 4,600,000. An expiresIn of 0 means the token has
        // expired on receipt.
        return receivedAt + expiresIn * 1000
    }
}
