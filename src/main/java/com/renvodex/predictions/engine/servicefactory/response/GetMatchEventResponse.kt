/*
 * Response pairing a MatchEventScoreDetails with a BulkMatch and a coverage type id that defaults
 * to 0.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.google.gson.annotations.SerializedName
import com.renvodex.predictions.engine.entities.MatchEventScoreDetails
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch

class GetMatchEventResponse {

    var coverageTypeId: Int = 0

    /**
     * Gson reads and writes this property under the JSON key prediction, not data.
     */
    @SerializedName(value="prediction")
    var data: MatchEventScoreDetails? = null

    var match:BulkMatch?=null
}
