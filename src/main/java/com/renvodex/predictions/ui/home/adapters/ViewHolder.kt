/*
 * Holds the name, member count, rank, settings and image views of a group row. They are found by
 * id once, when the holder is built, so binding does not search the view tree again.
 */
package com.renvodex.predictions.ui.home.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mGroupNameTextView = view.findViewById<TextView>(R.id.tv_group)
    val mMembersTextView = view.findViewById<TextView>(R.id.tv_members_count)
    val mMyRankTextView = view.findViewById<TextView>(R.id.tv_my_rank)
    val mSettingsImageView = view.findViewById<ImageView>(R.id.iv_settings)
    val mGroupImageView = view.findViewById<ImageView>(R.id.iv_group)

}
