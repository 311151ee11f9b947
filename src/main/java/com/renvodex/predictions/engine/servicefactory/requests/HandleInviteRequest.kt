package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body answering an invitation to the group with this id.
 */
class HandleInviteRequest {
    var groupId: Int = 0
    /**
     * Defaults to false, so an unset answer is sent as a decline.
     */
    var accepted: Boolean = false
}
