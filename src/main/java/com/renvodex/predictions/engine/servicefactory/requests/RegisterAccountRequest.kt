package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body for a new SSO account. image is a data URI of the picture and stays null when none
 * was picked.
 */
class RegisterAccountRequest {
    var email: String? = null
    var userName: String? = null
    var mobileNumber: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var image: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    /**
     * A primitive Int with a default of 0, so a form that never sets it still sends 0.
     */
    var gender: Int = 0
}
