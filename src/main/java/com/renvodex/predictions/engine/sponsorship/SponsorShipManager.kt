/*
 * Loads sponsor banner images into splash, group-details and toolbar ImageViews, and makes taps on
 * them open the sponsor's link in an external browser. Each public mange method first returns
 * early unless the application's SponsorManagerModel exists and reports the sponsor as available.
 * It then checks an activity flag on the current SponsorItem, builds a relative link from the
 * sponsor path plus fixed segments, and passes it to loadImageView, which appends the screen
 * density and loads it with Picasso. No state is kept here: each check and each click reads the
 * SponsorItem again from GApplication, so a tap acts on the model as it is at tap time.
 */
package com.renvodex.predictions.engine.sponsorship

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.entities.SponsorItem
import com.renvodex.predictions.engine.entities.SponsorManagerModel
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

object SponsorShipManager {
	private const val MAIN_SPONSORSHIP_BASIC_LINK = "mainSponsor/"
	/**
	 * Default and splash images share the same appSponsor/ segment; only the trailing name tells
	 * them apart.
	 */
	private const val MAIN_SPONSORSHIP_DEFAULT_PaTH = "appSponsor/"
	private const val MAIN_SPONSORSHIP_SPLASH_PaTH = "appSponsor/"
	private const val MAIN_SPONSORSHIP_SPECIAL_PaTH = "specialSponsor/"
	private const val CHAMP_PATH = "champ"
	private const val DEFAULT_PaTH = "default"
	private const val DEFAULT_SPLASH_NAME = "splash"
	private const val MAIN_SPONSORSHIP_GROUP_PaTH = "appSponsor/groupsDetails/"
	/**
	 * Shows the splash image only when the splash flag is on. For a sponsor path P the link is P +
	 * "mainSponsor/appSponsor/splash" before density is appended. No click handler is set here.
	 */
	fun mangeMainSponsorOnSplash(context: Context, sponsorImageView: ImageView?) {
		if (isSponsorNotAvailableInCurrentCountry()) return
		if (isMainSponsorActiveOnSplash(context)) {
			val sponsorship: SponsorItem = getSponsorship()
			val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
					+ MAIN_SPONSORSHIP_SPLASH_PaTH + DEFAULT_SPLASH_NAME)
			val appendDenistyToURL: String = UIUtilities.appendDenistyToURL(context, link)
			Logger.Log_D("Splash $appendDenistyToURL")
			// Drops Picasso's memory-cached copy of the exact density URL that loadImageView will
			// request from the same link, so the image is fetched again rather than reused.
			Picasso.get().invalidate(appendDenistyToURL)
			loadImageView(context, link, getMainSponsorPlaceHolder(DEFAULT_SPLASH_NAME),
				sponsorImageView, false)
		}
	}

	/**
	 * Gated by the app-bar flag, not the splash flag. Loads appSponsor/groupsDetails/default, and
	 * taps open the main sponsor's app-bar URL.
	 */
	fun mangeMainSponsorOnGroupDetails(context: Activity, sponsorImageView: ImageView) {
		if (isSponsorNotAvailableInCurrentCountry()) return
		if (isMainSponsorActive(context)) {
			val sponsorship: SponsorItem = getSponsorship()
			val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
					+ MAIN_SPONSORSHIP_GROUP_PaTH + DEFAULT_PaTH)
			val appendDenistyToURL: String = UIUtilities.appendDenistyToURL(context, link)
			Picasso.get().invalidate(appendDenistyToURL)
			loadImageView(context, link, getMainSponsorPlaceHolder(DEFAULT_SPLASH_NAME),
				sponsorImageView, false)
			sponsorClickActionForMainSponsor(context, sponsorImageView)
		}
	}

	fun mangeDefaultMainSponsorToolBar(
		context: Activity,
		toolBarImageView: ImageView, contentType: String?
	) {
		if (isSponsorNotAvailableInCurrentCountry()) return
		if (isMainSponsorActive(context)) {
			val sponsorship: SponsorItem = getSponsorship()
			val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
					+ MAIN_SPONSORSHIP_DEFAULT_PaTH
					+ CHAMP_PATH + "/" + "collpased/default")
			// Only the collapsed default champ image is loaded here, from P +
			// "mainSponsor/appSponsor/champ/collpased/default".
			loadImageView(context, link,
				getMainSponsorPlaceHolder("expanded"), toolBarImageView, false)
			sponsorClickActionForMainSponsor(context, toolBarImageView)
		}
	}

	/**
	 * The special sponsor takes precedence. If champId is in the special sponsor's champ list,
	 * champ-specific images load and taps open that champ's URL. Otherwise, if the app bar is
	 * active, the default champ images load and taps open the main app-bar URL. If neither
	 * applies, the views are left untouched.
	 */
	fun mangeMainSponsorUsingChampID(
		context: Activity,
		expandedImageView: ImageView?,
		collapsedImageView: ImageView,
		champId: Int, contentType: String?
	) {
		if (isSponsorNotAvailableInCurrentCountry()) return
		if (isSpecialSponsorActiveUsingChampId(champId)) {
			// The expanded view is optional; the collapsed view is loaded in every branch that
			// reaches it.
			if (expandedImageView != null) {
				val sponsorship: SponsorItem = getSponsorship()
				val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
						+ MAIN_SPONSORSHIP_SPECIAL_PaTH
						+ CHAMP_PATH + "/" + "expanded/" + champId)
				loadImageView(context, link,
					getMainSponsorPlaceHolder("expanded"), expandedImageView, false)
			}
			val sponsorship: SponsorItem = getSponsorship()
			// For champId 12 this gives P + "mainSponsor/specialSponsor/champ/collpased/12".
			val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
					+ MAIN_SPONSORSHIP_SPECIAL_PaTH
					+ CHAMP_PATH + "/" + "collpased/" + champId)
			loadImageView(context, link,
				getMainSponsorPlaceHolder("collpased"), collapsedImageView, false)
			sponsorClickActionForSpecialSponsorUsingChampId(context, collapsedImageView, champId)
			if (expandedImageView != null) {
				sponsorClickActionForSpecialSponsorUsingChampId(context, expandedImageView, champId)
			}
		} else if (isMainSponsorActive(context)) {
			loadDefaultMainSponsor(context, expandedImageView, collapsedImageView, true)
			sponsorClickActionForMainSponsor(context, collapsedImageView)
			if (expandedImageView != null) {
				sponsorClickActionForMainSponsor(context, expandedImageView)
			}
		}
	}

	/**
	 * this to check if sponsor active or not
	 */
	private fun isSponsorNotAvailableInCurrentCountry(): Boolean {
		// A missing model counts as unavailable, so no sponsor UI is touched before GApplication
		// holds a model.
		val sponsorManagerModel: SponsorManagerModel = GApplication.getSponsorManagerModel()
			?: return true
		return !sponsorManagerModel.isSponsorAvailable()
	}

	private fun loadDefaultMainSponsor(
		context: Context?,
		expandedImageView: ImageView?,
		collapsedImageView: ImageView?,
		isChamp: Boolean
	) {
		// With isChamp true the segment becomes "champ", giving appSponsor/champ/expanded/default
		// and appSponsor/champ/collpased/default.
		var CHAMP_PATH_check = ""
		if (isChamp) {
			CHAMP_PATH_check = CHAMP_PATH
		}
		if (expandedImageView != null) {
			val sponsorship: SponsorItem = getSponsorship()
			val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
					+ MAIN_SPONSORSHIP_DEFAULT_PaTH
					+ CHAMP_PATH_check + "/" + "expanded/default")
			loadImageView(context, link,
				getMainSponsorPlaceHolder("expanded"), expandedImageView, false)
		}
		val sponsorship: SponsorItem = getSponsorship()
		val link = (sponsorship.getSponsorPath() + MAIN_SPONSORSHIP_BASIC_LINK
				+ MAIN_SPONSORSHIP_DEFAULT_PaTH
				+ CHAMP_PATH_check + "/" + "collpased/default")
		loadImageView(context, link,
			getMainSponsorPlaceHolder("collpased"), collapsedImageView, false)
	}

	/**
	 * Never returns null. Without a model or an item it returns a freshly constructed SponsorItem,
	 * so callers can chain getters on the result directly.
	 */
	private fun getSponsorship(): SponsorItem {
		val sponsorManagerModel: SponsorManagerModel? = GApplication.getSponsorManagerModel()
		return if (sponsorManagerModel != null && sponsorManagerModel.getSponsorItem() != null) {
			sponsorManagerModel.getSponsorItem()!!
		} else SponsorItem()
	}

	/**
	 * Returns true only when every level from the main sponsor down to the champ id list is
	 * present and that list contains champID. Any null level or an empty list gives false.
	 */
	private fun isSpecialSponsorActiveUsingChampId(champID: Int): Boolean {
		val sponsorship: SponsorItem = getSponsorship()
		if (sponsorship.getMainSponsor() != null) {
			if (sponsorship.getMainSponsor()!!.getSpecialSponsor() != null) {
				if (sponsorship.getMainSponsor()!!.getSpecialSponsor()!!.getChampIds() != null) {
					if (sponsorship.getMainSponsor()!!.getSpecialSponsor()!!.getChampIds()!!.size > 0) {
						if (sponsorship.getMainSponsor()!!.getSpecialSponsor()!!.getChampIds()!!
								.contains(champID)
						) {
							return true
						}
					}
				}
			}
		}
		return false
	}

	private fun isMainSponsorActive(context: Context?): Boolean {
		val sponsorship: SponsorItem = getSponsorship()
		return if (sponsorship.getMainSponsor() != null && sponsorship.getMainSponsor()!!
				.getAppSponsor() != null
		) {
			sponsorship.getMainSponsor()!!.getAppSponsor()!!.isAppBarActive()
		} else false
	}

	/**
	 * Same null chain as isMainSponsorActive, but it reads the splash flag instead of the app-bar
	 * flag.
	 */
	private fun isMainSponsorActiveOnSplash(context: Context?): Boolean {
		val sponsorship: SponsorItem = getSponsorship()
		return if (sponsorship.getMainSponsor() != null && sponsorship.getMainSponsor()!!
				.getAppSponsor() != null
		) {
			sponsorship.getMainSponsor()!!.getAppSponsor()!!.isSplashActive()
		} else false
	}

	private fun loadImageView(
		context: Context?,
		url: String?,
		placeholder: Int,
		target: ImageView?,
		isCoSponsor: Boolean
	) {
		// Any Throwable raised while building the URL or starting the Picasso request is logged
		// and swallowed, so a bad link leaves the view as it was.
		try {
			if (context != null && !TextUtils.isEmpty(url) && target != null) {
				val finalURL: String? = UIUtilities.appendDenistyToURL(context, url!!)
				val requestCreator: RequestCreator = Picasso.get().load(finalURL)
				// Only positive resource ids are applied. getMainSponsorPlaceHolder returns -1, so
				// no placeholder is shown while loading.
				if (placeholder > 0) requestCreator.placeholder(placeholder)
				// When isCoSponsor is true, the view becomes visible on success and is hidden on
				// failure. When it is false, the view's visibility is left unchanged.
				requestCreator.into(target, object : Callback{
					override fun onSuccess() {
						if (isCoSponsor) target.setVisibility(View.VISIBLE)
					}

					override fun onError(e: Exception) {
						if (isCoSponsor) target.setVisibility(View.GONE)
					}
				})
			}
		} catch (c: Throwable) {
			Logger.Log_E(c)
		}
	}

	private fun sponsorClickActionForMainSponsor(
		context: Activity,
		toolBarImageView: ImageView
	) {
		// The listener replaces any earlier one on the view and reads the sponsor item at tap
		// time. A null or empty app-bar URL makes the tap do nothing; otherwise an analytics event
		// is sent before the browser opens.
		toolBarImageView.setOnClickListener(View.OnClickListener {
			val sponsorship: SponsorItem = getSponsorship()
			if (sponsorship.getMainSponsor() != null && sponsorship.getMainSponsor()!!
					.getAppSponsor() != null && sponsorship.getMainSponsor()!!.getAppSponsor()!!
					.getAppBarUrl() != null && !TextUtils.isEmpty(
					sponsorship.getMainSponsor()!!.getAppSponsor()!!.getAppBarUrl()
				)
			) {
				GoogleAnalyticsUtilities.setTrackerForSponsors(context, "MainSponsor", "MainSponsor")
				UIManager.startExternalBrowser(
					context, sponsorship.getMainSponsor()!!.getAppSponsor()!!.getAppBarUrl()
				)
			}
		})
	}

	private fun sponsorClickActionForSpecialSponsorUsingChampId(
		context: Activity,
		toolBarImageView: ImageView, champID: Int
	) {
		toolBarImageView.setOnClickListener(View.OnClickListener {
			val sponsorship: SponsorItem = getSponsorship()
			if (sponsorship.getMainSponsor() != null && sponsorship.getMainSponsor()!!
					.getSpecialSponsor() != null && sponsorship.getMainSponsor()!!
					.getSpecialSponsor()!!.getChampIds() != null
			) {
				// The champ id list only has to be non-empty here. The URL itself is looked up
				// separately in champsUrl by matching id.
				if (sponsorship.getMainSponsor()!!.getSpecialSponsor()!!.getChampIds()!!.size > 0) {
					val championItemArrayList =
						sponsorship.getMainSponsor()!!.getSpecialSponsor()!!.getChampsUrl()
							?: return@OnClickListener
					val size: Int = championItemArrayList.size
					// Scans in order and stops at the first entry whose id matches and whose URL
					// is non-empty. If no entry matches, the tap does nothing.
					for (i in 0 until size) {
						if (championItemArrayList[i]!!.getId() == champID
							&& championItemArrayList[i]!!.getUrl() != null
							&& !TextUtils.isEmpty(championItemArrayList[i]!!.getUrl())
						) {
							GoogleAnalyticsUtilities.setTrackerForSponsors(
								context,
								"SpecialSponsor", "champId=$champID"
							)
							UIManager.startExternalBrowser(
								context,
								championItemArrayList[i]!!.getUrl()
							)
							break
						}
					}
				}
			}
		})
	}

	/**
	 * Returns -1 for every type, which loadImageView treats as having no placeholder.
	 */
	private fun getMainSponsorPlaceHolder(mainSponsorType: String?): Int {
		return -1
	}
}
