/*
 * Lets the user give a score, miss or no-selection answer in four RadioGroups, two for the home
 * team and two for the away team, and writes each answer into the host WinMoreActivity's
 * predictionFullItem through setters that take true, false or null. onViewCreated attaches the
 * listener first and then restores earlier answers, so restoring also goes through
 * onCheckedChanged. Each onResume runs loadData, which resets and disables a team's two groups
 * when matchResultModel gives that team a result of 0. The flags isStarted and isFragVisible make
 * buildView run only after both onStart and loadData have run.
 */
package com.renvodex.predictions.ui.winmore.steps

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentStep2Binding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

class Step2Fragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onCreateView; as a lateinit property, any read before that throws.
     */
    private lateinit var binding: FragmentStep2Binding
    /**
     * Set true by onCheckedChanged and by the both-zero branch of checkIfEdit; nothing in this
     * class reads it.
     */
    private var mStep2Edited = false
    /**
     * Set by loadData and by nothing else, and this class never clears it or isStarted, so after
     * the first resume each onStart and each loadData call buildView.
     */
    private var isFragVisible = false
    private var isStarted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentStep2Binding.inflate(inflater, container, false)
        // The fonts are only applied when the fragment has a host activity.
        if (activity != null) {
            UIUtilities.setBoldFont(requireActivity(), binding.tvGoalsFirst)
            UIUtilities.setBoldFont(requireActivity(), binding.tvGoalsLast)
        }
        return binding.root
    }

    override
    fun onStart() {
        super.onStart()
        // If loadData has already run, this is the second of the two calls, so it triggers
        // buildView.
        isStarted = true
        if (isFragVisible) {
            buildView()
        }
    }

    /**
     * The check() calls run before the groups are disabled, and the listener is already attached
     * from onViewCreated, so a group whose answer changes to no selection also fires
     * onCheckedChanged and stores null in predictionFullItem. For example, homeTeamResult 0 resets
     * and disables both home groups, while null or 2 leaves them enabled.
     */
    private fun loadData() {
        if (activity is WinMoreActivity) {
            val winMoreActivity = activity as WinMoreActivity
            val userPredictionFullItem = winMoreActivity.predictionFullItem
            Log.e("QP", "userPredictionFullItem : $userPredictionFullItem")
            val matchResultModel = userPredictionFullItem.matchResultModel
            if (matchResultModel != null) {
                Log.e("QP", "matchResultModel : home : " + matchResultModel.homeTeamResult + " - away : " + matchResultModel.awayTeamResult)

                // Home Team
                if (matchResultModel.homeTeamResult == null || matchResultModel.homeTeamResult != 0) {
                    manageRadioGroupOnOff(binding.rgHomeGoalFirst15, true)
                    manageRadioGroupOnOff(binding.rgHomeGoalLast15, true)

                } else {
                    binding.rgHomeGoalFirst15.check(R.id.rb_home_no_selection_first_15)
                    binding.rgHomeGoalLast15.check(R.id.rb_home_no_selection_last_15)
                    manageRadioGroupOnOff(binding.rgHomeGoalFirst15, false)
                    manageRadioGroupOnOff(binding.rgHomeGoalLast15, false)
                }

                // Away Team
                if (matchResultModel.awayTeamResult == null || matchResultModel.awayTeamResult != 0) {
                    manageRadioGroupOnOff(binding.rgAwayGoalFirst15, true)
                    manageRadioGroupOnOff(binding.rgAwayGoalLast15, true)

                } else {
                    binding.rgAwayGoalFirst15.check(R.id.rb_away_no_selection_first_15)
                    binding.rgAwayGoalLast15.check(R.id.rb_away_no_selection_last_15)
                    manageRadioGroupOnOff(binding.rgAwayGoalFirst15, false)
                    manageRadioGroupOnOff(binding.rgAwayGoalLast15, false)
                }

            }
        }

        // This runs even when the host is not a WinMoreActivity or has no matchResultModel.
        isFragVisible = true
        if (isStarted) {
            buildView()
        }
    }

    override
    fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Only the child buttons are enabled or disabled, not the group itself. rg must be non-null
     * because of the !!.
     */
    private fun manageRadioGroupOnOff(rg: RadioGroup?, opt: Boolean) {
        val c = rg!!.childCount
        for (i in 0 until c) {
            rg.getChildAt(i).isEnabled = opt
        }
    }

    private fun buildView() {
        // Uses requireActivity, which throws if the fragment is detached, so it depends on the
        // onStart and onResume ordering above.
        GApplication.countNumbersOfClicks("Step2Fragment", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners must be attached before checkIfEdit. Restoring then calls
        // onCheckedChanged, which writes the same value back (score gives true, miss gives false,
        // no selection gives null) and sets mStep2Edited.
        initGoalInFirst15Min()
        initGoalInLast15Min()
        checkIfEdit()
        setUpAds()
    }

    private fun setUpAds() {
        // Clears the container first, so it holds only what addMPU adds.
        binding.lvAds.removeAllViews()
        AdsUtility.addMPU(binding.lvAds, requireActivity())
    }

    /**
     * Sends an analytics screen event with the match id when one exists. It then checks a button
     * in every group from the saved prediction, or selects no selection in all four groups when
     * only a match result is saved.
     */
    private fun checkIfEdit() {
        if (activity is WinMoreActivity) {
            val winMoreActivity = activity as WinMoreActivity
            val userPredictionFullItem = winMoreActivity.predictionFullItem

            if (userPredictionFullItem != null) {
                if (userPredictionFullItem.matchId != null) GoogleAnalyticsUtilities.setTracker(
                    winMoreActivity,
                    "Android-Step2 Screen with Match ID",
                    userPredictionFullItem.matchId!!,
                    false
                )

                // Each of the four Boolean answers is mapped separately: true checks the score
                // button, false checks the miss button, and null checks the no-selection button.
                if (userPredictionFullItem.matchGoalsTimeModel != null) {
                    if (userPredictionFullItem.matchGoalsTimeModel?.homeTeamFirst15MinsGoalsScored != null) {
                        if (userPredictionFullItem.matchGoalsTimeModel?.homeTeamFirst15MinsGoalsScored!!) binding.rgHomeGoalFirst15.check(
                            R.id.rb_home_will_score_first_15
                        ) else binding.rgHomeGoalFirst15.check(R.id.rb_home_will_miss_first_15)
                    } else binding.rgHomeGoalFirst15.check(R.id.rb_home_no_selection_first_15)

                    if (userPredictionFullItem.matchGoalsTimeModel?.homeTeamLast15MinsGoalsScored != null) {
                        if (userPredictionFullItem.matchGoalsTimeModel?.homeTeamLast15MinsGoalsScored!!) binding.rgHomeGoalLast15.check(
                            R.id.rb_home_will_score_last_15
                        ) else binding.rgHomeGoalLast15.check(R.id.rb_home_will_miss_last_15)
                    } else binding.rgHomeGoalLast15.check(R.id.rb_home_no_selection_last_15)

                    if (userPredictionFullItem.matchGoalsTimeModel?.awayTeamFirst15MinsGoalsScored != null) {
                        if (userPredictionFullItem.matchGoalsTimeModel?.awayTeamFirst15MinsGoalsScored!!) binding.rgAwayGoalFirst15.check(
                            R.id.rb_away_will_score_first_15
                        ) else binding.rgAwayGoalFirst15.check(R.id.rb_away_will_miss_first_15)
                    } else binding.rgAwayGoalFirst15.check(R.id.rb_away_no_selection_first_15)

                    if (userPredictionFullItem.matchGoalsTimeModel?.awayTeamLast15MinsGoalsScored != null) {
                        if (userPredictionFullItem.matchGoalsTimeModel?.awayTeamLast15MinsGoalsScored!!) binding.rgAwayGoalLast15.check(
                            R.id.rb_away_will_score_last_15
                        ) else binding.rgAwayGoalLast15.check(R.id.rb_away_will_miss_last_15)
                    } else binding.rgAwayGoalLast15.check(R.id.rb_away_no_selection_last_15)
                } else if (userPredictionFullItem.matchResultModel != null) {
                    // Both branches check no selection in all four groups. The only difference is
                    // that a 0–0 result also sets mStep2Edited. For example, 0–0 sets the flag,
                    // while 1–0 or a null side only resets the groups.
                    if (userPredictionFullItem.matchResultModel!!.homeTeamResult != null && userPredictionFullItem.matchResultModel!!.awayTeamResult != null && userPredictionFullItem.matchResultModel!!.homeTeamResult != null && userPredictionFullItem.matchResultModel!!.homeTeamResult == 0 && userPredictionFullItem.matchResultModel!!.awayTeamResult != null && userPredictionFullItem.matchResultModel!!.awayTeamResult == 0
                    ) {
                        mStep2Edited = true

                        binding.rgHomeGoalFirst15.check(R.id.rb_home_no_selection_first_15)
                        binding.rgHomeGoalLast15.check(R.id.rb_home_no_selection_last_15)

                        binding.rgAwayGoalFirst15.check(R.id.rb_away_no_selection_first_15)
                        binding.rgAwayGoalLast15.check(R.id.rb_away_no_selection_last_15)
                    } else {
                        binding.rgHomeGoalFirst15.check(R.id.rb_home_no_selection_first_15)
                        binding.rgHomeGoalLast15.check(R.id.rb_home_no_selection_last_15)

                        binding.rgAwayGoalFirst15.check(R.id.rb_away_no_selection_first_15)
                        binding.rgAwayGoalLast15.check(R.id.rb_away_no_selection_last_15)
                    }
                }
            }
        }
    }

    /**
     * Attaches the listener to both home groups, first and last; the other init method covers the
     * away groups.
     */
    private fun initGoalInLast15Min() {
        // Home Team
        binding.rgHomeGoalFirst15.setOnCheckedChangeListener(this)
        binding.rgHomeGoalLast15.setOnCheckedChangeListener(this)
    }

    /**
     * Attaches the listener to both away groups; with the method above, all four groups report to
     * onCheckedChanged.
     */
    private fun initGoalInFirst15Min() {
        // Away Team
        binding.rgAwayGoalFirst15.setOnCheckedChangeListener(this)
        binding.rgAwayGoalLast15.setOnCheckedChangeListener(this)
    }

    /**
     * mStep2Edited is set before the host check, so it becomes true even when nothing is written.
     * The group id selects which of the four setters runs. Within each group, any checked id other
     * than score or miss, including the no-selection button or -1 after a clear, stores null.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        mStep2Edited = true

        when (group.id) {
            // For the away first group, miss stores false, score stores true and anything else
            // stores null; the other three cases follow the same pattern with their own button
            // ids.
            R.id.rg_away_goal_first_15 -> if (activity is WinMoreActivity) {
                val winMoreActivity = activity as WinMoreActivity
                when (checkedId) {
                    R.id.rb_away_will_miss_first_15 -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeFirst15(false)

                    R.id.rb_away_will_score_first_15 -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeFirst15(true)

                    else -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeFirst15(null)
                }
            }

            R.id.rg_away_goal_last_15 -> if (activity is WinMoreActivity) {
                val winMoreActivity = activity as WinMoreActivity
                when (checkedId) {
                    R.id.rb_away_will_miss_last_15 -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeLast15(false)

                    R.id.rb_away_will_score_last_15 -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeLast15(true)

                    else -> winMoreActivity.predictionFullItem.setMatchAwayTeamGoalsTimeLast15(null)
                }
            }

            R.id.rg_home_goal_first_15 -> if (activity is WinMoreActivity) {
                val winMoreActivity = activity as WinMoreActivity
                when (checkedId) {
                    R.id.rb_home_will_miss_first_15 -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeFirst15(false)

                    R.id.rb_home_will_score_first_15 -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeFirst15(true)

                    else -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeFirst15(null)
                }
            }

            R.id.rg_home_goal_last_15 -> if (activity is WinMoreActivity) {
                val winMoreActivity = activity as WinMoreActivity
                when (checkedId) {
                    R.id.rb_home_will_miss_last_15 -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeLast15(false)

                    R.id.rb_home_will_score_last_15 -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeLast15(true)

                    else -> winMoreActivity.predictionFullItem.setMatchHomeTeamGoalsTimeLast15(null)
                }
            }

            else -> {}
        }
    }
}
