/*
 * Checks the terms screen that the splash starts for a result on first start: refusal without the
 * tick, acceptance that stores the choice and returns OK, and back, which cancels. The terms
 * screen is built separately from the intent the splash sent, and its result is fed back to the
 * splash by hand through receiveResult.
 */
package com.renvodex.predictions

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import com.renvodex.predictions.ui.home.TermsAndConditionsActivity
import com.renvodex.predictions.ui.splash.SplashActivity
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
import org.robolectric.shadows.ShadowToast

/** Job 1: the terms on first start. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {

    @Before
    fun pointAtThisMachine() {
        // Points the app at an address where no server runs; these tests start none.
        System.setProperty("predictions.backend", "http://127.0.0.1:9/")
    }

    private fun startTerms(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The terms screen is started for a result, so it is read from the for-result record
        // together with its intent.
        val terms = shadowOf(splash).nextStartedActivityForResult
        assertEquals(TermsAndConditionsActivity::class.java.name, terms.intent.component!!.className)
        return splash to terms.intent
    }

    @Test
    fun acceptingTheTickedTermsReturnsOkAndKeepsThem() {
        val (splash, intent) = startTerms()
        // Building the screen from the same intent lets its result be handed back to the splash
        // under that intent.
        val terms = Robolectric.buildActivity(TermsAndConditionsActivity::class.java, intent).setup().get()
        val page = terms.findViewById<WebView>(R.id.wv_terms)
        // The terms page is a bundled asset, read back from the WebView's shadow.
        assertEquals("file:///android_asset/predict.html", shadowOf(page).lastLoadedUrl)

        // Without the tick the code refuses with its own message.
        terms.findViewById<Button>(R.id.btn_accept).performClick()
        assertEquals(terms.getString(R.string.please_accept_terms), ShadowToast.getTextOfLatestToast())
        assertFalse(terms.isFinishing)

        terms.findViewById<CheckBox>(R.id.cb_accept_terms).isChecked = true
        terms.findViewById<Button>(R.id.btn_accept).performClick()
        assertTrue(terms.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        // The acceptance is kept in the app's stored state, not only returned as a result.
        assertTrue(GApplication.isTermsAccepted(RuntimeEnvironment.getApplication()))

        // Start-up goes on: the splash stays open and asks for the config.
        shadowOf(splash).receiveResult(intent, Activity.RESULT_OK, Intent())
        // Runs the work the splash posts on receiving the result.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(splash.isFinishing)
    }

    @Test
    fun cancellingTheTermsClosesTheApp() {
        val (splash, intent) = startTerms()
        val terms = Robolectric.buildActivity(TermsAndConditionsActivity::class.java, intent).setup().get()
        terms.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).resultCode)
        shadowOf(splash).receiveResult(intent, Activity.RESULT_CANCELED, Intent())
        // A cancelled result makes the splash finish, which closes the app.
        assertTrue(splash.isFinishing)
    }
}
