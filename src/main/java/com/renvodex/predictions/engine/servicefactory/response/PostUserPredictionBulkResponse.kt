/*
 * Response listing PostUserPredictionBulkSubResponse items, or null when none are set.
 */
package com.renvodex.predictions.engine.servicefactory.response

import java.util.ArrayList

class PostUserPredictionBulkResponse {
    var items: ArrayList<PostUserPredictionBulkSubResponse>? = null
}
