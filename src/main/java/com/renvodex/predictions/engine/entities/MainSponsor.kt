/*
 * Pairs the app sponsor with a special sponsor, read from app_sponsor and special_sponsor.
 */
package com.renvodex.predictions.engine.entities

import com.google.gson.annotations.SerializedName

class MainSponsor {
    @SerializedName("app_sponsor")
    var appSponsor: AppSponsor? = null

    @SerializedName("special_sponsor")
    var specialSponsor: SponsorType? = null
}
