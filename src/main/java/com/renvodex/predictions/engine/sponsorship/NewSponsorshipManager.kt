/*
 * Turns a downloaded list of sponsor items into a stored sponsorship model, then shows that
 * model's images and click links in views. updateSponsorshipModel keeps only items that match the
 * current country and today's date. For each kept item it picks the asset files for this screen
 * density by ad type and saves the result through SavePrefs. The display methods read the model
 * from GApplication.getNewSponsorModel() and first call isNewSponsorNotAvailableInCurrentCountry.
 * Images load through Picasso in loadImageView, and a tap opens the sponsor's tracker link in an
 * external browser.
 */
package com.renvodex.predictions.engine.sponsorship

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.entities.CountryTimeZone
import com.renvodex.predictions.engine.entities.sponsor_dashboard.NewSponsorshipModel
import com.renvodex.predictions.engine.entities.sponsor_dashboard.SponsorAssets
import com.renvodex.predictions.engine.entities.sponsor_dashboard.SponsorObject
import com.renvodex.predictions.engine.entities.sponsor_dashboard.SponsorType
import com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard.SponsorItem
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.TimeHelper
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Holds no state besides TAG; sponsorship data lives in the model saved with SavePrefs and read
 * back through GApplication.
 */
object NewSponsorshipManager {
    private val TAG = NewSponsorshipManager::class.java.simpleName

    /**
     * Overwrites any saved sponsorship with a model built with false and returns that same
     * instance to the caller.
     */
    fun setEmptySponsorship(context: Context): NewSponsorshipModel {
        val newSponsorModel = NewSponsorshipModel(false)
        val saveSponsor = SavePrefs(context, NewSponsorshipModel::class.java)
        saveSponsor.save(newSponsorModel)
        return newSponsorModel
    }

    // Only xhdpi and xxhdpi assets are used; every density maps to one of them
    private fun getDensity(context: Context): String {
        val density = when (context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "xhdpi.png"
            DisplayMetrics.DENSITY_MEDIUM -> "xhdpi.png"
            DisplayMetrics.DENSITY_400 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_HIGH -> "xhdpi.png"
            DisplayMetrics.DENSITY_420 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_440 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_450 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi.png"
            DisplayMetrics.DENSITY_560 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi.png"
            DisplayMetrics.DENSITY_600 -> "xxhdpi.png"
            DisplayMetrics.DENSITY_XXXHIGH -> "xxhdpi.png"
            else -> {
                "xhdpi.png"
            }
        }
        return density
    }

