/*
 * Lists the score detail entries of a match event. Each row is a
 * MatchEventScoreDetailsItemCustomComponent built in code rather than inflated from a layout. On
 * bind it receives the title, the points and two nested list adapters, one for the home events and
 * one for the away events.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.engine.entities.MatchEventDetailsObject
import com.renvodex.predictions.ui.customviews.RecyclerListDirection
import com.renvodex.predictions.ui.matchEventScoreDetails.custom.MatchEventScoreDetailsItemCustomComponent

class MatchEventScoreDetailsRecyclerAdapter(data: ArrayList<MatchEventDetailsObject>?, private val isViewMyPredictionOnly: Boolean) : RecyclerView.Adapter<MatchEventScoreDetailsRecyclerAdapter.customHolder>() {

    private val data: ArrayList<MatchEventDetailsObject>

    init {
        // A null list throws here; otherwise its elements are copied into a list that only this
        // adapter holds.
        this.data = ArrayList(data!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): customHolder {

        // The component itself becomes the item view, which is why onBindViewHolder can cast
        // itemView back to this type.
        return customHolder(MatchEventScoreDetailsItemCustomComponent(parent.context, isViewMyPredictionOnly))
    }

    override fun onBindViewHolder(holder: customHolder, position: Int) {
        val temp = data[position]
        val customComponent = holder.itemView as MatchEventScoreDetailsItemCustomComponent
        customComponent.setTitle(temp.title)
        customComponent.setTitlePoints(temp.points)
        // New nested adapters are created on every bind. Home events use the RIGHT layout and away
        // events the LEFT layout, and each gets the row's eventId, which decides whether the
        // points are hidden; a null event list throws in the nested adapter.
        customComponent.setHomeListAdapter(MatchDetailsEventScoreDetailsCustomComponentRecyclerAdapter(temp.homeEvents, RecyclerListDirection.RIGHT, isViewMyPredictionOnly, temp.eventId))
        customComponent.setAwayListAdapter(MatchDetailsEventScoreDetailsCustomComponentRecyclerAdapter(temp.awayEvents, RecyclerListDirection.LEFT, isViewMyPredictionOnly, temp.eventId))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class customHolder(view: View?) : RecyclerView.ViewHolder(view!!)
}
