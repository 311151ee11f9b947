/*
 * Holds the ad row's container, which the challenge adapter empties and refills with an MPU ad on
 * each bind.
 */
package com.renvodex.predictions.ui.challenge.adapters

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class ViewHolderAds(view: View) : RecyclerView.ViewHolder(view) {
    val adsLinearLayout: LinearLayout = view.findViewById(R.id.lv_ads)

}
