/*
 * Builds Google Ad Manager ad views and inserts ad placeholder rows into paged lists. The two view
 * builders create an AdManagerAdView, attach it to the given layout and start a load that carries
 * Facebook and Opera Mediaworks mediation extras. The list helpers read a repeat count for each
 * kind of list from GApplication.appInfo. When that count is positive, each new page goes through
 * an update method together with the output list's current size, so the spacing of ads continues
 * across pages. The result is then appended to the output list, and every placeholder row carries
 * the id -22.
 */
package com.renvodex.predictions.ui.utilities

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.ads.mediation.facebook.FacebookExtras
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.operamediaworks.android.googleplayadapter.OperaMediaworksGooglePlayAdapter
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.predict.UserRankPredict
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch

object AdsUtility {

    /**
     * Returns null without touching the layout when context is null. Otherwise the view is
     * returned even if setup or loading threw, because every Throwable is caught and only logged.
     * The view is appended, so any existing children of the layout stay in place.
     */
    fun addMPU(mAdLayout: LinearLayout, context: Context?): AdManagerAdView? {
        if (context == null) return null

        val mAdView = AdManagerAdView(context)
        try {
            val metrics = context.resources.displayMetrics
            val heightPixels = metrics.heightPixels
            val density = metrics.density
            if (mAdView.adUnitId == null) {
                mAdView.adUnitId = context.getString(R.string.ad_unit_mpu_dfp)
                mAdView.setAdSizes(AdSize(300, 250))
                // On load, the listener logs the size that was served and sets the 300x250 size
                // again. Load failures are only logged.
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.Log_D(mAdView.adSize.toString())
                        mAdView.setAdSizes(AdSize(300, 250))
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Logger.Log_D("Ads: error" + loadAdError)
                    }
                }
                mAdLayout.addView(mAdView)
            }

