/*
 * Shows one row per entry of fullItems, where each entry is a slot holding a chosen player's
 * personId or null, and lets the user fill a slot from a searchable player dialog. The player pool
 * is built once at construction from the WinMoreActivity's home and away lists. showPlayersDialog
 * copies that pool into mDialogPlayersList, which the search box narrows and restores. A pick
 * writes the id into fullItems in place and passes the whole list to the predictionFullItem setter
 * chosen by winMoreplayersListType and isHomeTeam. Binding maps stored ids back to names by
 * searching the pool.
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
import com.renvodex.predictions.engine.entities.predictgateway.PlayerItem
import com.renvodex.predictions.ui.champprediction.adapters.PlayersListAdapter
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.renvodex.predictions.ui.winmore.interfaces.PlayerListener
import com.renvodex.predictions.ui.winmore.winmore.WinMoreActivity

/**
 * winMoreplayersListType selects the prediction list: 1 is scorers, 2 is yellow cards and 3 is red
 * cards, going by the setters called in showPlayersDialog. isHomeTeam picks which team leads the
 * pool and which side's setter receives the slots.
 */
class PlayersAdapter(
    val mActivity: Activity,
    val fullItems: ArrayList<Int?>?,
    val isHomeTeam: Boolean,
    val winMoreplayersListType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pool of selectable players, filled only in init; both binding and the dialog search read
     * from it.
     */
    private val mPlayersList = ArrayList<PlayerItem>()
    /**
     * Backing list of the dialog's adapter, refilled from mPlayersList when a dialog opens and on
     * each search.
     */
    private val mDialogPlayersList = ArrayList<PlayerItem>()

    /**
     * Only a WinMoreActivity host fills the pool; with any other Activity, every row keeps the
     * choose-player text and the dialog lists nothing. Own players are sorted by descending
     * personPositionId. For scorers (type 1), the other team follows in ascending order, so own
     * positions 1,3 and other 2,4 give 3,1,2,4. sortWith works in place on the list the activity
     * property returns, and a null personPositionId throws here.
     */
    init {
        if (mActivity is WinMoreActivity) {
            if (isHomeTeam) {
                mPlayersList.addAll(mActivity.homeTeamPlayersList)
                mPlayersList.sortWith { itemLeft, itemRight -> itemRight.personPositionId!! - itemLeft.personPositionId!! }
                if (winMoreplayersListType == 1) {
                    val awayTeamPlayersList = mActivity.awayTeamPlayersList
                    awayTeamPlayersList.sortWith { itemLeft, itemRight -> itemLeft.personPositionId!! - itemRight.personPositionId!! }
                    mPlayersList.addAll(awayTeamPlayersList)
                }
            } else {
                mPlayersList.addAll(mActivity.awayTeamPlayersList)
                mPlayersList.sortWith { itemLeft, itemRight -> itemRight.personPositionId!! - itemLeft.personPositionId!! }
                if (winMoreplayersListType == 1) {
                    val homeTeamPlayersList = mActivity.homeTeamPlayersList
                    homeTeamPlayersList.sortWith { itemLeft, itemRight -> itemLeft.personPositionId!! - itemRight.personPositionId!! }
                    mPlayersList.addAll(homeTeamPlayersList)
                }
            }
        }
    }

    /**
     * The row count comes from the slot list, not the player pool, and fullItems must be non-null.
     */
    override fun getItemCount(): Int {
        return fullItems!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The same row layout is inflated for every row, whatever viewType is.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_away_player, parent, false)
        return ViewHolder(view)
    }

    /**
     * The listener captures this bind's position. The label is reset first because holders are
     * recycled, then a linear search replaces it with the name whose personId equals the slot's
     * id. An id with no match in the pool leaves the choose-player text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).mNameTextView!!.setOnClickListener { showPlayersDialog(holder, position) }
        holder.mNameTextView!!.text = mActivity.getString(R.string.choose_player)
        if (fullItems!![position] != null) {
            for (i in mPlayersList.indices) {
                val integer = fullItems[position]
                val personId = mPlayersList[i].personId
                if (integer != null && integer == personId) {
                    holder.mNameTextView!!.text = mPlayersList[i].personName
                    break
                }
            }
        }
    }

    /**
     * Finds the row's name text and penalty radio controls once per inflated view; this adapter
     * reads only mNameTextView.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mNameTextView: TextView? = null
        var mPenaltyRadioGroup: RadioGroup? = null
        var mScorePenaltyRadioButton: RadioButton? = null
        var mMissPenaltyRadioButton: RadioButton? = null

        init {
            mNameTextView = itemView.findViewById(R.id.tv_items)
            mPenaltyRadioGroup = itemView.findViewById(R.id.rg_penalty)
            mScorePenaltyRadioButton = itemView.findViewById(R.id.rb_will_score_penalty)
            mMissPenaltyRadioButton = itemView.findViewById(R.id.rb_will_miss_penalty)
        }
    }

    /**
     * Builds a new dialog on each call; holderHeader and position identify the row whose slot the
     * pick fills.
     */
    private fun showPlayersDialog(
        holderHeader: ViewHolder,
        position: Int
    ) {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_players_list)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        GoogleAnalyticsUtilities.setTracker(mActivity, "Android-Players List Screen")

        val rvPlayers = dialog.findViewById<View>(R.id.rv_players) as RecyclerView
        val mLayoutManager = LinearLayoutManager(mActivity)
        rvPlayers.layoutManager = mLayoutManager
        // Resetting to the full pool stops a filter left from an earlier dialog from carrying
        // over.
        mDialogPlayersList.clear()
        mDialogPlayersList.addAll(mPlayersList)
        val mPlayersAdapter = PlayersListAdapter(
            mDialogPlayersList,
            object : PlayerListener {
                override fun sendDataTobeShown(playerItem: PlayerItem?) {
                    // Dismissing first means the dialog closes even when the pick is refused
                    // below.
                    dialog.dismiss()
                    // A player already in the red cards list can't be picked again
                    if (winMoreplayersListType == 3) {
                        // The check covers every slot, including this row's own, so picking again
                        // the player already stored here is also refused.
                        if (fullItems!!.contains(playerItem?.personId)) {
                            UIUtilities.showMessageDialog(
                                mActivity,
                                mActivity.getString(R.string.only_one_card_for_player),
                                false
                            )
                            holderHeader.mNameTextView!!.text =
                                mActivity.getString(R.string.choose_player)
                            // Rebinding every row redraws this label from the slot's unchanged
                            // stored id, replacing the choose-player text set just above.
                            notifyDataSetChanged()
                            return
                        }

                    }
                    // playerItem and its personId must be non-null here. The slot list is changed
                    // in place before the whole list is handed on below.
                    fullItems!![position] = playerItem?.personId!!
                    holderHeader.mNameTextView!!.text = playerItem.personName
                    // Types other than 1 to 3, or a host that isn't a WinMoreActivity, only update
                    // the row and fullItems.
                    if (mActivity is WinMoreActivity) {
                        if (winMoreplayersListType == 1) {
                            if (isHomeTeam) {
                                mActivity.predictionFullItem.setMatchHomeTeamScorersList(fullItems)
                            } else {
                                mActivity.predictionFullItem.setMatchAwayTeamScorersList(fullItems)
                            }
                        } else if (winMoreplayersListType == 2) {
                            if (isHomeTeam) {
                                mActivity.predictionFullItem.setMatchHomeTeamYellowCardsPlayersList(fullItems)
                            } else {
                                mActivity.predictionFullItem.setMatchAwayTeamYellowCardsPlayersList(fullItems)
                            }
                        } else if (winMoreplayersListType == 3) {
                            if (isHomeTeam) {
                                mActivity.predictionFullItem.setMatchHomeTeamRedCardsPlayersList(fullItems)
                            } else {
                                mActivity.predictionFullItem.setMatchAwayTeamRedCardsPlayersList(fullItems)
                            }
                        }
                    }
                }
            },
            mActivity
        )
        val etSearch = dialog.findViewById<EditText>(R.id.et_player)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filtering needs at least two characters and uses a case-sensitive substring
                // match on personName, which must be non-null. A single character leaves the list
                // as it was, so deleting from "ab" to "a" keeps the "ab" results.
                if (s.length > 1) {
                    mDialogPlayersList.clear()
                    for (i in mPlayersList.indices) {
                        if (mPlayersList[i].personName!!.contains(s)) {
                            mDialogPlayersList.add(mPlayersList[i])
                        }
                    }
                    mPlayersAdapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // An empty box restores the full pool, which covers clearing the text, a case
                // onTextChanged skips.
                if (s.toString() == "") {
                    mDialogPlayersList.clear()
                    mDialogPlayersList.addAll(mPlayersList)
                    mPlayersAdapter.notifyDataSetChanged()
                }
            }
        })
        rvPlayers.adapter = mPlayersAdapter
        mPlayersAdapter.notifyDataSetChanged()
        rvPlayers.isNestedScrollingEnabled = false
        rvPlayers.setHasFixedSize(true)

        dialog.show()
    }
}
