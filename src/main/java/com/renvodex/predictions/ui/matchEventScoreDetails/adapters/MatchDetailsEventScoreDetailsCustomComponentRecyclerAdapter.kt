/*
 * Shows one side's list of title and points rows inside a match event detail item. A row layout is
 * chosen by direction when a holder is created. On bind, the holder first sizes and colours the
 * title by row type, then the adapter sets the texts, shows or hides the points views and sets the
 * final title colour. The context saved in onCreateViewHolder is read later during binding.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.TitlePointsObject
import com.renvodex.predictions.ui.customviews.RecyclerListDirection
import com.renvodex.predictions.ui.customviews.TitlePointsObjectType

class MatchDetailsEventScoreDetailsCustomComponentRecyclerAdapter(data: ArrayList<TitlePointsObject>?, private val direction: RecyclerListDirection,
                                                                  private val isViewMyPredictionOnly: Boolean, private val eventId: Int)
    : RecyclerView.Adapter<MatchDetailsEventScoreDetailsCustomComponentRecyclerAdapter.customHolder>() {

    /**
     * A null list throws here through the non-null assertion; otherwise the elements are copied,
     * so later changes to the caller's list do not reach the adapter.
     */
    private val data: ArrayList<TitlePointsObject> = ArrayList(data!!)
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): customHolder {
        // Saved for onBindViewHolder, which needs it for string and colour lookups; it is always
        // set before any holder can be bound.
        context = parent.context
        val itemId: Int
        // LEFT picks the left layout, and RIGHT or any other direction picks the right layout.
        if (direction == RecyclerListDirection.LEFT) {
            itemId = R.layout.item_title_points_left
        } else if (direction == RecyclerListDirection.RIGHT) {
            itemId = R.layout.item_title_points_right
        } else {
            itemId = R.layout.item_title_points_right
        }

        val view: View = LayoutInflater.from(parent.context).inflate(itemId, parent, false)
        return customHolder(view)
    }

    override fun onBindViewHolder(holder: customHolder, position: Int) {
        val temp = data[position]
        // type() must run before the colour rule below, because that rule always sets the title
        // colour again; only the text size chosen by type() stays.
        holder.type(temp.type)
        holder.setMainTitleText(temp.title)
        // The points value is shown as its string form, so points 5 displays as "5".
        holder.setPointsText(temp.points.toString())


        // Either condition hides both the points value and its hint label; only when neither holds
        // are they shown.
        if (isViewMyPredictionOnly) {
            holder.pointsText.visibility = View.GONE
            holder.pointsHintText.visibility = View.GONE
        } else if (eventId == 2) {
            holder.pointsText.visibility = View.GONE
            holder.pointsHintText.visibility = View.GONE
        } else {
            holder.pointsText.visibility = View.VISIBLE
            holder.pointsHintText.visibility = View.VISIBLE
        }
        // A title that equals the not_predicted string gets a half-transparent colour (alpha byte
        // 0x80); every other title, including a null or empty one, gets gray_text.
        if (temp.title != null && !TextUtils.isEmpty(temp.title) && context != null && temp.title == context!!.getString(R.string.not_predicted))
            holder.mainTitleText.setTextColor(Color.parseColor("#80858489"))
        else
            holder.mainTitleText.setTextColor(ContextCompat.getColor(context!!, R.color.gray_text))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class customHolder(view: View) : RecyclerView.ViewHolder(view) {

        var mainTitleText: TextView = view.findViewById(R.id.main_text)
        var pointsText: TextView = view.findViewById(R.id.points)
        var pointsHintText: TextView = view.findViewById(R.id.points_title)
        var type: TitlePointsObjectType = TitlePointsObjectType.TEXT_AND_POINTS

        /**
         * LARGE_NUMBER_AND_POINTS gives a white title at 20sp; every other type gives gray_text at
         * 15sp. The type is also stored on the holder.
         */
        fun type(type: TitlePointsObjectType) {
            this.mainTitleText.setTextColor(
                    if (type == TitlePointsObjectType.LARGE_NUMBER_AND_POINTS)
                        ContextCompat.getColor(itemView.context, R.color.white)
                    else
                        ContextCompat.getColor(itemView.context, R.color.gray_text)
            )
            this.mainTitleText.textSize =
                    if (type == TitlePointsObjectType.LARGE_NUMBER_AND_POINTS)
                        20F
                    else
                        15F
            this.type = type
        }

        fun setMainTitleText(mainTitleText: String?) {
            this.mainTitleText.text = mainTitleText
        }

        fun setPointsText(pointsText: String?) {
            this.pointsText.text = pointsText
        }
    }


}
