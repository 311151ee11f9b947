/*
 * Response gathering three nullable lists: featured UserChampsPredictGateway championships,
 * featured ChallengeDetails and GroupDetails groups. Any one of them may be null while the others
 * are filled.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway

import java.util.ArrayList

class GetHomeResponse {
    var featuredChampionships: ArrayList<UserChampsPredictGateway>? = null
    var featuredChallenges: ArrayList<ChallengeDetails>? = null
    var groups: ArrayList<GroupDetails>? = null
}
