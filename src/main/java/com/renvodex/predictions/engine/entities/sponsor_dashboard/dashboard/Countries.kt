/*
 * Gson maps capitalized JSON keys such as Id and TimeZone onto these nullable country fields; keys
 * absent from the JSON leave fields null.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard

import com.google.gson.annotations.SerializedName

data class Countries (
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Code")
    var code: String? = null,
    @SerializedName("TimeZone")
    var timeZone: String? = null,
    @SerializedName("Percentage")
    var percentage: Int? = null
)
