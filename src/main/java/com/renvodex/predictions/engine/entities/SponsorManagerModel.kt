/*
 * Bundles a sponsor path, a SponsorItem and an availability flag.
 */
package com.renvodex.predictions.engine.entities

class SponsorManagerModel {
    var sponsorPath: String? = null
    var sponsorItem: SponsorItem? = null
    var isSponsorAvailable: Boolean = false
}
