package com.renvodex.predictions.engine.entities

/**
 * This class represent users Challenges
 */
class UserChallenges {
    /**
     * The count is a separate field and may differ from the size of challengesRanks.
     */
    var totalCount: Int = 0
    var ssoUserId: Int = 0
    var challengesRanks: ArrayList<UserRankPerChallenge>? = null
}
