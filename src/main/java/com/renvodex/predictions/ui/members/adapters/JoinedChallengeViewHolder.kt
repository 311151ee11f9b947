/*
 * Looks up the views of one joined-challenge row once, when the row is inflated, and keeps them so
 * JoinedChallengesAdapter can rebind recycled rows without searching the view tree again.
 */
package com.renvodex.predictions.ui.members.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class JoinedChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Nullable, so a row without this id yields null instead of failing, and the adapter writes to
     * it with a safe call.
     */
    val mChampTextView: TextView?

    val mChampImageView: ImageView

    val mRankTextView: TextView

    val mWatchImageView: ImageView

    val mMatchesRelativeView: RelativeLayout

    /**
     * The other lookups cast to non-null types, so a row whose layout lacks any of those ids
     * throws while the holder is being built.
     */
    init {
        mChampTextView = view.findViewById<View>(R.id.tv_joined_champ) as TextView?
        mChampImageView = view.findViewById<View>(R.id.iv_joined_champ) as ImageView
        mRankTextView = view.findViewById<View>(R.id.tv_my_rank_joined_champ) as TextView
        mWatchImageView = view.findViewById<View>(R.id.iv_go) as ImageView
        mMatchesRelativeView = view.findViewById<View>(R.id.rl_matches) as RelativeLayout
    }
}
