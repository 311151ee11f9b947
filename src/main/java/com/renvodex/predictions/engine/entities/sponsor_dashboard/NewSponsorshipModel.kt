/*
 * Holds one optional sponsor entry per named placement, plus a flag and a list of further
 * sponsors.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard

import java.util.ArrayList

/**
 * Only the flag is required; specialSponsor starts empty but may be set null.
 */
data class NewSponsorshipModel(
    var isAnySponsorAvailable: Boolean,
    var appHome: SponsorObject? = null,
    var appMain: SponsorObject? = null,
    var splash: SponsorObject? = null,
    var facebookMain: SponsorObject? = null,
    var facebookParallax: SponsorObject? = null,
    var homeSecondAdSpot: SponsorObject? = null,
    var newsBillboard: SponsorObject? = null,
    var appLanding: SponsorObject? = null,
    var specialSponsor: ArrayList<SponsorObject>? = ArrayList()
)
