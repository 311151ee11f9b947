/*
 * Binds a list of UserRankPerChallenge entries to rows inflated from row_joined_challenge and held
 * in JoinedChallengeViewHolder. On each bind, onBindViewHolder sets the matches area, the watch
 * click, the name, the image and the rank for that position. memberId and context are shared by
 * every row. Items are read by position and their count is items.size, so a change to the list
 * only shows once the adapter is notified.
 */
package com.renvodex.predictions.ui.members.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.UserRankPerChallenge
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import java.util.ArrayList

class JoinedChallengesAdapter(
    val items: ArrayList<UserRankPerChallenge>,
    val memberId: Int,
    val context: Context
) :
    RecyclerView.Adapter<JoinedChallengeViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JoinedChallengeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_joined_challenge, parent, false)
        return JoinedChallengeViewHolder(view)
    }

    override fun onBindViewHolder(holder: JoinedChallengeViewHolder, position: Int) {
        val challenge = items[position]

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // row.
        if (challenge.isActive) {
            holder.mMatchesRelativeView.visibility = View.VISIBLE
        } else {
            holder.mMatchesRelativeView.visibility = View.GONE
        }
        // The listener is replaced on every bind so it captures this row's challenge. It passes -1
        // third and challengeId fourth, the reverse of JoinedChampsAdapter, which passes its
        // champId third and -1 fourth.
        holder.mWatchImageView.setOnClickListener {
            UIManager.startMemberLatestMatchesActivity(context, memberId, -1, challenge.challengeId)
        }

        holder.mChampTextView?.text = challenge.challengeName

        // With no image URL, any pending load is cancelled and the placeholder is shown.
        if (challenge.challengeImageMobile != null) {
            Picasso.get().load(challenge.challengeImageMobile)
                .placeholder(R.drawable.ic_thumb_champ)
                .fit()
                .into(holder.mChampImageView)
        } else {
            Picasso.get().cancelRequest(holder.mChampImageView)
            holder.mChampImageView.setImageResource(R.drawable.ic_thumb_champ)
        }


        // A rank of -1 shows the no_found string, and any other rank shows as its number, for
        // example 3 shows as "3".
        if (challenge.rank == -1) {
            holder.mRankTextView.text = context.getString(R.string.no_found)
        } else {
            holder.mRankTextView.text = challenge.rank.toString()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
