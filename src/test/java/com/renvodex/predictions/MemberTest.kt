/*
 * Follows a signed-in session from a challenge's rank to another member's profile and on to that
 * member's latest matches, checking what each screen lists and which ids travel in its intents.
 * Each test gets its own server from start, points the app at it through a system property and
 * shuts it down afterwards. omar() keeps the challenge screen in details, so the second test can
 * return to it after visiting the member's screens and check how its own breakdown is opened.
 */
package com.renvodex.predictions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.ChallengeTest.Companion.openChallenge
import com.renvodex.predictions.ChallengeTest.Companion.texts
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.challenge.challengedetails.ChallengeDetailsActivity
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsActivity
import com.renvodex.predictions.ui.members.MemberLatestMatchesActivity
import com.renvodex.predictions.ui.members.MemberProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The member jobs: another member's profile and latest matches, reached from a challenge's rank. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val backend = Backend()
    /** The seeded account's own challenge, whose rank leads to Omar. */
    private lateinit var details: ChallengeDetailsActivity

    @Before
    fun start() {
        Flow.acceptTerms()
        // The property is set here, before any screen is built, so every request in the test goes
        // to this server.
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aRankRowOpensTheMembersProfileWithWhatTheyJoinedAndNoAccountMenu() {
        val profile = omar()
        assertEquals("Omar Farid", profile.findViewById<TextView>(R.id.tv_member).text.toString())
        assertEquals(listOf("Premier League", "Champions Cup"), texts(profile.findViewById(R.id.rv_joined_champs), R.id.tv_joined_champ))
        assertEquals(listOf("Weekend Challenge", "Derby Challenge", "Classic Challenge"),
            texts(profile.findViewById(R.id.rv_joined_challenges), R.id.tv_joined_champ))
        assertEquals(View.GONE, profile.findViewById<View>(R.id.iv_settings).visibility)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.iv_back).visibility)
    }

    @Test
    fun theMembersLatestMatchesShowTheirPredictionsAndPointsAndAMatchOpensItsBreakdown() {
        val profile = omar()
        val challenge = latest(profile, R.id.rv_joined_challenges, 2)
        // Row 2 is the third joined challenge, so the latest-matches screen receives challenge id
        // 3.
        assertEquals(3, challenge.intent.getIntExtra("challenge_id", 0))
        val rows = challenge.findViewById<RecyclerView>(R.id.rv_matches)
        assertEquals(listOf("My previous prediction: 1-3", "My previous prediction: 0-0", "My previous prediction: 1-1"), texts(rows, R.id.tv_my_prediction))
        assertEquals(listOf("5", "5", "0"), texts(rows, R.id.tv_points))
        // The first row's details icon opens the breakdown for that match; its intent carries
        // match id 5003, and its first event shows the same 5 points as the row.
        rows.getChildAt(0).findViewById<View>(R.id.iv_prediction_details).performClick()
        val breakdown = Flow.open<MatchEventScoreDetailsActivity>(Flow.waitForScreen(challenge, MatchEventScoreDetailsActivity::class.java))
        assertEquals(5003, breakdown.intent.getIntExtra("match_id", 0))
        val events = breakdown.findViewById<RecyclerView>(R.id.events_list)
        // Events load after the screen opens, so reading before this wait could find an empty
        // list.
        Flow.waitUntil { events.childCount > 0 }
        assertEquals("5", events.getChildAt(0).findViewById<TextView>(R.id.points_text).text.toString())

        // The profile stays open beneath the latest-matches screen, so another row can still be
        // tapped from it; championship row 1 leads to id 12.
        val champ = latest(profile, R.id.rv_joined_champs, 1)
        assertEquals(12, champ.intent.getIntExtra("champ_id", 0))
        assertEquals(listOf("0", "5"), texts(champ.findViewById(R.id.rv_matches), R.id.tv_points))

        // Back on one's own challenge, one's own points open one's own breakdown.
        details.findViewById<View>(R.id.btn_matches).performClick()
        val own = details.findViewById<RecyclerView>(R.id.rv_matches)
        Flow.waitUntil { own.childCount > 0 }
        (0 until own.childCount).map { own.getChildAt(it).findViewById<View>(R.id.iv_prediction_details) }.first { it.isShown }.performClick()
        // Only the intent is checked here; the absence of user_id separates this breakdown from
        // those opened from the member's screens.
        assertFalse(Flow.waitForScreen(details, MatchEventScoreDetailsActivity::class.java).hasExtra("user_id"))
    }

    /** Omar's profile, opened from his row in the rank of a challenge that the seeded account is in. */
    private fun omar(): MemberProfileActivity {
        // Challenge 4 is opened for the freshly signed-in account and stored in details for the
        // second test's return.
        details = openChallenge(Flow.signIn(), 4)
        details.findViewById<View>(R.id.btn_rank).performClick()
        val rank = details.findViewById<RecyclerView>(R.id.rv_rank)
        // The rank loads asynchronously; once the member is first, child 0 is that member's row.
        Flow.waitUntil { texts(rank, R.id.tv_username).firstOrNull() == "Omar Farid" }
        rank.getChildAt(0).findViewById<View>(R.id.view_foreground).performClick()
        val profile = Flow.open<MemberProfileActivity>(Flow.waitForScreen(details, MemberProfileActivity::class.java))
        // Callers index rows 0 to 2 of this list, so all three must be bound first.
        Flow.waitUntil { profile.findViewById<RecyclerView>(R.id.rv_joined_challenges)?.childCount == 3 }
        return profile
    }

    /** Opens the latest matches of a joined championship or challenge row and waits for them. */
    private fun latest(profile: MemberProfileActivity, list: Int, row: Int): MemberLatestMatchesActivity {
        // row indexes laid-out children, so the list must already be bound; omar() waited for
        // that.
        profile.findViewById<RecyclerView>(list).getChildAt(row).findViewById<View>(R.id.iv_go).performClick()
        val matches = Flow.open<MemberLatestMatchesActivity>(Flow.waitForScreen(profile, MemberLatestMatchesActivity::class.java))
        Flow.waitUntil { matches.findViewById<RecyclerView>(R.id.rv_matches).childCount > 0 }
        // The header name shows the screen belongs to the member, not to the signed-in account.
        assertEquals("Omar Farid", matches.findViewById<TextView>(R.id.tv_member).text.toString())
        return matches
    }
}
