/*
 * Response bundling lists of BulkMatch, TeamDetails and Round items with one
 * UserChampsPredictGateway entry; the lists and the entry all start null.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.Round
import com.renvodex.predictions.engine.entities.predictgateway.TeamDetails
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway

import java.util.ArrayList

class GetBulkPredictionsResponse {
    /**
     * Float that defaults to 0 rather than null, so an absent value reads as zero hours.
     */
    var hoursToDisablePredictions = 0f
    var matches: ArrayList<BulkMatch>? = null
    var champMenu: UserChampsPredictGateway? = null
    var teams: ArrayList<TeamDetails>? = null
    var rounds: ArrayList<Round>? = null
}
