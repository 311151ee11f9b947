/*
 * Gson reads file metadata; snake_case keys map through SerializedName, other keys by property
 * name, and a missing filename or title stays an empty string.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard

import com.google.gson.annotations.SerializedName

data class Files (
    var id: Int? = null,
    @SerializedName("filename_disk")
    var filenameDisk: String? = "",
    var title: String? = "",
    var type: String? = null,
    @SerializedName("modified_on")
    var modifiedOn: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var description: String? = null
)
