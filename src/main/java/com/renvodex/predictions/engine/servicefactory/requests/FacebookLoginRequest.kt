package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body for an SSO login through an external provider, with that provider's token and user
 * id.
 */
class FacebookLoginRequest {
    var userName: String? = null
    var loginProvider: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePicture: String? = null
    var externalAccessToken: String? = null
    /**
     * The external provider's user id, not SSOAccount.userId.
     */
    var userId: String? = null
}
