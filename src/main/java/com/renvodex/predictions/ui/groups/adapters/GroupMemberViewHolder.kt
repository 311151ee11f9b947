/*
 * Holds the avatar, name and remove-icon views of one group member row, found once by id when the
 * row is inflated so the adapter can bind them directly.
 */
package com.renvodex.predictions.ui.groups.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.renvodex.predictions.R

class GroupMemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mMemberImageView: SimpleDraweeView = view.findViewById(R.id.iv_member)
    val mMemberTextView: TextView = view.findViewById(R.id.tv_member)
    val mRemoveMemberImageView: ImageView = view.findViewById(R.id.iv_remove)
}
