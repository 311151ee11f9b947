package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body for changing the SSO password; the client sends the new password as the
 * confirmation too.
 */
class ChangePasswordRequest {
    var oldPassword: String? = null
    var newPassword: String? = null
    /**
     * Holds the same value as newPassword, so setting anything else breaks the rule stated above.
     */
    var confirmPassword: String? = null
}
