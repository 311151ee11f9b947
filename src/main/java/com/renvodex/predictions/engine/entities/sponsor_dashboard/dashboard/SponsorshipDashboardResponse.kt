/*
 * Wraps the list of sponsor entries; items defaults to empty.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard

data class SponsorshipDashboardResponse(
    var items: List<SponsorItem>? = ArrayList()
)
