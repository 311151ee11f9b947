/*
 * Response carrying a nullable list of GroupDetails in its data field.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.GroupDetails

import java.util.ArrayList

class GetInvitationsResponse {
    var data: ArrayList<GroupDetails>? = null
}