    /**
     * Rebuilds and saves the sponsorship model from the dashboard items. An item counts only when
     * all of these hold: its countries contain the current country code, today is in its dates or
     * its start–end range, it has asset files, and its adType equals a known SponsorType name.
     * Single-slot types overwrite their slot, so the last item of a type that passes wins.
     * SpecialSponsorPerChampion items are collected in a list instead.
     */
    fun updateSponsorshipModel(
        itemsSponsorshipDashboard: List<SponsorItem>?,
        currentCountryTimeZone: CountryTimeZone?, context: Context?) {
        try {
            // A null argument falls back to the application's default country time zone, which is
            // set first and then read back.
            var countryTimeZone: CountryTimeZone? = currentCountryTimeZone
            if (countryTimeZone == null) {
                GApplication.setDefaultCountryTimeZone()
                countryTimeZone = GApplication.getCountryTimeZone()
            }
            // Without a context the density stays null, so the titles compared below become text
            // such as "collapsed_null" and match only assets named that way.
            var density: String? = null
            if (context != null) {
                density = getDensity(context)
            }
            val specialSponsorModels = ArrayList<SponsorObject>()
            var sponsorAvailable = false
            // With a null item list this block is skipped, sponsorAvailable stays false and the
            // check at the end saves a model built with false.
            itemsSponsorshipDashboard?.let {
                // This model is built with true and saved after the loop even if nothing passes;
                // in that case the final check overwrites it with a false model.
                val newSponsorModel = NewSponsorshipModel(true)
                for (sponsorItemModel in it) {
                    // Items with no countries are skipped entirely, so an item must list at least
                    // one country to be shown anywhere.
                    if (sponsorItemModel?.countries != null && !sponsorItemModel?.countries.isNullOrEmpty()) {
                        var isCountryAvailable = false
                        val countries = sponsorItemModel?.countries
                        for (country in countries!!) {
                            // Entries with a null or empty code are passed over rather than ending
                            // the search.
                            if (country?.code.isNullOrEmpty()) {
                                continue
                            }
                            // The codes are compared ignoring case, so "de" matches a current code
                            // of "DE".
                            isCountryAvailable =
                                countryTimeZone!!.code.equals(country?.code, ignoreCase = true)
                            if (isCountryAvailable) {
                                break
                            }
                        }
                        if (isCountryAvailable) {
                            var isDateInRange = false
                            // An explicit dates list takes priority: the item runs on any day that
                            // checkDateIfToday accepts. Start and end are used only when dates is
                            // null or empty. With neither, the item counts as out of range.
                            if (!sponsorItemModel.dates.isNullOrEmpty()) {
                                for (date in sponsorItemModel?.dates!!) {
                                    isDateInRange = TimeHelper.checkDateIfToday(date)
                                    if (isDateInRange) {
                                        break
                                    }
                                }
                            } else if (!sponsorItemModel.start.isNullOrEmpty() && !sponsorItemModel.end.isNullOrEmpty()) {
                                isDateInRange = TimeHelper.checkIfCurrentDateBetweenTwoDates(
                                    sponsorItemModel.start!!,
                                    sponsorItemModel.end!!
                                )
                            }
                            if (isDateInRange) {
                                // adType is compared with equals against each SponsorType constant
                                // name, so it must match the enum name exactly, case included.
                                if (!sponsorItemModel.adType.isNullOrEmpty() && !sponsorItemModel.assetFiles.isNullOrEmpty()) {
                                    if (sponsorItemModel.adType.equals(SponsorType.AppHomeSponsor.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var collapsed = ""
                                        var fullscreen = ""
                                        // The loop has no break, so if several assets share a
                                        // title the last one's filenameDisk wins. A title that
                                        // never matches leaves an empty string, which
                                        // loadImageView later skips.
                                        for (image in assetFiles) {
                                            // With density "xhdpi.png" this looks for the title
                                            // "collapsed_xhdpi.png".
                                            if (image?.title.equals("collapsed_$density")) {
                                                collapsed = image?.filenameDisk.toString()
                                            }
                                            if (image?.title.equals("fullscreen_$density")) {
                                                fullscreen = image?.filenameDisk.toString()
                                            }
                                        }
                                        // Only collapsed and fullscreen are filled for the home
                                        // sponsor; the middle SponsorAssets argument is passed as
                                        // null.
                                        val appHomeSponsor = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            assets = SponsorAssets(
                                                collapsed, null, fullscreen
                                            ),
                                            adType = sponsorItemModel.adType
                                        )
                                        // Assigning here replaces any home sponsor set by an
                                        // earlier item in the list.
                                        newSponsorModel.appHome = appHomeSponsor
                                    } else if (sponsorItemModel.adType.equals(SponsorType.SplashSponsor.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var collapsed = ""
                                        for (image in assetFiles) {
                                            if (image?.title.equals("collapsed_$density")) {
                                                collapsed = image?.filenameDisk.toString()
                                            }
                                        }
                                        val splashSponsor = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            assets = SponsorAssets(collapsed),
                                            adType = sponsorItemModel.adType
                                        )
                                        // A splash sponsor carries only the collapsed asset, which
                                        // mangeSplashSponsor loads into the splash view.
                                        newSponsorModel.splash = splashSponsor
                                    } else if (sponsorItemModel.adType.equals(SponsorType.AppSponsor.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var collapsed = ""
                                        var expanded = ""
                                        for (image in assetFiles) {
                                            if (image?.title.equals("collapsed_$density")) {
                                                collapsed = image?.filenameDisk.toString()
                                            }
                                            if (image?.title.equals("expanded_$density")) {
                                                expanded = image?.filenameDisk.toString()
                                            }
                                        }
                                        val appSponsor = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            assets = SponsorAssets(collapsed, expanded),
                                            adType = sponsorItemModel.adType
                                        )
                                        // App sponsors keep collapsed and expanded images, the two
                                        // views that mangeAppMainSponsor fills.
                                        newSponsorModel.appMain = appSponsor
                                    } else if (sponsorItemModel.adType.equals(SponsorType.InnerNewsBillboard.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var billboard = ""
                                        for (image in assetFiles) {
                                            // Billboard and adSpot titles are fixed names with no
                                            // density suffix, so one file serves every screen.
                                            if (image?.title.equals("billboard.png")) {
                                                billboard = image?.filenameDisk.toString()
                                            }
                                        }
                                        val newsBillboard = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            assets = SponsorAssets(billboard = billboard),
                                            adType = sponsorItemModel.adType
                                        )
                                        newSponsorModel.newsBillboard = newsBillboard
                                    } else if (sponsorItemModel.adType.equals(SponsorType.HomeSecondAdSpot.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var adSpot = ""
                                        for (image in assetFiles) {
                                            if (image?.title.equals("adSpot.png")) {
                                                adSpot = image?.filenameDisk.toString()
                                            }
                                        }
                                        val homeSecondAdSpot = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            assets = SponsorAssets(secondAdSpot = adSpot),
                                            adType = sponsorItemModel.adType
                                        )
                                        newSponsorModel.homeSecondAdSpot = homeSecondAdSpot
                                    } else if (sponsorItemModel.adType.equals(SponsorType.LandingScreen.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var background = ""
                                        var homeButton = ""
                                        var landingButton = ""
                                        for (image in assetFiles) {
                                            if (image?.title.equals("bg_$density")) {
                                                background = image?.filenameDisk.toString()
                                            }
                                            if (image?.title.equals("homeButton_$density")) {
                                                homeButton = image?.filenameDisk.toString()
                                            }
                                            if (image?.title.equals("landingButton_$density")) {
                                                landingButton = image?.filenameDisk.toString()
                                            }
                                        }
                                        // Landing sponsors carry the item's section ids along with
                                        // three density-specific images.
                                        val appLandingSponsor = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            sectionIds = sponsorItemModel.sections,
                                            assets = SponsorAssets(
                                                landingBg = background,
                                                landingMainBtn = homeButton,
                                                landingActionBtn = landingButton
                                            ),
                                            adType = sponsorItemModel.adType
                                        )
                                        newSponsorModel.appLanding = appLandingSponsor
                                    } else if (sponsorItemModel.adType.equals(SponsorType.SpecialSponsorPerChampion.name)) {
                                        val assetFiles = sponsorItemModel.assetFiles!!
                                        var collapsed = ""
                                        var expanded = ""
                                        for (image in assetFiles) {
                                            if (image?.title.equals("collapsed_$density")) {
                                                collapsed = image?.filenameDisk.toString()
                                            }
                                            if (image?.title.equals("expanded_$density")) {
                                                expanded = image?.filenameDisk.toString()
                                            }
                                        }
                                        // Special sponsors keep both championship and section ids;
                                        // mangeSpecialSponsor later looks up a championship id,
                                        // turned into text, in championshipIds.
                                        val specialSponsor = SponsorObject(
                                            sponsorItemModel.name,
                                            sponsorItemModel.tracker,
                                            sponsorItemModel.impressionUrl,
                                            championshipIds = sponsorItemModel.championships,
                                            sectionIds = sponsorItemModel.sections,
                                            assets = SponsorAssets(collapsed, expanded),
                                            adType = sponsorItemModel.adType
                                        )
                                        // These go into a list rather than a single slot, so
                                        // several per-championship sponsors can be active at once.
                                        specialSponsorModels.add(specialSponsor)
                                    } else {
                                        // unknown ad types don't count as an available sponsor
                                        continue
                                    }
                                    // Setting this after any one recognized item keeps the true
                                    // model saved below from being overwritten.
                                    sponsorAvailable = true
                                }
                            }
                        }
                    }

                }
                // The list is attached even when it is empty.
                newSponsorModel.specialSponsor = specialSponsorModels
                SavePrefs(context, NewSponsorshipModel::class.java).save(newSponsorModel)
            }
            // This also covers a non-null list where nothing passed, replacing the model just
            // saved with one built with false.
            if (!sponsorAvailable) {
                val newSponsorModel = NewSponsorshipModel(false)
                SavePrefs(context, NewSponsorshipModel::class.java).save(newSponsorModel)
            }
        } catch (e: NullPointerException) {
            // a missing country time zone ends the update without saving
        }
    }

