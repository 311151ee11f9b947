package com.renvodex.predictions

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.renvodex.predictions.engine.entities.TermsAndConditions
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps that the job tests share: the main looper and the network run until a screen moves on. */
object Flow {

    /**
     * Saves the terms as accepted through the same prefs class the app reads, before any screen
     * starts, so screens that check the terms see them accepted.
     */
    fun acceptTerms() {
        val terms = TermsAndConditions()
        terms.isAccept = true
        SavePrefs(RuntimeEnvironment.getApplication(), TermsAndConditions::class.java).save(terms)
    }

    /**
     * Each round lets 20 ms of real time pass for the network threads, then runs 100 ms of
     * main-looper time so their posted callbacks and delayed posts run. A condition that is
     * already true returns at once without idling. After 10 s of wall-clock time it fails with
     * "timed out".
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Returns the next started activity, whatever its class. Each call takes one intent off the
     * shadow's queue, so a later call no longer sees it.
     */
    fun waitForNextScreen(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Waits until the activity starts the given screen, past any others it starts on the way. */
    fun waitForScreen(activity: Activity, screen: Class<out Activity>): Intent {
        var next: Intent? = null
        waitUntil {
            // Reads the queue up to and including the first match. Intents queued before the match
            // are dropped, and those after it stay queued. With no match the whole queue is
            // drained, and the next round sees only newer starts.
            next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    /** Creates, starts and resumes the screen that an intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /**
     * Creates the content providers that the manifest declares, as Android does when the app
     * starts (Robolectric 4.18 does not): the Facebook SDK and Picasso initialise in theirs.
     */
    @Suppress("UNCHECKED_CAST")
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // providers is null when the manifest declares none, and then nothing is set up.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** Starts the app at the splash and follows it to the login screen (no account is stored). */
    fun startAtLogin(): LoginActivity {
        startProviders()
        // Providers are created before the splash, so whatever the app sets up in them exists when
        // the splash runs.
        return open(waitForScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java))
    }

    /** Types an email and a password into the login screen and taps the sign-in button. */
    fun submitSignIn(login: LoginActivity, email: String, password: String) {
        login.findViewById<EditText>(R.id.at_email).setText(email)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /**
     * Signs in through the login screen against the stand-in that predictions.backend names, from
     * the app's start, and opens the home screen it goes to. The seeded account by default.
     */
    fun signIn(email: String = "user@example.com", password: String = "secret1"): HomeActivity {
        val login = startAtLogin()
        submitSignIn(login, email, password)
        return open(waitForScreen(login, HomeActivity::class.java))
    }
}
