/*
 * Response with two independent nullable lists, GroupDetails under groups and ChallengeDetails
 * under challenges.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.GroupDetails

import java.util.ArrayList

class GetMyGroupsResponse {
    var groups: ArrayList<GroupDetails>? = null
    var challenges: ArrayList<ChallengeDetails>? = null
}
