/*
 * Mutable sponsor record whose properties all have defaults, so it builds with no arguments, and
 * both id lists start empty rather than null.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard

data class SponsorObject (
    var name: String? = null,
    var tracker: String? = null,
    var impressionUrl: String? = null,
    var championshipIds: ArrayList<String>? = arrayListOf(),
    var sectionIds: ArrayList<String>? = arrayListOf(),
    var adType: String? = null,
    var assets: SponsorAssets? = null
)
