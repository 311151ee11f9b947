/*
 * Drives a list of penalty slots for one team, one row per entry of `fullItems`, where the user
 * picks a player from a searchable dialog and marks whether that player scores or misses. Each
 * edit replaces the `Penalty` at that row's position in the caller's list with a new object. When
 * the host is `WinMoreActivity`, the whole list is then passed to its `predictionFullItem`. A
 * row's radio group stays disabled until the row has a player matched against the roster. The
 * roster itself is copied once, at construction, from the activity's home or away list.
 */
package com.renvodex.predictions.ui.winmore.adapters

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.predict.Penalty
import com.renvodex.predictions.engine.entities.predictgateway.PlayerItem
import com.renvodex.predictions.ui.champprediction.adapters.PlayersListAdapter
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.winmore.interfaces.PlayerListener
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

import java.util.Collections

/**
 * `fullItems` is written to in place, so the caller's list holds the picks. `isHomeTeam` selects
 * the roster, the row layout and which team list is sent back to the activity.
 */
class PenaltyAdapter(private val mActivity: Activity, private val fullItems: ArrayList<Penalty?>?, private val isHomeTeam: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `mPlayersList` holds the full sorted roster. `mDialogPlayersList` is the filtered subset
     * shown by whichever player dialog is open.
     */
    private val mPlayersList = ArrayList<PlayerItem>()
    private val mDialogPlayersList = ArrayList<PlayerItem>()


    init {
        // Any other host activity leaves the roster empty, so the dialog lists nobody and no
        // stored player ever matches a row.
        if (mActivity is WinMoreActivity) {
            if (isHomeTeam) {
                mPlayersList.addAll(mActivity.homeTeamPlayersList)
                // Subtracting o1 from o2 sorts by `personPositionId` in descending order, for
                // example ids 1, 3, 2 become 3, 2, 1.
                Collections.sort(mPlayersList) { o1, o2 -> // sort position
                    o2.personPositionId - o1.personPositionId
                }
            } else {
                mPlayersList.addAll(mActivity.awayTeamPlayersList)
                Collections.sort(mPlayersList) { o1, o2 -> // sort position
                    o2.personPositionId - o1.personPositionId
                }
            }
        }
    }


    override fun getItemCount(): Int {
        // A null `fullItems` throws here, on the first size query.
        return fullItems!!.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View

        if (isHomeTeam) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.row_home_player, parent, false)
        } else {
            v = LayoutInflater.from(parent.context).inflate(R.layout.row_away_player, parent, false)
        }
        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as ViewHolder

        // Because holders are recycled, each bind starts from a disabled group. The group is
        // re-enabled below only when a stored player is found.
        holder.mPenaltyRadioGroup!!.visibility = View.VISIBLE

        manageRadioGroupOnOff(holder.mPenaltyRadioGroup, false)

        // The listener is replaced on every bind and captures this position. Both branches store a
        // `Penalty` whose `isScored` mirrors the score button, so checking the miss button stores
        // false.
        holder.mPenaltyRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->

            if (checkedId == R.id.rb_will_score_penalty) {
                val penalty = Penalty()
                // The placeholder text means no player has been picked, so the existing `playerId`
                // is carried over only once a name is shown.
                if (holder.mNameTextView!!.text != mActivity.getString(R.string.choose_player)) {
                    penalty.playerId = fullItems!!.get(position)!!.playerId
                }
                penalty.isScored = holder.mScorePenaltyRadioButton!!.isChecked
                fullItems!!.set(position, penalty)
            } else {
                val penalty = Penalty()
                if (holder.mNameTextView!!.text != mActivity.getString(R.string.choose_player)) {
                    penalty.playerId = fullItems!!.get(position)!!.playerId
                }
                penalty.isScored = holder.mScorePenaltyRadioButton!!.isChecked
                fullItems!!.set(position, penalty)
            }
            // The complete list is handed over, not just the changed slot.
            if (mActivity is WinMoreActivity) {
                if (isHomeTeam) {
                    mActivity.predictionFullItem.setMatchHomeTeamPenaltiesPlayersList(fullItems)
                } else {
                    mActivity.predictionFullItem.setMatchAwayTeamPenaltiesPlayersList(fullItems)
                }
            }
        }

        holder.mNameTextView!!.setOnClickListener {
            showPlayersDialog(holder, position)
        }
        // The placeholder is reset before matching, because the listener above treats this text as
        // the "no player" marker.
        holder.mNameTextView!!.text = mActivity.getString(R.string.choose_player)

        // Coming list data indicator
        if (fullItems!![position] != null) {
            // This is a linear scan of the roster for the stored `playerId`. With no match the
            // name stays as the placeholder and the group stays disabled.
            for (i in 0..mPlayersList.size - 1) {
                if (fullItems[position] != null) {
                    if (fullItems[position]!!.playerId != null) {
                        if (fullItems[position]!!.playerId != null && fullItems[position]!!.playerId == mPlayersList.get(i).personId) {
                            holder.mNameTextView!!.text = mPlayersList.get(i).personName

                            // The listener is attached before this check, so checking a button
                            // here also runs it and rewrites the same slot with the same values.
                            if (fullItems[position]!!.isScored != null) {
                                (if (fullItems[position]!!.isScored!!) holder.mScorePenaltyRadioButton else holder.mMissPenaltyRadioButton)!!.isChecked = true
                            }
                            manageRadioGroupOnOff(holder.mPenaltyRadioGroup, true)
                            break
                        }
                    }
                }
            }
        } else {
            // If a button was checked in a recycled row, clearing fires the listener with no
            // checked id, which stores a `Penalty` without a player into this slot.
            holder.mPenaltyRadioGroup!!.clearCheck()
        }
    }

    /**
     * The same view ids are looked up in both the home and away row layouts.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var mNameTextView: TextView?
        var mPenaltyRadioGroup: RadioGroup?
        var mScorePenaltyRadioButton: RadioButton?
        var mMissPenaltyRadioButton: RadioButton?

        init {
            mNameTextView = itemView!!.findViewById(R.id.tv_items) as TextView?
            mPenaltyRadioGroup = itemView.findViewById(R.id.rg_penalty) as RadioGroup?
            mScorePenaltyRadioButton = itemView.findViewById(R.id.rb_will_score_penalty) as RadioButton?
            mMissPenaltyRadioButton = itemView.findViewById(R.id.rb_will_miss_penalty) as RadioButton?
        }
    }

    /**
     * Clicking a row's name opens this dialog. A pick updates that row's view and its slot through
     * `holderHeader` and `position`.
     */
    private fun showPlayersDialog(holderHeader: ViewHolder, position: Int) {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_players_list)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        GoogleAnalyticsUtilities.setTracker(mActivity, "Android-Players List Screen")
        val rv = dialog.findViewById<View>(R.id.rv_players) as RecyclerView
        rv.layoutManager = LinearLayoutManager(mActivity)

        // Each opening starts from the unfiltered roster, whatever an earlier search left in the
        // shared list.
        mDialogPlayersList.clear()
        mDialogPlayersList.addAll(mPlayersList)

        val playersAdapter = PlayersListAdapter(mDialogPlayersList,
                object : PlayerListener {
                    override fun sendDataTobeShown(playerItem: PlayerItem?) {

                        dialog.dismiss()

                        // This runs before `isChecked` is read, so a newly picked player defaults
                        // to the outcome implied by the predicted match result. Any write the row
                        // listener makes from this check is overwritten just below.
                        checkIfNoScoreAdded(holderHeader)

                        val penalty = Penalty()

                        // player info
                        penalty.playerId = playerItem?.personId

                        // penalty scored
                        penalty.isScored = holderHeader.mScorePenaltyRadioButton!!.isChecked

                        // Update Model
                        fullItems!![position] = penalty

                        // set view
                        holderHeader.mNameTextView!!.text = playerItem?.personName

                        manageRadioGroupOnOff(holderHeader.mPenaltyRadioGroup, true)

                        if (mActivity is WinMoreActivity) {
                            if (isHomeTeam) {
                                mActivity.predictionFullItem.setMatchHomeTeamPenaltiesPlayersList(fullItems)
                            } else {
                                mActivity.predictionFullItem.setMatchAwayTeamPenaltiesPlayersList(fullItems)
                            }
                        }
                    }

                }, mActivity)

        val et_player = dialog.findViewById<View>(R.id.et_player) as EditText
        et_player.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filtering starts at two characters and is case-sensitive. For example "Al" keeps
                // "Alan" but drops "alan". A null `personName` throws.
                if (s.length > 1) {
                    mDialogPlayersList.clear()
                    for (i in mPlayersList.indices) {
                        if (mPlayersList.get(i).personName!!.contains(s)) {
                            mDialogPlayersList.add(mPlayersList.get(i))
                        }
                    }
                    playersAdapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Only an empty box restores the full roster. Deleting "Al" back to "A" leaves the
                // "Al" filter showing, since one character triggers neither branch.
                if (s.toString() == "") {
                    mDialogPlayersList.clear()
                    mDialogPlayersList.addAll(mPlayersList)
                    playersAdapter.notifyDataSetChanged()
                }
            }
        })
        rv.adapter = playersAdapter
        playersAdapter.notifyDataSetChanged()
        rv.isNestedScrollingEnabled = false
        rv.setHasFixedSize(true)
        dialog.show()


    }


    // Check for (no score added )
    fun checkIfNoScoreAdded(holderHeader: ViewHolder) {
        // For the predicted score of this team, null or 0 checks the miss button and any other
        // value checks score. For example a home result of 2 checks score. Without a match result,
        // or outside `WinMoreActivity`, no button changes.
        if (mActivity is WinMoreActivity) {
            if (mActivity.predictionFullItem.matchResultModel != null) {
                if (isHomeTeam) {
                    (if (mActivity.predictionFullItem.matchResultModel!!.homeTeamResult == null) holderHeader.mMissPenaltyRadioButton else (if (mActivity.predictionFullItem.matchResultModel!!.homeTeamResult == 0) holderHeader.mMissPenaltyRadioButton else holderHeader.mScorePenaltyRadioButton))!!.isChecked = true
                } else {
                    (if (mActivity.predictionFullItem.matchResultModel!!.awayTeamResult == null) holderHeader.mMissPenaltyRadioButton else (if (mActivity.predictionFullItem.matchResultModel!!.awayTeamResult == 0) holderHeader.mMissPenaltyRadioButton else holderHeader.mScorePenaltyRadioButton))!!.isChecked = true
                }
            }
        }
    }

    // [ On / Off ] of RadioGroup
    fun manageRadioGroupOnOff(radioGroup: RadioGroup?, isEnabled: Boolean) {
        // Every child's enabled state is set to `isEnabled`. A group with no children gives an
        // empty range and nothing changes, while a null group throws.
        for (i in 0..radioGroup!!.childCount - 1) {
            radioGroup.getChildAt(i).isEnabled = isEnabled
        }
    }
}
