package com.renvodex.predictions.engine.servicefactory.modules

/**
 * The signed-in SSO user. The login responses carry the OAuth token fields, the account response
 * the profile fields; the app keeps one merged copy with SavePrefs. "Logged in" means userId is
 * not empty.
 */
class SSOAccount : OAuthToken() {
    /**
     * A String here, while DeleteUserRequest carries the SSO user id as an Int, so passing it
     * between them needs a conversion.
     */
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
}
