/*
 * Collects predicted yellow and red card counts for the home and away teams, and shows one list of
 * player slots per count. Four ArrayLists each back one PlayersAdapter. Text watchers on the four
 * count fields write each count into the host WinMoreActivity's predictionFullItem and rebuild the
 * matching list. Call order matters: onCreateView builds the binding and adapters, then
 * onViewCreated attaches the watchers before checkIfEdit fills in saved values. Because of that
 * order, restoring a saved count runs the same watcher logic as typing it. The isStarted and
 * isFragVisible flags make buildView run only once the fragment is both started and visible.
 */
package com.renvodex.predictions.ui.winmore.steps

import android.app.Activity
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
import com.renvodex.predictions.databinding.FragmentStep3Binding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.adapters.PlayersAdapter
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

class Step3Fragment : BaseFragment() {
    /**
     * The four adapters are null until the init*Recycler calls in onCreateView. The watchers and
     * checkIfEdit dereference them with !!, so both must run after onCreateView.
     */
    private var mAwayRedCardsAdapter: PlayersAdapter? = null

    private var mAwayYellowCardsAdapter: PlayersAdapter? = null
    private var mHomeYellowCardsAdapter: PlayersAdapter? = null
    private var mHomeRedCardsAdapter: PlayersAdapter? = null


    /**
     * isStarted and isFragVisible can be set in either order. onStart checks the visibility flag
     * and setUserVisibleHint checks the started flag, so buildView runs from whichever of the two
     * events comes second.
     */
    private var isFragVisible: Boolean? = false
    private var isStarted = false


//    UI
    private lateinit var binding:FragmentStep3Binding

    /******************///    step3 RecycleView items
    private val mHomeTeamYellowCardsList = ArrayList<Int?>()
    /**
     * Each list is the live data of one adapter and is only changed in place: cleared, regenerated
     * or merged, then followed by notifyDataSetChanged. Assigning a new list would leave the
     * adapter showing the old one.
     */
    private val mAwayTeamYellowCardsList = ArrayList<Int?>()
    private val mHomeTeamRedCardsList = ArrayList<Int?>()
    private val mAwayTeamRedCardsList = ArrayList<Int?>()