    /**
     * Returns true only when the availability check passes and the stored model has a splash
     * sponsor; nothing is loaded or shown.
     */
    fun hasSplashSponsor(): Boolean {
        if (isNewSponsorNotAvailableInCurrentCountry()) {
            return false
        }
        val newSponsorModel = GApplication.getNewSponsorModel()
        if (newSponsorModel?.splash != null) {
            if (newSponsorModel.splash != null) {
                return true
            }
        }
        return false
    }

    /**
     * Shows the splash image when a splash sponsor exists and returns its tracker link, leaving
     * click handling to the caller. It returns an empty string when no sponsor is available, when
     * there is no splash sponsor, or when the tracker is null.
     */
    fun mangeSplashSponsor(context: Context, splashImageView: ImageView?): String {
        if (isNewSponsorNotAvailableInCurrentCountry()) {
            return ""
        }
        val newSponsorModel = GApplication.getNewSponsorModel()
        if (newSponsorModel?.splash != null) {
            // The view is made visible before the image check, so a splash sponsor with an empty
            // collapsed path leaves a visible view with no image loaded by this call.
            splashImageView?.visibility = View.VISIBLE
            if (newSponsorModel?.splash != null && newSponsorModel?.splash?.assets != null && newSponsorModel?.splash?.assets?.collapsed != null) {
                // -1 means no placeholder, since loadImageView applies one only for values above
                // zero.
                loadImageView(
                    context,
                    newSponsorModel?.splash?.assets?.collapsed,
                    -1,
                    splashImageView,
                    false
                )
            }
            if (newSponsorModel?.splash != null && newSponsorModel?.splash?.tracker != null) {
                return newSponsorModel.splash?.tracker!!
            }
        }
        return ""
    }

