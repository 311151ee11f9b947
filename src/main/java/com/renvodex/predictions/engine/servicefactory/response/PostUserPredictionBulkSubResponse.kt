/*
 * One item of a bulk prediction response: match, team, round and championship ids, predicted
 * scores, start time string and status. Every field is nullable.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.google.gson.annotations.SerializedName

class PostUserPredictionBulkSubResponse {
    var awayTeamId: Int? = null

    /**
     * Gson maps the JSON key predictedAwayTeamResult here; the Kotlin name drops the predicted
     * prefix.
     */
    @SerializedName(value = "predictedAwayTeamResult")
    var awayTeamResult: Int? = null
    var championshipId: Int? = null
    var homeTeamId: Int? = null

    /**
     * Same mapping for the JSON key predictedHomeTeamResult.
     */
    @SerializedName(value = "predictedHomeTeamResult")
    var homeTeamResult: Int? = null
    var matchId: Int? = null
    var matchStartDateUTC: String? = null
    var matchStatusId: Int? = null
    var matchStatusString: String? = null
    var roundId: Int? = null
}
