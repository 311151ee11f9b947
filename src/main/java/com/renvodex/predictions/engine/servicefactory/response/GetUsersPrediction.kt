/*
 * Holds a nullable UserRankPredict list plus the current user's rank and score.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predict.UserRankPredict

import java.util.ArrayList

class GetUsersPrediction{
    var usersRanks: ArrayList<UserRankPredict>?=null

    /**
     * Nullable Int, so a missing rank or score stays null instead of reading as 0.
     */
    var currentUserRank:Int?=null
    var currentUserScore:Int?=null
}
