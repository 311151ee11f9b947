/*
 * Shows the user's groups as RecyclerView rows, plus an optional loading footer, choosing the row
 * type per position in getItemViewType. onCreateViewHolder inflates the footer into a
 * LoadingViewHolder, or row_my_group into a MyGroupViewHolder, and onBindViewHolder casts the
 * holder back by that same type. A group row shows its name, member count, the user's rank and
 * points, group and championship images, and a settings icon. Each bind resets images and
 * listeners before filling them, because holders are reused across positions.
 */
package com.renvodex.predictions.ui.home.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import java.util.ArrayList

class MyGroupsAdapter(val items: ArrayList<GroupDetails>,
                      val ssoUserId: Int,
                      val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType and compared in both
     * onCreateViewHolder and onBindViewHolder.
     */
    private val isProgressItem = 1
    private val isGroupItem = 2

    var isLoading = false

    // An item with id -99 stands for the loading footer
    override fun getItemViewType(position: Int): Int {
        return if (items[position].id == -99) isProgressItem else isGroupItem
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        if (viewholder.itemViewType == isProgressItem) {
            val loadingViewHolder = viewholder as LoadingViewHolder
            loadingViewHolder.progressBar.isIndeterminate = true
        } else {
            val viewItem = items[position]
            val holder = viewholder as MyGroupViewHolder

            holder.mGroupNameTextView?.text = viewItem.groupName
            // The member count is the size of the groupUsers list.
            holder.mMembersTextView?.text = "${viewItem.groupUsers?.size}"

            // With no groupRank the rank and points views show the no_found text.
            if (viewItem.groupRank != null) {
                // A currentUserRank of -1 is treated the same as a missing groupRank, so both
                // fields show no_found. Any other value shows the rank and score as numbers, for
                // example 4 and 120.
                if (viewItem.groupRank?.currentUserRank == -1) {
                    holder.mMyRankTextView?.text = context.getString(R.string.no_found)
                    holder.mMyPointsTextView?.text = context.getString(R.string.no_found)
                } else {
                    holder.mMyRankTextView?.text = "${viewItem.groupRank?.currentUserRank}"
                    holder.mMyPointsTextView?.text = "${viewItem.groupRank?.currentUserScore}"
                }
            } else {
                holder.mMyRankTextView?.text = context.getString(R.string.no_found)
                holder.mMyPointsTextView?.text = context.getString(R.string.no_found)
            }

            // Cancelling the pending load and showing the default thumb keeps an image from the
            // holder's previous row from appearing here. A new load starts only for a non-empty
            // groupImage.
            Picasso.get().cancelRequest(holder.mGroupImageView)
            holder.mGroupImageView?.setImageResource(R.drawable.ic_my_group_thumb)
            viewItem.groupImage?.let {
                if (!TextUtils.isEmpty(viewItem.groupImage)) {
                    Picasso.get().load(viewItem.groupImage)
                            .placeholder(R.drawable.ic_my_group_thumb)
                            .fit()
                            .into(holder.mGroupImageView)
                }
            }

            // With no championship the name is cleared and the logo shows its placeholder.
            Picasso.get().cancelRequest(holder.mChampImageView)
            holder.mChampTextView?.text = ""
            holder.mChampImageView?.setImageResource(R.drawable.ic_thumb_champ)
            viewItem.championship?.let {
                holder.mChampTextView?.text = viewItem.championship?.name
                // The logo path ends with the championship id and .png.
                Picasso.get().load("https://semedia.filgoal.com/Photos/Championship/Medium/${viewItem.championship?.id}.png")
                        .placeholder(R.drawable.ic_thumb_champ)
                        .fit()
                        .into(holder.mChampImageView)
            }
            // Settings appear only when ssoUserId matches the group owner and isChampActive is
            // true. A null isChampActive counts as false.
            if (ssoUserId == viewItem.ownerSSOUserId && viewItem.isChampActive != null && viewItem.isChampActive!!) {
                holder.mSettingsImageView?.visibility = View.VISIBLE
            } else {
                holder.mSettingsImageView?.visibility = View.GONE
            }
            // This listener is set even while the icon is GONE. On a tap it opens group management
            // for the item at the bound position.
            holder.mSettingsImageView.setOnClickListener {
                UIManager.startManageGroupActivity(context, items[position].id)
            }
            // A null isChampActive throws on !!, and the empty catch skips the listener. Any older
            // listener from a recycled holder is cleared first.
            holder.mGroupImageView.setOnClickListener(null)
            try {
                if (items[position].isChampActive!!) {
                    holder.mGroupImageView.setOnClickListener {
                        UIManager.startGroupDetailsActivity(context, items[position].id)
                    }
                }

            } catch (e: Throwable) {
            }

        }
    }

    /**
     * The footer and group rows use separate layouts. Both are inflated with the adapter's context
     * and are not attached to the parent here, since RecyclerView adds them later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == isProgressItem) {
            val view = LayoutInflater.from(context).inflate(R.layout.footer, parent, false)
            LoadingViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.row_my_group, parent, false)
            MyGroupViewHolder(view)
        }
    }

    /**
     * The count includes the footer entry whenever the list holds an item with id -99.
     */
    override fun getItemCount(): Int {
        return items.size
    }


}