            // The Facebook extras ask for native-banner style, and the Opera Mediaworks custom
            // event gets an empty bundle.
            val builder = AdManagerAdRequest.Builder()
            val extrasBundle =
                FacebookExtras().setNativeBanner(true).build()
            val operaMediaworksBundle = Bundle()
            val request = builder.addNetworkExtrasBundle(
                FacebookAdapter::class.java, extrasBundle
            ).addCustomEventExtrasBundle(
                OperaMediaworksGooglePlayAdapter::class.java, operaMediaworksBundle
            ).build()
            mAdView.loadAd(request)
        } catch (e: Throwable) {
            Logger.Log_E(e)
        }

        return mAdView
    }
    /**
     * Follows the same flow as addMPU but uses the banner ad unit and the standard banner size,
     * and it has no failure logging.
     */
    fun addBanner(mAdLayout: LinearLayout, context: Context?): AdManagerAdView? {
        if (context == null) return null

        val mAdView = AdManagerAdView(context)
        try {
            val metrics = context.resources.displayMetrics
            val heightPixels = metrics.heightPixels
            val density = metrics.density
            if (mAdView.adUnitId == null) {
                mAdView.adUnitId = context.getString(R.string.ad_unit_banner_dfp)
                mAdView.setAdSizes(AdSize.BANNER)
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Logger.Log_D(mAdView.adSize.toString())
                        mAdView.setAdSizes(AdSize.BANNER)
                    }
                }
                // Clearing the layout first means it holds only this banner afterwards.
                mAdLayout.removeAllViews()
                mAdLayout.addView(mAdView)

            }
            val builder = AdManagerAdRequest.Builder()
            val extrasBundle =
                FacebookExtras().setNativeBanner(true).build()
            val operaMediaworksBundle: Bundle = Bundle()
            val request =
                builder.addNetworkExtrasBundle(FacebookAdapter::class.java, extrasBundle)
                    .addCustomEventExtrasBundle(
                        OperaMediaworksGooglePlayAdapter::class.java, operaMediaworksBundle
                    ).build()
            mAdView.loadAd(request)
        } catch (e: Throwable) {
            Logger.Log_E(e)
        }

        return mAdView
    }
    private val custom = AdSize(320, 480)
    private val custom2 = AdSize(300, 250)
    private val adSizes = arrayOf(custom, custom2)

    /**
     * Returns 0 when app info is missing or its count is not positive. That is the same case in
     * which addRankToList inserts no placeholders.
     */
    fun getRankRepeatCount(): Int {
        val info = GApplication.appInfo
        return if (info != null && info.usersRankListingAdsRepeatCount > 0) {
            info.usersRankListingAdsRepeatCount
        } else 0
    }

    fun addRankToList(
        newUsers: ArrayList<UserRankPredict>,
        outputUsers: ArrayList<UserRankPredict>
    ) {
        val info = GApplication.appInfo
        // outputUsers.size includes placeholders from earlier pages, so passing it lets the
        // spacing carry on from where the last page stopped.
        if (info != null && info.usersRankListingAdsRepeatCount > 0) {
            outputUsers.addAll(
                updateUsersListWithAds(
                    info.usersRankListingAdsRepeatCount, newUsers,
                    outputUsers.size
                )
            )
        } else {
            outputUsers.addAll(newUsers)
        }
    }

    // Items with id -22 are placeholders where an ad is shown
    fun updateUsersListWithAds(
        repeatCount: Int,
        newUsers: ArrayList<UserRankPredict>, oldListCounter: Int
    ): ArrayList<UserRankPredict> {
        // repeatCount must be positive because the modulo below divides by it; the add methods
        // check this before calling.
        var counter = oldListCounter
        val updatedList = ArrayList<UserRankPredict>()
        counter %= repeatCount
        val listCount = newUsers.size
        for (i in 0 until listCount) {
            // The counter resets to 1 because the item that follows the placeholder is counted
            // too. With repeatCount 3 and a starting counter of 0, items a to e become a, b, ad,
            // c, d, ad, e. After the first gap, a placeholder therefore comes after every two
            // items.
            if (++counter == repeatCount) {
                val add = UserRankPredict()
                add.ssoUserId = -22
                updatedList.add(add)
                counter = 1
            }
            updatedList.add(newUsers[i])
        }
        return updatedList
    }

    fun addMatchesToList(
        newMatches: ArrayList<BulkMatch>,
        outputMatches: ArrayList<BulkMatch>
    ) {
        val info = GApplication.appInfo
        // Uses the matches repeat count. Without a positive count, the new matches are appended
        // unchanged.
        if (info != null && info.matchesListingAdsRepeatCount > 0) {
            outputMatches.addAll(
                updateMatchesListWithAds(
                    info.matchesListingAdsRepeatCount, newMatches,
                    outputMatches.size
                )
            )
        } else {
            outputMatches.addAll(newMatches)
        }
    }

    fun updateMatchesListWithAds(
        repeatCount: Int,
        newMatches: ArrayList<BulkMatch>, oldListCounter: Int
    ): ArrayList<BulkMatch> {
        var counter = oldListCounter
        val updatedList = ArrayList<BulkMatch>()
        counter %= repeatCount
        val listCount = newMatches.size
        for (i in 0 until listCount) {
            if (++counter == repeatCount) {
                val add = BulkMatch()
                add.matchId = -22
                updatedList.add(add)
                counter = 1
            }
            updatedList.add(newMatches[i])
        }
        // A short page gets a trailing placeholder. For example, repeatCount 5 with two new
        // matches gives match, match, ad, and an empty page gives only the placeholder.
        if (updatedList.size < repeatCount) {
            val add = BulkMatch()
            add.matchId = -22
            updatedList.add(add)
        }
        return updatedList
    }

    fun addChallengesToList(
        newChallenges: ArrayList<ChallengeDetails>,
        outputChallenges: ArrayList<ChallengeDetails>
    ) {
        val info = GApplication.appInfo
        // Uses the challenges repeat count, with the same fallback of appending the new items
        // unchanged.
        if (info != null && info.challengesListingAdsRepeatCount > 0) {
            outputChallenges.addAll(
                updateChallengesListWithAds(
                    info.challengesListingAdsRepeatCount,
                    newChallenges,
                    outputChallenges.size
                )
            )
        } else {
            outputChallenges.addAll(newChallenges)
        }
    }

    fun updateChallengesListWithAds(
        repeatCount: Int,
        newChallenges: ArrayList<ChallengeDetails>, oldListCounter: Int
    ): ArrayList<ChallengeDetails> {
        var counter = oldListCounter
        val updatedList: ArrayList<ChallengeDetails> = ArrayList<ChallengeDetails>()
        counter %= repeatCount
        val listCount = newChallenges.size
        for (i in 0 until listCount) {
            if (++counter == repeatCount) {
                val add = ChallengeDetails()
                add.id = -22
                updatedList.add(add)
                counter = 1
            }
            updatedList.add(newChallenges.get(i))
        }
        // Follows the same trailing rule as for matches: a result with fewer than repeatCount
        // entries gets a placeholder appended at the end.
        if (updatedList.size < repeatCount) {
            val add = ChallengeDetails()
            add.id = -22
            updatedList.add(add)
        }
        return updatedList
    }

}
