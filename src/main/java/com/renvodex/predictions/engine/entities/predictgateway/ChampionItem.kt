package com.renvodex.predictions.engine.entities.predictgateway

/**
 * A championship from the sports engine list (service 1); nothing reads its fields yet, so it
 * holds only the id and name the request selects.
 */
class ChampionItem {
    /**
     * Capitalized to match the JSON keys, since Gson maps by field name here.
     */
    var Id: Int = 0
    var Name: String? = null
}
