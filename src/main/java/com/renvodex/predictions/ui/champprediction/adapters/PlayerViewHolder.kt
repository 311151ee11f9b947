/*
 * Holds the name text, position text and round image views of one inflated player row. They are
 * looked up once, so PlayersListAdapter can bind them without calling findViewById again.
 */
package com.renvodex.predictions.ui.champprediction.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvodex.predictions.R

import de.hdodenhof.circleimageview.CircleImageView

class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mPlayerNameTextView: TextView = view.findViewById(R.id.tv_player)
    val mPlayerPositionTextView: TextView = view.findViewById(R.id.tv_player_position)
    val mPlayerImageView: CircleImageView = view.findViewById(R.id.iv_player)
}
