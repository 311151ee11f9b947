package com.renvodex.predictions.ui.customviews

/**
 * Interface for handling load more callback
 */
interface OnLoadMoreListener {
    /**
     * Called when the list needs its next page of items.
     */
    fun onLoadMore()
}
