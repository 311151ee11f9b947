/*
 * Runs the screen where a user predicts one match, given by the "match_id" and "champ_id" extras.
 * It asks the view model for the match's stored prediction (service id 20), fills the header, team
 * logos and player lists from the response, and sets up a ViewPager2 of one or four step pages. It
 * blocks moving past the first step until both team scores are set. Saving checks the penalty
 * takers against the goal scorers, then sends the prediction as JSON (service id 9) and opens the
 * done screen. bulkPredictionResponse and predictionFullItem are the shared state, and every view
 * setup that reads them waits for the load response.
 */
package com.renvodex.predictions.ui.winmore.winmore

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityWinMoreBinding
import com.renvodex.predictions.engine.entities.predict.UserPredictionFullItem
import com.renvodex.predictions.engine.entities.predictgateway.PlayerItem
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetBulkPredictionResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.adapters.WinMoreFragmentPagerAdapter
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * Loads and saves one match prediction through WinMoreViewModel, receiving results only through
 * the two observers it registers. Header, step pager and buttons are built only after a load
 * result arrives, because each of those steps dereferences bulkPredictionResponse with !!.
 */
@AndroidEntryPoint
class WinMoreActivity : Hilt_WinMoreActivity(), View.OnClickListener {

    private lateinit var binding: ActivityWinMoreBinding
    /**
     * Null until the load result arrives. It is public, so code outside the activity can read the
     * match, the championship menu and the stored prediction from it.
     */
    var bulkPredictionResponse: GetBulkPredictionResponse? = null
    private lateinit var mWinMoreFragmentPagerAdapter: WinMoreFragmentPagerAdapter
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback
    private var lastPosition = 0
    private var mSheetBehavior: BottomSheetBehavior<*>? = null
    private val viewModel: WinMoreViewModel by viewModels()
    /**
     * Starts as an empty item and is swapped for the server's prediction on load. Later edits
     * happen on that object, and it is serialized as a whole when saving.
     */
    var predictionFullItem = UserPredictionFullItem()
    /**
     * Refilled from the match squads on each load, one list per team. The lists are cleared before
     * filling, so their contents always match the latest response.
     */
    var homeTeamPlayersList = ArrayList<PlayerItem>()
    var awayTeamPlayersList = ArrayList<PlayerItem>()
    /**
     * Both ids stay -1 when their extra is missing. -1 is then sent as text in the load request,
     * for example "champ_id" = "-1".
     */
    private var mMatchId = -1
    private var mChampId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The sheet behavior is stored so the dismiss icon in onClick can collapse the sheet
        // later.
        setmSheetBehavior(BottomSheetBehavior.from(binding.bottom.bottomSheet))

        // Without a match id there is nothing to load, so the activity closes at once.
        if (intent.hasExtra("match_id")) {
            mMatchId = intent.getIntExtra("match_id", -1)
            mChampId = intent.getIntExtra("champ_id", -1)
            GoogleAnalyticsUtilities.setTracker(
                this, "Android-Step1 Screen with Match ID",
                mMatchId, false
            )
            // This only starts the request. The screen is built later in handleDataToBeShown once
            // the result is observed.
            getBulkPrediction()
        } else finish()

