package com.renvodex.predictions.engine.entities

/**
 * challengeId defaults to 0 and isActive to false; a rank of -1 means no rank in the challenge.
 */
class UserRankPerChallenge {
    var challengeId: Int = 0
    var challengeName: String? = null
    var challengeImageMobile: String? = null
    /**
     * Null when the JSON omits it, which differs from -1.
     */
    var rank: Int? = null
    var isActive: Boolean = false
}
