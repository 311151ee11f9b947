/*
 * Holds optional string values keyed by display variant and landing-page element, each defaulting
 * to null.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard

/**
 * Any field may be omitted, so readers must handle null for each variant.
 */
data class SponsorAssets (
    var collapsed: String? = null,
    var expanded: String? = null,
    var fullScreen: String? = null,
    var billboard: String? = null,
    var secondAdSpot: String? = null,
    var stripCoSponsor: String? = null,
    var relatedCoSponsor: String? = null,
    var formationCoSponsor: String? = null,
    var landingBg: String? = null,
    var landingMainBtn: String? = null,
    var landingActionBtn: String? = null,
)
