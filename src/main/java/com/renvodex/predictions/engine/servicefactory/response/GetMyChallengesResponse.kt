/*
 * Response holding a nullable list of ChallengeDetails in its challenges field.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.ChallengeDetails

import java.util.ArrayList

class GetMyChallengesResponse {
    var challenges: ArrayList<ChallengeDetails>? = null
}
