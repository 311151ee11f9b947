/*
 * Response holding a nullable list of UserChampsPredictGateway entries.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.google.gson.annotations.SerializedName
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway

import java.util.ArrayList

class GetUserChampsGatewayPredictResponse {

    /**
     * Gson maps the JSON key champsRank onto this data property.
     */
    @SerializedName(value="champsRank")
    var data: ArrayList<UserChampsPredictGateway>? = null
}
