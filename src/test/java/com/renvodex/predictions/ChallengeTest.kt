package com.renvodex.predictions

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.challenge.adapters.ChallengesAdapter
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity
import com.renvodex.predictions.ui.challenge.challengelist.ChallengesListActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.members.MemberProfileActivity
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The challenge jobs: the lists, the details with join, rank and bulk predictions, signed in as the seeded account. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    private val backend = Backend()
    /**
     * A getter, so the application is looked up at each use and not when the instance is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Flow.acceptTerms()
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun allAndMyChallengesPageOnWithTheirAdRowsAndARowOpensTheChallenge() {
        val home = Flow.signIn()
        val all = challenges(home, R.id.action_home)
        pageOn(all, "/challenge/page/2/pageSize/10")
        // After paging, the adapter holds ids 1, 2 and 3 with a -22 entry after each of the first
        // two, so position 4 is the row of challenge 3, which the tap below opens.
        assertEquals(listOf(1, -22, 2, -22, 3), ids(all))
        all.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.topNewsImage).performClick()
        // The intent the list starts must target ChallengeDetailsActivity and carry challenge_id
        // 3, the id at position 4.
        assertEquals(3, Flow.waitForScreen(all.context as ChallengesListActivity, ChallengeDetailsActivity::class.java).getIntExtra("challenge_id", 0))

        // The Groups tab leads to the /challenge/user pages, so only two entries are left:
        // challenge 3 and one -22 entry.
        val mine = challenges(home, R.id.action_groups)
        pageOn(mine, "/challenge/user/page/2/pageSize/10")
        assertEquals(listOf(3, -22), ids(mine))
    }

    /** Scrolls to the end of a list, which asks for the next page; the empty one that comes ends the paging. */
    private fun pageOn(list: RecyclerView, nextPage: String) {
        // Scrolling to the last adapter position brings the list to its end, which is what makes
        // it ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Flow.waitUntil { nextPage in backend.paths && -99 !in ids(list) }
    }

    @Test
    fun detailsShowTheChallengeSavedPredictionsStayAndARankRowOpensTheMember() {
        // Position 4 is challenge 3, the same as in the list test; the rank path awaited further
        // down confirms this.
        val details = openChallenge(Flow.signIn(), 4)
        assertEquals("Premier League", details.findViewById<TextView>(R.id.tv_champ).text.toString())
        assertEquals("3", details.findViewById<TextView>(R.id.tv_members).text.toString())
        val open = firstMatch(details)
        // Enters 2 to 1 for the first match. The toast text is the sign that the save succeeded,
        // and after it the predict footer must be gone.
        open.findViewById<EditText>(R.id.et_result1).setText("2")
        open.findViewById<EditText>(R.id.et_result2).setText("1")
        details.findViewById<View>(R.id.btn_save_predictions).performClick()
        Flow.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_predictions_done) }
        assertEquals(View.GONE, details.findViewById<View>(R.id.rl_footer_predict).visibility)

        // A second details screen built from the same intent. The saved score must now show in the
        // tv_result views, not in the edit fields.
        val again = Flow.open<ChallengeDetailsActivity>(details.intent)
        val saved = firstMatch(again)
        assertEquals("2", saved.findViewById<TextView>(R.id.tv_result1).text.toString())
        assertEquals("1", saved.findViewById<TextView>(R.id.tv_result2).text.toString())

        val rank = rankTab(again, 3)
        assertEquals(listOf("Omar Farid", "Nour Adel", "Karim Nabil"), texts(rank, R.id.tv_username))
        // The first row's tv_rank_user reads 2 even though that row lists Omar Farid, so this view
        // is not the row's position in the list.
        assertEquals("2", rank.getChildAt(0).findViewById<TextView>(R.id.tv_rank_user).text.toString())
        // The rank asks for its second page and still holds 3 items afterwards, so that page added
        // no rows.
        Flow.waitUntil { "/challenge/3/rank/page/2/pageSize/10" in backend.paths && rank.adapter!!.itemCount == 3 }
        rank.getChildAt(0).findViewById<View>(R.id.view_foreground).performClick()
        // Tapping the first row, Omar Farid, must start MemberProfileActivity with id 1002 in its
        // intent.
        assertEquals(1002, Flow.waitForScreen(again, MemberProfileActivity::class.java).getIntExtra("id", 0))
    }

    @Test
    fun theRankIsForMembersAndJoiningAddsMe() {
        // Position 0 is challenge 1. Before joining, the rank tab shows the join_challenge text,
        // and no rank path for challenge 1 has been requested.
        val details = openChallenge(Flow.signIn(), 0)
        details.findViewById<View>(R.id.btn_rank).performClick()
        assertEquals(app.getString(R.string.join_challenge), details.findViewById<TextView>(R.id.tv_no_data).text.toString())
        assertFalse(backend.paths.any { it.startsWith("/challenge/1/rank") })

        // Joining hides the join button and lets the rank load, with three members listed.
        details.findViewById<View>(R.id.btn_join).performClick()
        val rank = rankTab(details, 3)
        assertEquals(View.GONE, details.findViewById<View>(R.id.btn_join).visibility)
        assertEquals(listOf("Nour Adel", "Omar Farid", "Sara Kamal"), texts(rank, R.id.tv_username))
        val again = Flow.open<ChallengeDetailsActivity>(details.intent)
        Flow.waitUntil { again.findViewById<TextView>(R.id.tv_members).text.toString() == "3" }
    }

    @Test
    fun joiningAChallengeThatFilledUpShowsItsFullMessage() {
        val details = openChallenge(Flow.signIn(), 0)
        join("karim@example.com", "secret5", 1)   // the last place goes while the screen is open
        // The screen still offers the join because it has not reloaded. The tap gets a dialog
        // titled with the challenge_reach_max text, and the button stays visible.
        details.findViewById<View>(R.id.btn_join).performClick()
        Flow.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.challenge_reach_max),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.btn_join).visibility)
    }

    private fun firstMatch(details: ChallengeDetailsActivity): View {
        val matches = details.findViewById<RecyclerView>(R.id.rv_matches)
        // Match rows are laid out only after the details load, so the first child exists only once
        // this wait ends.
        Flow.waitUntil { matches.childCount > 0 }
        return matches.getChildAt(0)
    }

    /**
     * Taps the rank button and waits until exactly the given number of laid-out rows show a
     * non-empty user name; empty names are not counted.
     */
    private fun rankTab(details: ChallengeDetailsActivity, members: Int): RecyclerView {
        details.findViewById<View>(R.id.btn_rank).performClick()
        val rank = details.findViewById<RecyclerView>(R.id.rv_rank)
        Flow.waitUntil { texts(rank, R.id.tv_username).count { it.isNotEmpty() } == members }
        return rank
    }

    /**
     * Reads the adapter's items, -22 entries included, instead of the laid-out children, so rows
     * that are off screen count too.
     */
    private fun ids(list: RecyclerView) = (list.adapter as ChallengesAdapter).items.map { it.id }

    /** Joins a challenge as another account, straight on the stand-in. */
    private fun join(email: String, password: String, challengeId: Int) {
        // The same address the screens use, so this join changes the data the open screen will
        // later ask for.
        val base = System.getProperty("predictions.backend")
        // Posts the body, adds a bearer header only when a token is given, and parses the reply as
        // JSON; a missing body throws at the !!.
        fun post(path: String, body: RequestBody, token: String? = null) = JsonParser.parseString(OkHttpClient().newCall(
            Request.Builder().url(base + path).post(body).apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        ).execute().body!!.string())
        // Sign-in takes two steps. A password grant returns an access token and a userId, and a
        // second token call exchanges these for the token the join call sends.
        val sso = post("token", FormBody.Builder().add("grant_type", "password").add("UserName", email).add("Password", password).build()).asJsonObject
        val predict = post("token", FormBody.Builder().add("grant_type", "password").add("client_secret", "x")
            .add("ssoToken", sso["access_token"].asString).add("ssoUserId", sso["userId"].asString).build()).asJsonObject
        // The challenge id is written straight into a raw JSON body.
        post("challenge/join", "{\"challengeId\":$challengeId}".toRequestBody("application/json".toMediaType()), predict["access_token"].asString)
    }

    companion object {
        /** Opens the challenge list from a Home tab's challenges link (Home: all, Groups: mine) and waits for its first page. */
        fun challenges(home: HomeActivity, tab: Int): RecyclerView {
            val nav = home.findViewById<BottomNavigationView>(R.id.navigation)
            // Kept so that a tab change can be detected by comparing fragments by identity, not by
            // equality.
            val shown = home.supportFragmentManager.findFragmentById(R.id.main_container)
            // Looked up again on every call, because the container's fragment, and so its views,
            // change when the tab does.
            val more = { home.supportFragmentManager.findFragmentById(R.id.main_container)?.view?.findViewById<View>(R.id.tv_more_special) }
            // The wait for a new fragment runs only when the tab actually changes; after
            // re-selecting the current tab it might never end.
            if (nav.selectedItemId != tab) {
                nav.selectedItemId = tab
                Flow.waitUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) !== shown }
            }
            Flow.waitUntil { more()?.isShown == true }
            more()!!.performClick()
            // Follows the intent Home started into a real ChallengesListActivity and takes its
            // list.
            val rows = Flow.open<ChallengesListActivity>(Flow.waitForScreen(home, ChallengesListActivity::class.java)).findViewById<RecyclerView>(R.id.rv_challenges)
            // Returns only once the first page has filled the adapter.
            Flow.waitUntil { rows.adapter!!.itemCount > 0 }
            return rows
        }

        /** Opens the challenge at a position of the all-challenges list, from Home, and waits for its details. */
        fun openChallenge(home: HomeActivity, position: Int): ChallengeDetailsActivity {
            val rows = challenges(home, R.id.action_home)
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
            // list scrolls and the code waits before tapping.
            rows.scrollToPosition(position)
            Flow.waitUntil { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.topNewsImage).performClick()
            val details = Flow.open<ChallengeDetailsActivity>(Flow.waitForScreen(rows.context as ChallengesListActivity, ChallengeDetailsActivity::class.java))
            // An empty championship name means the details have not arrived yet.
            Flow.waitUntil { details.findViewById<TextView>(R.id.tv_champ).text.isNotEmpty() }   // its details have come
            return details
        }

        /**
         * Only laid-out children are read. A row without that view is skipped, and empty texts are
         * kept in the list.
         */
        fun texts(list: RecyclerView, id: Int) =
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }
}
