/*
 * Starts the splash against a local server, or against an address with no server, and checks where
 * it routes, which requests it makes and in what order, and what it stores. Terms are accepted
 * before each test, but each test sets the server property itself, because the last test needs a
 * failing address first and starts the server only afterwards.
 */
package com.renvodex.predictions

import android.os.Looper
import android.view.View
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 2: start-up reaches the servers and routes to login or home. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * Started inside each test rather than during setup, and shut down after each one.
     */
    private val backend = Backend()

    @Before
    fun acceptTerms() = Flow.acceptTerms()

    @After
    fun stop() = backend.shutdown()

    private fun startSplash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun withoutAnAccountTheSplashKeepsTheConfigAndOpensLogin() {
        System.setProperty("predictions.backend", backend.start())
        val splash = startSplash()
        assertEquals(LoginActivity::class.java.name, Flow.waitForNextScreen(splash).component!!.className)
        // Image requests are filtered out, so the check covers only the config, dashboard and
        // location calls, in this order.
        assertEquals(listOf("/AndroidApp/predictappinfo.txt", "/dashboard.json", "/api/GeoIP"), backend.paths.filterNot { it.startsWith("/images/") })
        assertTrue(GApplication.isAppInfoSaved())
        assertEquals("EG", GApplication.getCountryTimeZone().code)
    }

    @Test
    fun withAStoredAccountTheSplashOpensHome() {
        System.setProperty("predictions.backend", backend.start())
        // Storing an account with a user id before the splash starts is what sends it to home
        // instead of login.
        val account = SSOAccount()
        account.userId = "1"
        Utils.setSsoAccount(RuntimeEnvironment.getApplication(), account)
        assertEquals(HomeActivity::class.java.name, Flow.waitForNextScreen(startSplash()).component!!.className)
    }

    @Test
    fun backDuringTheSplashOpensNothingAfterIt() {
        System.setProperty("predictions.backend", backend.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits until the location request, the last call in the first test's list, has gone out.
        Flow.waitUntil { "/api/GeoIP" in backend.paths }
        // Its answer arrives, and the splash holds for two seconds before it moves on.
        Thread.sleep(1_000)
        // idle runs only tasks already due, so the splash's two-second hold is still pending when
        // back is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        splash.get().onBackPressed()
        splash.pause().stop().destroy()
        // Advancing three seconds takes the clock past the hold; no screen may start after back
        // and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun withTheServersDownTheSplashOffersAReloadThatRetries() {
        // Nothing answers at this address, so start-up's requests fail and the reload view
        // appears.
        System.setProperty("predictions.backend", "http://127.0.0.1:9/")
        val splash = startSplash()
        val reload = splash.findViewById<View>(R.id.rv_custom_reload)
        Flow.waitUntil { reload.visibility == View.VISIBLE }

        System.setProperty("predictions.backend", backend.start())
        splash.findViewById<View>(R.id.btn_reload).performClick()
        // The reload view hides as soon as it is clicked, before any answer comes back.
        assertEquals(View.GONE, reload.visibility)
        assertEquals(LoginActivity::class.java.name, Flow.waitForNextScreen(splash).component!!.className)
    }
}
