/*
 * Response carrying a nullable list of ChampionItem entries in its data field.
 */
package com.renvodex.predictions.engine.servicefactory.response

import com.renvodex.predictions.engine.entities.predictgateway.ChampionItem

import java.util.ArrayList

class GetChampionsSportsResponse {
    var data: ArrayList<ChampionItem>? = null
}
