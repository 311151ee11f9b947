/*
 * Mutable record of one user's score, rank and active flag for a single champId; score and rank
 * stay null until set.
 */
package com.renvodex.predictions.engine.entities

class UserRankPerChampion {
    var champId: Int = 0
    var score: Int? = null
    var rank: Int? = null
    var champName: String? = null
    var isActive: Boolean = false
}