    /**
     * Applies the bold font to the four count fields and the two headings, then wires the four
     * recyclers. The adapters must exist before onViewCreated runs, because the watchers and
     * checkIfEdit use them there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding=FragmentStep3Binding.inflate(inflater,container,false)
        UIUtilities.setBoldFont(requireActivity(), binding.etHomeYellowCards)
        UIUtilities.setBoldFont(requireActivity(), binding.etHomeRedCards)
        UIUtilities.setBoldFont(requireActivity(), binding.etAwayYellowCards)
        UIUtilities.setBoldFont(requireActivity(), binding.etAwayRedCards)
        UIUtilities.setBoldFont(requireActivity(), binding.tvRedCards)
        UIUtilities.setBoldFont(requireActivity(), binding.tvYellowCards)
        /****************   RecycleView   STEP3  ****************/
        initHomeYellowCardsRecycler()
        initAwayYellowCardsRecycler()
        initHomeRedCardsRecycler()
        initAwayRedCardsRecycler()
        return binding.root
    }


    /**
     * If setUserVisibleHint marked the fragment visible before it started, the deferred buildView
     * call happens here.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        if (isFragVisible!!) {
            buildView()
        }
    }

    /**
     * Calls buildView only once isStarted is true, because onCreateView has already run by then
     * and the binding exists. Calling requestFocus on etHomeYellowCards before onCreateView would
     * touch an uninitialised lateinit binding. Becoming visible again later repeats the focus
     * request and buildView.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragVisible = isVisibleToUser
        if (isStarted && isVisibleToUser) {
            binding.etHomeYellowCards.requestFocus()
            buildView()
        }
    }

    /**
     * Its only work is to pass this screen's name and the activity to
     * GApplication.countNumbersOfClicks, so each visible-and-started event is counted once.
     */
    private fun buildView() {
        GApplication.countNumbersOfClicks("Step3Fragment", requireActivity())

    }

    /**
     * Attaches the watchers before checkIfEdit. The setText calls in checkIfEdit therefore go
     * through the watchers, which store each restored count and resize its player list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResultView()
        checkIfEdit()
        setUpAds()
    }

    /**
     * Empties the ad container before adding the MPU, so the container holds only the ad added by
     * this call each time the view is created.
     */
    private fun setUpAds() {
        binding.lvAds.removeAllViews()
        AdsUtility.addMPU(binding.lvAds, requireActivity())

    }

    /**
     * Runs only when the host is a WinMoreActivity that already has a predictionFullItem. It
     * restores each saved card count and its chosen players. A count of null skips that field
     * entirely, including its players. An empty or null players list leaves the list as the
     * watcher built it.
     */
    private fun checkIfEdit() {
        if (getActivity() is WinMoreActivity) {

            if ((getActivity() as WinMoreActivity).predictionFullItem != null) {
                val item = (getActivity() as WinMoreActivity).predictionFullItem
                // The analytics tracker is only set up when the item has a match ID. Without one,
                // the cards are still restored.
                if (item.matchId != null) {
                    val gaGroup = "Android-Step4 Screen with Match ID"
                    GoogleAnalyticsUtilities.setTracker(getActivity() as Activity?,
                            gaGroup,
                            item.matchId!!,
                            false)
                }
                if (item.matchCardsModel != null) {
                    val matchCardsModel = item.matchCardsModel!!

                    if (matchCardsModel.homeTeamYellowCardsNum != null) {
                        // setText fires this field's watcher immediately. For example, a saved
                        // count of 2 stores 2 on the item and, if the home roster is loaded,
                        // regenerates the home yellow list from 2 before mergeItems runs below.
                        binding.etHomeYellowCards.setText(matchCardsModel.homeTeamYellowCardsNum!!.toString() + "")
                        if (matchCardsModel.homeTeamYellowCardsPlayers != null && matchCardsModel.homeTeamYellowCardsPlayers!!.size > 0) {
                            // mergeItems is applied to the list the watcher just rebuilt. The
                            // notifyDataSetChanged call that follows makes the recycler show the
                            // merged entries.
                            UIUtilities.mergeItems(mHomeTeamYellowCardsList, matchCardsModel.homeTeamYellowCardsPlayers as ArrayList<Int?>?)
                            mHomeYellowCardsAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (matchCardsModel.homeTeamRedCardsNum != null) {
                        binding.etHomeRedCards.setText(matchCardsModel.homeTeamRedCardsNum!!.toString() + "")
                        if (matchCardsModel.homeTeamRedCardsPlayers != null && matchCardsModel.homeTeamRedCardsPlayers!!.size > 0) {
                            UIUtilities.mergeItems(mHomeTeamRedCardsList, matchCardsModel.homeTeamRedCardsPlayers as ArrayList<Int?>?)
                            mHomeRedCardsAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (matchCardsModel.awayTeamYellowCardsNum != null) {
                        binding.etAwayYellowCards.setText(matchCardsModel.awayTeamYellowCardsNum!!.toString() + "")
                        if (matchCardsModel.awayTeamYellowCardsPlayers != null && matchCardsModel.awayTeamYellowCardsPlayers!!.size > 0) {
                            UIUtilities.mergeItems(mAwayTeamYellowCardsList, matchCardsModel.awayTeamYellowCardsPlayers as ArrayList<Int?>?)
                            mAwayYellowCardsAdapter!!.notifyDataSetChanged()
                        }
                    }
                    if (matchCardsModel.awayTeamRedCardsNum != null) {
                        binding.etAwayRedCards.setText(matchCardsModel.awayTeamRedCardsNum!!.toString() + "")
                        if (matchCardsModel.awayTeamRedCardsPlayers != null && matchCardsModel.awayTeamRedCardsPlayers!!.size > 0) {
                            UIUtilities.mergeItems(mAwayTeamRedCardsList, matchCardsModel.awayTeamRedCardsPlayers as ArrayList<Int?>?)
                            mAwayRedCardsAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /****************   RecycleView   STEP3   ****************/
    private fun initHomeYellowCardsRecycler() {
        // Uses a vertical LinearLayoutManager. Nested scrolling is turned off so the list moves
        // with the surrounding page instead of scrolling on its own.
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvHomeYellowCards.layoutManager = mLayoutManager
        mHomeYellowCardsAdapter = PlayersAdapter(requireActivity(), mHomeTeamYellowCardsList, true, 2)
        binding.rvHomeYellowCards.adapter = mHomeYellowCardsAdapter
        mHomeYellowCardsAdapter!!.notifyDataSetChanged()
        binding.rvHomeYellowCards.isNestedScrollingEnabled = false
        binding.rvHomeYellowCards.setHasFixedSize(true)
    }

    /**
     * Built the same way as the home yellow recycler, but with the home red list and the argument
     * 3 in place of 2.
     */
    private fun initHomeRedCardsRecycler() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvHomeRedCards.layoutManager = mLayoutManager
        mHomeRedCardsAdapter = PlayersAdapter(requireActivity(), mHomeTeamRedCardsList, true, 3)
        binding.rvHomeRedCards.adapter = mHomeRedCardsAdapter
        mHomeRedCardsAdapter!!.notifyDataSetChanged()
        binding.rvHomeRedCards.isNestedScrollingEnabled = false
        binding.rvHomeRedCards.setHasFixedSize(true)
    }

    private fun initAwayYellowCardsRecycler() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvAwayYellowCards.layoutManager = mLayoutManager
        // The away recyclers pass false where the home recyclers pass true. The yellow recyclers
        // pass 2 and the red recyclers pass 3.
        mAwayYellowCardsAdapter = PlayersAdapter(requireActivity(), mAwayTeamYellowCardsList, false, 2)
        binding.rvAwayYellowCards.adapter = mAwayYellowCardsAdapter
        mAwayYellowCardsAdapter!!.notifyDataSetChanged()
        binding.rvAwayYellowCards.isNestedScrollingEnabled = false
        binding.rvAwayYellowCards.setHasFixedSize(true)
    }

    private fun initAwayRedCardsRecycler() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvAwayRedCards.layoutManager = mLayoutManager
        mAwayRedCardsAdapter = PlayersAdapter(requireActivity(), mAwayTeamRedCardsList, false, 3)
        binding.rvAwayRedCards.adapter = mAwayRedCardsAdapter
        mAwayRedCardsAdapter!!.notifyDataSetChanged()
        binding.rvAwayRedCards.isNestedScrollingEnabled = false
        binding.rvAwayRedCards.setHasFixedSize(true)
    }

    /* add textchangelistener */
    private fun initResultView() {
        // Every watcher reacts only in afterTextChanged and only while hosted by WinMoreActivity.
        // Text that is neither empty nor numeric matches neither branch, so the item and the list
        // keep their previous values.
        binding.etHomeYellowCards.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                        && UIUtilities.isNumeric(s.toString())) {
                    // Accepts 0 through 30. For example, typing 3 stores 3 on the item and
                    // regenerates the list from 3. Typing 35 goes to the else branch, which clears
                    // the field and shows the count_not_allow dialog.
                    if (s.toString().toInt() <= 30) {
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamYellowCards(Integer.valueOf(s.toString()))
                        // The count is stored even when homeTeamPlayersList is empty, but the slot
                        // list is only rebuilt once the roster has entries. The list is cleared
                        // and notified before regeneration, so the adapter never sees the old
                        // entries alongside the new ones.
                        if ((activity as WinMoreActivity?)!!.homeTeamPlayersList.size > 0) {
                            mHomeTeamYellowCardsList.clear()
                            mHomeYellowCardsAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyArrayList(Integer.valueOf(s.toString()), mHomeTeamYellowCardsList)
                            mHomeYellowCardsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // setText("") re-enters this watcher with empty text, and the empty branch
                        // runs first. The lines that follow then repeat the same reset before the
                        // dialog appears.
                        binding.etHomeYellowCards.setText("")
                        mHomeTeamYellowCardsList.clear()
                        mHomeYellowCardsAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamYellowCards(null)
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamYellowCardsPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    mHomeTeamYellowCardsList.clear()
                    mHomeYellowCardsAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamYellowCards(null)
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamYellowCardsPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Uses the same 0 to 30 rule and the same reset behaviour as the home yellow field, but
        // writes to the home red count, home red players and mHomeTeamRedCardsList.
        binding.etHomeRedCards.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                        && UIUtilities.isNumeric(s.toString())) {
                    if (s.toString().toInt() <= 30) {
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamRedCards(Integer.valueOf(s.toString()))
                        // Red-card slots are also only rebuilt when the home roster has entries,
                        // so both home fields depend on homeTeamPlayersList being loaded.
                        if ((activity as WinMoreActivity?)!!.homeTeamPlayersList.size > 0) {
                            mHomeTeamRedCardsList.clear()
                            mHomeRedCardsAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyArrayList(Integer.valueOf(s.toString()), mHomeTeamRedCardsList)
                            mHomeRedCardsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.etHomeRedCards.setText("")
                        mHomeTeamRedCardsList.clear()
                        mHomeRedCardsAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamRedCards(null)
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamRedCardsPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    mHomeTeamRedCardsList.clear()
                    mHomeRedCardsAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamRedCards(null)
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchHomeTeamRedCardsPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Follows the home yellow logic but stores into the away yellow setters.
        binding.etAwayYellowCards.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                        && UIUtilities.isNumeric(s.toString())) {
                    if (s.toString().toInt() <= 30) {
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamYellowCards(Integer.valueOf(s.toString()))
                        // The away fields check awayTeamPlayersList instead of the home roster
                        // before rebuilding their lists.
                        if ((activity as WinMoreActivity?)!!.awayTeamPlayersList.size > 0) {
                            mAwayTeamYellowCardsList.clear()
                            mAwayYellowCardsAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyArrayList(Integer.valueOf(s.toString()), mAwayTeamYellowCardsList)
                            mAwayYellowCardsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        binding.etAwayYellowCards.setText("")
                        mAwayTeamYellowCardsList.clear()
                        mAwayYellowCardsAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamYellowCards(null)
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamYellowCardsPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    mAwayTeamYellowCardsList.clear()
                    mAwayYellowCardsAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamYellowCards(null)
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamYellowCardsPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Has the same empty and non-numeric handling as the other three fields. The range check
        // that follows is different.
        binding.etAwayRedCards.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (activity is WinMoreActivity && !TextUtils.isEmpty(s.toString())
                        && UIUtilities.isNumeric(s.toString())) {
                    // Checks the number of characters rather than the value. Any one- or two-digit
                    // entry is stored, so 45 is accepted here while the other three fields would
                    // reject it. A three-character entry such as 100 goes to the reset branch.
                    if (s.toString().length < 3) {
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamRedCards(Integer.valueOf(s.toString()))
                        if ((activity as WinMoreActivity?)!!.awayTeamPlayersList.size > 0) {
                            mAwayTeamRedCardsList.clear()
                            mAwayRedCardsAdapter!!.notifyDataSetChanged()
                            UIUtilities.generateEmptyArrayList(Integer.valueOf(s.toString()), mAwayTeamRedCardsList)
                            mAwayRedCardsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // As in the other fields, clearing the text re-runs the watcher's empty
                        // branch before the explicit reset and the dialog below.
                        binding.etAwayRedCards.setText("")
                        mAwayTeamRedCardsList.clear()
                        mAwayRedCardsAdapter!!.notifyDataSetChanged()
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamRedCards(null)
                        (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamRedCardsPlayersList(ArrayList())
                        UIUtilities.showMessageDialog(requireActivity(), getString(R.string.count_not_allow), false)
                    }
                } else if (activity is WinMoreActivity && TextUtils.isEmpty(s.toString())) {
                    // The empty field resets the away red count to null and the away red players
                    // to an empty list, matching the other three fields.
                    mAwayTeamRedCardsList.clear()
                    mAwayRedCardsAdapter!!.notifyDataSetChanged()
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamRedCards(null)
                    (activity as WinMoreActivity?)!!.predictionFullItem.setMatchAwayTeamRedCardsPlayersList(ArrayList())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }
}
