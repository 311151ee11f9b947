/*
 * Supplies the pages of a banner ViewPager, one per ChallengeDetails. Each page is inflated from a
 * row layout, shows challengeImageMobile and opens challenge details on tap. instantiateItem adds
 * the view to the container and returns it as the page key, so isViewFromObject can compare by
 * identity and destroyItem removes that same view. Both of those cast to RelativeLayout, so the
 * row's root must be one. getIconResId gives the same selector to every page indicator.
 */
package com.renvodex.predictions.ui.home.adapters

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.ui.customviews.autoscrollpager.IconPagerAdapter
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import java.util.ArrayList

class FeatureBannerAdapter(private val context: Context, private val specialSectionBanners: ArrayList<ChallengeDetails>) : PagerAdapter(), IconPagerAdapter {

    private val mLayoutInflater: LayoutInflater

    init {
        // The inflater is fetched once from the context's system service and reused for every
        // page.
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        // The pager calls getCount often, so this logs on each call.
        Log.e("QP", "adapter : " + specialSectionBanners.size + " ")
        return specialSectionBanners.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.row_feature_banner, container, false)
        val item = specialSectionBanners[position]
        val imageView = itemView.findViewById<View>(R.id.topNewsImage) as ImageView
        // `item` is captured per page, so each banner opens its own challenge id.
        imageView.setOnClickListener { v -> UIManager.startChallengeDetailsActivity(context, item.id) }

        // With no image URL, Picasso is skipped and the ImageView keeps whatever the layout gives
        // it.
        if (item.challengeImageMobile != null && !TextUtils.isEmpty(item.challengeImageMobile)) {
            Picasso.get()
                    .load(item.challengeImageMobile)
                    .placeholder(R.drawable.ic_feature_banner_thumb)
                    .fit()
                    .into(imageView)
        }

        // PagerAdapter requires instantiateItem to attach the page itself; the returned view is
        // the key that destroyItem later receives.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as RelativeLayout)
    }

    override fun getIconResId(index: Int): Int {
        return R.drawable.indicator_selector
    }
}
