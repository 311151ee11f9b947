/*
 * Shows sponsor images on the splash, group-details, toolbar and champ screens and makes them
 * clickable. Each public method first returns when the application-wide sponsor model is missing
 * or marks sponsors unavailable. It then checks a flag on the current sponsor item, builds an
 * image URL by joining the item's sponsorPath with fixed path segments, and passes it to
 * loadImageView, which adds the screen density and loads it with Picasso. Click listeners read the
 * sponsor item again when tapped, record a tracker event and open the sponsor link in an external
 * browser. Nothing is cached here; every call reads GApplication.sponsorManagerModel.
 */
package com.renvodex.predictions.ui.utilities

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.entities.SponsorItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

object SponsorShipManager {

    /**
     * Segments are joined by plain concatenation with no separator added, so each folder segment
     * carries its own trailing slash, while the final names (default, champ, splash) do not.
     */
    private const val MAIN_SPONSORSHIP_BASIC_LINK = "mainSponsor/"

    private const val MAIN_SPONSORSHIP_DEFAULT_PaTH = "appSponsor/"

    private const val MAIN_SPONSORSHIP_SPECIAL_PaTH = "specialSponsor/"

    /**
     * Same value as the default path, so the splash image sits beside the app-bar images:
     * sponsorPath + "mainSponsor/appSponsor/splash".
     */
    private const val MAIN_SPONSORSHIP_SPLASH_PaTH = "appSponsor/"

    private const val MAIN_SPONSORSHIP_GROUP_PaTH = "appSponsor/groupsDetails/"

    private const val DEFAULT_PaTH = "default"

    private const val CHAMP_PATH = "champ"

    private const val DEFAULT_SPLASH_NAME = "splash"


    /**
     * This method handle logic of splash screen image
     */
    fun mangeMainSponsorOnSplash(context: Context, sponsorImageView: ImageView?) {
        // Returns with the image view untouched when the model is absent or sponsors are off for
        // this country.
        if (isSponsorNotAvailableInCurrentCountry) return

        // Splash uses its own isSplashActive flag, so it can show even when the app-bar sponsor is
        // off.
        if (isMainSponsorActiveOnSplash(context)) {

            val imageUrl = sponsorship!!.sponsorPath +
                    MAIN_SPONSORSHIP_BASIC_LINK +
                    MAIN_SPONSORSHIP_SPLASH_PaTH +
                    DEFAULT_SPLASH_NAME

            // Append Denisty
            val url = UIUtilities.appendDenistyToURL(context, imageUrl)

            Logger.Log_D("Splash $url")

            // Drops Picasso's cached copy of the density-specific URL so a changed splash image is
            // fetched again rather than served stale.
            Picasso.get().invalidate(url)

            // Passes the URL without density because loadImageView appends density itself; passing
            // url would append it twice.
            loadImageView(context, imageUrl, getMainSponsorPlaceHolder(DEFAULT_SPLASH_NAME), sponsorImageView, false)
        }
    }

    /**
     * This method handle logic of GroupsDetails screen image
     */
    fun mangeMainSponsorOnGroupDetails(context: Activity, sponsorImageView: ImageView) {
        if (isSponsorNotAvailableInCurrentCountry) return

        if (isMainSponsorActive(context)) {
            // Builds sponsorPath + "mainSponsor/appSponsor/groupsDetails/default".
            val imageUrl = sponsorship!!.sponsorPath +
                    MAIN_SPONSORSHIP_BASIC_LINK +
                    MAIN_SPONSORSHIP_GROUP_PaTH +
                    DEFAULT_PaTH

            // Invalidates the same density-appended form that loadImageView will request, so the
            // cached entry matches.
            Picasso.get().invalidate(UIUtilities.appendDenistyToURL(context, imageUrl))

            loadImageView(context, imageUrl, getMainSponsorPlaceHolder(DEFAULT_SPLASH_NAME), sponsorImageView, false)

            // Set Tracker & Click Actions
            sponsorClickActionForMainSponsor(context, sponsorImageView)
        }
    }

