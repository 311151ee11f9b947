/*
 * Holds the footer row's progress bar, which the challenge adapter sets to indeterminate on each
 * bind.
 */
package com.renvodex.predictions.ui.challenge.adapters

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var progressBar: ProgressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar

}
