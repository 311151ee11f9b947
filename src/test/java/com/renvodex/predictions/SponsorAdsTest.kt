/*
 * Checks where sponsor images appear and which page a tap on each opens. It also covers the ad
 * slot on the settings tab, the ad rows in the challenge list and the screen-view logs sent to
 * analytics. Each test keeps the server's base address in base, and expected tracker addresses are
 * built from it. The helpers chain: headerSponsor waits for home's header, championSponsor waits
 * for that header and then opens a championship through a link, and tap clears earlier started
 * activities so it reads only the browser intent that its click produced.
 */
package com.renvodex.predictions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.challenge.adapters.ChallengesAdapter
import com.renvodex.predictions.ui.challenge.challengelist.ChallengesListActivity
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import com.renvodex.predictions.ui.utilities.DeepLinkHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Issue 11: sponsors from the stand-in's dashboard, ad slots and ad rows, analytics screen views. */
@RunWith(RobolectricTestRunner::class)
class SponsorAdsTest {
    private val backend = Backend()
    /**
     * A getter, so each use fetches the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var base: String

    @Before
    fun start() {
        Flow.acceptTerms()
        base = backend.start()
        System.setProperty("predictions.backend", base)
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theSplashSponsorShowsFromTheFirstStartAndATapOpensItsTracker() {
        // No sign-in happens here; the wait covers both the image being drawn and its click being
        // wired.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val sponsor = splash.findViewById<ImageView>(R.id.sponsor)
        Flow.waitUntil { sponsor.hasOnClickListeners() && sponsor.drawable != null }
        assertEquals("${base}pages/sponsor.html", tap(sponsor))
    }

    @Test
    fun theHeaderSponsorShowsOnHomeAndATapOpensItsTracker() {
        val sponsor = headerSponsor(Flow.signIn())
        // The header tracker differs from the splash one only by its header query.
        assertEquals("${base}pages/sponsor.html?header", tap(sponsor))
    }

    @Test
    fun aChampionshipWithItsOwnSponsorShowsThatSponsor() {
        val sponsor = championSponsor(Flow.signIn(), 11)
        assertEquals(View.VISIBLE, sponsor.visibility)
        assertEquals("${base}pages/sponsor.html?champ=11", tap(sponsor))
    }

    @Test
    fun sponsorsOutOfDateOrForAnotherCountryDoNotShowAndTheHeaderOneStandsIn() {
        // Championship 12 still shows a sponsor image, and its tap leads to the header tracker
        // instead of a championship one.
        val sponsor = championSponsor(Flow.signIn(), 12)
        assertEquals(View.VISIBLE, sponsor.visibility)
        assertEquals("${base}pages/sponsor.html?header", tap(sponsor))
        val model = GApplication.getNewSponsorModel()
        assertEquals("${base}pages/sponsor.html", model.splash!!.tracker)
        // The saved model keeps a single special sponsor, for championship 11; the sponsors that
        // do not show are absent from it.
        assertEquals(listOf(listOf("11")), model.specialSponsor!!.map { it.championshipIds })
    }

    @Test
    fun theSettingsTabHoldsAnMpuSlot() {
        val home = tab(Flow.signIn(), R.id.action_setting)
        val slot = home.supportFragmentManager.findFragmentById(R.id.main_container)!!.requireView()
            .findViewById<View>(R.id.in_ads).findViewById<LinearLayout>(R.id.ad_view)
        // The cast fails the test unless the slot's first child is the ad view.
        val ad = slot.getChildAt(0) as AdManagerAdView
        assertEquals(app.getString(R.string.ad_unit_mpu_dfp), ad.adUnitId)
        // The size is compared through its string form.
        assertEquals("300x250", ad.adSize.toString())
    }

    @Test
    fun theChallengeListInsertsAnAdRowAfterEveryNItemsThatTheConfigSets() {
        val home = Flow.signIn()
        // Waiting for the header sponsor lets the dashboard arrive before the repeat count is set
        // below.
        headerSponsor(home)
        // Set on the shared app info before the list opens, so the list reads this count when it
        // builds its rows.
        GApplication.appInfo.challengesListingAdsRepeatCount = 2
        // Empties the queue of activities already started, leaving only what the click below
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.findViewById<View>(R.id.tv_more_special).performClick()
        val list = Flow.open<ChallengesListActivity>(Flow.waitForScreen(home, ChallengesListActivity::class.java))
        val adapter = list.findViewById<RecyclerView>(R.id.rv_challenges).adapter as ChallengesAdapter
        // The wait ends once at least one row with a positive id has loaded.
        Flow.waitUntil { adapter.items.any { it.id > 0 } }
        // Rows with id -99 are dropped; each remaining row maps to whether its id is -22, which
        // this check treats as an ad row, so the expected list alternates.
        assertEquals(listOf(false, true, false, true, false), adapter.items.filter { it.id != -99 }.map { it.id == -22 })
    }

    @Test
    fun screenViewsAndClickCountsReachAnalytics() {
        // Clears earlier logs so the checks see only messages from this test.
        ShadowLog.clear()
        tab(Flow.signIn(), R.id.action_setting)
        // The click-count log for the settings fragment shows the tab switch has happened;
        // analytics logs are read only after it.
        Flow.waitUntil { ShadowLog.getLogsForTag("GApplication").any { it.msg.startsWith("countNumbersOfClicks MoreFragment") } }
        val views = ShadowLog.getLogsForTag("GoogleAnalytics").map { it.msg }
        // Home must have been logged as a screen-view hit carrying its screen name.
        assertTrue(views.any { it.contains("&cd=Android-Home Screen") && it.contains("&t=screenview") })
        assertTrue(views.any { it.contains("&cd=Android-More Screen") })
    }

    /** Waits for home's header sponsor, which it draws once the dashboard has come in. */
    private fun headerSponsor(home: HomeActivity): ImageView {
        val sponsor = home.findViewById<ImageView>(R.id.iv_main_sponsor)
        // The wait needs both conditions, so a visible image with no click handler does not end
        // it.
        Flow.waitUntil { sponsor.visibility == View.VISIBLE && sponsor.hasOnClickListeners() }
        return sponsor
    }

