/*
 * Request body that wraps a nullable list of UserPredictionBulkItem entries, so several
 * predictions travel in one request.
 */
package com.renvodex.predictions.engine.servicefactory.requests

import com.renvodex.predictions.engine.entities.predict.UserPredictionBulkItem

import java.util.ArrayList

class PostUserPredictionBulkRequest {
    var items: ArrayList<UserPredictionBulkItem>? = null
}
