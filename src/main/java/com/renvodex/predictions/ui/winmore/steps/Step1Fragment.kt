/*
 * Lets the user enter a predicted final score for the home and away teams and keeps a per-team
 * scorer list in step with each score. Each score edit goes through a TextWatcher that writes the
 * score into the hosting WinMoreActivity's predictionFullItem and rebuilds the matching scorer
 * list, which a PlayersAdapter shows in a RecyclerView. onCreateView must build the binding and
 * both adapters before onViewCreated runs, because checkIfEdit and the watchers dereference the
 * adapters with !!. When an existing match result is present, checkIfEdit pre-fills both fields
 * and scorer lists from it.
 */
package com.renvodex.predictions.ui.winmore.steps

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentStep1Binding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.adapters.PlayersAdapter
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

import java.util.ArrayList

/**
 * Number predictions : Match result and scorers ;
 */
class Step1Fragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentStep1Binding
    /**
     * Set in onStart; together with isFragVisible it decides when buildView runs, so that only a
     * started and visible page counts a click.
     */
    private var isStarted: Boolean = false
    private var isFragVisible: Boolean = false
    private var mHomeAdapter: PlayersAdapter? = null
    /**
     * Owned by this fragment and passed to mHomeAdapter; every change to it is followed by
     * notifyDataSetChanged so the RecyclerView shows it.
     */
    private val mHomeTeamScorersList = ArrayList<Int?>()
    private var mAwayAdapter: PlayersAdapter? = null
    /**
     * Away counterpart of mHomeTeamScorersList, passed to mAwayAdapter.
     */
    private val mAwayTeamScorersList = ArrayList<Int?>()

    /**
     * Sets bold fonts on the two score fields and two labels, then creates both adapters here so
     * they exist before onViewCreated attaches watchers and pre-fills data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentStep1Binding.inflate(inflater, container, false)
        UIUtilities.setBoldFont(requireActivity(), binding.etResult1)
        UIUtilities.setBoldFont(requireActivity(), binding.etResult2)
        UIUtilities.setBoldFont(requireActivity(), binding.tvFinalResult)
        UIUtilities.setBoldFont(requireActivity(), binding.tvScorers)

        initHomePlayersRecycler()
        initAwayPlayersRecycler()

        return binding.root
    }

    /**
     * Order matters: the watchers are attached before checkIfEdit, so the setText calls that
     * pre-fill the scores also run the watchers and rebuild the scorer lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initResultView()
        checkIfEdit()
        setUpAds()
    }

    private fun setUpAds() {
        // Clears any child views already in the container before AdsUtility.addMPU adds its view.
        binding.lvAds.removeAllViews()
        AdsUtility.addMPU(binding.lvAds, requireActivity())
    }

    /**
     * buildView runs here only if the page was already marked visible; otherwise
     * setUserVisibleHint triggers it later.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        if (isFragVisible) {
            buildView()
        }
    }

    /**
     * Covers the other ordering: the page becomes visible after onStart, so buildView runs once
     * both flags are true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragVisible = isVisibleToUser
        if (isStarted && isVisibleToUser) {
            buildView()
        }
    }

    private fun buildView() {
        // Passes this fragment's tag to GApplication.countNumbersOfClicks each time the page is
        // started and visible.
        GApplication.countNumbersOfClicks("Step1Fragment", requireActivity())
    }

    /**
     * Runs only when the host is a WinMoreActivity holding a predictionFullItem with a non-null
     * matchResultModel; otherwise the fields stay empty.
     */
    private fun checkIfEdit() {
        if (activity is WinMoreActivity
            && (activity as WinMoreActivity).predictionFullItem != null
            && (activity as WinMoreActivity).predictionFullItem.matchResultModel != null
        ) {
            val matchResultModel = (activity as WinMoreActivity).predictionFullItem
                .matchResultModel!!

            // Home team final score
            if (matchResultModel.homeTeamResult != null) {
                // A negative stored score leaves the field empty, but the saved scorers below are
                // still merged because that check depends only on the result being non-null.
                if (matchResultModel.homeTeamResult!! >= 0) {
                    // This setText fires the home watcher, which stores the score again and
                    // rebuilds mHomeTeamScorersList before the merge on the next lines applies the
                    // saved scorers to it.
                    binding.etResult1.setText("" + matchResultModel.homeTeamResult)
                }

                //set items if not null and update adapter
                if (matchResultModel.homeTeamGoalsScoredPlayers != null && matchResultModel.homeTeamGoalsScoredPlayers!!.size > 0) {
                    // mergeItems runs after the watcher has rebuilt the list, so the saved scorers
                    // are applied to a list already sized from the score.
                    UIUtilities.mergeItems(
                        mHomeTeamScorersList,
                        matchResultModel.homeTeamGoalsScoredPlayers as ArrayList<Int?>?
                    )
                    mHomeAdapter!!.notifyDataSetChanged()
                }
            }

            // Away team final score
            if (matchResultModel.awayTeamResult != null) {
                // Same rule as the home side: a negative away score is not shown, and the saved
                // scorers are still merged.
                if (matchResultModel.awayTeamResult!! >= 0) {
                    // Fires the away watcher, which rebuilds mAwayTeamScorersList before
                    // mergeItems below.
                    binding.etResult2.setText("" + matchResultModel.awayTeamResult)
                }

                //set items if not null and update adapter
                if (matchResultModel.awayTeamGoalsScoredPlayers != null && matchResultModel.awayTeamGoalsScoredPlayers!!.size > 0) {
                    UIUtilities.mergeItems(
                        mAwayTeamScorersList,
                        matchResultModel.awayTeamGoalsScoredPlayers as ArrayList<Int?>?
                    )
                    mAwayAdapter!!.notifyDataSetChanged()
                }
            }


        }//end check if we are in edit mode
    }//end checkIfEdit

    /**
     * The adapter gets the home list together with the flag true; the away recycler passes false,
     * and both pass 1.
     */
    private fun initHomePlayersRecycler() {
        binding.rvHome.layoutManager = LinearLayoutManager(requireActivity())
        mHomeAdapter = PlayersAdapter(
            requireActivity(), mHomeTeamScorersList, true,
            1
        )
        binding.rvHome.adapter = mHomeAdapter
        mHomeAdapter!!.notifyDataSetChanged()
        // Disabling nested scrolling lets the RecyclerView move with its scrolling parent instead
        // of scrolling on its own.
        binding.rvHome.isNestedScrollingEnabled = false
        binding.rvHome.setHasFixedSize(true)
    }

    private fun initAwayPlayersRecycler() {
        binding.rvAway.layoutManager = LinearLayoutManager(requireActivity())
        mAwayAdapter = PlayersAdapter(
            requireActivity(), mAwayTeamScorersList, false,
            1
        )
        binding.rvAway.adapter = mAwayAdapter
        mAwayAdapter!!.notifyDataSetChanged()
        binding.rvAway.isNestedScrollingEnabled = false
        binding.rvAway.setHasFixedSize(true)
    }

    /**
     * Both watchers follow the same rules, each for its own team's field, list, adapter and score
     * setters.
     */
    private fun initResultView() {
        binding.etResult1.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore ...

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore ...

            }

            override fun afterTextChanged(s: Editable) {

                // Only non-empty text that UIUtilities.isNumeric accepts reaches the range check;
                // non-empty text it rejects matches neither branch and changes nothing.
                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                    && UIUtilities.isNumeric(s.toString())
                ) {

                        // The length test comes first, so && skips toInt for strings of 10 or more
                        // characters. Example: "3" stores 3, while "31" fails the 30 limit and
                        // goes to the else branch.
                        if (s.length < 10 && s.toString().toInt() <= 30) {//check home allow count

                            (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamScore(s.toString().toInt())

                            // With no home players loaded, the score is still stored, but the
                            // scorer list is left unchanged.
                            if ((activity as WinMoreActivity).homeTeamPlayersList.size > 0) {

                                //Fill empty array by default values and update adapter
                                mHomeTeamScorersList.clear()
                                mHomeAdapter!!.notifyDataSetChanged()

                                // Without a champMenu in bulkPredictionResponse, the list is
                                // always refilled from the score.
                                if (activity is WinMoreActivity && (activity as WinMoreActivity).bulkPredictionResponse != null
                                    && (activity as WinMoreActivity).bulkPredictionResponse!!
                                        .champMenu != null
                                ) {
                                    // coverage type 2 hides the scorers list
                                    if ((activity as WinMoreActivity).bulkPredictionResponse!!
                                            .champMenu!!.coverageTypeId != 2
                                    ) {
                                        // tvScorers is shared by both teams, so its visibility
                                        // follows whichever score field changed last.
                                        binding.tvScorers.setVisibility(View.VISIBLE)
                                        UIUtilities.generateEmptyArrayList(
                                            s.toString().toInt(),
                                            mHomeTeamScorersList
                                        )
                                        mHomeAdapter!!.notifyDataSetChanged()

                                    } else {
                                        // With coverage type 2, the list stays empty after the
                                        // clear above and is not refilled.
                                        binding.tvScorers.setVisibility(View.GONE)
                                    }
                                } else {
                                    UIUtilities.generateEmptyArrayList(
                                        s.toString().toInt(),
                                        mHomeTeamScorersList
                                    )
                                    mHomeAdapter!!.notifyDataSetChanged()

                                }

                                //if zero is set then make time score null
                                if (s.toString().toInt() == 0 && activity is WinMoreActivity
                                    && (activity as WinMoreActivity).predictionFullItem != null
                                ) {
                                    // A home score of 0 nulls both home 15-minute goal fields;
                                    // this happens only when the home players list is non-empty,
                                    // because the check sits inside that block.
                                    if ((activity as WinMoreActivity).predictionFullItem
                                            .matchGoalsTimeModel != null
                                    ) {
                                        (activity as WinMoreActivity).predictionFullItem
                                            .matchGoalsTimeModel!!.homeTeamFirst15MinsGoalsScored =
                                            null
                                        (activity as WinMoreActivity).predictionFullItem
                                            .matchGoalsTimeModel!!.homeTeamLast15MinsGoalsScored =
                                            null
                                    }
                                }
                            }//end check if there is at least one player in Home team
                        } else {
                            // Setting the text to empty fires this watcher again, so the
                            // empty-text branch also runs and clears the list and score before the
                            // dialog appears.
                            binding.etResult1.setText("")
                            mHomeTeamScorersList.clear()
                            mHomeAdapter!!.notifyDataSetChanged()
                            (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamScore(null)
                            (activity as WinMoreActivity).predictionFullItem
                                .setMatchHomeTeamScorersList(ArrayList())

                            UIUtilities.showMessageDialog(
                                requireActivity(),
                                getString(R.string.count_not_allow), false
                            )
                            // Stops this pass once the out-of-range value has been reset and
                            // reported.
                            return
                        }//end check allowed count

                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {

                    // Clearing the field removes the stored home score and stores an empty scorer
                    // list, so no stale scorers remain for a score that no longer exists.
                    mHomeTeamScorersList.clear()
                    mHomeAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamScore(null)
                    (activity as WinMoreActivity).predictionFullItem
                        .setMatchHomeTeamScorersList(ArrayList())
                }

            }
        })//end home team text watcher

        binding.etResult2.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // ignore ...

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // ignore ...

            }

            override fun afterTextChanged(s: Editable) {

                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                    && UIUtilities.isNumeric(s.toString())
                ) {
                    // Same rule as the home field: at most 9 characters and a value of at most 30.
                    // Example: "0" passes and also clears the away 15-minute fields further down.
                    if (s.length < 10 && s.toString().toInt() <= 30) {//check away allow count

                        (activity as WinMoreActivity).predictionFullItem
                            .setMatchAwayTeamScore(s.toString().toInt())

                        // With no away players loaded, the away score is stored but
                        // mAwayTeamScorersList is left unchanged.
                        if ((activity as WinMoreActivity).awayTeamPlayersList.size > 0) {//check if there is at least one player in away team

                            //Fill empty array by default values and update adapter
                            mAwayTeamScorersList.clear()
                            mAwayAdapter!!.notifyDataSetChanged()

                            if (activity is WinMoreActivity && (activity as WinMoreActivity).bulkPredictionResponse != null && (activity as WinMoreActivity).bulkPredictionResponse!!
                                    .champMenu != null
                            ) {
                                // coverage type 2 hides the scorers list
                                if ((activity as WinMoreActivity).bulkPredictionResponse!!
                                        .champMenu!!.coverageTypeId != 2
                                ) {
                                    // The same tvScorers label is shown here as on the home side,
                                    // so an away edit can override the visibility set by a home
                                    // edit.
                                    binding.tvScorers.setVisibility(View.VISIBLE)
                                    UIUtilities.generateEmptyArrayList(
                                        s.toString().toInt(),
                                        mAwayTeamScorersList
                                    )
                                    mAwayAdapter!!.notifyDataSetChanged()

                                } else {
                                    binding.tvScorers.setVisibility(View.GONE)
                                }
                            } else {
                                // This branch is reached when bulkPredictionResponse or its
                                // champMenu is null; the list is always refilled from the score.
                                UIUtilities.generateEmptyArrayList(
                                    s.toString().toInt(),
                                    mAwayTeamScorersList
                                )
                                mAwayAdapter!!.notifyDataSetChanged()

                            }
                            //if zero is set then make time score null
                            if (s.toString().toInt() == 0 && activity is WinMoreActivity
                                && (activity as WinMoreActivity).predictionFullItem != null
                            ) {
                                // Nulls the away first-15 and last-15 minute fields only for a
                                // score of 0 with a non-null matchGoalsTimeModel.
                                if ((activity as WinMoreActivity).predictionFullItem
                                        .matchGoalsTimeModel != null
                                ) {
                                    (activity as WinMoreActivity).predictionFullItem
                                        .matchGoalsTimeModel!!.awayTeamFirst15MinsGoalsScored =
                                        null
                                    (activity as WinMoreActivity).predictionFullItem
                                        .matchGoalsTimeModel!!.awayTeamLast15MinsGoalsScored =
                                        null
                                }
                            }
                        }//end check if there is at least one player in away team
                    } else {
                        // Fires this watcher again with empty text, which runs the empty branch
                        // below as well.
                        binding.etResult2.setText("")
                        mAwayTeamScorersList.clear()
                        mAwayAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamScore(null)
                        (activity as WinMoreActivity).predictionFullItem
                            .setMatchAwayTeamScorersList(ArrayList())

                        // Reuses the count_not_allow message shown for the home field.
                        UIUtilities.showMessageDialog(
                            requireActivity(),
                            getString(R.string.count_not_allow), false
                        )
                        return
                    } //end check allowed count

                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {

                    // Mirrors the home empty branch: the away score becomes null and the away
                    // scorer list becomes empty.
                    mAwayTeamScorersList.clear()
                    mAwayAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamScore(null)
                    (activity as WinMoreActivity).predictionFullItem
                        .setMatchAwayTeamScorersList(ArrayList())
                }

            }
        })//end away team text watcher

    }//end initResultView


}//end class
