/*
 * Drives the signed-in home screen and its bottom-navigation tabs under Robolectric, against a
 * Backend whose base URL reaches the app through the predictions.backend system property. Each
 * test signs in through Flow from the splash and waits with Flow.waitUntil for lists that fill
 * from network replies. It reads row texts, clicks views, and checks the Intent each click
 * started. Started intents pile up on the activity's shadow, so tests drain them with
 * skipStartedScreens before clicking and then take exactly one with next; without the drain, next
 * would read the tutorial or permission screen that arriving at home starts.
 */
package com.renvodex.predictions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obsalio.Obsalio
import com.renvodex.predictions.engine.manager.DataStorageManager
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.changepassword.ChangePasswordActivity
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity
import com.renvodex.predictions.ui.challenge.challengelist.ChallengesListActivity
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.champprediction.championlist.ChampionsListActivity
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsActivity
import com.renvodex.predictions.ui.home.InAppBrowserActivity
import com.renvodex.predictions.ui.home.TermsAndConditionsActivity
import com.renvodex.predictions.ui.home.TutorialActivity
import com.renvodex.predictions.ui.home.UpdateMessageActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.notifications.NotificationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The home jobs: home, its five tabs and what they open, signed in as the seeded account, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A new Backend for each test, because JUnit builds a fresh HomeTest per test; it is started
     * in start and shut down in stop.
     */
    private val backend = Backend()
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Saves the terms as accepted before any screen opens, since every test begins at the
        // splash.
        Flow.acceptTerms()
        // Granted up front, so asking for the notification permission does not hold up the flow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // DataStorageManager keeps the first test's prefs for the whole run: no message shown yet.
        DataStorageManager.getInstance()!!.addInt(app.getString(R.string.message_id_pref), 0)
        // start returns the base URL. The settings test appends "pages/about.html" to it, so it
        // ends in a slash. It must be set before Flow.signIn starts the app.
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() {
        // currentVersionCode outlives a single test, so the value that the update test sets is put
        // back to the build's own here.
        GApplication.currentVersionCode = BuildConfig.VERSION_CODE
        backend.shutdown()
    }

    /**
     * Waiting for two championship rows is the only wait; the groups list and the banners are read
     * after it, on the assumption that they are filled by then.
     */
    @Test
    fun dashboardShowsFeaturedChallengesChampionshipsAndMyGroupsWithTheirMoreLinks() {
        val home = Flow.signIn()
        val champs = home.findViewById<RecyclerView>(R.id.rv_champs)
        Flow.waitUntil { champs.childCount == 2 }
        assertEquals(listOf("Premier League", "Champions Cup"), texts(champs, R.id.tv_name))
        assertEquals(listOf("Office League"), texts(home.findViewById(R.id.rv_groups), R.id.tv_group_name))
        val banners = home.findViewById<ViewPager>(R.id.v_special_banner_pager)
        assertEquals(2, banners.adapter!!.count)
        assertEquals(2, home.findViewById<ViewGroup>(R.id.v_special_banner_indicator).childCount)

        // Empties the queue of started screens, so each next call below reads the intent of the
        // click just before it.
        skipStartedScreens(home)
        banners.getChildAt(0).findViewById<View>(R.id.topNewsImage).performClick()
        // Either featured challenge may sit on the first banner page, so either id is accepted.
        assertTrue(next(home, ChallengeDetailsActivity::class.java).getIntExtra("challenge_id", 0) in listOf(1, 3))
        home.findViewById<View>(R.id.tv_more_champs).performClick()
        next(home, ChampionsListActivity::class.java)
        home.findViewById<View>(R.id.tv_more_special).performClick()
        // The default is true, so the check fails when the extra is missing as well as when it is
        // true.
        assertFalse(next(home, ChallengesListActivity::class.java).getBooleanExtra("is_my_challenge", true))
        home.findViewById<View>(R.id.tv_more_groups).performClick()
        // This link starts no screen; it switches the bottom navigation to the groups tab.
        assertEquals(R.id.action_groups, home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    @Test
    fun myPredictionsTabListsMyChampionshipsWithRankAndScoreAndARowOpensIt() {
        // tab returns only once the new tab's fragment is resumed, so its views exist when looked
        // up.
        val home = tab(Flow.signIn(), R.id.action_my_points)
        val champs = home.findViewById<RecyclerView>(R.id.rv_champs)
        Flow.waitUntil { champs.childCount == 2 }
        assertEquals(listOf("Premier League", "Champions Cup"), texts(champs, R.id.tv_champ))
        // Rank and score are read row by row in list order, so the first pair belongs to the first
        // championship.
        assertEquals(listOf("2", "3"), texts(champs, R.id.tv_rank))
        assertEquals(listOf("9", "2"), texts(champs, R.id.tv_score))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.cv_hint).visibility)

        skipStartedScreens(home)
        champs.getChildAt(0).performClick()
        val champion = next(home, ChampionActivity::class.java)
        // The championship travels as JSON text in the extra, so the test checks that text for the
        // first row's id.
        assertTrue(champion.getStringExtra("champ")!!.contains("\"champId\":11"))
        // The row opens position 3, the same position that a predicted-type championship link
        // opens in LinkTest.
        assertEquals(3, champion.getIntExtra("selectedPosition", 0))
    }

    @Test
    fun myGroupsTabListsMyGroupsAndMyChallenges() {
        val home = tab(Flow.signIn(), R.id.action_groups)
        val groups = home.findViewById<RecyclerView>(R.id.rv_groups)
        Flow.waitUntil { groups.childCount == 1 }
        assertEquals(listOf("Office League"), texts(groups, R.id.tv_group_name))
        assertEquals(listOf("Premier League"), texts(groups, R.id.tv_champ))
        // On this tab the banner pager holds the user's own challenges: one here, against two on
        // the dashboard.
        assertEquals(1, home.findViewById<ViewPager>(R.id.v_special_banner_pager).adapter!!.count)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tv_join_group).visibility)

        skipStartedScreens(home)
        home.findViewById<View>(R.id.tv_more_special).performClick()
        // Here the default is false, so only an extra that is explicitly true passes.
        assertTrue(next(home, ChallengesListActivity::class.java).getBooleanExtra("is_my_challenge", false))
        groups.getChildAt(0).findViewById<View>(R.id.iv_my_group).performClick()
        assertEquals(301, next(home, GroupDetailsActivity::class.java).getIntExtra("group_id", 0))
    }

    @Test
    fun ownProfileTabShowsMyNameAndWhatIJoinedAndItsMenuLeadsToTheAccountJobs() {
        val home = tab(Flow.signIn(), R.id.action_profile)
        val champs = home.findViewById<RecyclerView>(R.id.rv_joined_champs)
        Flow.waitUntil { champs.childCount == 2 }
        assertEquals("user", home.findViewById<TextView>(R.id.tv_member).text.toString())
        assertEquals(listOf("Premier League", "Champions Cup"), texts(champs, R.id.tv_joined_champ))
        assertEquals(listOf("Classic Challenge"), texts(home.findViewById(R.id.rv_joined_challenges), R.id.tv_joined_champ))
        assertEquals("(2)", home.findViewById<TextView>(R.id.tv_joined_champs).text.toString())

        skipStartedScreens(home)
        home.findViewById<View>(R.id.iv_settings).performClick()
        // The settings icon opens a popup menu, and the test fires the menu item directly through
        // the menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_change_password, 0)
        next(home, ChangePasswordActivity::class.java)
    }

    @Test
    fun settingsOpenTheirPagesAndThePushSwitchTurnsPushOffAndOn() {
        val home = tab(Flow.signIn(), R.id.action_setting)
        // The label is the version_num string, a space, then the build's version name.
        assertEquals("${app.getString(R.string.version_num)} ${BuildConfig.VERSION_NAME}",
            home.findViewById<TextView>(R.id.tv_version_num).text.toString())
        skipStartedScreens(home)
        home.findViewById<View>(R.id.tv_about).performClick()
        // The about page is loaded from the backend's base URL, so its address follows whatever
        // start returned.
        assertEquals(System.getProperty("predictions.backend") + "pages/about.html",
            next(home, InAppBrowserActivity::class.java).getStringExtra("url"))
        home.findViewById<View>(R.id.tv_privacy_policy).performClick()
        assertTrue(next(home, TermsAndConditionsActivity::class.java).getBooleanExtra("is_from_settings", false))
        home.findViewById<View>(R.id.tv_share).performClick()
        // Share and more-apps build implicit intents with no component, so only their actions are
        // checked.
        assertEquals(Intent.ACTION_SEND, shadowOf(home).nextStartedActivity.action)
        home.findViewById<View>(R.id.tv_more_apps).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        home.findViewById<View>(R.id.tv_contact_us).performClick()
        // Contact opens a chooser whose EXTRA_INTENT wraps the mail intent that carries the
        // address.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("contact@app.example", mail.data!!.schemeSpecificPart)

        val push = home.findViewById<SwitchCompat>(R.id.sw_notifications)
        // Push starts out on. Each click then flips both the push library's flag and the
        // "isNotify" pref. The defaults passed below are the opposite of the expected values, so a
        // missing pref fails the check.
        assertTrue(push.isChecked)
        push.performClick()
        assertFalse(Obsalio.isPushEnabled())
        assertFalse(DataStorageManager.getInstance()!!.getBooleanValue("isNotify", true))
        push.performClick()
        assertTrue(Obsalio.isPushEnabled())
        assertTrue(DataStorageManager.getInstance()!!.getBooleanValue("isNotify", false))
    }

    @Test
    fun tutorialOpensOnTheFirstHomeVisitAndFromSettingsAndSkipOrPredictNowEndIt() {
        val home = Flow.signIn()
        // On the first home visit, home starts the tutorial by itself, and its button reads skip.
        val first = Flow.open<TutorialActivity>(Flow.waitForScreen(home, TutorialActivity::class.java))
        assertEquals(app.getString(R.string.skip), first.findViewById<Button>(R.id.btn_predict_now).text.toString())
        first.findViewById<View>(R.id.btn_predict_now).performClick()
        assertTrue(first.isFinishing)

        // Opens home again directly, skipping sign-in.
        val again = Flow.open<HomeActivity>(Intent(app, HomeActivity::class.java))
        // No tutorial may be started on this second visit.
        assertNull(generateSequence { shadowOf(again).nextStartedActivity }.firstOrNull { it.component?.className == TutorialActivity::class.java.name })
        tab(again, R.id.action_setting).findViewById<View>(R.id.tv_tutorials).performClick()
        val tutorial = Flow.open<TutorialActivity>(next(again, TutorialActivity::class.java))
        // Moves to the first page before the button is read; from settings the test expects it to
        // read predict now there.
        tutorial.findViewById<ViewPager>(R.id.vp_tutorials).currentItem = 0
        val predictNow = tutorial.findViewById<Button>(R.id.btn_predict_now)
        assertEquals(app.getString(R.string.predict_now), predictNow.text.toString())
        predictNow.performClick()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun updateScreensAndTheRemoteMessageFollowTheConfig() {
        GApplication.currentVersionCode = 32   // an installed version that the config lists for update
        val home = Flow.signIn()
        // One remote message is shown on the way in. This relies on start resetting the stored
        // message id to 0.
        assertEquals(listOf("Welcome to Predict and Win."), messagesShown())
        val update = Flow.open<UpdateMessageActivity>(Flow.waitForScreen(home, UpdateMessageActivity::class.java))
        assertEquals("A new version is available.", update.findViewById<TextView>(R.id.update_desp).text.toString())
        // A tap outside the text closes an update screen that is not core.
        update.findViewById<View>(R.id.main_container).performClick()
        assertTrue(update.isFinishing)

        GApplication.currentVersionCode = 30   // a core version: the screen can't be dismissed
        val again = Flow.open<HomeActivity>(Intent(app, HomeActivity::class.java))
        // The dialog list is cumulative for the whole test, so a count still at one means the
        // second home did not show the same message id again.
        assertEquals(listOf("Welcome to Predict and Win."), messagesShown())   // once per id
        val core = Flow.open<UpdateMessageActivity>(Flow.waitForScreen(again, UpdateMessageActivity::class.java))
        core.findViewById<View>(R.id.main_container).performClick()
        // For a core version the same tap leaves the screen open.
        assertFalse(core.isFinishing)
    }

    @Test
    fun invitationsShowOnTheBellAndAcceptingOneOpensTheGroup() {
        // Signs in by hand instead of Flow.signIn, to keep the controller so home can be paused
        // and resumed below.
        val login = Flow.startAtLogin()
        Flow.submitSignIn(login, "user@example.com", "secret1")
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Flow.waitForScreen(login, HomeActivity::class.java)).setup()
        val home = controller.get()
        val dot = home.findViewById<View>(R.id.iv_new_notifications)
        // The new-notifications dot appears only once the invitations have loaded.
        Flow.waitUntil { dot.visibility == View.VISIBLE }

        home.findViewById<View>(R.id.rl_notifications).performClick()
        val inbox = Flow.open<NotificationsActivity>(Flow.waitForScreen(home, NotificationsActivity::class.java))
        val rows = inbox.findViewById<RecyclerView>(R.id.rv_notifications)
        // single also asserts that the inbox holds exactly one invitation row.
        assertEquals("Mona Samir invited you to join Family Cup", texts(rows, R.id.tv_action_message1).single())
        rows.getChildAt(0).findViewById<View>(R.id.btn_agree).performClick()
        // Accepting the invitation opens the invited group, 302, from the inbox.
        assertEquals(302, Flow.waitForScreen(inbox, GroupDetailsActivity::class.java).getIntExtra("group_id", 0))

        // Pausing and resuming home makes it load again. The dot then hides once no invitation is
        // left pending.
        controller.pause().resume()
        Flow.waitUntil { dot.visibility == View.GONE }
        val groups = tab(home, R.id.action_groups).findViewById<RecyclerView>(R.id.rv_groups)
        Flow.waitUntil { groups.childCount == 2 }
        // The accepted group now follows the existing one in the groups list.
        assertEquals(listOf("Office League", "Family Cup"), texts(groups, R.id.tv_group_name))
    }

    @Test
    fun joinByCodeShowsTheCodesMessageForAWrongCodeAndOpensTheGroupForARightOne() {
        val home = tab(Flow.signIn(), R.id.action_groups)
        home.findViewById<View>(R.id.tv_join_group).performClick()
        // The join dialog is the last one shown, since clicking tv_join_group opens it.
        val dialog = ShadowDialog.getShownDialogs().last()
        val code = dialog.findViewById<EditText>(R.id.et_code)
        code.setText("NOPE99")
        dialog.findViewById<View>(R.id.btn_join).performClick()
        // A wrong code keeps the dialog open and shows the invalid_code toast; the test waits for
        // that text.
        Flow.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.invalid_code) }

        code.setText("FAM456")
        dialog.findViewById<View>(R.id.btn_join).performClick()
        assertEquals(302, Flow.waitForScreen(home, GroupDetailsActivity::class.java).getIntExtra("group_id", 0))
        // A right code both opens the group and closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateUsInSettingsOpensTheStorePage() {
        val home = tab(Flow.signIn(), R.id.action_setting)
        skipStartedScreens(home)
        home.findViewById<View>(R.id.tv_rate_us).performClick()
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(home).nextStartedActivity.data.toString())
    }

    /** Picks a tab of the bottom navigation and waits for its screen. */
    private fun tab(home: HomeActivity, item: Int): HomeActivity {
        // Remembers the fragment shown before switching. The wait ends only when a different
        // fragment instance is resumed in the container; if the container is left empty, it!!
        // throws.
        val shown = home.supportFragmentManager.findFragmentById(R.id.main_container)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = item
        Flow.waitUntil { home.supportFragmentManager.findFragmentById(R.id.main_container).let { it !== shown && it!!.isResumed } }
        return home
    }

    /** Drops what the screen started so far (the tutorial, the permission request). */
    private fun skipStartedScreens(activity: Activity) {
        // Each nextStartedActivity call removes one intent, so the loop runs until the queue is
        // empty.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    /** The next screen the activity started, which has to be the given one. */
    private fun next(activity: Activity, screen: Class<out Activity>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        // Fails with a null class name when nothing was started; otherwise the intent is returned
        // for its extras.
        assertEquals(screen.name, intent?.component?.className)
        return intent
    }

    private fun messagesShown() =
        ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /**
     * Reads only the rows currently laid out, in display order, taking the given view's text from
     * each.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
}
