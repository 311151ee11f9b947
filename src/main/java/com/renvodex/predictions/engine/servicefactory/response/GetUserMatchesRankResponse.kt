/*
 * Response carrying a nullable list of MatchRankPredict entries under matchesRanks.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predict.MatchRankPredict

import java.util.ArrayList

class GetUserMatchesRankResponse {
    var matchesRanks: ArrayList<MatchRankPredict>? = null
}
