/*
 * Holds app configuration mapped from JSON with Gson: sponsorship entries, interstitial ad
 * settings and listing ad repeat counts, app and message info, service base URLs and client IDs,
 * challenge prizes and championship custom tabs. Most fields are plain holders. setCurrentAppInfo
 * derives isInterstatialAdsEnabled from InterstatialAdsEnabledPerVersion, so call it after parsing
 * and before reading that flag.
 */
package com.renvodex.predictions.engine.entities

import com.google.gson.annotations.SerializedName

/**
 * This class holds In-App notification data
 */
class InAppNotification {
    var sponsorship: ArrayList<SponsorItem>? = null
    @SerializedName("sponsorshipDashboard")
    var sponsorshipDashboardUrl: String? = null
    var InterstatialAdsEnabledPerVersion: ArrayList<Int?>? = null
    var isInterstatialAdsEnabled: Boolean = false
    var interstatialAdsPattern: ArrayList<Int?>? = null
    var app: AppInfo? = null
    var message: MessageInfo? = null
    var predictCloseTimeInMinutes: Int = 0
    var predictCloseTimeInHours: Int = 0
    var PredictAboutUsUrl: String? = null
    var PredictTermsPerChampBaseUrl: String? = null
    var PredictPrizesPerChampBaseUrl: String? = null
    var PredictWinMoreDeepLinkBaseUrl: String? = null
    var PredictGroupDeepLinkBaseUrl: String? = null
    var PredictChampionProfileDeepLinkBaseUrl: String? = null
    var PredictChallengeDeepLinkBaseUrl: String? = null
    var SSO_CLIENT_ID: String? = null
    var PREDICT_CLIENT_ID: String? = null
    var sportsEngineBaseUrl: String? = null
    var SSOBaseURL: String? = null
    var PredictGateBaseURL: String? = null
    var matchesListingAdsRepeatCount: Int = 0
    var champsListingAdsRepeatCount: Int = 0
    var challengesListingAdsRepeatCount: Int = 0
    var usersRankListingAdsRepeatCount: Int = 0
    var egyptTimeZone: Int = 2
    var challenges: ArrayList<ChampionshipChallengePrizes>? = null
    @SerializedName("championship_custom_tab")
    var championshipCustomTabs: ArrayList<ChampionshipCustomTab>? = null

    /**
     * This function is used to detect if interstitials ads should be enabled for current app version
     * @param appVersion : Current application code
     */
    fun setCurrentAppInfo(appVersion: Int) {
        // Reset first so that a value left by JSON parsing or by an earlier call never survives
        // when the version is not listed.
        isInterstatialAdsEnabled = false
        // A null or empty list leaves ads disabled.
        if (InterstatialAdsEnabledPerVersion != null && InterstatialAdsEnabledPerVersion!!.size > 0) {
            //search for current version within provided array
            for (i in InterstatialAdsEnabledPerVersion!!.indices) {
                if (InterstatialAdsEnabledPerVersion!![i] != null) {
                    val version = InterstatialAdsEnabledPerVersion!![i]
                    // Only an exact match enables ads, and null entries are skipped. With the list
                    // [10, null, 12], version 12 turns ads on and version 11 leaves them off.
                    if (version != null && version == appVersion) {
                        isInterstatialAdsEnabled = true
                        break
                    }
                }
            }
        }
    }
}
