/*
 * Seven fixed sponsor kinds; valueOf lookups need the exact constant spelling.
 */
package com.renvodex.predictions.engine.entities.sponsor_dashboard

enum class SponsorType {
    AppHomeSponsor,
    SplashSponsor,
    AppSponsor,
    InnerNewsBillboard,
    LandingScreen,
    HomeSecondAdSpot,
    SpecialSponsorPerChampion
}
