/*
 * Holds the views of one row_my_group row. They are looked up once when the holder is created, so
 * MyGroupsAdapter can fill them on each bind without searching the view tree again.
 */
package com.renvodex.predictions.ui.home.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class MyGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lookup yields a platform type, so a missing id shows up only when a caller uses the
     * view without a safe call.
     */
    val mGroupNameTextView = view.findViewById<TextView>(R.id.tv_group_name)
    val mMembersTextView = view.findViewById<TextView>(R.id.tv_members_count_group)
    val mMyRankTextView = view.findViewById<TextView>(R.id.tv_my_rank_group)
    val mSettingsImageView = view.findViewById<ImageView>(R.id.iv_settings_group)
    val mGroupImageView = view.findViewById<ImageView>(R.id.iv_my_group)
    val mMyPointsTextView = view.findViewById<TextView>(R.id.tv_my_points)
    val mChampTextView = view.findViewById<TextView>(R.id.tv_champ)
    val mChampImageView = view.findViewById<ImageView>(R.id.iv_champ)

}
