package com.renvodex.predictions.engine.servicefactory.modules

import com.google.gson.annotations.SerializedName

/**
 * The signed-in SSO user. The login responses carry the OAuth token fields, the account response
 * the profile fields; the app keeps one merged copy with SavePrefs. "Logged in" means userId is
 * not empty.
 */
class SSOAccount {
    var userId: String? = null
    var userName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var mobileNumber: String? = null
    var picture: String? = null

    /**
     * Set by the account response when the account was removed on the server.
     */
    var isDeleted: Boolean = false

    /**
     * Set on the device: 0 for an account login, 1 for Facebook.
     */
    var loginType: Int = 0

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
        return receivedAt + expiresIn * 1000
    }
}
