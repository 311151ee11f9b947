/*
 * Shows a RecyclerView list of PlayerItem rows. Each row is inflated from row_player and filled
 * with the player's name and position name. Picasso loads an image addressed by the player's id
 * into the row. Tapping a row hands that row's item to the PlayerListener.
 */
package com.renvodex.predictions.ui.champprediction.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.predictgateway.PlayerItem
import com.renvodex.predictions.ui.winmore.interfaces.PlayerListener
import com.squareup.picasso.Picasso

import java.util.ArrayList

class PlayersListAdapter(
    val items: ArrayList<PlayerItem>,
    val playerItemListener: PlayerListener,
    val context: Context
) :
    RecyclerView.Adapter<PlayerViewHolder>() {

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.mPlayerNameTextView.text = items[position].personName
        holder.mPlayerPositionTextView.text = items[position].personPositionName

        // The image is requested by personId, and fit() scales it to the view's size. The
        // placeholder drawable shows while the image is loading.
        Picasso.get()
            .load("https://images.example/Photos/Person/Medium/${items[position].personId}.png")
            .placeholder(R.drawable.ic_member_thumb)
            .fit()
            .into(holder.mPlayerImageView)

        holder.itemView.setOnClickListener {
            playerItemListener.sendDataTobeShown(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies its layout params.
        val view = inflater.inflate(R.layout.row_player, parent, false)
        return PlayerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
