package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body inviting the user with this email to the group with this id.
 */
class InviteUserRequest {
    var groupId: Int = 0
    /**
     * The invitee is named by email rather than by SSO user id.
     */
    var email: String? = null
}
