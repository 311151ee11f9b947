/*
 * Response grouping one UserPredictionFullItem with its UserChampsPredictGateway entry and two
 * BulkMatch values, match and nextMatch. Every field is nullable and starts null, so each must be
 * checked on its own.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predict.UserPredictionFullItem
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway

class GetBulkPredictionResponse {
    var prediction: UserPredictionFullItem? = null
    var champMenu: UserChampsPredictGateway? = null
    var match: BulkMatch? = null
    var nextMatch: BulkMatch? = null
}