    /**
     * Returns true when the stored model is null or its isAnySponsorAvailable is null, because the
     * !! throws a NullPointerException that is caught. It also returns true when the flag is
     * false. Only a stored flag of true returns false.
     */
    private fun isNewSponsorNotAvailableInCurrentCountry(): Boolean {
        var rec = true; /// true means no data
        try {
            // The log evaluates the same expression, so a null model throws here before rec is
            // assigned, and rec keeps its default of true.
            Log.e(TAG, "isNewSponsorNotAvailableInCurrentCountry: ${GApplication.getNewSponsorModel()?.isAnySponsorAvailable!! == false}")
            rec = GApplication.getNewSponsorModel()?.isAnySponsorAvailable!! == false
        } catch (e: NullPointerException) {
        }
        return rec
    }

    /**
     * collapsed is mandatory
     * expanded is optional
     */
    fun mangeAppMainSponsor(
        context: Context,
        collapsedImageView: ImageView,
        expandedImageView: ImageView?
    ) {
        // When no sponsor is available this returns without touching either view, so their
        // visibility stays as the caller set it.
        if (isNewSponsorNotAvailableInCurrentCountry()) {
            return
        }
        val newSponsorModel = GApplication.getNewSponsorModel()
        // The same local is used first for the collapsed view and then for the expanded one. Each
        // view gets its own image but the same tracker click listener.
        var sponsorImageView = collapsedImageView
        // With no app main sponsor neither view is changed here.
        if (newSponsorModel?.appMain != null) {
            sponsorImageView.visibility = View.VISIBLE
            if (newSponsorModel?.appMain != null && newSponsorModel?.appMain?.assets != null && newSponsorModel?.appMain?.assets?.collapsed != null) {
                loadImageView(
                    context, newSponsorModel?.appMain?.assets?.collapsed, -1,
                    sponsorImageView, false
                )
            }
            if (newSponsorModel?.appMain != null && newSponsorModel?.appMain?.tracker != null) {
                sponsorClickAction(context, sponsorImageView, newSponsorModel?.appMain?.tracker!!)
            }
            if (expandedImageView != null) {
                sponsorImageView = expandedImageView
                sponsorImageView.visibility = View.VISIBLE
                if (newSponsorModel?.appMain != null && newSponsorModel?.appMain?.assets != null && newSponsorModel?.appMain?.assets?.expanded != null) {
                    loadImageView(
                        context, newSponsorModel?.appMain?.assets?.expanded, -1,
                        sponsorImageView, false
                    )
                }
                if (newSponsorModel?.appMain != null && newSponsorModel?.appMain?.tracker != null) {
                    sponsorClickAction(context, sponsorImageView, newSponsorModel?.appMain?.tracker!!)
                }
            }
        }
    }

