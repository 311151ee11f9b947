/*
 * Fills a RecyclerView from one list that mixes three row kinds: a loading footer, an ad slot and
 * a challenge banner. getItemViewType picks the kind from each item's id, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the holder back by that same
 * kind. The three int codes must therefore stay in step across all three methods. Items are read
 * by position from the caller's list on each call.
 */
package com.renvodex.predictions.ui.challenge.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso

class ChallengesAdapter(
    val items: ArrayList<ChallengeDetails>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isLoading: Boolean = false
    /**
     * View-type codes are 1 for the footer, 3 for an ad and 2 for a challenge, and any id other
     * than -99 or -22 gets the challenge code.
     */
    private var isProgressItem: Int = 1
    private var isAdsItem: Int = 3
    private var isGroupItem: Int = 2

    // Placeholder items: id -99 is the loading footer, id -22 is an ad slot.
    override fun getItemViewType(position: Int): Int {
        return if (items[position].id == -99) {
            return isProgressItem
        } else if (items[position].id == -22) {
            return isAdsItem
        } else {
            return isGroupItem
        }
    }

    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        if (viewholder.itemViewType == isProgressItem) {
            (viewholder as LoadingViewHolder).progressBar.isIndeterminate = true
        } else if (viewholder.itemViewType == isAdsItem) {
            (viewholder as ViewHolderAds).adsLinearLayout.removeAllViews()
            // Runs after removeAllViews so that a recycled ad row doesn't stack a new ad on top of
            // the one from its previous bind.
            AdsUtility.addMPU(viewholder.adsLinearLayout, context);
        } else {
            val details = items[position]
            // Only ids other than -99 and -22 reach this branch, so the holder here is the
            // ChallengeViewHolder built for that type.
            val holder = viewholder as ChallengeViewHolder

            // With no image URL, any pending load is cancelled and the placeholder is shown.
            if (details.challengeImageMobile != null && !TextUtils.isEmpty(details.challengeImageMobile)) {
                // fit() scales the image to the ImageView's size, and the banner thumbnail shows
                // until the load completes.
                Picasso.get().load(details.challengeImageMobile)
                    .placeholder(R.drawable.ic_feature_banner_thumb).fit().into(holder.mChallengeImageView)
            } else {
                Picasso.get().cancelRequest(holder.mChallengeImageView)
                holder.mChallengeImageView.setImageResource(R.drawable.ic_feature_banner_thumb)
            }
            holder.mChallengeImageView.setOnClickListener {
                // The listener replaces any earlier one on a recycled view, and it reads the id
                // from items at tap time using the position captured in this bind.
                UIManager.startChallengeDetailsActivity(context, items[position].id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Only the footer and ad codes get their own layouts, and every other code falls through
        // to row_challenge.
        if (viewType == isProgressItem) {
            val view = LayoutInflater.from(context).inflate(R.layout.footer, parent, false)
            return LoadingViewHolder(view)
        } else if (viewType == isAdsItem) {
            val view = LayoutInflater.from(context).inflate(R.layout.row_mpu_ad_view, parent, false)
            return ViewHolderAds(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.row_challenge, parent, false)
        return ChallengeViewHolder(view)
    }

    /**
     * The count includes footer and ad placeholders, since they sit in the same list as
     * challenges.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
