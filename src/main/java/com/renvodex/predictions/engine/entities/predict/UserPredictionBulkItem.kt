/*
 * One predicted match result, keyed by championship, round, match and team IDs, for Gson
 * (de)serialization.
 */
package com.renvodex.predictions.engine.entities.predict

import com.google.gson.annotations.SerializedName

class UserPredictionBulkItem {

    var championshipId: Int? = null
    var roundId: Int? = null
    var matchId: Int? = null
    var homeTeamId: Int? = null
    var awayTeamId: Int? = null

    /**
     * Gson uses the capitalised keys PredictedHomeTeamResult and PredictedAwayTeamResult rather
     * than the property names.
     */
    @SerializedName("PredictedHomeTeamResult")
    var homeTeamResult: Int? = null

    @SerializedName("PredictedAwayTeamResult")
    var awayTeamResult: Int? = null

}