        // The observer properties are created as the instance is constructed, before onCreate, so
        // they already exist when they are registered here.
        initViewModelObservers()
    }

    /**
     * Runs only from the load result handler, after bulkPredictionResponse and predictionFullItem
     * have been set. The title and sponsor are set only when the response has a championship menu,
     * otherwise the title keeps its layout text.
     */
    private fun initView() {
        UIUtilities.loadUserImage(this, binding.inHeader.ivUser)
        if (bulkPredictionResponse!!.champMenu != null) {
            binding.inHeader.tvToolbarTitle.text = bulkPredictionResponse!!.champMenu!!.champName
            NewSponsorshipManager.mangeSpecialSponsor(
                this,
                binding.inHeader.ivMainSponsor,
                null,
                bulkPredictionResponse!!.champMenu!!.champId
            )
        }
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener(this)
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnSaveFinish.setOnClickListener(this)
        binding.bottom.ivDismissSheet.setOnClickListener(this)
        // This must follow the assignment of predictionFullItem in the load handler. Otherwise the
        // match, team and championship ids would be written to the discarded default item.
        initPredictionFullItem()
        buildView()
    }

    /**
     * When the intent asks for it, the main screen is started before this one closes, so the user
     * does not fall back to an unrelated screen.
     */
    override fun onBackPressed() {
        if (UIManager.isReturnMainActivity(intent)) UIManager.startGoingToMainActivity(this)
        finish()
        super.onBackPressed()
    }

    /**
     * The progress bar is hidden again by either observer handler, whether the load succeeds or
     * fails.
     */
    private fun getBulkPrediction() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getBulkPrediction(getUiData(20))
    }

    /**
     * Checks run in this order: a complete account, then both scores set (not null and not -1),
     * then the penalty checks for each team. The first failing check shows a dialog and stops the
     * save, so no request is sent.
     */
    private fun savePredictions() {
        // Check account is complete
        if (!Utils.isAccountComplete(this)) {
            UIUtilities.showCompleteAccountMessageDialog(this)
            return
        }

        if (predictionFullItem.matchResultModel != null) {
            if (predictionFullItem.matchResultModel != null) {
                if (predictionFullItem.matchResultModel!!.homeTeamResult == null) {
                    UIUtilities.showMessageDialog(
                        this,
                        getString(R.string.insert_prediction_for_match),
                        matchTitle
                    )
                    return
                }
                if (predictionFullItem.matchResultModel!!.awayTeamResult == null) {
                    UIUtilities.showMessageDialog(
                        this,
                        getString(R.string.insert_prediction_for_match),
                        matchTitle
                    )
                    return
                }
                // -1 counts as "no score entered", the same as null, matching isScoreEntered.
                if (predictionFullItem.matchResultModel!!.homeTeamResult != null && predictionFullItem.matchResultModel!!.homeTeamResult == -1) {
                    UIUtilities.showMessageDialog(
                        this,
                        getString(R.string.insert_prediction_for_match),
                        matchTitle
                    )
                    return
                }
                if (predictionFullItem.matchResultModel!!.awayTeamResult != null && predictionFullItem.matchResultModel!!.awayTeamResult == -1) {
                    UIUtilities.showMessageDialog(
                        this,
                        getString(R.string.insert_prediction_for_match),
                        matchTitle
                    )
                    return
                }
                // The penalty checks run only when both the result model and the penalties model
                // exist. With no penalties for a team, that team's block is skipped.
                if (predictionFullItem.matchResultModel != null && predictionFullItem.matchPenaltiesModel != null) {
                    val goalsScoredPlayers = predictionFullItem.matchResultModel!!
                    val penaltiesModel = predictionFullItem.matchPenaltiesModel!!
                    // Home
                    if (predictionFullItem.matchPenaltiesModel!!.homeTeamPenalties!!
                            .size > 0
                    ) {
                        // The checks work on a copy of the scorer ids, so removing matches below
                        // does not change the prediction itself.
                        val goals = ArrayList(goalsScoredPlayers.homeTeamGoalsScoredPlayers!!)
                        var gGoals = 0
                        var pGoals = 0
                        for (i in 0 until penaltiesModel.homeTeamPenalties!!.size) {
                            var foundIt = false
                            if (goals.size > 0) {
                                for (j in goals.indices) {
                                    // A scored penalty by a listed scorer uses up one matching
                                    // scorer entry. A missed penalty by a listed scorer is marked
                                    // found but uses nothing up.
                                    if (goals[j] == penaltiesModel
                                            .homeTeamPenalties!![i]
                                            .playerId
                                    ) {
                                        if (penaltiesModel.homeTeamPenalties!![i].isScored!!) {
                                            goals.removeAt(j)
                                        }
                                        foundIt = true
                                        break
                                    }
                                }
                            }
                            // gGoals counts scored penalties whose taker is not among the
                            // remaining scorers. Such a penalty is counted only while some scorer
                            // entries remain. pGoals counts every scored penalty.
                            if (!foundIt && goals.size > 0) {
                                if (penaltiesModel.homeTeamPenalties!![i].isScored!!) ++gGoals
                            }
                            if (penaltiesModel.homeTeamPenalties!![i].isScored!!) ++pGoals
                        }
                        // Example: result 3, scorers [7, 9], penalties by 7 (scored) and 11
                        // (scored). Player 7 uses up his entry, leaving [9]. Player 11 is not
                        // found, so gGoals = 1 and pGoals = 2. If homeTeamPenaltiesNum were also
                        // 3, this check would fail because gGoals > 0.
                        if (goalsScoredPlayers.homeTeamResult == penaltiesModel
                                .homeTeamPenaltiesNum && gGoals > 0
                        ) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                        // The limit uses the original scorer list size, not the reduced copy. In
                        // the example, 1 > 3 - 2 is false, so the save goes on. With a result of
                        // 2, 1 > 0 fails the save.
                        if (gGoals > goalsScoredPlayers.homeTeamResult!! - goalsScoredPlayers.homeTeamGoalsScoredPlayers!!.size) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                        // Scored penalties can never outnumber the team's predicted goals. In the
                        // example, 2 > 3 is false.
                        if (pGoals > goalsScoredPlayers.homeTeamResult!!) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                    }
                    // Away
                    if (predictionFullItem.matchPenaltiesModel!!.awayTeamPenalties!!
                            .size > 0
                    ) {
                        // Repeats the home checks for the away team, with the same counting and
                        // the same three limits.
                        val goals = ArrayList(goalsScoredPlayers.awayTeamGoalsScoredPlayers!!)
                        var gGoals = 0
                        var pGoals = 0
                        for (i in 0 until penaltiesModel.awayTeamPenalties!!.size) {
                            var foundIt = false
                            if (goals.size > 0) {
                                for (j in goals.indices) {
                                    if (goals[j] == penaltiesModel
                                            .awayTeamPenalties!![i]
                                            .playerId
                                    ) {
                                        if (penaltiesModel.awayTeamPenalties!![i].isScored!!) {
                                            goals.removeAt(j)
                                        }
                                        foundIt = true
                                        break
                                    }
                                }
                            }
                            if (!foundIt && goals.size > 0) {
                                if (penaltiesModel.awayTeamPenalties!![i].isScored!!) ++gGoals
                            }
                            if (penaltiesModel.awayTeamPenalties!![i].isScored!!) ++pGoals
                        }
                        if (goalsScoredPlayers.awayTeamResult == penaltiesModel
                                .awayTeamPenaltiesNum && gGoals > 0
                        ) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                        if (gGoals > goalsScoredPlayers.awayTeamResult!! - goalsScoredPlayers.awayTeamGoalsScoredPlayers!!.size) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                        if (pGoals > goalsScoredPlayers.awayTeamResult!!) {
                            UIUtilities.showMessageDialogWithoutFinish(
                                this,
                                getString(R.string.players_not_match)
                            )
                            return
                        }
                    }
                }
            }
            // A team id of 0 in the prediction is replaced by the match's id. A null id is left as
            // it is.
            if (predictionFullItem.awayTeamId != null && predictionFullItem.awayTeamId == 0) predictionFullItem.awayTeamId =
                bulkPredictionResponse!!.match!!.awayTeamId
            if (predictionFullItem.homeTeamId != null && predictionFullItem.homeTeamId == 0) predictionFullItem.homeTeamId =
                bulkPredictionResponse!!.match!!.homeTeamId
            binding.progressBar.visibility = View.VISIBLE
            // getUiData(9) serializes predictionFullItem at this moment, so the team id changes
            // above are included in the request.
            viewModel.insertUserPrediction(getUiData(9))
        } else UIUtilities.showMessageDialog(
            this,
            getString(R.string.insert_prediction_for_match),
            matchTitle
        )
    }

    /**
     * Sets the team names and logos. Each logo image URL ends with the team id plus ".png", and
     * the placeholder shows until the image loads or if it fails.
     */
    private fun buildView() {
        binding.tvTeam1.text = bulkPredictionResponse!!.match!!.homeTeamName
        binding.tvTeam2.text = bulkPredictionResponse!!.match!!.awayTeamName

        Picasso.get()
            .load(
                "https://media.sportsnews.example/Photos/Team/Medium/" + bulkPredictionResponse!!.match!!.homeTeamId + ".png"
            )
            .placeholder(R.drawable.ic_thumb_team)
            .fit()
            .into(binding.logoTeam1)

        Picasso.get()
            .load(
                "https://media.sportsnews.example/Photos/Team/Medium/" + bulkPredictionResponse!!.match!!.awayTeamId + ".png"
            )
            .placeholder(R.drawable.ic_thumb_team)
            .fit()
            .into(binding.logoTeam2)

        binding.logoTeam1.setOnClickListener(this)
        binding.logoTeam2.setOnClickListener(this)
    }

    /**
     * Writes the match's own ids over the server prediction's ids. roundId is changed only when
     * the match has one.
     */
    private fun initPredictionFullItem() {
        predictionFullItem.matchId = mMatchId
        predictionFullItem.homeTeamId = bulkPredictionResponse!!.match!!.homeTeamId
        predictionFullItem.awayTeamId = bulkPredictionResponse!!.match!!.awayTeamId
        predictionFullItem.championshipId = bulkPredictionResponse!!.match!!.championshipId
        if (bulkPredictionResponse!!.match!!.roundId != null) predictionFullItem.roundId =
            bulkPredictionResponse!!.match!!.roundId
    }

    /**
     * Builds the step page arguments in a fixed order, tags "1", "2", "4", "3". Coverage type 2
     * gets only the first page, so the pager and step indicator show a single step.
     */
    private fun initSteps() {
        // Fragments
        val bundles = ArrayList<Bundle>()
        // The adapter receives the bundle list and its size together, so each page position maps
        // to the bundle at that index.
        var b = Bundle()
        b.putString("tag", "1")
        bundles.add(b)
        // Coverage type 2 has a single step
        if (bulkPredictionResponse!!.champMenu?.coverageTypeId == 2) {
            binding.btnNext.visibility = View.GONE
        } else {
            b = Bundle()
            b.putString("tag", "2")
            bundles.add(b)
            b = Bundle()
            b.putString("tag", "4")
            bundles.add(b)
            b = Bundle()
            b.putString("tag", "3")
            bundles.add(b)
        }
        mWinMoreFragmentPagerAdapter = WinMoreFragmentPagerAdapter(
            supportFragmentManager,
            lifecycle,
            bundles.size,
            this,
            bundles
        )

        // ViewPager Change Listener
        initViewPagerChangeListener()

        // ViewPager Set Adapter
        binding.viewPager.adapter = mWinMoreFragmentPagerAdapter
        // ViewPager2 keeps up to three pages on each side of the current one alive, so with four
        // steps every page stays created as the user moves between them.
        binding.viewPager.offscreenPageLimit = 3
        binding.stepIndicator.setupWithViewPager(binding.viewPager)

        // ViewPager Register Change Listener
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        binding.stepIndicator.isClickable = true
        binding.stepIndicator.currentStepPosition = 0
        binding.stepIndicator.visibility = View.VISIBLE
    }

    /**
     * Builds the request data for a service id. 20 sends the championship and match ids as text. 9
     * sends the whole prediction as Gson JSON under "predictions". Any other id returns an empty
     * table.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        when (serviceId) {
            20 -> {
                data["champ_id"] = mChampId.toString()
                data["match_id"] = mMatchId.toString()
            }
            9 -> data["predictions"] = Gson().toJson(
                predictionFullItem
            )
        }
        return data
    }

    /**
     * Gives the title as, for example, " (Home - Away)" with a leading space, so it can be joined
     * to a message. It works only after the load has set a response that has a match.
     */
    private val matchTitle: String
        private get() = " (" + bulkPredictionResponse!!.match!!.homeTeamName + " - " + bulkPredictionResponse!!.match!!.awayTeamName + ")"

    /**
     * Next and Previous move the step indicator first and then point the pager at the indicator's
     * position, so both always show the same step.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // On the last step, Next saves instead of moving. It does nothing past a missing score
            // except show the dialog.
            R.id.btn_next -> if (isScoreEntered) {
                if (binding.stepIndicator.currentStepPosition < binding.stepIndicator.stepsCount - 1) {
                    binding.stepIndicator.currentStepPosition =
                        binding.stepIndicator.currentStepPosition + 1
                    binding.viewPager.currentItem =
                        binding.stepIndicator.currentStepPosition
                } else savePredictions()
                // This runs after moving or saving so the Next label and Save button match the new
                // step.
                manageNextButtons()
            } else {
                UIUtilities.showMessageDialog(
                    this,
                    getString(R.string.insert_prediction_for_match),
                    matchTitle
                )
            }
            // Moving back resets the label to "next", since only the last step shows "save". The
            // Previous button and its divider are hidden on the first step.
            R.id.btn_previous -> {
                if (binding.stepIndicator.currentStepPosition > 0) {
                    binding.stepIndicator.currentStepPosition =
                        binding.stepIndicator.currentStepPosition - 1
                    binding.viewPager.currentItem =
                        binding.stepIndicator.currentStepPosition
                    binding.btnNext.setText(R.string.next)
                }
                if (binding.stepIndicator.currentStepPosition == 0) {
                    binding.btnPrevious.visibility = View.INVISIBLE
                    binding.vPreviousDivider.visibility = View.INVISIBLE
                } else {
                    binding.btnPrevious.visibility = View.VISIBLE
                    binding.vPreviousDivider.visibility = View.VISIBLE
                }
            }
            R.id.btn_save_finish -> savePredictions()
            R.id.iv_back -> onBackPressed()
            // The dismiss icon only collapses the bottom sheet and does not hide it.
            R.id.iv_dismiss_sheet -> mSheetBehavior!!.state = BottomSheetBehavior
                .STATE_COLLAPSED
            // Team logos open the team profile only when a match has been loaded. Before that the
            // tap does nothing.
            R.id.logo_team1 -> if (bulkPredictionResponse != null) if (bulkPredictionResponse!!
                    .match != null
            ) UIUtilities.openFilGoalTeamProfile(
                this,
                bulkPredictionResponse!!.match!!.homeTeamId
            )
            R.id.logo_team2 -> if (bulkPredictionResponse != null) if (bulkPredictionResponse!!
                    .match != null
            ) UIUtilities.openFilGoalTeamProfile(
                this,
                bulkPredictionResponse!!.match!!.awayTeamId
            )
        }
    }

    /**
     * True only when the result model exists and both scores are non-null and not -1. For example,
     * home 2 and away -1 gives false.
     */
    private val isScoreEntered: Boolean
        get() = if (predictionFullItem.matchResultModel != null) {
            !(predictionFullItem.matchResultModel!!.homeTeamResult == null
                    || predictionFullItem.matchResultModel!!.awayTeamResult == null
                    || predictionFullItem.matchResultModel!!.homeTeamResult != null && predictionFullItem
                        .matchResultModel!!.homeTeamResult == -1
                    || predictionFullItem.matchResultModel!!.awayTeamResult != null && predictionFullItem
                        .matchResultModel!!.awayTeamResult == -1)
        } else false

    /**
     * For multi-step coverage, the last step turns Next into "save" and hides the separate Save
     * button. A null coverage type also counts as not 2. For coverage type 2 only the Save button
     * is shown, since Next is gone.
     */
    private fun manageNextButtons() {
        if (bulkPredictionResponse!!.champMenu?.coverageTypeId != 2) {
            if (binding.stepIndicator.currentStepPosition ==
                binding.stepIndicator.stepsCount - 1
            ) {
                binding.btnNext.setText(R.string.save)
                binding.btnSaveFinish.visibility = View.INVISIBLE
                binding.vDividerSaveFinish.visibility = View.INVISIBLE
            } else {
                binding.btnNext.setText(R.string.next)
                binding.btnSaveFinish.visibility = View.VISIBLE
                binding.vDividerSaveFinish.visibility = View.VISIBLE
            }
        } else binding.btnSaveFinish.visibility = View.VISIBLE
    }

    /**
     * Gives other code the same behavior instance that the dismiss icon collapses.
     */
    fun getmSheetBehavior(): BottomSheetBehavior<*>? {
        return mSheetBehavior
    }

    fun setmSheetBehavior(mSheetBehavior: BottomSheetBehavior<*>?) {
        this.mSheetBehavior = mSheetBehavior
    }

    /**
     * The callback is stored in a field because initSteps registers it on the pager right after
     * building it.
     */
    private fun initViewPagerChangeListener() {
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // This also handles swipes, which skip the Next button's score check, so the score
            // rule is enforced here as well.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                lastPosition = position
                // Without a score, any page other than the first triggers the dialog and a jump
                // back to page 0. Selecting page 0 itself triggers nothing.
                if (!isScoreEntered) {
                    if (position != 0) {
                        UIUtilities.showMessageDialog(
                            this@WinMoreActivity,
                            getString(R.string.insert_prediction_for_match),
                            matchTitle
                        )
                        // Indicator, pager and adapter are all reset so the indicator and pages
                        // show the first step again.
                        binding.stepIndicator.currentStepPosition = 0
                        binding.stepIndicator.invalidate()
                        binding.viewPager.currentItem = 0
                        mWinMoreFragmentPagerAdapter.notifyDataSetChanged()
                    }
                } else {
                    Log.e("QP", "Pager score note entered")
                    // With a score set, the indicator follows the selected page. The Next/Save and
                    // Previous buttons are then set for that page.
                    binding.stepIndicator.currentStepPosition = position
                    manageNextButtons()
                    if (position == 0) {
                        binding.btnPrevious.visibility = View.INVISIBLE
                        binding.vPreviousDivider.visibility = View.INVISIBLE
                    } else {
                        binding.btnPrevious.visibility = View.VISIBLE
                        binding.vPreviousDivider.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        }
    }

    /**
     * Registered with the activity as lifecycle owner, so results are delivered only while the
     * activity's lifecycle allows it.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    /**
     * Both observers pass their result to a handler that reads serviceId to tell the load and save
     * calls apart.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> { data ->
        handleDataToBeShown(data)
    }

    private val handleExceptionObserver = Observer<RequestFail> { data -> handleException(data) }

    /**
     * Results are routed by serviceId: 9 is the answer to a save, 20 is the answer to a load.
     */
    private fun handleDataToBeShown(response: RequestSuccess) {
        binding.progressBar.visibility = View.GONE

        when (response.serviceId) {
            9 -> {
                binding.progressBar.visibility = View.GONE
                // The save answer is read as the same response type as a load. Its next match,
                // match and prediction events are passed on to the done screen.
                val responseRes = response.data as GetBulkPredictionResponse
                UIUtilities.showToast(
                    this@WinMoreActivity,
                    R.string.save_predictions_done
                )
                // The coverage type comes from the earlier load response and falls back to 0 when
                // it has no championship menu.
                UIManager.startPredictionDoneActivity(
                    this@WinMoreActivity, responseRes.nextMatch,
                    responseRes.match, responseRes.prediction!!.events,
                    UIManager.isReturnMainActivity(intent),
                    bulkPredictionResponse!!.champMenu?.coverageTypeId ?: 0
                )
                // The activity closes after the done screen starts, so Back from that screen does
                // not return here.
                finish()
            }

            20 -> {
                // A repeated load replaces the previous response, and the steps are set up again
                // from the new one.
                bulkPredictionResponse = response.data as GetBulkPredictionResponse?
                // A response without data or without a prediction closes the screen and stops
                // here.
                if (bulkPredictionResponse?.prediction == null) {
                    finish()
                    return
                }
                // From here on, edits and the later save use the server's prediction object, not
                // the empty one created with the activity.
                predictionFullItem = bulkPredictionResponse!!.prediction!!
                /* Adding player objects to Home/Away arrays */
                if (bulkPredictionResponse!!.match != null) if (bulkPredictionResponse!!.match!!
                        .matchTeamsSquads != null
                ) {
                    homeTeamPlayersList.clear()
                    awayTeamPlayersList.clear()
                    for (i in 0 until bulkPredictionResponse!!.match!!
                        .matchTeamsSquads!!.size) {
                        // Squad team ids are strings and are compared to the match team ids as
                        // text. Players on neither team are dropped. The lists are refilled on
                        // every load, so a repeated load adds no duplicates.
                        if ((bulkPredictionResponse!!.match!!.matchTeamsSquads!![i] as PlayerItem).teamId == bulkPredictionResponse!!.match!!.homeTeamId.toString()) {
                            homeTeamPlayersList.add(bulkPredictionResponse!!.match!!.matchTeamsSquads!![i])
                        } else if ((bulkPredictionResponse!!.match!!.matchTeamsSquads!![i] as PlayerItem).teamId == bulkPredictionResponse!!.match!!.awayTeamId.toString()) {
                            awayTeamPlayersList.add(bulkPredictionResponse!!.match!!.matchTeamsSquads!![i])
                        }
                    }
                }
                binding.progressBar.visibility = View.GONE
                // initView must run before initSteps. It fills predictionFullItem's ids before the
                // step pages are built.
                initView()
                initSteps()
            }
        }
    }

    /**
     * A 400 on save shows a "prediction closed" dialog. A 403 on load shows a toast and opens the
     * main screen. Any other failure shows the reload view, which retries the failed call.
     */
    private fun handleException(response: RequestFail) {
        binding.progressBar.visibility = View.GONE
        if (response.serviceId == 9 && response.statusCode == 400) {
            // trimIndent drops the blank first and last lines of the literal. The result is the
            // text, a space, one line break and then the match title, for example " (Home -
            // Away)".
            var msg = getString(R.string.prediction_closed_for) + " "
            msg += """

                ${matchTitle}
                """.trimIndent()
            UIUtilities.showMessageDialog(this@WinMoreActivity, msg, false)
        } else if (response.serviceId == 20 && response.statusCode == 403) {
            UIUtilities.showToast(this@WinMoreActivity, R.string.prediction_closed)
            UIManager.startGoingToMainActivity(this@WinMoreActivity)
        } else {
            // The retry listener is replaced on each failure, so a tap always retries the most
            // recent failed service. Ids other than 20 and 9 only hide the reload view.
            binding.vReload.rlReload.setOnClickListener {
                binding.vReload.root.visibility = View.GONE
                when (response.serviceId) {
                    20 -> getBulkPrediction()
                    9 -> savePredictions()
                    else -> {}
                }
            }
            // The reload view stays until it is tapped. The tap hides it before retrying.
            binding.vReload.root.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Flag for show message dialog
         */
        var messageDialog = false
    }
}
