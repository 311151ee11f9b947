package com.renvodex.predictions.engine.entities

/**
 * A member as the prediction server describes it; id is the member's SSO user id.
 */
class GroupUser {
    var id: Int = 0
    var firstName: String? = null
    var lastName: String? = null
    /**
     * Sent alongside first and last name; any of the three may be null.
     */
    var fullName: String? = null
    var profilePicture: String? = null
}
