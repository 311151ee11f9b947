/*
 * Holds a loading row's ProgressBar, found by id when the holder is built; the cast throws if that
 * view is absent or of another type.
 */
package com.renvodex.predictions.ui.home.adapters

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var progressBar: ProgressBar
    init {
        progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
    }
}
