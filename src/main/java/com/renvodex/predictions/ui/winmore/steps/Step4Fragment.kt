/*
 * Collects a predicted penalty count for the home and away teams through two numeric fields and
 * shows one row per penalty for each team in two vertical lists. onCreateView builds both lists
 * with their adapters before onViewCreated attaches text watchers, restores any saved values and
 * loads an ad. Each watcher writes the typed count onto WinMoreActivity's predictionFullItem and
 * rebuilds the matching row list, so that item is the state shared with the activity. onStart and
 * setUserVisibleHint each record one flag, and buildView runs when the fragment is both started
 * and visible.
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
import com.renvodex.predictions.databinding.FragmentStep4Binding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.engine.entities.predict.Penalty
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.adapters.PenaltyAdapter
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

import java.util.ArrayList

class Step4Fragment : BaseFragment() {
    private var mHomeAdapter: PenaltyAdapter? = null
    private var mAwayAdapter: PenaltyAdapter? = null
    /**
     * The watchers and checkIfEdit change these lists in place, and each change is followed by
     * notifyDataSetChanged on the adapter that was given the list.
     */
    private val mHomeTeamPenaltiesList = ArrayList<Penalty?>()
    private val mAwayTeamPenaltiesList = ArrayList<Penalty?>()
    private lateinit var binding: FragmentStep4Binding

    /**
     * buildView runs from whichever of setUserVisibleHint and onStart finds the other flag already
     * set. For example, if the page becomes visible before it starts, onStart triggers the call.
     */
    private var isFragVisible: Boolean = false
    private var isStarted: Boolean = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStep4Binding.inflate(inflater, container, false)
        UIUtilities.setBoldFont(requireActivity(), binding.etResult1)
        UIUtilities.setBoldFont(requireActivity(), binding.etResult2)
        UIUtilities.setBoldFont(requireActivity(), binding.tvPenalities)
        // Both adapters must exist before onViewCreated, because the watchers and checkIfEdit
        // dereference them with !!.
        initHomePlayersRecycler()
        initAwayPlayersRecycler()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        if (isFragVisible)
            buildView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragVisible = isVisibleToUser
        if (isStarted && isVisibleToUser) {
            // Focus goes to the home count field each time the started page becomes visible.
            binding.etResult1.requestFocus()
            buildView()
        }
    }

    private fun buildView() {
        GApplication.countNumbersOfClicks("Step4Fragment", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initResultView must run before checkIfEdit. The setText calls made while restoring then
        // fire the watchers, which store the count and build empty rows before the saved penalties
        // are merged in.
        initResultView()
        checkIfEdit()
        setUpAds()
    }

    private fun setUpAds() {
        // The container is emptied first so that addMPU's view is the only child left.
        binding.lvAds.removeAllViews()
        AdsUtility.addMPU(binding.lvAds, requireActivity())
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Acts only when the fragment is hosted by WinMoreActivity and a prediction item exists. Any
     * field whose saved count is null stays empty.
     */
    private fun checkIfEdit() {
        if (activity is WinMoreActivity) {
            val predictionFullItem = (activity as WinMoreActivity).predictionFullItem
            if (predictionFullItem != null) {
                if (predictionFullItem.matchId != null)
                    GoogleAnalyticsUtilities.setTracker(activity, "Android-Step3 Screen with Match ID", predictionFullItem.matchId!!.toInt(), false)
                val matchPenaltiesModel = predictionFullItem.matchPenaltiesModel
                if (matchPenaltiesModel != null) {
                    if (matchPenaltiesModel.homeTeamPenaltiesNum != null) {
                        // Example: if the saved home count is 3 and the activity has home players,
                        // this line makes the watcher store 3 and build three empty rows.
                        // mergePenaltiesItems then combines the saved penalties into those rows.
                        binding.etResult1.setText(matchPenaltiesModel.homeTeamPenaltiesNum.toString())
                        // When the saved penalty list is null or empty, the rows the watcher built
                        // are left as they are.
                        if (matchPenaltiesModel.homeTeamPenalties != null && matchPenaltiesModel.homeTeamPenalties!!.size > 0) {
                            UIUtilities.mergePenaltiesItems(mHomeTeamPenaltiesList, matchPenaltiesModel.homeTeamPenalties as ArrayList<Penalty?>?)
                            mHomeAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (matchPenaltiesModel.awayTeamPenaltiesNum != null) {
                        binding.etResult2.setText(matchPenaltiesModel.awayTeamPenaltiesNum.toString())
                        if (matchPenaltiesModel.awayTeamPenalties != null && matchPenaltiesModel.awayTeamPenalties!!.size > 0) {
                            UIUtilities.mergePenaltiesItems(mAwayTeamPenaltiesList, matchPenaltiesModel.awayTeamPenalties as ArrayList<Penalty?>?)
                            mAwayAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun initHomePlayersRecycler() {
        val llm = LinearLayoutManager(requireActivity())
        binding.rvHome.layoutManager = llm
        // The boolean is true here and false for the away adapter, and it is the only difference
        // between the two list setups.
        mHomeAdapter = PenaltyAdapter(requireActivity(), mHomeTeamPenaltiesList, true)
        binding.rvHome.adapter = mHomeAdapter
        mHomeAdapter!!.notifyDataSetChanged()
        // Nested scrolling is turned off, so scrolling of the list is left to the enclosing
        // layout.
        binding.rvHome.isNestedScrollingEnabled = false
        binding.rvHome.setHasFixedSize(true)
    }

    private fun initAwayPlayersRecycler() {
        val llm = LinearLayoutManager(requireActivity())
        binding.rvAway.layoutManager = llm
        mAwayAdapter = PenaltyAdapter(requireActivity(), mAwayTeamPenaltiesList, false)
        binding.rvAway.adapter = mAwayAdapter
        mAwayAdapter!!.notifyDataSetChanged()
        binding.rvAway.isNestedScrollingEnabled = false
        binding.rvAway.setHasFixedSize(true)
    }

    private fun initResultView() {
        binding.etResult1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Example: typing "12" stores 12 and rebuilds twelve empty rows. Typing "31" takes
                // the rejection branch below. Text that is not empty but fails isNumeric matches
                // neither branch, and nothing changes.
                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString()) && UIUtilities.isNumeric(s.toString())) {
                    if (s.toString().toInt() <= 30) {
                        (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamPenalties(Integer.valueOf(s.toString()))
                        // Rows are rebuilt only when the activity holds home players. Otherwise
                        // the count is stored, but the list keeps its old rows.
                        if ((activity as WinMoreActivity).homeTeamPlayersList.size > 0) {
                            // The old rows are cleared and the adapter is notified before
                            // generateEmptyPenaltyArrayList refills the list, and the adapter is
                            // notified again afterwards.
                            mHomeTeamPenaltiesList.clear()
                            mHomeAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyPenaltyArrayList(s.toString().toInt(), mHomeTeamPenaltiesList)
                            mHomeAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // Setting the field to empty text runs this watcher again at once through
                        // the empty branch. The lines below then repeat that reset before the
                        // dialog is shown.
                        binding.etResult1.setText("")
                        mHomeTeamPenaltiesList.clear()
                        mHomeAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamPenalties(null)
                        (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamPenaltiesPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    mHomeTeamPenaltiesList.clear()
                    mHomeAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamPenalties(null)
                    (activity as WinMoreActivity).predictionFullItem.setMatchHomeTeamPenaltiesPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Mirrors the home watcher, using awayTeamPlayersList, the away setters and the same limit
        // of 30. A value of 30 is accepted and 31 is rejected.
        binding.etResult2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString()) && UIUtilities.isNumeric(s.toString())) {
                    if (s.toString().toInt() <= 30) {
                        (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamPenalties(Integer.valueOf(s.toString()))
                        if ((activity as WinMoreActivity).awayTeamPlayersList.size > 0) {
                            mAwayTeamPenaltiesList.clear()
                            mAwayAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyPenaltyArrayList(s.toString().toInt(), mAwayTeamPenaltiesList)
                            mAwayAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.etResult2.setText("")
                        mAwayTeamPenaltiesList.clear()
                        mAwayAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamPenalties(null)
                        (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamPenaltiesPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    mAwayTeamPenaltiesList.clear()
                    mAwayAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamPenalties(null)
                    (activity as WinMoreActivity).predictionFullItem.setMatchAwayTeamPenaltiesPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

}