    /** Opens a championship's page from its link and returns its header sponsor once drawn. */
    private fun championSponsor(home: HomeActivity, champId: Int): ImageView {
        headerSponsor(home)
        // The link is aimed at DeepLinkHandler directly; its champId query selects the
        // championship.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://predictandwin.matchhub.example/prediction/bulk?champId=$champId"), app, DeepLinkHandler::class.java)
        // The handler is opened first, then the championship screen it starts is opened in turn.
        val screen = Flow.open<Activity>(Flow.waitForScreen(Flow.open(link), ChampionActivity::class.java))
        val sponsor = screen.findViewById<ImageView>(R.id.iv_main_sponsor)
        Flow.waitUntil { sponsor.hasOnClickListeners() }
        return sponsor
    }

    /** Picks a tab of the bottom navigation and waits for its screen. */
    private fun tab(home: HomeActivity, item: Int): HomeActivity {
        val shown = home.supportFragmentManager.findFragmentById(R.id.main_container)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = item
        // The identity check against the earlier fragment stops the old, still-resumed fragment
        // from ending the wait; the !! assumes the container is never empty.
        Flow.waitUntil { home.supportFragmentManager.findFragmentById(R.id.main_container).let { it !== shown && it!!.isResumed } }
        return home
    }

    /** Taps a sponsor image and returns the address of the browser page it opened. */
    private fun tap(sponsor: View): String {
        // Clears every activity already started, so the search below finds only what the click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        sponsor.performClick()
        // Pulls started activities one at a time until it reaches an ACTION_VIEW; if none comes,
        // the sequence ends at null and first throws.
        val browser = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        return browser.data.toString()
    }
}
