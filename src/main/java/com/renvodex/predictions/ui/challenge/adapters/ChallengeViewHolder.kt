package com.renvodex.predictions.ui.challenge.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

/**
 * Reuses the feature banner's topNewsImage id, which row_challenge binds.
 */
class ChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mChallengeImageView: ImageView = view.findViewById(R.id.topNewsImage)

}
