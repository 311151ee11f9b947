/*
 * Drives the four-step win-more screen as the signed-in account: entering scores, picking players
 * in dialogs, saving, and the done and points-breakdown screens that follow. Each test starts its
 * server with notification permission granted, and stop clears GApplication.eventScoreDetails
 * before shutting the server down. The helpers build on each other: winMore opens the screen and
 * waits for all four step fragments, page finds one of them, type and pick fill it in, and predict
 * chains them for the penalty checks. btn_next leads from the score step to the goal-time step,
 * then to penalties, then to cards, and from cards to the save.
 */
package com.renvodex.predictions

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsActivity
import com.renvodex.predictions.ui.members.MemberLatestMatchesActivity
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.winmore.predictiondone.PredictionDoneActivity
import com.renvodex.predictions.ui.winmore.steps.Step1Fragment
import com.renvodex.predictions.ui.winmore.steps.Step2Fragment
import com.renvodex.predictions.ui.winmore.steps.Step3Fragment
import com.renvodex.predictions.ui.winmore.steps.Step4Fragment
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Win more (steps, save, done screen) and the points breakdown, signed in as the seeded account, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WinMoreTest {
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Flow.acceptTerms()
        // The grant is made on the shadow application, so the app finds the permission already
        // given.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() {
        // Cleared before shutdown so the next test starts with nothing left in this shared field.
        GApplication.eventScoreDetails = null
        backend.shutdown()
    }

    @Test
    fun winMoreStepsSaveThePredictionAndTheDoneScreenOffersTheNextMatch() {
        val home = Flow.signIn()
        // Opens match 6003 of championship 12.
        val win = winMore(home, 6003, 12)
        assertEquals("Canal SC", win.findViewById<TextView>(R.id.tv_team1).text.toString())
        val score = page<Step1Fragment>(win)
        // A home score of 2 makes the scorer list appear, with one slot per goal.
        type(score, R.id.et_result1, "2")
        type(score, R.id.et_result2, "1")
        assertEquals(View.VISIBLE, score.findViewById<View>(R.id.tv_scorers).visibility)
        assertEquals("Ziad Hamdy", pick(score, R.id.rv_home, 0, 0))
        win.findViewById<View>(R.id.btn_next).performClick()
        // Step two: the home side is picked to score within the first 15 minutes, which is read
        // back after reopening.
        page<Step2Fragment>(win).findViewById<View>(R.id.rb_home_will_score_first_15).performClick()
        win.findViewById<View>(R.id.btn_next).performClick()
        // The second next lands on the penalty step, which comes before the cards.
        val penalties = page<Step4Fragment>(win)
        type(penalties, R.id.et_result1, "1")
        // One scored penalty, taken by the first squad player, who is also the named scorer, so
        // the penalty check accepts it.
        pick(penalties, R.id.rv_home, 0, 0)
        win.findViewById<View>(R.id.btn_next).performClick()
        val cards = page<Step3Fragment>(win)
        type(cards, R.id.et_away_yellow_cards, "1")
        assertEquals("Yasser Salem", pick(cards, R.id.rv_away_yellow_cards, 0, 0))
        // The next on the last step saves and opens the done screen.
        win.findViewById<View>(R.id.btn_next).performClick()

        val done = Flow.open<PredictionDoneActivity>(Flow.waitForScreen(win, PredictionDoneActivity::class.java))
        assertEquals(app.getString(R.string.save_predictions_done), ShadowToast.getTextOfLatestToast())
        // The done screen shows the following match, not the one just saved.
        assertEquals("Nile FC", done.findViewById<TextView>(R.id.tv_team1).text.toString())
        assertEquals("Delta United", done.findViewById<TextView>(R.id.tv_team2).text.toString())
        done.findViewById<View>(R.id.lv_next_match_cell).performClick()
        // The next-match cell opens win-more for match 6004; next also checks which screen was
        // started.
        assertEquals(6004, next(done, WinMoreActivity::class.java).getIntExtra("match_id", 0))
        done.findViewById<View>(R.id.btn_edit_prediction).performClick()
        // Edit reopens win-more for the saved match, with its fields filled in again.
        val again = Flow.open<WinMoreActivity>(next(done, WinMoreActivity::class.java))
        Flow.waitUntil { again.supportFragmentManager.fragments.size == 4 }
        val kept = page<Step1Fragment>(again)
        assertEquals("2", kept.findViewById<EditText>(R.id.et_result1).text.toString())
        // Two home goals give two scorer slots; only the first was picked, so the second keeps its
        // placeholder.
        assertEquals(listOf("Ziad Hamdy", "Choose player"), texts(kept.findViewById(R.id.rv_home)))
        assertEquals(true, again.predictionFullItem.matchGoalsTimeModel!!.homeTeamFirst15MinsGoalsScored)
        // The penalty taker and the carded player come back as player ids, not squad places.
        assertEquals(10306, again.predictionFullItem.matchPenaltiesModel!!.homeTeamPenalties!![0].playerId)
        assertEquals(listOf(10606), again.predictionFullItem.matchCardsModel!!.awayTeamYellowCardsPlayers)
    }

    @Test
    fun pointsBreakdownOpensFromAFinishedMatchAndFromTheDoneScreen() {
        val home = Flow.signIn()
        // Kept so the wait can tell when the profile tab's fragment has replaced it.
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.main_container)
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.action_profile
        Flow.waitUntil { home.supportFragmentManager.findFragmentById(R.id.main_container).let { it !== dashboard && it!!.isResumed } }
        val champs = home.findViewById<RecyclerView>(R.id.rv_joined_champs)
        // Both joined championships must be bound before the first one's latest matches are
        // opened.
        Flow.waitUntil { champs.childCount == 2 }
        champs.getChildAt(0).findViewById<View>(R.id.iv_go).performClick()
        val latest = Flow.open<MemberLatestMatchesActivity>(Flow.waitForScreen(home, MemberLatestMatchesActivity::class.java))
        val results = latest.findViewById<RecyclerView>(R.id.rv_matches)
        Flow.waitUntil { results.childCount > 0 }
        // Latest first: 5004 is live, then 5003 (Harbour City 1-3 Desert Stars, predicted 0-1) is finished.
        results.scrollToPosition(1)
        Flow.waitUntil { results.findViewHolderForAdapterPosition(1) != null }
        results.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_prediction_details).performClick()
        val shown = Flow.waitForScreen(latest, MatchEventScoreDetailsActivity::class.java)
        // Opened from a latest-matches list, the breakdown intent carries a user id, 1001 here.
        assertEquals(1001, shown.getIntExtra("user_id", 0))
        val finished = Flow.open<MatchEventScoreDetailsActivity>(shown)
        val rows = finished.findViewById<RecyclerView>(R.id.events_list)
        Flow.waitUntil { rows.childCount == 1 }
        assertEquals("Harbour City", finished.findViewById<TextView>(R.id.tv_team1).text.toString())
        assertEquals("1", finished.findViewById<TextView>(R.id.tv_team1_score).text.toString())
        assertEquals("Final score", rows.getChildAt(0).findViewById<TextView>(R.id.title_text).text.toString())
        // The single row scores the final-score prediction: 2 points for a 0-1 prediction against
        // the 1-3 result.
        assertEquals("2", rows.getChildAt(0).findViewById<TextView>(R.id.points_text).text.toString())

        val win = winMore(home, 6003, 12)
        type(page<Step1Fragment>(win), R.id.et_result1, "1")
        type(page<Step1Fragment>(win), R.id.et_result2, "0")
        pick(page<Step1Fragment>(win), R.id.rv_home, 0, 0)
        // Save-and-finish saves from the first step without visiting the others.
        win.findViewById<View>(R.id.btn_save_finish).performClick()
        val done = Flow.open<PredictionDoneActivity>(Flow.waitForScreen(win, PredictionDoneActivity::class.java))
        done.findViewById<View>(R.id.btn_view_prediction).performClick()
        // View prediction opens the breakdown of the prediction just saved.
        val mine = Flow.open<MatchEventScoreDetailsActivity>(next(done, MatchEventScoreDetailsActivity::class.java))
        val events = mine.findViewById<RecyclerView>(R.id.events_list)
        // One goal with a named scorer gives two rows: the final score and the goal scorers.
        Flow.waitUntil { events.childCount == 2 }
        assertEquals("1", mine.findViewById<TextView>(R.id.tv_team1_score).text.toString())
        assertEquals(listOf("Final score", "Goal scorers"), (0 until 2).map { events.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() })
        assertEquals(listOf("Ziad Hamdy"), texts(events.getChildAt(1).findViewById(R.id.home_events), R.id.main_text))
        // No points show on the final-score row of this match, which has not kicked off.
        assertEquals(View.GONE, events.getChildAt(0).findViewById<View>(R.id.points_text).visibility)
    }

    @Test
    fun penaltiesMustFitTheScorersAndTheScore() {
        val home = Flow.signIn()
        // Every goal a penalty, taken by someone who is not the named scorer.
        assertRejected(predict(home, goals = "1", scorers = listOf(0), takers = listOf(1)))
        // Two scored penalties by players not named leave more goals than the one left unnamed.
        assertRejected(predict(home, goals = "3", scorers = listOf(0, 1), takers = listOf(2, 3)))
        // More scored penalties than goals.
        assertRejected(predict(home, goals = "1", scorers = listOf(0), takers = listOf(0, 1)))
        // The taker is the named scorer.
        val win = predict(home, goals = "2", scorers = listOf(0), takers = listOf(0))
        // Only the accepted case reaches the done screen; waiting for it is this case's whole
        // check.
        Flow.waitForScreen(win, PredictionDoneActivity::class.java)
    }

    @Test
    fun aClosedMatchShowsTheCodesMessagesOnLoadAndOnSave() {
        val home = Flow.signIn()
        // Match 5004 is live, so loading it sends the user back to home with the closed message.
        UIManager.startWinMoreActivity(home, 5004, 11)
        val live = Flow.open<WinMoreActivity>(Flow.waitForScreen(home, WinMoreActivity::class.java))
        Flow.waitForScreen(live, HomeActivity::class.java)
        assertEquals(app.getString(R.string.prediction_closed), ShadowToast.getTextOfLatestToast())

        val win = winMore(home, 6003, 12)
        type(page<Step1Fragment>(win), R.id.et_result1, "1")
        type(page<Step1Fragment>(win), R.id.et_result2, "1")
        // The match kicks off on the server after the screen has loaded, so the refusal comes only
        // at save time.
        backend.kickOff(6003)
        win.findViewById<View>(R.id.btn_save_finish).performClick()
        // The dialog's message starts with the closed-for text; the next line checks that it names
        // the match.
        Flow.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.startsWith(app.getString(R.string.prediction_closed_for)) == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_message).text.contains("(Canal SC - Desert Stars)"))
        // Only a started done screen fails this check; other started activities are ignored.
        assertNull(shadowOf(win).nextStartedActivity?.takeIf { it.component?.className == PredictionDoneActivity::class.java.name })
    }

    /** Opens win-more for a match of champ 12 (Canal SC - Desert Stars), enters the home goals, scorers and scored penalties by squad place, and saves. */
    private fun predict(home: HomeActivity, goals: String, scorers: List<Int>, takers: List<Int>): WinMoreActivity {
        val win = winMore(home, 6003, 12)
        val score = page<Step1Fragment>(win)
        type(score, R.id.et_result1, goals)
        type(score, R.id.et_result2, "0")
        // Each scorer index fills the next slot; slots exist only up to the goal count, so pick's
        // wait cannot end if scorers outnumber goals.
        scorers.forEachIndexed { slot, player -> pick(score, R.id.rv_home, slot, player) }
        val penalties = page<Step4Fragment>(win)
        // The scored-penalty count is set to the number of takers, so each taker gets a slot.
        type(penalties, R.id.et_result1, takers.size.toString())
        takers.forEachIndexed { slot, player -> pick(penalties, R.id.rv_home, slot, player) }
        win.findViewById<View>(R.id.btn_save_finish).performClick()
        return win
    }

    private fun assertRejected(win: WinMoreActivity) {
        // Waits for the players-do-not-match dialog, then dismisses it so the next predict call
        // starts without it.
        Flow.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text == app.getString(R.string.players_not_match) }
        ShadowDialog.getLatestDialog().dismiss()
        assertNull(shadowOf(win).nextStartedActivity?.takeIf { it.component?.className == PredictionDoneActivity::class.java.name })
    }

    private fun winMore(home: HomeActivity, matchId: Int, champId: Int): WinMoreActivity {
        UIManager.startWinMoreActivity(home, matchId, champId)
        val win = Flow.open<WinMoreActivity>(Flow.waitForScreen(home, WinMoreActivity::class.java))
        // All four step fragments exist once this wait ends, which page relies on.
        Flow.waitUntil { win.supportFragmentManager.fragments.size == 4 }
        return win
    }

    private inline fun <reified T : Fragment> page(win: WinMoreActivity): View =
        win.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

    private fun type(page: View, id: Int, text: String) = page.findViewById<EditText>(id).setText(text)

    /** Taps a player slot of a list, picks the player at that place of the dialog, and returns the name the slot shows. */
    private fun pick(page: View, list: Int, slot: Int, player: Int): String {
        val slots = page.findViewById<RecyclerView>(list)
        Flow.waitUntil { slots.childCount > slot }
        // Tapping a slot opens a player dialog, which is then read as the latest dialog.
        slots.getChildAt(slot).findViewById<View>(R.id.tv_items).performClick()
        val players = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_players)
        Flow.waitUntil { players.childCount > player }
        players.getChildAt(player).performClick()
        // The slot's text is read after the pick, so it shows the chosen name.
        return slots.getChildAt(slot).findViewById<TextView>(R.id.tv_items).text.toString()
    }

    private fun next(activity: android.app.Activity, screen: Class<out android.app.Activity>) =
        shadowOf(activity).nextStartedActivity.also { assertEquals(screen.name, it?.component?.className) }

    private fun texts(list: RecyclerView, id: Int = R.id.tv_items) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
}
