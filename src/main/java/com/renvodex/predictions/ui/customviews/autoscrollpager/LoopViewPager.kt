package com.renvodex.predictions.ui.customviews.autoscrollpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns its pages by itself every interval while it is attached, going round
 * from the last page back to the first (or the other way for LEFT).
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * LEFT moves to the previous page on each turn, RIGHT to the next one.
     */
    var direction = RIGHT

    private var autoScrollInterval = DEFAULT_INTERVAL
    private var durationFactor = 1.0

    // True only while an automatic turn starts its scroll, so a user's swipe keeps its own speed.
    private var isAutoScrolling = false

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            turnPage()
            postDelayed(this, autoScrollInterval)
        }
    }

    init {
        // ViewPager has no setter for its scroller, so a slower one is put in its private field.
        // If that fails the pager keeps its normal scroll speed.
        try {
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, DurationScroller(context, interpolatorField.get(null) as Interpolator?))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Time between two automatic turns, in milliseconds.
     */
    fun setInterval(interval: Long) {
        autoScrollInterval = interval
        restartAutoScroll()
    }

    /**
     * Multiplies the duration of the automatic turns; 3.0 makes each turn three times slower.
     */
    fun setScrollDurationFactor(scrollDurationFactor: Double) {
        durationFactor = scrollDurationFactor
    }

    private fun turnPage() {
        val count = adapter?.count ?: return
        if (count < 2) return
        var next = if (direction == LEFT) currentItem - 1 else currentItem + 1
        // Going round jumps straight to the other end instead of scrolling over every page.
        val isWrapping = next < 0 || next >= count
        if (next < 0) next = count - 1 else if (next >= count) next = 0
        isAutoScrolling = true
        setCurrentItem(next, !isWrapping)
        isAutoScrolling = false
    }

    private fun restartAutoScroll() {
        removeCallbacks(autoScrollRunnable)
        if (isAttachedToWindow) {
            postDelayed(autoScrollRunnable, autoScrollInterval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Turning stops while a finger is down and starts a full interval again once it is lifted.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(autoScrollRunnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartAutoScroll()
        }
        return super.dispatchTouchEvent(ev)
    }

    private inner class DurationScroller(context: Context, interpolator: Interpolator?) :
        Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            val factor = if (isAutoScrolling) durationFactor else 1.0
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }

    companion object {
        const val LEFT = 0
        const val RIGHT = 1
        const val DEFAULT_INTERVAL = 1500L
    }
}
