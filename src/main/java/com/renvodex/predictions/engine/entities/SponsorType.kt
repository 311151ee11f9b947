/*
 * Holds championship ids and SponsorUrl entries, read from champs_ids and champs_url.
 */
package com.renvodex.predictions.engine.entities

import com.google.gson.annotations.SerializedName

class SponsorType {
    @SerializedName("champs_ids")
    var champIds: ArrayList<Int>? = null

    @SerializedName("champs_url")
    var champsUrl: ArrayList<SponsorUrl>? = null
}
