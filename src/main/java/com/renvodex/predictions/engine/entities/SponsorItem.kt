/*
 * Maps one sponsorship entry from JSON to a path, a country code and nested MainSponsor data.
 */
package com.renvodex.predictions.engine.entities

import com.google.gson.annotations.SerializedName

class SponsorItem {
    @SerializedName("sponsor_path")
    var sponsorPath: String? = null

    @SerializedName("sponsor_country_code")
    var sponsorCountryCode: String? = null

    @SerializedName("main_sponsor")
    var mainSponsor: MainSponsor? = null
}