    /*
     * This methods is used to apply the default main sponsor on the toolbar
     */
    fun mangeDefaultMainSponsorToolBar(
        context: Activity, toolBarImageView: ImageView,
        contentType: String?
    ) {
        if (isSponsorNotAvailableInCurrentCountry) return

        if (isMainSponsorActive(context)) {
            // Builds sponsorPath + "mainSponsor/appSponsor/champ/collpased/default", the collapsed
            // default champ image, even though the placeholder key says expanded.
            val sponsorImageUrl = sponsorship!!.sponsorPath +
                    MAIN_SPONSORSHIP_BASIC_LINK +
                    MAIN_SPONSORSHIP_DEFAULT_PaTH +
                    CHAMP_PATH + "/" +
                    "collpased/" +
                    DEFAULT_PaTH

            loadImageView(context, sponsorImageUrl, getMainSponsorPlaceHolder("expanded"), toolBarImageView, false)

            // Set Tracker & Click Actions
            sponsorClickActionForMainSponsor(context, toolBarImageView)
        }
    }

    /**
     * This method is used to apply main sponsor on all screen using ChampId
     */
    fun mangeMainSponsorUsingChampID(
        context: Activity, expandedImageView: ImageView?,
        collapsedImageView: ImageView,
        champId: Int,
        contentType: String?
    ) {
        if (isSponsorNotAvailableInCurrentCountry) return

        // A special sponsor for this champ takes precedence; the main sponsor is used only when no
        // special sponsor lists the champId.
        if (isSpecialSponsorActiveUsingChampId(champId)) {

            if (expandedImageView != null) {
                // For champId 5 this gives sponsorPath +
                // "mainSponsor/specialSponsor/champ/expanded/5".
                val sponsorImageUrl = sponsorship!!.sponsorPath +
                        MAIN_SPONSORSHIP_BASIC_LINK +
                        MAIN_SPONSORSHIP_SPECIAL_PaTH + CHAMP_PATH + "/" +
                        "expanded/" +
                        champId
                loadImageView(context, sponsorImageUrl, getMainSponsorPlaceHolder("expanded"), expandedImageView, false)
            }


            val sponsorImageUrl = sponsorship!!.sponsorPath +
                    MAIN_SPONSORSHIP_BASIC_LINK +
                    MAIN_SPONSORSHIP_SPECIAL_PaTH + CHAMP_PATH + "/" +
                    "collpased/" +
                    champId

            // The collapsed view is non-null, so it is always loaded and given a click action,
            // unlike the optional expanded view.
            loadImageView(context, sponsorImageUrl, getMainSponsorPlaceHolder("collpased"), collapsedImageView, false)

            // Set Tracker & Click Actions
            sponsorClickActionForSpecialSponsorUsingChampId(context, collapsedImageView, champId)

            if (expandedImageView != null) {
                // Set Tracker & Click Actions
                sponsorClickActionForSpecialSponsorUsingChampId(context, expandedImageView, champId)
            }

        } else if (isMainSponsorActive(context)) {

            // Falls back to the champ default images under appSponsor/champ, with the same null
            // handling for the expanded view.
            loadDefaultMainSponsor(context, expandedImageView, collapsedImageView, true)

            // Set Tracker & Click Actions
            sponsorClickActionForMainSponsor(context, collapsedImageView)

            if (expandedImageView != null) {
                sponsorClickActionForMainSponsor(context, expandedImageView)
            }
        }
    }

    /**
     * This method is used to check if current Country support MainSponsor or not
     */
    // Country Support
    private val isSponsorNotAvailableInCurrentCountry: Boolean
        get() {
            // A missing model or a null flag both count as unavailable, so sponsors show only when
            // isSponsorAvailable is explicitly true.
            val doesSopnsorAvailable = GApplication.sponsorManagerModel?.isSponsorAvailable
            return doesSopnsorAvailable == null || !doesSopnsorAvailable
        }

