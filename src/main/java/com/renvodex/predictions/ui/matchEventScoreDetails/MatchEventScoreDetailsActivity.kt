package com.renvodex.predictions.ui.matchEventScoreDetails

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityMatchEventsScoreDetailsBinding
import com.renvodex.predictions.engine.entities.MatchEventDetailsObject
import com.renvodex.predictions.engine.entities.MatchEventScoreDetails
import com.renvodex.predictions.engine.entities.MatchEventScoreDetailsEvent
import com.renvodex.predictions.engine.entities.TitlePointsObject
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetMatchEventResponse
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.customviews.TitlePointsObjectType
import com.renvodex.predictions.ui.matchEventScoreDetails.adapters.MatchEventScoreDetailsRecyclerAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * One match's prediction, event by event: a row per kind of event with the points it earned, and
 * under it the home team's items on one side and the away team's on the other. Extra "id" true
 * shows the prediction only, without points.
 */
@AndroidEntryPoint
class MatchEventScoreDetailsActivity : Hilt_MatchEventScoreDetailsActivity() {

    private lateinit var binding: ActivityMatchEventsScoreDetailsBinding
    private val viewModel: MatchEventScoreDetailsViewModel by viewModels()

    /**
     * This stays -1 when neither the match_id extra nor DATA gives an id, and it is then sent to
     * the service as "-1".
     */
    private var mMatchId: Int = -1
    private var mIsViewMyPredictionOnly = false
    private var mMatch: BulkMatch? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchEventsScoreDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mIsViewMyPredictionOnly = intent.getBooleanExtra("id", false)
        mMatchId = intent.getIntExtra("match_id", -1)
        // initView() runs before DATA is read, so the analytics tracker gets the id from the
        // match_id extra, not the one from DATA.
        initView()
        initViewModelObservers()

