/*
 * Response whose usersRanks list starts empty rather than null, unlike its sibling responses.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predict.UserRankPredict

import java.util.ArrayList

class GetGroupRankResponse {
    var usersRanks = ArrayList<UserRankPredict>()
}
