package com.renvodex.predictions.engine.entities

/**
 * The signed-in user's place in a group; a rank of -1 means no rank yet.
 */
class GroupRank {
    /**
     * Null when the JSON omits it, which is not the same as -1.
     */
    var currentUserRank: Int? = null
    var currentUserScore: Int? = null
}
