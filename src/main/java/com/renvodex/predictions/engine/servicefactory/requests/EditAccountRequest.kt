package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body for editing the SSO account whose user id is id; profilePicture is a data URI.
 */
class EditAccountRequest {
    /**
     * The SSO user id, kept as a String like SSOAccount.userId.
     */
    var id: String? = null
    var email: String? = null
    var userName: String? = null
    var mobileNumber: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePicture: String? = null
}
