/*
 * Response holding a nullable list of ChallengeDetails in its items field.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.ChallengeDetails

import java.util.ArrayList

class GetChallengesResponse {
    var items: ArrayList<ChallengeDetails>? = null
}
