/*
 * Gson wraps one JSON Date value, kept as an unparsed string.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard

import com.google.gson.annotations.SerializedName

data class Dates (
    @SerializedName("Date")
    var date: String? = null
)
