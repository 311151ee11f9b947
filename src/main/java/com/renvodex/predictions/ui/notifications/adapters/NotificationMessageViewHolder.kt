package com.renvodex.predictions.ui.notifications.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

/**
 * Holds the views of a plain message row; the adapter binds nothing into it.
 */
class NotificationMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mMessageTextView: TextView = view.findViewById(R.id.tv_message)

    val mChampImageView: ImageView = view.findViewById(R.id.iv_champ_msg)

}