    /**
     * collapsed is mandatory
     * expanded is optional
     */
    fun mangeSpecialSponsor(
        context: Context,
        collapsedImageView: ImageView,
        expandedImageView: ImageView?,
        championId: Int
    ) {
        if (isNewSponsorNotAvailableInCurrentCountry()) {
            return
        }
        // Records whether an earlier sponsor in the list matched, so a later sponsor that does not
        // match leaves already filled views visible.
        var isChampionFoundInSponsor = false
        val newSponsorModel = GApplication.getNewSponsorModel()
        if(newSponsorModel?.specialSponsor != null){
            // Every sponsor is checked. When several match the championship, each one reloads the
            // views and resets the listener, so the last match's images and link remain.
            for (specialSponsor in newSponsorModel?.specialSponsor!!) {
                // championId is turned into text before the lookup, so 12 matches only the entry
                // "12". A null id list counts as no match.
                if (specialSponsor.championshipIds?.contains(championId.toString()) == true) {
                    isChampionFoundInSponsor = true
                    var sponsorImageView = collapsedImageView
                    sponsorImageView.visibility = View.VISIBLE
                    if (specialSponsor.assets != null && specialSponsor.assets?.collapsed != null) {
                        loadImageView(
                            context, specialSponsor.assets?.collapsed, -1,
                            sponsorImageView, false
                        )
                    }
                    if (specialSponsor.tracker != null) {
                        sponsorClickAction(context, sponsorImageView, specialSponsor.tracker!!)
                    }
                    if (expandedImageView != null) {
                        sponsorImageView = expandedImageView
                        sponsorImageView.visibility = View.VISIBLE
                        if (specialSponsor.assets != null && specialSponsor.assets?.expanded != null) {
                            loadImageView(
                                context, specialSponsor.assets?.expanded, -1,
                                sponsorImageView, false
                            )
                        }
                        if (specialSponsor.tracker != null) {
                            sponsorClickAction(context, sponsorImageView, specialSponsor.tracker!!)
                        }
                    }
                    continue
                } else {
                    // For example, with sponsors for ["5"] and ["7"] and championId 7, the first
                    // pass hides both views and the second shows them again.
                    if (!isChampionFoundInSponsor) {
                        collapsedImageView.visibility = View.GONE
                        expandedImageView?.visibility = View.GONE
                    }
                }
            }
        }

        // With no match this falls back to the app main sponsor, which shows the views again only
        // if appMain exists; otherwise views hidden above stay gone.
        if (!isChampionFoundInSponsor) {
            mangeAppMainSponsor(context, collapsedImageView, expandedImageView)
        }
    }

    /**
     * Each call replaces the view's earlier click listener. The link, a sponsor's tracker, is
     * opened through UIManager.startExternalBrowser with the given context.
     */
    private fun sponsorClickAction(context: Context, toolBarImageView: View?, link: String) {
        toolBarImageView?.setOnClickListener(View.OnClickListener {
            UIManager.startExternalBrowser(
                context, link
            )
        })
    }

    /**
     * Loads an image URL or path into the view with Picasso.
     */
    private fun loadImageView(
        context: Context?,
        imageUrl: String?,
        placeholder: Int,
        imageView: ImageView?,
        isCoSponsor: Boolean
    ) {
        // Any exception thrown while building or starting the request is logged at the bottom
        // instead of reaching the caller.
        try {
            // A null context or view, or an empty URL, returns without loading. Empty asset
            // strings from unmatched titles end here.
            if (context == null || TextUtils.isEmpty(imageUrl) || imageView == null) {
                return
            }
            val requestCreator = Picasso.get().load(imageUrl!!)
            // Only positive resource ids are applied, so -1 leaves the view without a placeholder.
            if (placeholder > 0) {
                requestCreator.placeholder(placeholder)
            }
            requestCreator.into(imageView, object : Callback {
                override fun onSuccess() {
                    Logger.Log_D("onSuccess")
                    // When isCoSponsor is true, the view becomes visible only once the image has
                    // loaded; with false, visibility is left to the caller.
                    if (isCoSponsor) {
                        Logger.Log_D("isCoSponsor onSuccess")
                        imageView.visibility = View.VISIBLE
                    }
                }

                // Load failures are only logged; the view keeps what it showed before and stays
                // visible if the caller made it so.
                override fun onError(e: Exception) {
                    Logger.Log_D("onError : $e")
                }
            })
        } catch (t: Throwable) {
            Logger.Log_E(t)
        }
    }

}
