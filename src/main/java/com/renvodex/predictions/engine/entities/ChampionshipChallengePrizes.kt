package com.renvodex.predictions.engine.entities

/**
 * One entry of the app info challenges list; the championship stays null when the JSON omits it.
 */
class ChampionshipChallengePrizes {
    /**
     * Check for null before reading champId or prizes from it.
     */
    var championship: ChampionshipPrizes? = null
}
