/*
 * A compound view that inflates one layout holding a title, a points value with its hint, and two
 * vertical lists for home and away entries, and lets callers fill each part. Every constructor
 * routes through init, which inflates the layout, caches the child views and sets the points
 * visibility once. The setters ignore null input and leave the earlier content as it was.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R

class MatchEventScoreDetailsItemCustomComponent : RelativeLayout {

    var titleText: TextView? = null
    var pointsText: TextView? = null
    var pointsHintText: TextView? = null
    var homeList: RecyclerView? = null
    var awayList: RecyclerView? = null

    // Only read while inflating; changing it later does not update the points views
    var isViewMyPredictionOnly: Boolean = false

    /**
     * The flag is assigned before init because init reads it once to hide or show the points
     * views; the XML constructors leave it false, so points stay visible.
     */
    constructor(context: Context, isViewMyPredictionOnly: Boolean) : super(context) {
        this.isViewMyPredictionOnly = isViewMyPredictionOnly
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.item_match_event_score_details_component, this)
        // Each cast throws if the inflated layout lacks this id or holds another view type there.
        titleText = findViewById<View>(R.id.title_text) as TextView
        pointsText = findViewById<View>(R.id.points_text) as TextView
        pointsHintText = findViewById<View>(R.id.tv_points_hint) as TextView
        homeList = findViewById<View>(R.id.home_events) as RecyclerView
        awayList = findViewById<View>(R.id.away_events) as RecyclerView
        if (isViewMyPredictionOnly) {
            pointsText!!.visibility = GONE
            pointsHintText!!.visibility = GONE
        } else {
            pointsText!!.visibility = VISIBLE
            pointsHintText!!.visibility = VISIBLE
        }
    }

    fun setTitle(title: String?) {
        if (titleText != null && title != null) {
            titleText!!.text = title
        }
    }

    /**
     * Writes the number as decimal text, so 12 shows "12"; this still runs when the points view is
     * hidden.
     */
    fun setTitlePoints(points: Int) {
        if (pointsText != null) {
            pointsText!!.text = points.toString()
        }
    }

    /**
     * Every call attaches a new vertical LinearLayoutManager and DefaultItemAnimator, and turns
     * off nested scrolling with a scrolling parent; a null adapter keeps the one already set.
     */
    fun setHomeListAdapter(homeListAdapter: RecyclerView.Adapter<*>?) {
        if (homeList != null && homeListAdapter != null) {
            homeList!!.adapter = homeListAdapter
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            homeList!!.setLayoutManager(linearLayoutManager)
            homeList!!.itemAnimator = DefaultItemAnimator()
            homeList!!.isNestedScrollingEnabled = false
        }
    }

    /**
     * Mirrors setHomeListAdapter for the away list, with the same null handling.
     */
    fun setAwayListAdapter(awayListAdapter: RecyclerView.Adapter<*>?) {
        if (awayList != null && awayListAdapter != null) {
            awayList!!.adapter = awayListAdapter
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            awayList!!.setLayoutManager(linearLayoutManager)
            awayList!!.itemAnimator = DefaultItemAnimator()
            awayList!!.isNestedScrollingEnabled = false
        }
    }

}
