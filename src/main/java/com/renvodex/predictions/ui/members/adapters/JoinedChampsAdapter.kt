/*
 * Binds UserRankPerChampion entries to rows inflated from row_joined_group and held in
 * JoinedChampViewHolder. Each bind sets the matches area from isActive, a watch click that opens
 * the member's latest matches for that champion, the name, an image, and the rank. Unlike the
 * challenge adapter, the image address is always built from champId, so every row requests one.
 */
package com.renvodex.predictions.ui.members.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.UserRankPerChampion
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import java.util.ArrayList

class JoinedChampsAdapter(
    val items: ArrayList<UserRankPerChampion>,
    val memberId: Int,
    val context: Context
) :
    RecyclerView.Adapter<JoinedChampViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JoinedChampViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_joined_group, parent, false)
        return JoinedChampViewHolder(view)
    }

    override fun onBindViewHolder(holder: JoinedChampViewHolder, position: Int) {
        val champion = items[position]

        if (champion.isActive) {
            holder.mMatchesRelativeView.visibility = View.VISIBLE
        } else {
            holder.mMatchesRelativeView.visibility = View.GONE
        }
        // A new listener is set on every bind so a recycled row opens its current champion and not
        // the one it showed before.
        holder.mWatchImageView.setOnClickListener {
            UIManager.startMemberLatestMatchesActivity(context, memberId, champion.champId, -1)
        }

        holder.mChampTextView?.text = champion.champName

        // For champId 12, the address ends in "12.png". The placeholder shows until the image
        // loads, and fit() waits for the view's measured size before loading.
        Picasso.get()
            .load("https://cdn.example/Photos/Championship/Medium/" + champion.champId + ".png")
            .placeholder(R.drawable.ic_thumb_champ)
            .fit()
            .into(holder.mChampImageView)

        // A rank of -1 shows the no_found string, and any other value shows as its digits.
        if (champion.rank == -1) {
            holder.mRankTextView.text = context.getString(R.string.no_found)
        } else {
            holder.mRankTextView.text = champion.rank.toString()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
