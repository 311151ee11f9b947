package com.renvodex.predictions.engine.entities

/**
 * An extra web tab shown on the page of the championship with this champId.
 */
class ChampionshipCustomTab {
    /**
     * Stays 0 when the JSON omits it; title and url may be null.
     */
    var champId: Int = 0
    var tabTitle: String? = null
    var tabUrl: String? = null
}
