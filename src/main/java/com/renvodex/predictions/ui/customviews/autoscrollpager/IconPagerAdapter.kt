package com.renvodex.predictions.ui.customviews.autoscrollpager

/**
 * Implemented by a pager adapter whose pages each have an icon in an IconPageIndicator.
 */
interface IconPagerAdapter {
    /**
     * Drawable of the indicator icon for the page at index; a selector lets the current page show
     * its selected state.
     */
    fun getIconResId(index: Int): Int

    /**
     * Number of pages, the same count the pager adapter reports.
     */
    fun getCount(): Int
}
