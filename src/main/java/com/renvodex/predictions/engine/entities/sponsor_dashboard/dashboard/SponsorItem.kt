/*
 * Holds one sponsorship entry decoded by Gson, mapping capitalized JSON keys to fields; some keys
 * map to differently named fields, such as "Url" to impressionUrl and "Files" to assetFiles.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor; Gson then fills fields
 * without running the constructor, so a missing JSON key leaves null rather than the "" or
 * empty-list default.
 */
data class SponsorItem(
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("Start")
    var start: String?,
    @SerializedName("End")
    var end: String?,
    @SerializedName("Url")
    var impressionUrl: String? = "",
    @SerializedName("Tracker")
    var tracker: String? = "",
    @SerializedName("Sections")
    var sections: ArrayList<String>? = ArrayList(),
    @SerializedName("Championships")
    var championships: ArrayList<String>? = ArrayList(),
    @SerializedName("Dates")
    var dates: ArrayList<String>? = ArrayList(),
    @SerializedName("Name")
    var name: String?,
    @SerializedName("AdType")
    var adType: String?,
    @SerializedName("Countries")
    var countries: ArrayList<Countries>? = ArrayList(),
    @SerializedName("Files")
    var assetFiles: ArrayList<Files>? = ArrayList()

)
