/*
 * Binds a list of UserChampsPredictGateway entries to RecyclerView rows inflated from
 * row_my_champ. Each row shows a championship name, rank, score and a logo that Picasso loads from
 * a path built from champId. onCreateViewHolder creates the inner ViewHolder, which looks up the
 * four views once. onBindViewHolder casts every holder to that class and fills its views. A tap
 * opens the championship screen through UIManager, but only for an active item.
 */
package com.renvodex.predictions.ui.home.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import java.util.ArrayList

class MyChampsAdapter(private val mActivity: Activity,
                      private val fullItems: ArrayList<UserChampsPredictGateway>,
                      private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These fields are nullable because findViewById can return null, but onBindViewHolder
         * asserts them with !!, so row_my_champ must contain all four ids.
         */
        var mChampTextView: TextView?
        var mChampImageView: ImageView?

        var mScoreTextView: TextView?
        var mRankTextView: TextView?

        init {
            mChampTextView = itemView.findViewById(R.id.tv_champ)
            mChampImageView = itemView.findViewById(R.id.iv_champ)

            mScoreTextView = itemView.findViewById(R.id.tv_score)
            mRankTextView = itemView.findViewById(R.id.tv_rank)

        }
    }

    override fun getItemCount(): Int {
        return fullItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_my_champ, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ViewHolder = holder as ViewHolder

        val userChampsPredictGateway = fullItems[position]

        itemHolder.mChampTextView!!.text = userChampsPredictGateway.champName
        // String templates turn the rank and score values into the text the views need.
        itemHolder.mRankTextView!!.text = "${userChampsPredictGateway.rank}"
        itemHolder.mScoreTextView!!.text = "${userChampsPredictGateway.score}"
        // The logo path ends with champId and .png. The placeholder shows until the image arrives,
        // and fit() scales the image to the view's measured size.
        Picasso.get().load("https://semedia.filgoal.com/Photos/Championship/Medium/" +
                userChampsPredictGateway.champId + ".png").placeholder(R.drawable.ic_thumb_champ).fit().into(itemHolder.mChampImageView)

        // The listener reads fullItems at the position captured when the row was bound, so tapping
        // an inactive item does nothing.
        itemHolder.itemView.setOnClickListener {
            if (fullItems[position].isActive) {
                UIManager.startChampionActivity(mActivity, fullItems[position], true, 3)
            }
        }
    }
}
