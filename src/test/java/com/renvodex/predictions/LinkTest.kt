/*
 * Checks that web links on the manifest's host and Predict-scheme links reach the right screens.
 * route resolves a browsable VIEW intent through the package manager, opens the handler, requires
 * it to finish, and returns the one intent it started. follow also checks that intent's screen and
 * opens it. Most tests sign in first, so the handler can go straight to the target. Signed out, a
 * link goes to the splash and then on to login. The push test posts a notification through the
 * push service and fires its content intent, then resolves the resulting VIEW intent the same way.
 */
package com.renvodex.predictions

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.obsalio.ObsalioFirebaseService
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import com.renvodex.predictions.ui.utilities.DeepLinkHandler
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 10: deep links into DeepLinkHandler and the splash, and a push opened from its notification. */
@RunWith(RobolectricTestRunner::class)
class LinkTest {
    /**
     * A new Backend per test, started in start and shut down in stop.
     */
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Holds the base URL once start has run.
     */
    private lateinit var base: String
    /** The host of the manifest's http(s) filter and of the stand-in config's link bases. */
    private val site = "http://predictandwin.matchhub.example/"

    @Before
    fun start() {
        Flow.acceptTerms()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        base = backend.start()
        // Set before any test signs in, so the app talks to this test's backend.
        System.setProperty("predictions.backend", base)
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun winMoreLinkOpensThePredictionOfItsMatch() {
        Flow.signIn()
        val screen = follow("${site}prediction/predict?matchId=5005&champId=11", WinMoreActivity::class.java).intent
        assertEquals(5005, screen.getIntExtra("match_id", 0))
        assertEquals(11, screen.getIntExtra("champ_id", 0))
        // A screen opened from a link is told it may go back to home.
        assertTrue(screen.getBooleanExtra("isAllowReturnHomeScreen", false))
    }

    @Test
    fun championshipLinkOpensItsPredictedTab() {
        Flow.signIn()
        val screen = follow("${site}prediction/bulk?champId=11&type=predicted", ChampionActivity::class.java).intent
        assertEquals(11, screen.getIntExtra("champ_id", 0))
        // The predicted type selects position 3 of the championship screen.
        assertEquals(3, screen.getIntExtra("selectedPosition", 0))
    }

    @Test
    fun challengeLinkOverHttpsOpensTheChallenge() {
        Flow.signIn()
        // Only the scheme changes, so the https form of the filter is covered too.
        val screen = follow("${site.replace("http:", "https:")}challenge?challengeId=1", ChallengeDetailsActivity::class.java)
        assertEquals(1, screen.intent.getIntExtra("challenge_id", 0))
    }

    @Test
    fun groupLinkOpensTheGroup() {
        Flow.signIn()
        assertEquals(301, follow("${site}group?groupId=301", GroupDetailsActivity::class.java).intent.getIntExtra("group_id", 0))
    }

    @Test
    fun predictUrlLinkOpensTheLinkItCarries() {
        Flow.signIn()
        // The nested link is not encoded. Its own query stays inside the url parameter, because
        // parameters split only at &.
        assertEquals(2, follow("Predict://?url=${site}challenge?challengeId=2", ChallengeDetailsActivity::class.java).intent.getIntExtra("challenge_id", 0))
    }

    @Test
    fun matchPointsLinkOpensThePointsOfTheMatch() {
        Flow.signIn()
        val screen = follow("Predict://?matchPoints=5001", MatchEventScoreDetailsActivity::class.java)
        assertEquals(5001, screen.intent.getIntExtra("match_id", 0))
        // The default is true, so the handler must set "id" to false explicitly.
        assertFalse(screen.intent.getBooleanExtra("id", true))
    }

    @Test
    fun theSplashHandsItsLinkOnOnceSignedIn() {
        Flow.signIn()
        // Runs after sign-in, so the splash passes its link on to the challenge rather than going
        // to login.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("${site}challenge?challengeId=1"))).setup().get()
        assertEquals(1, Flow.open<Activity>(Flow.waitForScreen(splash, ChallengeDetailsActivity::class.java)).intent.getIntExtra("challenge_id", 0))
    }

    @Test
    fun aLinkWhileSignedOutGoesThroughTheSplashToLogin() {
        // Only the providers are created; with no sign-in, the handler sends the link to the
        // splash, and the splash goes to login.
        Flow.startProviders()
        val splash = follow("${site}group?groupId=301", SplashActivity::class.java)
        Flow.waitForScreen(splash, LoginActivity::class.java)
    }

    @Test
    fun aPushOpenedFromItsNotificationFollowsItsLink() {
        Flow.signIn()
        // The push payload: notification title and text under "ps", plus the link to follow.
        val push = "{\"ps\":{\"title\":\"Derby\",\"text\":\"Join now\"},\"deeplink\":\"Predict://?url=${site}challenge?challengeId=3\"}"
        // The message carries the payload under the "_nm" key, and receiving it posts one
        // notification.
        Robolectric.setupService(ObsalioFirebaseService::class.java).onMessageReceived(RemoteMessage(Bundle().apply { putString("_nm", push) }))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Derby", shadowOf(notification).contentTitle.toString())

        // Drains screens started so far, so the next one read comes from the notification.
        while (shadowOf(app).nextStartedActivity != null) Unit
        notification.contentIntent.send()
        // Runs the main looper so the start caused by the pending intent is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(app).nextStartedActivity
        // Asks the package manager which activity the VIEW intent reaches; it must be
        // DeepLinkHandler.
        val handler = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(DeepLinkHandler::class.java.name, handler)
        // Copies the VIEW intent and names the handler explicitly, so Flow.open can build it.
        val screen = Flow.open<DeepLinkHandler>(Intent(view).setClassName(app, handler))
        val challenge = Flow.open<Activity>(Flow.waitForScreen(screen, ChallengeDetailsActivity::class.java))
        assertEquals(3, challenge.intent.getIntExtra("challenge_id", 0))
    }

    @Test
    fun linksThatCannotBeReadGoToTheStart() {
        Flow.signIn()
        // A predict link without champId goes to home. A non-numeric id, a missing id, a missing
        // matchId or an unknown path goes to the splash.
        assertEquals(HomeActivity::class.java.name, route("${site}prediction/predict?matchId=5005").component!!.className)
        assertEquals(SplashActivity::class.java.name, route("${site}group?groupId=abc").component!!.className)
        assertEquals(SplashActivity::class.java.name, route("${site}challenge").component!!.className)
        assertEquals(SplashActivity::class.java.name, route("${site}prediction/predict?champId=11").component!!.className)
        assertEquals(SplashActivity::class.java.name, route("Predict://?url=${site}unknown?id=1").component!!.className)
    }

    /**
     * Opens the screen that the package manager resolves the link's VIEW intent to, as Android
     * does, and returns the screen it started.
     */
    private fun route(link: String): Intent {
        // Drains screens that sign-in started, so the intent read at the end is the handler's.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // BROWSABLE is added as a browser adds it, so only filters that declare it can match.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = Flow.open<Activity>(view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name))
        // The handler only routes: it must finish after starting the next screen.
        assertTrue(handler.isFinishing)
        return shadowOf(handler).nextStartedActivity
    }

    /** Follows the link from DeepLinkHandler to the given screen and opens that screen. */
    private fun <T : Activity> follow(link: String, screen: Class<T>): T {
        val next = route(link)
        // component!! fails if the handler started an implicit intent.
        assertEquals(screen.name, next.component!!.className)
        return Flow.open(next)
    }
}
