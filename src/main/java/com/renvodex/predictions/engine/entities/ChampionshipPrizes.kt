package com.renvodex.predictions.engine.entities

/**
 * The prizes offered for one championship; each prize carries the query that filters its ranking.
 */
class ChampionshipPrizes {
    var champId: Int = 0
    /**
     * Null, not empty, when the JSON has no prizes key.
     */
    var prizes: ArrayList<Prizes>? = null
}
