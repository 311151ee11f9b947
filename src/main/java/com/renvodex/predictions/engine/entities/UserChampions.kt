package com.renvodex.predictions.engine.entities

/**
 * This class represent users champions
 */
class UserChampions {
    /**
     * The count is kept apart from champsRanks, which may be null.
     */
    var totalCount: Int = 0
    var champsRanks: ArrayList<UserRankPerChampion>? = null
}