    /**
     * This method display basic sponsors images
     */
    private fun loadDefaultMainSponsor(
        context: Context, expandedImageView: ImageView?,
        collapsedImageView: ImageView?,
        isChamp: Boolean
    ) {

        // Selects the champ subfolder; every call shown passes true.
        val removeURLPart = if (isChamp) CHAMP_PATH else ""

        // Expanded
        if (expandedImageView != null) {
            // With isChamp true this gives sponsorPath +
            // "mainSponsor/appSponsor/champ/expanded/default".
            val expandedUrl = sponsorship!!.sponsorPath +
                    MAIN_SPONSORSHIP_BASIC_LINK +
                    MAIN_SPONSORSHIP_DEFAULT_PaTH +
                    removeURLPart + "/" +
                    "expanded/" +
                    DEFAULT_PaTH

            loadImageView(context, expandedUrl, getMainSponsorPlaceHolder("expanded"), expandedImageView, false)
        }

        // Collapsed
        val collapsedUrl = sponsorship!!.sponsorPath + MAIN_SPONSORSHIP_BASIC_LINK +
                MAIN_SPONSORSHIP_DEFAULT_PaTH +
                removeURLPart + "/" +
                "collpased/" +
                DEFAULT_PaTH

        // A null collapsed view is accepted here because loadImageView skips null targets.
        loadImageView(context, collapsedUrl, getMainSponsorPlaceHolder("collpased"), collapsedImageView, false)
    }

    /**
     * Placeholder image for the given sponsor type; none is used (-1)
     */
    private fun getMainSponsorPlaceHolder(mainSponsorType: String): Int {
        // Always -1, and loadImageView only applies placeholders greater than zero, so no
        // placeholder is ever set.
        return -1
    }

    /**
     * This method return the current sponsor data, or an empty item
     */
    // Sponsor Item
    private val sponsorship: SponsorItem?
        get() {
            val model = GApplication.sponsorManagerModel
            // Never returns null; when no data exists it returns a fresh SponsorItem, so the !! on
            // sponsorship elsewhere does not throw.
            return if (model != null && model.sponsorItem != null) model.sponsorItem else SponsorItem()
        }

    /**
     * This method check if SpecialSponsor exist or not using ChampId
     *
     * @param champId Champ id
     * @return whether a special sponsor covers the champ
     */
    // Special Sponsor
    private fun isSpecialSponsorActiveUsingChampId(champId: Int): Boolean {
        val sponsorship = this.sponsorship!!
        // True only for a non-empty champIds list containing the id; for champIds [3, 5], champId
        // 5 gives true and 7 gives false.
        if (sponsorship.mainSponsor != null && sponsorship.mainSponsor?.specialSponsor != null
            && sponsorship.mainSponsor?.specialSponsor?.champIds != null && sponsorship.mainSponsor?.specialSponsor?.champIds?.size!! > 0
            && sponsorship.mainSponsor?.specialSponsor?.champIds!!.contains(champId)
        ) {
            return true
        }
        return false
    }

    /**
     * This method check if MainSponsor exist or not
     */
    // Main Sponsor
    private fun isMainSponsorActive(context: Context): Boolean {
        val sponsorship = this.sponsorship!!
        // Depends only on appSponsor.isAppBarActive; a missing mainSponsor or appSponsor yields
        // false.
        return sponsorship.mainSponsor != null && sponsorship.mainSponsor?.appSponsor != null
                && sponsorship.mainSponsor!!.appSponsor!!.isAppBarActive
    }

    // Main Sponsor In Splash
    private fun isMainSponsorActiveOnSplash(context: Context?): Boolean {
        val sponsorship = this.sponsorship!!
        if (sponsorship.mainSponsor != null && sponsorship.mainSponsor?.appSponsor != null) {
            val sponsor = sponsorship.mainSponsor?.appSponsor
            return sponsor!!.isSplashActive
        }
        return false
    }

