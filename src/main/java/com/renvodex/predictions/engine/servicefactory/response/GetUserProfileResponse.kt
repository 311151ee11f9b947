/*
 * Response describing one profile: a GroupUser, its UserChallenges and UserChampions, and a list
 * of BulkMatch items. All four fields are nullable and start null.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.GroupUser
import com.renvodex.predictions.engine.entities.UserChallenges
import com.renvodex.predictions.engine.entities.UserChampions
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch

import java.util.ArrayList

class GetUserProfileResponse {
    var challenges: UserChallenges? = null
    var championships: UserChampions? = null
    var matches: ArrayList<BulkMatch>? = null
    var user: GroupUser? = null
}