        // Opened from the prediction-done screen, the match comes as JSON in DATA and the events
        // just saved are still held by GApplication, so nothing has to be loaded.
        if (intent.hasExtra("DATA")) {
            // If DATA holds no string, Gson returns null and mMatch stays null.
            mMatch = Gson().fromJson(intent.getStringExtra("DATA"), BulkMatch::class.java)
            // A matchId of 0 counts as unset, and the match's id is used instead.
            mMatch?.let { mMatchId = if (it.matchId != 0) it.matchId else it.id }
        }
        val savedEvents = GApplication.eventScoreDetails
        // The saved events are used only together with a match from DATA; otherwise everything is
        // loaded from service 11.
        if (mMatch != null && savedEvents != null) {
            bindData(mMatch, savedEvents)
        } else {
            getMatchEventDetails()
        }
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.app_name)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        UIUtilities.loadUserImage(this, binding.inHeader.ivUser)
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        binding.eventsList.layoutManager = LinearLayoutManager(this)
        binding.eventsList.isNestedScrollingEnabled = false
        GoogleAnalyticsUtilities.setTracker(this, "Android-Match Points Screen with ID", mMatchId, false)
        GApplication.countNumbersOfClicks("MatchEventScoreDetailsActivity", this)
        AdsUtility.addMPU(binding.inAds.adView, this)
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
    }

    private fun getMatchEventDetails() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getMatchEventDetails(getUiData())
    }

    /**
     * Service 11 takes the match id, and the user id when a member's points are shown.
     */
    fun getUiData(): Hashtable<String, String> {
        val uiData = Hashtable<String, String>()
        uiData["match_id"] = "" + mMatchId
        // getIntExtra gives -1 if the extra holds no int, and "-1" is then sent.
        if (intent.hasExtra("user_id")) uiData["user_id"] = "" + intent.getIntExtra("user_id", -1)
        return uiData
    }

    private fun bindData(match: BulkMatch?, details: MatchEventScoreDetails?) {
        if (match != null) {
            binding.tvTeam1.text = match.homeTeamName
            binding.tvTeam2.text = match.awayTeamName
            Picasso.get()
                .load("https://media.example/Photos/Team/Medium/" + match.homeTeamId + ".png")
                .placeholder(R.drawable.ic_thumb_team)
                .fit()
                .into(binding.logoTeam1)
            Picasso.get()
                .load("https://media.example/Photos/Team/Medium/" + match.awayTeamId + ".png")
                .placeholder(R.drawable.ic_thumb_team)
                .fit()
                .into(binding.logoTeam2)
            NewSponsorshipManager.mangeSpecialSponsor(this, binding.inHeader.ivMainSponsor, null, match.championshipId)
        }
        // A played match shows its real score next to the points; otherwise the predicted score
        // is shown.
        if (!mIsViewMyPredictionOnly && match?.homeTeamScore != null && match.awayTeamScore != null) {
            binding.tvTeam1Score.text = match.homeTeamScore.toString()
            binding.tvTeam2Score.text = match.awayTeamScore.toString()
        } else {
            binding.tvTeam1Score.text = details?.predictedHomeTeamResult?.toString() ?: "-"
            binding.tvTeam2Score.text = details?.predictedAwayTeamResult?.toString() ?: "-"
        }
        binding.eventsList.adapter =
            MatchEventScoreDetailsRecyclerAdapter(buildEventRows(match, details), mIsViewMyPredictionOnly)
        binding.vMain.visibility = View.VISIBLE
        binding.inAds.root.visibility = View.VISIBLE
    }

    /**
     * Events with the same eventId share a row, in the order they first come. The row takes the
     * name of its first event and adds up the scores; each event goes to the side of its team.
     */
    private fun buildEventRows(match: BulkMatch?, details: MatchEventScoreDetails?): ArrayList<MatchEventDetailsObject> {
        // For example, a goal (id 1, home, 3 pts), a card (id 2, away, 1 pt) and a goal (id 1,
        // away, 2 pts) give two rows: goal with 5 points and card with 1.
        val rows = ArrayList<MatchEventDetailsObject>()
        details?.events?.forEach { event ->
            val eventId = event.eventId ?: 0
            var row = rows.firstOrNull { it.eventId == eventId }
            if (row == null) {
                row = MatchEventDetailsObject(event.eventName ?: "", 0)
                row.eventId = eventId
                rows.add(row)
            }
            row.appendPoints(event.score ?: 0)
            // An event of neither team still adds its points to the row but shows on neither side.
            // With no match, rows get points only.
            if (match != null && event.teamId == match.homeTeamId) {
                row.homeEvents?.add(toTitlePoints(event, match))
            } else if (match != null && event.teamId == match.awayTeamId) {
                row.awayEvents?.add(toTitlePoints(event, match))
            }
        }
        return rows
    }

    /**
     * A player event shows the player's name from the squad, a counted event shows the count as a
     * large number, and an event with neither was not predicted.
     */
    private fun toTitlePoints(event: MatchEventScoreDetailsEvent, match: BulkMatch): TitlePointsObject {
        val points = event.score ?: 0
        // Squad entries without a personId never match, even when playerAId is null.
        val player = match.matchTeamsSquads?.firstOrNull { it.personId != null && it.personId == event.playerAId }
        return when {
            // A named player wins over a count when an event has both.
            player?.personName != null ->
                TitlePointsObject(player.personName, points, TitlePointsObjectType.TEXT_AND_POINTS)
            event.count != null ->
                TitlePointsObject(event.count.toString(), points, TitlePointsObjectType.LARGE_NUMBER_AND_POINTS)
            else ->
                TitlePointsObject(getString(R.string.not_predicted), points, TitlePointsObjectType.TEXT_AND_POINTS)
        }
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { response ->
        binding.progressBar.visibility = View.GONE
        // Answers from other services only hide the progress bar.
        if (response.serviceId == 11) {
            // Service 11 data must be a GetMatchEventResponse; anything else throws here.
            val matchEvent = response.data as GetMatchEventResponse
            // The match from DATA is kept when the answer carries none.
            if (matchEvent.match != null) mMatch = matchEvent.match
            bindData(mMatch, matchEvent.data)
        }
    }

    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        // The click listener is set again on every failure. A tap hides the reload view and
        // repeats the request with fresh ui data.
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.GONE
            getMatchEventDetails()
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    override fun onBackPressed() {
        // Opened from a push, back leads to the home screen.
        if (UIManager.isReturnMainActivity(intent)) {
            UIManager.startGoingToMainActivity(this)
        }
        // super.onBackPressed() still runs, so this screen closes after the home screen is
        // started.
        super.onBackPressed()
    }
}
