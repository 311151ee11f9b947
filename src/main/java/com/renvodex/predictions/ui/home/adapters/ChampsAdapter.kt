/*
 * Binds a list of championship predict entries to rows that show the name and an image, which
 * Picasso loads from a URL built from the champ id plus ".png". Tapping a row opens the champion
 * screen through UIManager. There is one view type, and the list is read live, so callers must
 * notify the adapter after changing it.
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

class ChampsAdapter(private val mActivity: Activity, private val fullItems: ArrayList<UserChampsPredictGateway>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return fullItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_champ, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast cannot fail, because onCreateViewHolder only ever returns this ViewHolder.
        val mViewHolder = holder as ViewHolder

        val item = fullItems[position]


        mViewHolder.mChampTextView!!.text = item.champName

        // The load is asynchronous: the placeholder shows until it finishes, and fit() waits for
        // the ImageView to be measured, then resizes the image to its bounds.
        Picasso.get()
                .load("https://media.example/Photos/Championship/Medium/" + item.champId + ".png")
                .placeholder(R.drawable.ic_thumb_champ)
                .fit()
                .into(mViewHolder.mChampImageView)

        mViewHolder.itemView.setOnClickListener {
            UIManager.startChampionActivity(mActivity, fullItems[position].champId, false)
        }


    }

    /**
     * Each view is looked up once per holder, so rebinding skips findViewById; a missing tv_name
     * id makes the !! above throw.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mChampTextView: TextView? = itemView.findViewById(R.id.tv_name)
        var mChampImageView: ImageView? = itemView.findViewById(R.id.iv_image)

    }
}
