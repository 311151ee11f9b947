/*
 * Runs the group screens end to end under Robolectric against a local Backend server whose base
 * URL reaches the app through a system property. Each test signs in through Flow, moves between
 * screens by taking the Intent an activity started and opening it, and polls with Flow.waitUntil
 * for server replies before asserting on views. Private helpers handle what a plain click cannot:
 * answering the picker and crop activities, swiping a reveal row with touch events, choosing popup
 * menu items and fetching uploaded pictures over HTTP. The FileImageDecoder shadow is registered
 * so ImageViews can show the file Uris those pictures produce.
 */
package com.renvodex.predictions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.graphics.ImageDecoder
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.groups.creategroup.CreateGroupActivity
import com.renvodex.predictions.ui.groups.groupdetails.GroupDetailsActivity
import com.renvodex.predictions.ui.groups.grouplist.GroupsListActivity
import com.renvodex.predictions.ui.groups.managegroup.ManageGroupActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.members.MemberProfileActivity
import com.renvodex.predictions.ui.notifications.NotificationsActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/** The group jobs: create, details, manage and the list of my groups, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoder::class])
class GroupTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; its paths
     * record the requests received, which some tests count or search.
     */
    private val backend = Backend()
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Flow.acceptTerms()
        // start() returns the base URL; fetch appends relative paths straight onto it, so it has
        // to end with a slash.
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() {
        // Shuts the server down after every test, pass or fail, so none outlives its test.
        backend.shutdown()
    }

    @Test
    fun createGroupWithNameCroppedPictureAndChampionshipOpensItsManageScreen() {
        val home = Flow.signIn()
        home.findViewById<View>(R.id.iv_add_group).performClick()
        // waitForScreen hands back the Intent the home screen started, and Flow.open builds the
        // activity from it.
        val create = Flow.open<CreateGroupActivity>(Flow.waitForScreen(home, CreateGroupActivity::class.java))
        val champs = create.findViewById<TextView>(R.id.sp_champs)
        // The field shows a championship only once the list has loaded, so waiting here keeps the
        // tap below from opening an empty list.
        Flow.waitUntil { champs.text.toString() == "Premier League" }
        champs.performClick()
        val list = create.findViewById<ListView>(R.id.lv_items)
        Flow.waitUntil { list.childCount == 2 }
        // Position 1 picks the second of the two entries, whose name the next assertion then
        // expects in the field.
        list.performItemClick(list.getChildAt(1), 1, 1L)
        assertEquals("Champions Cup", champs.text.toString())
        create.findViewById<EditText>(R.id.et_group_name).setText("Weekend Five")
        pickPicture(create, R.id.iv_group_image)

        create.findViewById<View>(R.id.btn_create).performClick()
        val intent = Flow.waitForScreen(create, ManageGroupActivity::class.java)
        // The new group's id comes back in the "group_id" extra and is the number in the picture
        // path fetched at the end.
        assertEquals(303, intent.getIntExtra("group_id", 0))
        val manage = Flow.open<ManageGroupActivity>(intent)
        // A filled code field shows the group has loaded, so the name and championship read below
        // come from the server, not empty fields.
        Flow.waitUntil { text(manage, R.id.et_code).isNotEmpty() }
        assertEquals("Weekend Five", text(manage, R.id.et_group_name))
        assertEquals("Champions Cup", text(manage, R.id.et_champ))
        fetch("images/group/303.png")
    }

    @Test
    fun groupDetailsShowsCoverAndRankingTheOwnerSwipesAMemberAwayAndSharesTheCodeAndLeaves() {
        val details = openOfficeLeagueAsItsOwner()
        val rank = details.findViewById<RecyclerView>(R.id.rv_rank)
        assertEquals("Office League", text(details, R.id.tv_toolbar_title))
        assertEquals("Premier League", text(details, R.id.tv_champ))
        assertEquals("3", text(details, R.id.tv_members))

        // Rows are found by name, not position, and only among the children laid out on screen.
        val sara = (0 until rank.childCount).map { rank.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_username).text == "Sara Kamal" }
        sara.findViewById<View>(R.id.view_foreground).performClick()
        // Tapping the front layer opens the member's profile, whose id travels in the "id" extra.
        assertEquals(1003, Flow.waitForScreen(details, MemberProfileActivity::class.java).getIntExtra("id", 0))
        swipe(sara.findViewById(R.id.v_swipe))
        // The back layer's control is reachable only after the swipe has opened the row; the count
        // drops to two once the removal is answered.
        sara.findViewById<View>(R.id.view_background).performClick()
        Flow.waitUntil { rank.childCount == 2 }

        menu(details, R.id.item_share_group)
        val share = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Sharing sends the group's join code as plain text.
        assertEquals("OFF123", share.getStringExtra(Intent.EXTRA_TEXT))
        menu(details, R.id.item_leave_group)
        Flow.waitUntil { details.isFinishing }
    }

    @Test
    fun theOwnerRemovesTwoMembersBeforeTheFirstRemovalReturnsAndOnlyTheyLeave() {
        val details = openOfficeLeagueAsItsOwner()
        val rank = details.findViewById<RecyclerView>(R.id.rv_rank)
        // Keeps every row except the owner's, giving the two members to remove.
        val members = (0 until rank.childCount).map { rank.getChildAt(it) }.filter { text(it, R.id.tv_username) != "Omar Farid" }
        // The second tap comes before the first removal's answer reaches the screen.
        members.forEachIndexed { served, row ->
            row.findViewById<View>(R.id.view_background).performClick()
            // served counts the removal requests already seen, so this spins until the server has
            // logged the one just tapped: the first row waits for a count of 1, the second for 2.
            while (backend.paths.count { "group/deleteuser" in it } == served) Thread.sleep(20)
            // A short pause after the request arrives, before the next tap.
            Thread.sleep(300)
        }
        Flow.waitUntil { rank.childCount == 1 }
        // The owner's row is the one left, so the two removals took out exactly the rows tapped.
        assertEquals("Omar Farid", text(rank.getChildAt(0), R.id.tv_username))
    }

    @Test
    fun ownerInvitesByEmailRenewsTheCodeAndUpdatesTheGroupWhichTheInviteeAndDetailsThenShow() {
        val home = tab(Flow.signIn("omar@example.com", "secret2"), R.id.action_groups)
        val manage = Flow.open<ManageGroupActivity>(openFromRow(home, R.id.iv_settings_group, ManageGroupActivity::class.java))
        val members = manage.findViewById<RecyclerView>(R.id.rv_members)
        // Two conditions mark the end of loading: the code is shown and two members are listed,
        // one fewer than the details screen ranks.
        Flow.waitUntil { text(manage, R.id.et_code) == "OFF123" && members.childCount == 2 }
        assertEquals(listOf("Nour Adel", "Sara Kamal"), (0 until members.childCount).map { text(members.getChildAt(it), R.id.tv_member) })

        manage.findViewById<EditText>(R.id.et_email).setText("mona@example.com")
        manage.findViewById<View>(R.id.btn_invite).performClick()
        waitForToast(R.string.invitation_sent)
        manage.findViewById<View>(R.id.iv_regenerate).performClick()
        // Renewing has to give a code that is neither empty nor the old one, which the invitee
        // later tries and has refused.
        Flow.waitUntil { text(manage, R.id.et_code).let { it.isNotEmpty() && it != "OFF123" } }
        manage.findViewById<EditText>(R.id.et_group_name).setText("Office Cup")
        pickPicture(manage, R.id.rl_image)
        manage.findViewById<View>(R.id.btn_done).performClick()
        waitForToast(R.string.group_edited_success)
        // A successful update closes the manage screen.
        assertTrue(manage.isFinishing)

        // The home activity is still alive, so its first group row opens the details with the new
        // name.
        val details = Flow.open<GroupDetailsActivity>(openFromRow(home, R.id.iv_my_group, GroupDetailsActivity::class.java))
        Flow.waitUntil { text(details, R.id.tv_toolbar_title) == "Office Cup" }
        // Shows the new picture was uploaded under the group's id.
        fetch("images/group/301.png")

        val mona = tab(signOutAndIn(home, "mona@example.com", "secret4"), R.id.action_groups)
        // The new-notifications marker appears once the invitation sent above has loaded for the
        // invitee.
        Flow.waitUntil { mona.findViewById<View>(R.id.iv_new_notifications).visibility == View.VISIBLE }
        mona.findViewById<View>(R.id.rl_notifications).performClick()
        val inbox = Flow.open<NotificationsActivity>(Flow.waitForScreen(mona, NotificationsActivity::class.java))
        val rows = inbox.findViewById<RecyclerView>(R.id.rv_notifications)
        Flow.waitUntil { rows.childCount == 1 }
        // The notification carries the renamed group, so it reflects the update made after the
        // invitation.
        assertTrue(text(rows.getChildAt(0), R.id.tv_action_message1).contains("Office Cup"))
        mona.findViewById<View>(R.id.tv_join_group).performClick()
        // The join dialog is the one most recently shown.
        val dialog = ShadowDialog.getShownDialogs().last()
        dialog.findViewById<EditText>(R.id.et_code).setText("OFF123")
        dialog.findViewById<View>(R.id.btn_join).performClick()
        // The code was renewed above, so the old one is refused.
        waitForToast(R.string.invalid_code)
    }

    @Test
    fun theGroupsTabsMoreLinkListsMyGroupsAndARowOpensTheGroup() {
        val home = tab(Flow.signIn(), R.id.action_groups)
        home.findViewById<View>(R.id.tv_more_groups).performClick()
        val list = Flow.open<GroupsListActivity>(Flow.waitForScreen(home, GroupsListActivity::class.java))
        val rows = list.findViewById<RecyclerView>(R.id.rv_groups)
        Flow.waitUntil { rows.childCount > 0 }
        assertEquals("Office League", text(rows.getChildAt(0), R.id.tv_group_name))
        assertEquals("Premier League", text(rows.getChildAt(0), R.id.tv_champ))
        rows.getChildAt(0).findViewById<View>(R.id.iv_my_group).performClick()
        assertEquals(301, Flow.waitForScreen(list, GroupDetailsActivity::class.java).getIntExtra("group_id", 0))
    }

    @Test
    fun emptyOrWrongFieldsStopCreateInviteAndUpdateAndRefusedInvitationsSayWhy() {
        val home = tab(Flow.signIn("omar@example.com", "secret2"), R.id.action_groups)
        home.findViewById<View>(R.id.iv_add_group).performClick()
        val create = Flow.open<CreateGroupActivity>(Flow.waitForScreen(home, CreateGroupActivity::class.java))
        create.findViewById<View>(R.id.btn_create).performClick()
        // Field errors are set on the click itself, so they are asserted at once, with no wait.
        assertEquals(app.getString(R.string.error_field_required), create.findViewById<EditText>(R.id.et_group_name).error?.toString())
        // Exact match on the path list: no create request reached the server.
        assertTrue("/group" !in backend.paths)

        val manage = Flow.open<ManageGroupActivity>(openFromRow(home, R.id.iv_settings_group, ManageGroupActivity::class.java))
        Flow.waitUntil { text(manage, R.id.et_code) == "OFF123" }
        val email = manage.findViewById<EditText>(R.id.et_email)
        val invite = manage.findViewById<View>(R.id.btn_invite)
        // Each step checks one rule in order: empty, malformed, already a member, new, then the
        // same address again, which the server now reports as already invited.
        invite.performClick()
        assertEquals(app.getString(R.string.error_field_required), email.error?.toString())
        email.setText("mona")
        invite.performClick()
        assertEquals(app.getString(R.string.error_invalid_email), email.error?.toString())
        email.setText("sara@example.com")
        invite.performClick()
        // Server verdicts arrive as toasts, so these are waited for, unlike the field errors.
        waitForToast(R.string.user_already_joined)
        email.setText("mona@example.com")
        invite.performClick()
        waitForToast(R.string.invitation_sent)
        email.setText("mona@example.com")
        invite.performClick()
        waitForToast(R.string.invitation_already_sent)

        val name = manage.findViewById<EditText>(R.id.et_group_name)
        // Clears the name to check the update screen refuses it as create does.
        name.setText("")
        manage.findViewById<View>(R.id.btn_done).performClick()
        assertEquals(app.getString(R.string.error_field_required), name.error?.toString())
    }

    private fun tab(home: HomeActivity, item: Int): HomeActivity {
        // Remembers the fragment shown before switching tabs.
        val shown = home.supportFragmentManager.findFragmentById(R.id.main_container)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = item
        // Waits for a different fragment instance, compared by identity, that has reached resumed;
        // returning home lets calls chain.
        Flow.waitUntil { home.supportFragmentManager.findFragmentById(R.id.main_container).let { it !== shown && it!!.isResumed } }
        return home
    }

    /** Taps a view of the first row of the Groups tab and returns the screen it starts. */
    private fun openFromRow(home: HomeActivity, view: Int, screen: Class<out Activity>): Intent {
        // The list fills after a server reply, so rows are awaited before one is tapped.
        val groups = home.findViewById<RecyclerView>(R.id.rv_groups)
        Flow.waitUntil { groups.childCount > 0 }
        groups.getChildAt(0).findViewById<View>(view).performClick()
        return Flow.waitForScreen(home, screen)
    }

    /** Taps the picture, answers the gallery with a PNG and the crop screen with its output file. */
    private fun pickPicture(activity: Activity, view: Int) {
        activity.findViewById<View>(view).performClick()
        // The tap starts the gallery for a result; the shadow records that request instead of
        // running it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(activity.cacheDir, "picked.png")
        // Copies a PNG from the test resources into the cache so the screen gets a real file Uri.
        photo.writeBytes(javaClass.getResource("/backend/images/sponsor.png")!!.readBytes())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Accepting the picked picture makes the screen start the crop activity next.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // Checks the request resolves to the crop activity by class name, however the Intent names
        // its target.
        assertEquals(UCropActivity::class.java.name, app.packageManager.resolveActivity(crop.intent, 0)!!.activityInfo.name)
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No crop runs, so the picked bytes are written to the output file the screen asked for.
        File(output.path!!).writeBytes(photo.readBytes())
        // Returns the same output Uri, as the crop activity would on success.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
    }

    /** Signs in as the Office League's owner and opens the group from the groups tab, with its three members ranked. */
    private fun openOfficeLeagueAsItsOwner(): GroupDetailsActivity {
        val home = tab(Flow.signIn("omar@example.com", "secret2"), R.id.action_groups)
        val details = Flow.open<GroupDetailsActivity>(openFromRow(home, R.id.iv_my_group, GroupDetailsActivity::class.java))
        Flow.waitUntil { details.findViewById<RecyclerView>(R.id.rv_rank).childCount == 3 }
        return details
    }

    /** Drags the row from its end towards its start, as a finger would. */
    private fun swipe(row: SwipeRevealLayout) {
        // Every event shares one down time, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        val y = row.height / 2f
        // x runs from 10 px inside the right edge to 50 px further left, then to 10 px from the
        // left edge, at mid-height; with a 400 px row that is 390, 340, 10, then up at 10.
        listOf(MotionEvent.ACTION_DOWN to row.width - 10f, MotionEvent.ACTION_MOVE to row.width - 60f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)
            .forEach { (action, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0)) }
        // The row may settle after the up event, so it is polled until opened.
        Flow.waitUntil { row.isOpened }
    }

    /** Opens the screen's AppCompat popup menu and taps the item. */
    private fun menu(details: GroupDetailsActivity, item: Int) {
        details.findViewById<View>(R.id.iv_settings).performClick()
        // The popup's items sit in a ListView inside the latest PopupWindow.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // Finds the position whose MenuItem has the wanted id and clicks it without a view.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }, 0)
    }

    /** Signs out from the profile tab's menu and signs in again as another account. */
    private fun signOutAndIn(home: HomeActivity, email: String, password: String): HomeActivity {
        tab(home, R.id.action_profile)
        // The profile fragment's view may not exist yet, hence the safe call in the wait.
        Flow.waitUntil { home.findViewById<View>(R.id.iv_settings)?.visibility == View.VISIBLE }
        home.findViewById<View>(R.id.iv_settings).performClick()
        // Sign-out sits in a framework PopupMenu, unlike the popup window used by menu().
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.item_sign_out, 0)
        val splash = Flow.open<SplashActivity>(Flow.waitForScreen(home, SplashActivity::class.java))
        val login = Flow.open<LoginActivity>(Flow.waitForScreen(splash, LoginActivity::class.java))
        // Sign-out goes through splash to login before the new account signs in.
        Flow.submitSignIn(login, email, password)
        return Flow.open(Flow.waitForScreen(login, HomeActivity::class.java))
    }

    /**
     * Only the latest toast is compared, so the wait ends when the last toast shown has that text.
     */
    private fun waitForToast(message: Int) = Flow.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(message) }

    /**
     * Reads a view's text from a screen; the overload below reads it from a row.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Fails unless the stand-in serves the path, as it does an uploaded picture. */
    private fun fetch(path: String) =
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("predictions.backend") + path).build()).execute()
            .use { assertEquals(200, it.code) }
}

/**
 * Robolectric's ImageDecoder reads no file descriptor on SDK 35, which an ImageView showing a file
 * Uri needs: this reads it as a stream, as ImageDecoder itself does when it cannot seek.
 */
@Implements(ImageDecoder::class)
class FileImageDecoder : ShadowImageDecoder() {
    /**
     * Robolectric routes the native ImageDecoder create call for file descriptors here; it wraps
     * the descriptor in a FileInputStream and hands it, a scratch buffer and the source to
     * ShadowImageDecoder's input-stream path, reached by reflection.
     */
    companion object {
        /**
         * Needed so the method is static on the class, where Robolectric looks for it.
         */
        @JvmStatic
        @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ReflectionHelpers.callStaticMethod(ShadowImageDecoder::class.java, "ImageDecoder_nCreateInputStream",
                ClassParameter.from(InputStream::class.java, FileInputStream(fd)), ClassParameter.from(ByteArray::class.java, ByteArray(16384)),
                ClassParameter.from(ImageDecoder.Source::class.java, src))
    }
}
