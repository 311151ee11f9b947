package com.renvodex.predictions.ui.challenge.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

/**
 * Reuses the topNewsImage id, so row_challenge must contain a view with that id.
 */
class ChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mChallengeImageView: ImageView = view.findViewById(R.id.topNewsImage)

}
