/*
 * Data class response holding a nullable list of UserChampsPredictGateway items; its generated
 * equals, hashCode and copy use only that list.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway

import java.util.ArrayList

data class GetActiveChampionsPredictResponse(
    var data: ArrayList<UserChampsPredictGateway>?
)
