/*
 * Pairs scoring events with predicted home, away and result scores, all nullable.
 */
package com.renvodex.predictions.engine.entities

class MatchEventScoreDetails {
    var events: List<MatchEventScoreDetailsEvent>? = null
    var predictedHomeTeamResult: Int? = null
    var predictedAwayTeamResult: Int? = null
    var predictedResultScore: Int? = null
}
