package com.renvodex.predictions.ui.notifications.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

/**
 * Holds the views of an invitation row; the adapter fills only the first message text and wires
 * the agree and disagree buttons.
 */
class NotificationActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mMessage1TextView: TextView

    val mMessage2TextView: TextView

    val mAgreeButton: ImageView
    val mDisAgreeButton: ImageView


    init {
        mMessage1TextView = view.findViewById(R.id.tv_action_message1)
        mMessage2TextView = view.findViewById(R.id.tv_action_message2)

        mAgreeButton = view.findViewById(R.id.btn_agree)
        mDisAgreeButton = view.findViewById(R.id.btn_disagree)

    }
}