    /**
     * This method will load ImageView based on URL
     */


    // Load Images
    private fun loadImageView(
        context: Context?, url: String?,
        placeholder: Int, target: ImageView?,
        isCoSponsor: Boolean
    ) {
        try {
            // Silently does nothing when context or target is null or url is null or empty.
            if (context != null && !TextUtils.isEmpty(url) && target != null) {

                val imageUrl = UIUtilities.appendDenistyToURL(context, url!!)

                val requestCreator = Picasso.get().load(imageUrl)

                // Resource ids are positive, so zero and negative values mean no placeholder.
                if (placeholder > 0) {
                    requestCreator.placeholder(placeholder)
                }

                // Every call in this object passes isCoSponsor false, so these callbacks leave the
                // view's visibility unchanged.
                requestCreator.into(target, object : Callback {
                    override fun onSuccess() {
                        if (isCoSponsor)
                            target.visibility = View.VISIBLE // Show Image
                    }

                    override fun onError(e: Exception) {
                        if (isCoSponsor)
                            target.visibility = View.GONE // Hide Image
                    }
                })
            }
        } catch (t: Throwable) {
            // Catches any failure from building or starting the request, so a bad URL only logs
            // and never crashes the screen.
            Logger.Log_E(t)
        }

    }

    // Click Actions
    // 1) Main Sponsor
    private fun sponsorClickActionForMainSponsor(context: Activity, toolBarImageView: ImageView) {


        // Sponsor data is read at tap time, so the link reflects the model current then, not the
        // model at setup.
        toolBarImageView.setOnClickListener { v ->
            val sponsorship = this.sponsorship!!
            if (sponsorship.mainSponsor != null && sponsorship.mainSponsor?.appSponsor != null
                && sponsorship.mainSponsor?.appSponsor?.appBarUrl != null
                && !TextUtils.isEmpty(sponsorship.mainSponsor?.appSponsor?.appBarUrl)
            ) {
                // Tracker
                GoogleAnalyticsUtilities.setTrackerForSponsors(context, "MainSponsor", "MainSponsor")
                // Opens only a non-empty appBarUrl; without one, the tap does nothing and nothing
                // is tracked.
                UIManager.startExternalBrowser(context, sponsorship.mainSponsor!!.appSponsor!!.appBarUrl)
            }


        }
    }

    // 2) Special Sponsor Using ChampId
    private fun sponsorClickActionForSpecialSponsorUsingChampId(context: Activity, toolBarImageView: ImageView, champId: Int) {

        toolBarImageView.setOnClickListener { v ->
            val sponsorship = this.sponsorship!!
            // Requires a non-empty champIds list but does not recheck that it contains champId;
            // matching is done on champsUrl below.
            if (sponsorship.mainSponsor != null
                && sponsorship.mainSponsor?.specialSponsor != null
                && sponsorship.mainSponsor?.specialSponsor?.champIds != null
                && sponsorship.mainSponsor?.specialSponsor?.champIds!!.size > 0
            ) {

                // Without a champsUrl list the tap does nothing.
                val sponsorUrls = sponsorship.mainSponsor?.specialSponsor?.champsUrl ?: return@setOnClickListener // Just exit

                for (i in sponsorUrls.indices) {
                    // Opens the first entry whose id equals champId and whose url is non-empty; if
                    // none matches, nothing is tracked or opened.
                    if (sponsorUrls[i].id == champId && sponsorUrls[i].url != null && !TextUtils.isEmpty(sponsorUrls[i].url)) {
                        // Tracker
                        GoogleAnalyticsUtilities.setTrackerForSponsors(context, "SpecialSponsor", "champId=$champId")
                        UIManager.startExternalBrowser(context, sponsorUrls[i].url)
                        break
                    }
                }
            }
        }
    }
}
