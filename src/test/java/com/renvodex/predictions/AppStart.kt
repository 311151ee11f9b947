package com.renvodex.predictions

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: launches the manifest's launcher activity as Android does, follows
 * the screens it starts, printing each, and prints the texts that the last one shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The backend stand-in on this machine, unless the setting names another.
        val backend = Backend()
        if (System.getProperty("predictions.backend") == null) {
            System.setProperty("predictions.backend", backend.start())
        }
        // The manifest's providers start as Android starts them, before the first screen.
        Flow.startProviders()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Follows each started screen until one starts none, so the last screen reached is the one
        // printed.
        while (intent != null) {
            activity = launch(intent)
            println("Screen: " + activity.javaClass.name)
            intent = shadowOf(activity).nextStartedActivity
            // A splash screen may start its next screen after the idle in launch has run, so its
            // intent is waited for instead of ending the walk.
            if (intent == null && activity is SplashActivity) {
                intent = Flow.waitForNextScreen(activity)
            }
        }
        // Holds only when the package has a launch intent; without one the loop never runs and
        // activity stays null.
        texts(activity!!.window.decorView).forEach { println("  " + it) }
        backend.shutdown()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun launch(intent: Intent): Activity {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs the work that setup posted to the main looper, so the screens it starts are
            // recorded before the caller asks for them.
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /** The texts of the shown views, and the page each shown web view loaded. */
        fun texts(view: View): List<String> {
            // A hidden view and everything under it are left out.
            if (!view.isShown) return emptyList()
            return when (view) {
                is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
                is WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
                is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
                else -> emptyList()
            }
        }
    }
}
