package com.renvodex.predictions.ui.customviews.autoscrollpager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of icons, one per page of a ViewPager whose adapter is an IconPagerAdapter; the icon of
 * the current page is the selected one.
 */
class IconPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Builds the icons from the pager's adapter, which has to be set first, and moves the pager to
     * initialPosition.
     */
    fun setViewPager(view: ViewPager, initialPosition: Int) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = view
        view.addOnPageChangeListener(this)
        addIcons()
        view.currentItem = initialPosition
        // Moving to the page the pager is already on fires no page change, so the icon is set here.
        selectIcon(view.currentItem)
    }

    private fun addIcons() {
        removeAllViews()
        // An adapter that is not an IconPagerAdapter leaves the indicator empty.
        val adapter = viewPager?.adapter as? IconPagerAdapter ?: return
        val margin = (4 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.getCount()) {
            val icon = ImageView(context)
            icon.setImageResource(adapter.getIconResId(i))
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            addView(icon, params)
        }
    }

    private fun selectIcon(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == position
        }
    }

    override fun onPageSelected(position: Int) {
        selectIcon(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
