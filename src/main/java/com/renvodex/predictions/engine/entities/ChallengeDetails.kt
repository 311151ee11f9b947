package com.renvodex.predictions.engine.entities

import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch

/**
 * This class holds a challenge with its matches and members. Lists use id -99 for the loading row
 * and -22 for an ad row.
 */
class ChallengeDetails {
    var id: Int = 0
    var challengeImageMobile: String? = null
    /**
     * Nullable, unlike id, which stays 0.
     */
    var championshipId: Int? = null
    var championship: Championship? = null
    var coverageTypeId: Int? = null
    /**
     * Both flags stay null when the JSON omits them; the details screen reads them with !!.
     */
    var isMember: Boolean? = null
    var isReachedItsMaximumCapacity: Boolean? = null
    /**
     * Either list is null, not empty, when the JSON leaves it out; check before iterating.
     */
    var matches: ArrayList<BulkMatch>? = null
    var users: ArrayList<GroupUser>? = null
}
