/*
 * Fills group rows with fixed name, member-count and rank texts and a fixed image, one row per
 * entry in items; only the list's size is used. Tapping the image opens group details for the
 * first row and group management for the others, both with id 57. The settings icon click does
 * nothing.
 */
package com.renvodex.predictions.ui.home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.ui.utilities.UIManager
import java.util.ArrayList

class GroupsAdapter(val items: ArrayList<String>, val context: Context) : RecyclerView.Adapter<ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The text views are reached by safe calls, so a null view just skips its line, while the
        // two image views are used directly.
        holder.mGroupNameTextView?.let { it.text = "الأهلى" }
        holder.mMembersTextView?.text = "22"
        holder.mMyRankTextView?.text = "2"

        holder.mGroupImageView.setImageResource(R.drawable.ic_test_thumb)

        holder.mSettingsImageView.setOnClickListener {

        }
        holder.mGroupImageView.setOnClickListener {
            // `position` is fixed at bind time; a row that moves keeps its old value until it is
            // bound again.
            if (position == 0)
                UIManager.startGroupDetailsActivity(context, 57)
            else
                UIManager.startManageGroupActivity(context, 57)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.row_group, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
