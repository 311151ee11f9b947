package com.renvodex.predictions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayout
import com.renvodex.predictions.engine.manager.DataStorageManager
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.editprofile.EditProfileActivity
import com.renvodex.predictions.ui.champprediction.adapters.BulkMatchesAdapter
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.champprediction.championlist.ChampionsListActivity
import com.renvodex.predictions.ui.members.MemberProfileActivity
import com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsActivity
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The championship jobs: the list, the championship page and its tabs, and match statistics, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1024dp")
class ChampionshipTest {
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in start and reused to build the exact web page URLs the tabs are expected to load.
     */
    private lateinit var base: String

    @Before
    fun start() {
        Flow.acceptTerms()
        // Granted before any screen starts, so no screen meets a missing notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Stores 1 under the message_id_pref key before any screen opens; the ?. skips the store
        // when getInstance returns null.
        DataStorageManager.getInstance()?.addInt(app.getString(R.string.message_id_pref), 1)
        base = backend.start()
        System.setProperty("predictions.backend", base)
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun championshipsListShowsTheActiveOnesAndARowOpensItsPage() {
        val list = openList()
        // Only two championships are listed, in this order, so row 1 is Champions Cup.
        assertEquals(listOf("Premier League", "Champions Cup"), texts(list.findViewById(R.id.rv_champions), R.id.tv_name))
        val page = champion(list, 1)
        assertEquals("Champions Cup", page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun theChampionshipsListShowsEachOnceAfterTheScreenTurns() {
        // A second list screen built from the first one's intent and kept as a controller, so it
        // can be recreated.
        val list = Robolectric.buildActivity(ChampionsListActivity::class.java, openList().intent).setup()
        val rows = { list.get().findViewById<RecyclerView>(R.id.rv_champions).adapter!!.itemCount }
        Flow.waitUntil { rows() == 2 }
        // recreate rebuilds the activity as a configuration change does, and the rebuilt screen
        // loads its rows again.
        list.recreate()
        // Allows 2 seconds for duplicate rows to show up. The wait ends early only if more than 2
        // rows appear, and the assertion then fails.
        val end = System.currentTimeMillis() + 2_000
        Flow.waitUntil { rows() > 2 || System.currentTimeMillis() > end }
        assertEquals(2, rows())
    }

    @Test
    fun championshipPageShowsItsWebTabsLeaderboardAndMatchesAndSavesPredictionsInBulk() {
        val list = openList()
        val page = champion(list, 1)
        val tabs = page.findViewById<TabLayout>(R.id.sliding_tabs)
        // Six tabs. The first three are web pages: news has no query, while prizes and rules carry
        // champId=12.
        assertEquals(listOf("Cup news", "Prizes", "Rules", "Leaderboard", "Results", "Predict"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("${base}pages/news.html", "${base}pages/prizes.html?champId=12", "${base}pages/rules.html?champId=12"),
            (0..2).map { shadowOf(page(page, it).requireView().findViewById<WebView>(R.id.main_browser)).lastLoadedUrl })

        // The pager already stands on position 5, Predict, without a tab being selected, as the
        // currentItem check shows.
        val predict = page(page, 5).requireView()
        val rows = matches(predict)
        assertEquals(5, page.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals(60f, (rows.adapter as BulkMatchesAdapter).predictionsCloseTimeInMinutes, 0f)   // the championship's 1 hour
        // Enters 3 to 1 for the first match and waits for the success toast, not for the request.
        rows.getChildAt(0).findViewById<EditText>(R.id.et_result1).setText("3")
        rows.getChildAt(0).findViewById<EditText>(R.id.et_result2).setText("1")
        predict.findViewById<View>(R.id.btn_save_predictions).performClick()
        Flow.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.save_predictions_done) }

        val rank = showTab(page, 3).requireView().findViewById<RecyclerView>(R.id.rv_rank)
        // Five leaderboard rows. The scores tie at 5 and 2, so the order of names within each tie
        // is also part of what is checked.
        Flow.waitUntil { rank.childCount == 5 }
        assertEquals(listOf("Omar Farid", "Sara Kamal", "Nour Adel", "Mona Samir", "Karim Nabil"), texts(rank, R.id.tv_username))
        assertEquals(listOf("5", "5", "2", "2", "0"), texts(rank, R.id.tv_score))
        // The second row is Sara Kamal, so the started intent must carry member id 1003.
        rank.getChildAt(1).findViewById<View>(R.id.view_foreground).performClick()
        assertEquals(1003, next(page, MemberProfileActivity::class.java).getIntExtra("id", 0))

        // A new page from the same row. Its first predict row shows Canal SC with the saved 3 to
        // 1, and an edit_prediction button instead of an entry field.
        val again = champion(list, 1)
        val saved = matches(page(again, 5).requireView())
        assertEquals(listOf("Canal SC", "3", "1"), listOf(R.id.tv_team1, R.id.tv_result1, R.id.tv_result2).map { texts(saved, it).first() })
        val edit = saved.getChildAt(0).findViewById<TextView>(R.id.btn_win_more_points)
        assertEquals(app.getString(R.string.edit_prediction), edit.text.toString())
        edit.performClick()
        // The edit button opens WinMoreActivity for match 6003 in championship 12.
        val winMore = next(again, WinMoreActivity::class.java)
        assertEquals(listOf(6003, 12), listOf(winMore.getIntExtra("match_id", 0), winMore.getIntExtra("champ_id", 0)))
    }

    @Test
    fun anAccountWithoutAMobileNumberIsSentToEditItsProfileBeforeSaving() {
        // Signs in as the second account. In row 0 the leaderboard is tab 2 and Predict is tab 4,
        // one position lower than in row 1.
        val page = champion(openList("hana@example.com", "secret6"), 0)
        val predict = page(page, 4).requireView()
        matches(predict).getChildAt(0).findViewById<EditText>(R.id.et_result1).setText("1")
        predict.findViewById<View>(R.id.btn_save_predictions).performClick()
        // Saving from this account brings up the please_fill_account dialog. Its yes button starts
        // EditProfileActivity and finishes the championship page.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.please_fill_account), dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        next(page, EditProfileActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun matchStatisticsShowTheHomeDrawAndAwayShares() {
        val page = champion(openList(), 0)
        // The first match of row 0's Predict tab has a statistics icon, which opens
        // MatchStatisticsActivity.
        matches(page(page, 4).requireView()).getChildAt(0).findViewById<View>(R.id.iv_match_statistics).performClick()
        val stats = Flow.open<MatchStatisticsActivity>(next(page, MatchStatisticsActivity::class.java))
        Flow.waitUntil { stats.findViewById<View>(R.id.lv_statistics).visibility == View.VISIBLE }
        // Text shows one decimal, but the bars take whole numbers: 62.5 gives 62 and 12.5 gives
        // 12. The three shares add up to 100.
        assertEquals(listOf("Win Oasis Athletic", "62.5%", "25.0%", "Win Harbour City", "12.5%"),
            listOf(R.id.tv_home_win, R.id.tv_home_win_percentage, R.id.tv_draw_percentage, R.id.tv_away_win, R.id.tv_away_win_percentage)
                .map { stats.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(62, 25, 12), listOf(R.id.pb_home, R.id.pb_draw, R.id.pb_away).map { stats.findViewById<ProgressBar>(it).progress })
    }

    @Test
    fun savingChecksForAPredictionAndBothScoresAndScoresAreAtMostThirty() {
        val page = champion(openList(), 0)
        val predict = page(page, 4).requireView()
        val home = matches(predict).getChildAt(0).findViewById<EditText>(R.id.et_result1)
        // With nothing entered, the dialog shows the insert_predictions text.
        predict.findViewById<View>(R.id.btn_save_predictions).performClick()
        assertEquals(app.getString(R.string.insert_predictions), lastMessage())
        // Entering 31 is over thirty. The dialog appears at once, with no wait, and the field is
        // emptied.
        home.setText("31")
        assertEquals(app.getString(R.string.count_not_allow), lastMessage())
        assertEquals("", home.text.toString())
        // With only the home score entered, the message names the match after two spaces.
        home.setText("2")
        predict.findViewById<View>(R.id.btn_save_predictions).performClick()
        assertEquals(app.getString(R.string.insert_prediction_for_match) + "  (Oasis Athletic - Harbour City)", lastMessage())
    }

    @Test
    fun leaderboardFiltersByPrizeAndMatchesByWeekOrRoundAndByTeam() {
        val list = openList()
        val champ = champion(list, 0)
        val rank = showTab(champ, 2).requireView()
        val ranks = rank.findViewById<RecyclerView>(R.id.rv_rank)
        // With the default prize filter, scores read 10, 9, 2, 2. single() requires exactly one
        // visible tv_rank_user and tv_score_user, here showing 2 and 9.
        Flow.waitUntil { texts(ranks, R.id.tv_score) == listOf("10", "9", "2", "2") }
        assertEquals(listOf("2", "9"), listOf(R.id.tv_rank_user, R.id.tv_score_user).map { texts(ranks, it).single() })
        assertEquals(listOf("All players", "Week 1", "Week 2", "Week 3"), entries(rank, R.id.sp_items_prizes))
        // With the Week 2 prize filter every score is 0, and the names come in a different order.
        pick(rank, R.id.sp_items_prizes, "Week 2")
        Flow.waitUntil { texts(ranks, R.id.tv_score) == listOf("0", "0", "0", "0") }
        assertEquals(listOf("Nour Adel", "Omar Farid", "Sara Kamal", "Karim Nabil"), texts(ranks, R.id.tv_username))

        val weekly = page(champ, 4).requireView()
        // Waits for the first rows before filtering, so the filter sheet is used on a loaded page.
        matches(weekly)
        assertEquals(listOf("All weeks", "Week 1", "Week 2", "Week 3"), entries(weekly, R.id.sp_items))
        // The Week 3 filter leaves two matches, and the team filter then narrows them to the one
        // Nile FC plays.
        pick(weekly, R.id.sp_items, "Week 3")
        Flow.waitUntil { teams(weekly) == listOf("Nile FC - Canal SC", "Delta United - Oasis Athletic") }
        pick(weekly, R.id.sp_items_teams, "Nile FC")
        Flow.waitUntil { teams(weekly) == listOf("Nile FC - Canal SC") }

        // Championship row 1 filters its Predict tab by round instead of by week.
        val rounds = page(champion(list, 1), 5).requireView()
        matches(rounds)
        assertEquals(listOf("All rounds", "Group stage", "Quarter-finals"), entries(rounds, R.id.sp_items))
        pick(rounds, R.id.sp_items, "Quarter-finals")
        Flow.waitUntil { teams(rounds) == listOf("Canal SC - Desert Stars", "Nile FC - Delta United") }
    }

    @Test
    fun matchesAndLeaderboardAskForTheNextPageAtTheEndUntilOneComesBackEmptyAndAFilterStartsAgain() {
        val page = champion(openList(), 0)
        val predict = page(page, 4).requireView()
        val rows = matches(predict)
        // The first load asks for page 1 and then page 2, after which it stops, with 4 matches
        // shown. Matches use a page size of 10.
        Flow.waitUntil { pages("predictionbulk") == listOf("1/pageSize/10", "2/pageSize/10") && rows.adapter!!.itemCount == 4 }
        pick(predict, R.id.sp_items, "Week 3")
        // A filter starts paging again from page 1. That makes four requests in all, and the last
        // two are pages 1 and 2 again.
        Flow.waitUntil { pages("predictionbulk").size == 4 }
        assertEquals(listOf("1/pageSize/10", "2/pageSize/10"), pages("predictionbulk").drop(2))
        Flow.waitUntil { rows.adapter!!.itemCount == 2 }

        val rank = showTab(page, 2).requireView()
        val ranks = rank.findViewById<RecyclerView>(R.id.rv_rank)
        // The leaderboard pages the same way, with a page size of 50, and the Week 1 filter starts
        // it again from page 1.
        Flow.waitUntil { pages("usersrank") == listOf("1/pageSize/50", "2/pageSize/50") && ranks.adapter?.itemCount == 4 }
        pick(rank, R.id.sp_items_prizes, "Week 1")
        Flow.waitUntil { pages("usersrank").size == 4 }
        assertEquals(listOf("1/pageSize/50", "2/pageSize/50"), pages("usersrank").drop(2))
        Flow.waitUntil { ranks.adapter!!.itemCount == 4 }
    }

    @Test
    fun predictionsAndLeaderboardInsertAdRowsWhereTheConfigSetsTheirSpacing() {
        val list = openList()
        // Both spacings are set after sign-in and before the championship page opens, so the lists
        // built there use a spacing of 2.
        GApplication.appInfo.matchesListingAdsRepeatCount = 2
        GApplication.appInfo.usersRankListingAdsRepeatCount = 2
        val page = champion(list, 1)
        assertTrue(ads(matches(page(page, 5).requireView())) > 0)
        val rank = showTab(page, 3).requireView().findViewById<RecyclerView>(R.id.rv_rank)
        Flow.waitUntil { ads(rank) > 0 }
    }

    private fun openList(email: String = "user@example.com", password: String = "secret1"): ChampionsListActivity {
        val home = Flow.signIn(email, password)
        // Home must show both championships before its more link is used.
        Flow.waitUntil { home.findViewById<RecyclerView>(R.id.rv_champs).childCount == 2 }
        // Clears the intents Home has already started, so next sees only the one the more link
        // starts.
        skipStartedScreens(home)
        home.findViewById<View>(R.id.tv_more_champs).performClick()
        val list = Flow.open<ChampionsListActivity>(next(home, ChampionsListActivity::class.java))
        Flow.waitUntil { list.findViewById<RecyclerView>(R.id.rv_champions).childCount == 2 }
        return list
    }

    private fun champion(list: ChampionsListActivity, row: Int): ChampionActivity {
        // getChildAt counts laid-out children, so row must be on screen.
        list.findViewById<RecyclerView>(R.id.rv_champions).getChildAt(row).performClick()
        val page = Flow.open<ChampionActivity>(next(list, ChampionActivity::class.java))
        Flow.waitUntil { page.findViewById<TabLayout>(R.id.sliding_tabs).tabCount > 0 }
        return page
    }

    /** The match rows of a results or predictions page, once loaded. */
    private fun matches(view: View): RecyclerView {
        val rows = view.findViewById<RecyclerView>(R.id.rv_matches)
        Flow.waitUntil { rows.childCount > 0 }
        return rows
    }

    private fun teams(view: View): List<String> {
        val rows = view.findViewById<RecyclerView>(R.id.rv_matches)
        // Joins the two team names of each laid-out row with " - ", for example "Nile FC - Canal
        // SC".
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map { it.findViewById<TextView>(R.id.tv_team1).text.toString() + " - " + it.findViewById<TextView>(R.id.tv_team2).text }
    }

    /** The pages that the screens asked of a list service, in order. */
    private fun pages(service: String) = backend.paths.filter { "/$service/" in it }.map { it.substringAfter("/page/") }

    /**
     * Returns the text of whichever view is visible in the latest dialog, title before message;
     * first throws if neither is visible.
     */
    private fun lastMessage() = listOf(R.id.tv_title, R.id.tv_message).map { ShadowDialog.getLatestDialog().findViewById<TextView>(it) }
        .first { it.visibility == View.VISIBLE }.text.toString()

    private fun entries(view: View, spinner: Int): List<String> {
        // Opens the filter's bottom sheet and reads its entries by toString, in adapter order.
        view.findViewById<View>(spinner).performClick()
        val items = view.findViewById<ListView>(R.id.lv_items)
        return (0 until items.adapter.count).map { items.adapter.getItem(it).toString() }
    }

    /** The rows that hold an MPU ad. */
    private fun ads(list: RecyclerView) =
        (0 until list.childCount).count { list.getChildAt(it).findViewById<LinearLayout>(R.id.lv_ads)?.getChildAt(0) is AdManagerAdView }

    /**
     * The tag a FragmentPagerAdapter gives each position. !! fails if the fragment for that
     * position has not been created yet.
     */
    private fun page(page: ChampionActivity, position: Int): Fragment =
        page.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:$position")!!

    private fun showTab(page: ChampionActivity, position: Int): Fragment {
        page.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(position)!!.select()
        // Waits for the pager to move to the position, so the returned fragment is the one on
        // screen.
        Flow.waitUntil { page.findViewById<ViewPager>(R.id.viewpager).currentItem == position }
        return page(page, position)
    }

    /** Opens a filter's list in the bottom sheet and taps the entry with the given text. */
    private fun pick(view: View, spinner: Int, entry: String) {
        view.findViewById<View>(spinner).performClick()
        val items = view.findViewById<ListView>(R.id.lv_items)
        // first throws if no entry has exactly the given text.
        val position = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == entry }
        // performItemClick needs a row view, so one is made from the adapter for that position.
        items.performItemClick(items.adapter.getView(position, null, items), position, 0)
    }

    private fun skipStartedScreens(activity: Activity) {
        // Each call removes one intent from the queue of started activities, so the loop ends once
        // the queue is empty.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    private fun next(activity: Activity, screen: Class<out Activity>): Intent {
        var intent: Intent? = null
        // Waits for the next started intent, which is removed from the queue, and then checks
        // which activity it targets.
        Flow.waitUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
        assertEquals(screen.name, intent?.component?.className)
        return intent!!
    }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.takeIf { v -> v.isShown }?.text?.toString() }
}
