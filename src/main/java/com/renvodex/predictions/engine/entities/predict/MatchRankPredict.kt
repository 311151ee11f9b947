/*
 * Ties a predicted home and away result and a score to one matchId, which defaults to 0.
 */
package com.renvodex.predictions.engine.entities.predict

class MatchRankPredict {
    var matchId: Int = 0
    var score: Int? = null
    var predictedHomeTeamResult: Int? = null
    var predictedAwayTeamResult: Int? = null

}
