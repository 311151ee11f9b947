/*
 * Shows a paged list of BulkMatch rows in a RecyclerView: a null entry becomes a loading footer, a
 * matchId of -22 becomes an ad row, and any other entry becomes a match card styled by its
 * matchStatusId. Each constructor installs a scroll listener, on the outer NestedScrollView or on
 * the RecyclerView itself, that calls the OnLoadMoreListener near the end and sets isLoading; that
 * flag stays true until the caller calls setLoaded. A not-started match whose kickoff is still at
 * least predictionsCloseTimeInMinutes away gets two score EditTexts, and their TextWatchers push
 * each edit through appendPrediction into the caller's mUserPredictionBulkItems list. Every other
 * match shows its score, plus any earlier prediction, through checkUserPrediction. Both fullItems
 * and mUserPredictionBulkItems belong to the caller and are read and changed in place, so the
 * caller must notify the adapter after changing fullItems.
 */
package com.renvodex.predictions.ui.champprediction.adapters

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.predict.UserPredictionBulkItem
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.DateManipulationHelper
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso

/**
 * Both constructors' scroll listeners share the paging fields below, and onCreateViewHolder and
 * onBindViewHolder compare the view-type constants against getItemViewType.
 */
@Suppress("unused")
class BulkMatchesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Match type; onCreateViewHolder also falls back to the match layout for any view type it does
     * not recognise.
     */
    private var VIEW_TYPE_MATCH = 0
    private val VIEW_TYPE_LOADING = 1
    private val VIEW_TYPE_AD = 2
    /**
     * firstVisibleItem, lastVisibleItem and totalItemCount are refreshed on each RecyclerView
     * scroll; totalItemCount is also written by the NestedScrollView listener.
     */
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    private val visibleThreshold = 5
    /**
     * True from the moment a load-more request fires; neither listener fires again until the
     * caller resets it with setLoaded after appending the next page.
     */
    var isLoading = false
    /**
     * Pending predictions the user has typed, at most one entry per matchId. appendPrediction
     * edits this list in place, and bind reads it back so typed values survive recycling.
     */
    private lateinit var mUserPredictionBulkItems: ArrayList<UserPredictionBulkItem>
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * Rows to display. When null, getItemCount returns 0, so the !! dereferences in binding and in
     * the TextWatchers are only reached while a list is set.
     */
    private var fullItems: ArrayList<BulkMatch>? = null
    /**
     * When its coverageTypeId is 2, the predict button on an open match is shown only if a
     * prediction already exists, and it reads edit_score rather than edit_prediction.
     */
    private var mChampion: UserChampsPredictGateway? = null
    /** The member whose matches these are; -1 means no member id. */
    private var mMemberSSOId = -1

    /**
     * Minutes before kickoff at which predicting closes; it is truncated to a whole number before
     * being compared. At the default of 0, a match stays editable until its computed time to
     * kickoff drops below zero minutes.
     */
    var predictionsCloseTimeInMinutes = 0f
    /**
     * visibleItemCount and pastVisiblesItems are only used by the NestedScrollView listener.
     */
    private var visibleItemCount = 0
    private var pastVisiblesItems = 0
    /**
     * Used for resources, dialogs, fonts, ad insertion and starting other screens.
     */
    private lateinit var mActivity: Activity

    /**
     * For a RecyclerView placed inside a NestedScrollView, where paging is driven by the outer
     * view's scroll position. The RecyclerView's layoutManager must already be a
     * LinearLayoutManager when this runs.
     */
    constructor(activity: Activity, fullItems: ArrayList<BulkMatch>?,
                mRecyclerView: RecyclerView, nestedScrollView: NestedScrollView,
                mUserPredictionBulkItems: ArrayList<UserPredictionBulkItem>,
                champion: UserChampsPredictGateway?, nMemberSSOId: Int) : super() {
        this.fullItems = fullItems
        mActivity = activity
        this.mUserPredictionBulkItems = mUserPredictionBulkItems
        mChampion = champion
        mMemberSSOId = nMemberSSOId
        // Captured once. A layout manager of another type throws here, and a null one throws at
        // the first bottom-reached scroll.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            // scrolling down and reached the bottom of the content
            if (v.getChildAt(v.childCount - 1) != null) {
                // Fires only while scrolling down with the last child's bottom in view. For
                // example, with a 3000px child and a 1200px viewport it fires once scrollY reaches
                // 1800.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                        scrollY > oldScrollY) {
                    // Example: 10 attached children, first visible at 40 and 50 items in total
                    // gives 10 + 40 >= 50, so one load-more is requested.
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                    if (!isLoading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        mOnLoadMoreListener?.onLoadMore()
                        // Set even when no listener is registered, so paging stays blocked until
                        // setLoaded is called.
                        isLoading = true
                    }
                }
            }
        }
    }

    /**
     * For a RecyclerView that scrolls itself; mRecyclerView must be non-null and use a
     * LinearLayoutManager.
     */
    constructor(activity: Activity, fullItems: ArrayList<BulkMatch>,
                mRecyclerView: RecyclerView?,
                mUserPredictionBulkItems: ArrayList<UserPredictionBulkItem>,
                champion: UserChampsPredictGateway?, nMemberSSOId: Int) : super() {
        this.fullItems = fullItems
        mActivity = activity
        this.mUserPredictionBulkItems = mUserPredictionBulkItems
        mChampion = champion
        mMemberSSOId = nMemberSSOId
        val linearLayoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager?
        mRecyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // dy is not checked, so any onScrolled call that leaves the last item
                        // visible can request the next page.
                        firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        // Example: with 20 items and the last visible position at 19, 20 <= 20
                        // triggers the load.
                        if (!isLoading && totalItemCount <= lastVisibleItem + 1) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener!!.onLoadMore()
                            }
                            isLoading = true
                        }
                    }
                })
    }

    /**
     * Passing null stops the requests; both scroll listeners check for null before calling.
     */
    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener?) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * A null element selects the loading footer, and matchId -22 selects the ad row; every other
     * row is a match card.
     */
    override fun getItemViewType(position: Int): Int {
        return if (fullItems!![position] == null) VIEW_TYPE_LOADING
        else if (fullItems!![position].matchId == -22) VIEW_TYPE_AD
        else VIEW_TYPE_MATCH
    }

    /**
     * Must be called after each page is appended, or no further load-more requests are made.
     */
    fun setLoaded() {
        isLoading = false
    }

    override fun getItemCount(): Int {
        return fullItems?.size ?: 0
    }

    /**
     * Each match holder gets its own pair of TextWatchers, so each watcher's stored position
     * belongs to exactly one holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.footer, parent, false)
            LoadingViewHolder(view)
        } else if (viewType == VIEW_TYPE_MATCH) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_match, parent, false)
            ViewHolderMatch(view, MyHomeTeamEditTextListener(),
                    MyAwayTeamEditTextListener())
        } else if (viewType == VIEW_TYPE_AD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_mpu_ad_view, parent, false)
            ViewHolderAds(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_match, parent, false)
            ViewHolderMatch(view, MyHomeTeamEditTextListener(),
                    MyAwayTeamEditTextListener())
        }
    }

    /**
     * Dispatches on the holder's view type. Only match rows read fullItems, and every bind resets
     * the views a recycled holder may carry from a previous row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_LOADING) {
            (holder as LoadingViewHolder).progressBar
                    .isIndeterminate = true
        } else if (holder.itemViewType == VIEW_TYPE_AD) {
            val adsHolder = holder as ViewHolderAds
            // Clearing first keeps a recycled ad holder from piling up one ad view per bind.
            adsHolder.adsLinearLayout.removeAllViews()
            AdsUtility.addMPU(adsHolder.adsLinearLayout, mActivity)
        } else if (holder.itemViewType == VIEW_TYPE_MATCH) {
            val holderMatch = holder as ViewHolderMatch
            val entryData = fullItems!![position]
            holderMatch.fClubName.text = entryData.homeTeamName
            holderMatch.sClubName.text = entryData.awayTeamName
            // The match date is turned into UTC epoch text and then formatted for the device's
            // locale settings.
            val countryDate = DateManipulationHelper
                    .getCountryDateTimeFromUTC(mActivity,
                            "" + DateManipulationHelper
                            .getEpochTimeUTC(entryData.date), false)
            holderMatch.matchDate.text = countryDate
            holderMatch.matchDate.visibility = View.VISIBLE
            // If formatting throws, the error is swallowed and matchTime keeps the text from its
            // previous binding.
            try {
                holderMatch.matchTime.text = DateManipulationHelper.getDate(entryData.date, "HH:mm")
            } catch (ex: Throwable) {
            }
            // A statusId of 0 or below skips all status and prediction handling, leaving those
            // views as the holder last had them.
            if (entryData.matchStatusId > 0) {
                holderMatch.predictNowRelativeLayout.visibility = View.GONE
                holderMatch.myPredictionsRelativeLayout.visibility = View.GONE
                holderMatch.predictionRemainHoursTextView.visibility = View.GONE
                holderMatch.matchDate.visibility = View.VISIBLE
                holderMatch.matchTime.visibility = View.VISIBLE
                setMatchStatus(holderMatch, entryData)
                // Sends statuses 1, 2 and 11 to the prediction-entry path, 3 to 8 to the live path
                // and 9, 10 and 12 to the finished path. Any other positive id only gets its
                // status badge.
                when (entryData.matchStatusId) {
                    1, 2, 11 -> handleNotStartedMatch(holder, holderMatch, entryData)
                    3, 4, 5, 6, 7, 8 -> handleLiveMatch(holderMatch, entryData)
                    9, 10, 12 -> handleFinishedMatch(holderMatch, entryData)
                }
            }
            // Team logos are loaded by team id, with a placeholder shown until they arrive; fit()
            // scales each image to its ImageView.
            Picasso.get()
                    .load("https://media.example/Photos/Team/Medium/" + entryData.homeTeamId + ".png")
                    .placeholder(R.drawable.ic_thumb_team)
                    .fit()
                    .into(holderMatch.fClubLogo)
            Picasso.get().load("https://media.example/Photos/Team/Medium/" + entryData.awayTeamId + ".png")
                    .placeholder(R.drawable.ic_thumb_team).fit().into(holderMatch.sClubLogo)
            // Listeners are set again on every bind so they capture this row's entryData rather
            // than a recycled row's.
            holderMatch.fClubLogo.setOnClickListener { UIUtilities.openFilGoalTeamProfile(mActivity, entryData.homeTeamId) }
            holderMatch.sClubLogo.setOnClickListener { UIUtilities.openFilGoalTeamProfile(mActivity, entryData.awayTeamId) }
            holderMatch.matchStatisticsImageView.setOnClickListener {
                UIManager.startShowMatchStatisticsActivity(mActivity, entryData.matchId)
            }
        }
    }

    /**
     * Every branch writes matchStatusString in white into the badge. The branches differ in the
     * badge background and in which secondary views they hide: 1, 2 and 11 hide the penalty views
     * and layStatus; 3 to 7 show layStatus with a fixed phase string; 8, 9, 10 and 12 leave the
     * penalty views as they were.
     */
    private fun setMatchStatus(holderMatch: ViewHolderMatch, entryData: BulkMatch) {
        when (entryData.matchStatusId) {
            1 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_not_started)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.layStatus.visibility = View.GONE
            }
            2 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_not_started)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.layStatus.visibility = View.GONE
            }
            3 // First Half
            -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.matchStatus.setText(R.string.status_3_first_half)
                holderMatch.layStatus.visibility = View.VISIBLE
            }
            4 // break
            -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.matchStatus.setText(R.string.status_4_break)
                holderMatch.layStatus.visibility = View.VISIBLE
            }
            5 // Second Half
            -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.matchStatus.setText(R.string.status_5_second_half)
                holderMatch.layStatus.visibility = View.VISIBLE
            }
            6 // first extra
            -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.matchStatus.setText(R.string.status_6_first_extra_half)
                holderMatch.layStatus.visibility = View.VISIBLE
            }
            7 // second extra
            -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.matchStatus.setText(R.string.status_7_second_extra_half)
                holderMatch.layStatus.visibility = View.VISIBLE
            }
            8 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_live)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.layStatus.visibility = View.GONE
            }
            9 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_ended)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.layStatus.visibility = View.GONE
            }
            10 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_ended)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.layStatus.visibility = View.GONE
            }
            // Uses the ended background, even though onBindViewHolder routes status 11 to the
            // not-started path.
            11 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_ended)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.fPenScore.visibility = View.GONE
                holderMatch.sPenScore.visibility = View.GONE
                holderMatch.tvPen.visibility = View.GONE
                holderMatch.layStatus.visibility = View.GONE
            }
            12 -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.setBackgroundResource(R.drawable.round_match_ended)
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.layStatus.visibility = View.GONE
            }
            else -> {
                holderMatch.matchStatusNow.text = entryData.matchStatusString
                holderMatch.matchStatusNow.setTextColor(ContextCompat.getColor(mActivity, R.color.white_bg))
                holderMatch.layStatusNow.visibility = View.VISIBLE
                holderMatch.layStatus.visibility = View.GONE
            }
        }
    }

    /**
     * A null score shows as "0". Scores 10 to 99 shrink to 18sp and scores above 99 to 16sp;
     * scores of 9 or less leave the size the holder already had. It then calls checkUserPrediction
     * so the score text views replace any input fields.
     */
    private fun handleLiveMatch(holderMatch: ViewHolderMatch, entryData: BulkMatch) {
        holderMatch.fClubScore.text = if (entryData.homeTeamScore != null) entryData.homeTeamScore.toString() else "0"
        holderMatch.sClubScore.text = if (entryData.awayTeamScore != null) entryData.awayTeamScore.toString() else "0"
        if (entryData.homeTeamScore != null && entryData.homeTeamScore!! > 0) {
            if (entryData.homeTeamScore!! > 99) {
                holderMatch.fClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (entryData.homeTeamScore!! > 9) {
                holderMatch.fClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        if (entryData.awayTeamScore != null && entryData.awayTeamScore!! > 0) {
            if (entryData.awayTeamScore!! > 99) {
                holderMatch.sClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (entryData.awayTeamScore!! > 9) {
                holderMatch.sClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        checkUserPrediction(mActivity, holderMatch, entryData, mMemberSSOId)
    }

    /**
     * Same score display as the live path, but a score of -1 is also shown as "0". Example:
     * homeTeamScore -1 is first written as "-1", keeps its text size, and is then overwritten with
     * "0".
     */
    private fun handleFinishedMatch(holderMatch: ViewHolderMatch, entryData: BulkMatch) {
        holderMatch.fClubScore.text = if (entryData.homeTeamScore != null) entryData.homeTeamScore.toString() else "0"
        holderMatch.sClubScore.text = if (entryData.awayTeamScore != null) entryData.awayTeamScore.toString() else "0"
        if (entryData.homeTeamScore != null && entryData.homeTeamScore!! > 0) {
            if (entryData.homeTeamScore!! > 99) {
                holderMatch.fClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (entryData.homeTeamScore!! > 9) {
                holderMatch.fClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        if (entryData.awayTeamScore != null && entryData.awayTeamScore!! > 0) {
            if (entryData.awayTeamScore!! > 99) {
                holderMatch.sClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (entryData.awayTeamScore!! > 9) {
                holderMatch.sClubScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        if (entryData.homeTeamScore != null) {
            if (entryData.homeTeamScore == -1) {
                holderMatch.fClubScore.text = "0"
            }
        } else {
            holderMatch.fClubScore.text = "0"
        }
        if (entryData.awayTeamScore != null) {
            if (entryData.awayTeamScore == -1) {
                holderMatch.sClubScore.text = "0"
            }
        } else {
            holderMatch.sClubScore.text = "0"
        }
        checkUserPrediction(mActivity, holderMatch, entryData, mMemberSSOId)
    }

    /**
     * Decides whether the user can still predict. Dashes fill the score slots, and the match
     * becomes read-only once fewer than predictionsCloseTimeInMinutes remain before kickoff.
     */
    private fun handleNotStartedMatch(holder: RecyclerView.ViewHolder, holderMatch: ViewHolderMatch,
                                      entryData: BulkMatch) {
        holderMatch.fClubScore.text = "-"
        holderMatch.sClubScore.text = "-"
        val matchDateWithDeviceTimeZone = DateManipulationHelper.getEpochTimeWithDeviceTimezone(entryData.date)
        // Milliseconds from now until kickoff: the kickoff epoch shifted to the device timezone
        // minus the current UTC time.
        val diff = matchDateWithDeviceTimeZone - DateManipulationHelper.uTCCalendar.time.time
        val diffMinutes = diff / (60 * 1000)
        // Example: with a close time of 60 and kickoff 45 minutes away, 45 < 60, so the match is
        // shown read-only through checkUserPrediction.
        if (diffMinutes < predictionsCloseTimeInMinutes.toInt()) {
            checkUserPrediction(mActivity, holderMatch, entryData, mMemberSSOId)
        } else {
            val viewHolder = holder as ViewHolderMatch
            // Points both watchers at this row so later edits update the matching fullItems entry.
            viewHolder.myHomeTeamEditTextListener.updatePosition(holder.getAdapterPosition())
            viewHolder.myAwayTeamEditTextListener.updatePosition(holder.getAdapterPosition())
            holderMatch.predictNowRelativeLayout.visibility = View.VISIBLE
            holderMatch.predictNowButton.setText(R.string.win_more_points)
            holderMatch.mDividerWinMoreView.visibility = View.VISIBLE
            if (mChampion != null) {
                if (mChampion!!.coverageTypeId == 2) {
                    if (entryData.predictedHomeTeamResult != null &&
                            entryData.predictedAwayTeamResult != null) {
                        holderMatch.predictNowButton.visibility = View.VISIBLE
                        holderMatch.mDividerWinMoreView.visibility = View.VISIBLE
                    } else {
                        holderMatch.predictNowButton.visibility = View.GONE
                        holderMatch.mDividerWinMoreView.visibility = View.GONE
                    }
                } else {
                    holderMatch.predictNowButton.visibility = View.VISIBLE
                    holderMatch.mDividerWinMoreView.visibility = View.VISIBLE
                }
            } else {
                holderMatch.predictNowButton.visibility = View.VISIBLE
                holderMatch.mDividerWinMoreView.visibility = View.VISIBLE
            }
            // With a complete server-side prediction, the scores show as text, and any pending
            // local entry for the match overrides each side. Example: server 1-0 with a local home
            // value of 2 shows 2-0.
            if (entryData.predictedHomeTeamResult != null && entryData.predictedAwayTeamResult != null) {
                holderMatch.fClubScore.text = entryData.predictedHomeTeamResult.toString()
                holderMatch.sClubScore.text = entryData.predictedAwayTeamResult.toString()
                holderMatch.fClubScoreEditText.visibility = View.GONE
                holderMatch.sClubScoreEditText.visibility = View.GONE
                holderMatch.fClubScore.visibility = View.VISIBLE
                holderMatch.sClubScore.visibility = View.VISIBLE
                if (mChampion != null) {
                    if (mChampion!!.coverageTypeId == 2) {
                        holderMatch.predictNowButton.setText(R.string.edit_score)
                    } else {
                        holderMatch.predictNowButton.setText(R.string.edit_prediction)
                    }
                } else {
                    holderMatch.predictNowButton.setText(R.string.edit_prediction)
                }
                for (i in mUserPredictionBulkItems.indices) {
                    if (mUserPredictionBulkItems[i].matchId == entryData.matchId) {
                        if (mUserPredictionBulkItems[i].homeTeamResult != null) {
                            holderMatch.fClubScore.text = "" + mUserPredictionBulkItems[i].homeTeamResult
                        }
                        if (mUserPredictionBulkItems[i].awayTeamResult != null) {
                            holderMatch.sClubScore.text = "" + mUserPredictionBulkItems[i].awayTeamResult
                        }
                        break
                    }
                }
            } else {
                holderMatch.fClubScoreEditText.visibility = View.VISIBLE
                holderMatch.sClubScoreEditText.visibility = View.VISIBLE
                holderMatch.fClubScore.visibility = View.GONE
                holderMatch.sClubScore.visibility = View.GONE
                // The watchers are detached while clearing, so the clear does not reach
                // appendPrediction and erase the pending entry. They are reattached before setText
                // below, so restored values pass back through appendPrediction unchanged.
                holderMatch.fClubScoreEditText.removeTextChangedListener(holderMatch.myHomeTeamEditTextListener)
                holderMatch.sClubScoreEditText.removeTextChangedListener(holderMatch.myAwayTeamEditTextListener)
                holderMatch.fClubScoreEditText.text.clear()
                holderMatch.sClubScoreEditText.text.clear()
                holderMatch.fClubScoreEditText.addTextChangedListener(holderMatch.myHomeTeamEditTextListener)
                holderMatch.sClubScoreEditText.addTextChangedListener(holderMatch.myAwayTeamEditTextListener)
                for (i in mUserPredictionBulkItems.indices) {
                    if (mUserPredictionBulkItems[i].matchId == entryData.matchId) {
                        if (mUserPredictionBulkItems[i].homeTeamResult != null) {
                            holderMatch.fClubScoreEditText.setText("" + mUserPredictionBulkItems[i].homeTeamResult)
                        }
                        if (mUserPredictionBulkItems[i].awayTeamResult != null) {
                            holderMatch.sClubScoreEditText.setText("" + mUserPredictionBulkItems[i].awayTeamResult)
                        }
                        break
                    }
                }
            }
            // Time left before predictions close. Example: kickoff in 200 minutes with a close
            // time of 60 gives 140 minutes, which is 2 hours and the hours text. With 45 minutes
            // left, the hour count is 0 and the minutes text is used. At 12 hours or more the
            // countdown is hidden.
            val diffDeadlineMinutes = diffMinutes - predictionsCloseTimeInMinutes.toLong()
            val diffDeadlineHours = diffDeadlineMinutes / 60
            if (diffDeadlineHours < 12) {
                holderMatch.predictionRemainHoursTextView.visibility = View.VISIBLE
                if (diffDeadlineHours == 0L) {
                    holderMatch.predictionRemainHoursTextView.text = mActivity.getString(R
                            .string.remaining_hours1) + " " + diffDeadlineMinutes + " " +
                            mActivity.getString(R.string.remaining_minutes)
                } else {
                    holderMatch.predictionRemainHoursTextView.text = mActivity.getString(R
                            .string.remaining_hours1) + " " + diffDeadlineHours + " " +
                            mActivity.getString(R.string.remaining_hours2)
                }
                holderMatch.matchDate.visibility = View.VISIBLE
                holderMatch.matchTime.visibility = View.VISIBLE
            } else {
                holderMatch.predictionRemainHoursTextView.visibility = View.GONE
                holderMatch.matchDate.visibility = View.VISIBLE
                holderMatch.matchTime.visibility = View.VISIBLE
            }
            // Opens the win-more screen for this match and its championship.
            holderMatch.predictNowButton.setOnClickListener {
                UIManager.startWinMoreActivityWithoutFlags(mActivity, entryData.matchId, entryData.championshipId)
            }
        }
    }

    /**
     * Footer row; its ProgressBar is set to indeterminate on each bind.
     */
    class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var progressBar: ProgressBar = itemView!!.findViewById(R.id.progressBar)

    }

    /**
     * Watches the home score field. Its position defaults to 0 until handleNotStartedMatch calls
     * updatePosition.
     */
    inner class MyHomeTeamEditTextListener : TextWatcher {
        private var position = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Scores up to 30 are stored, and empty text clears the home side of the entry. Above
            // 30, the field is cleared, a dialog is shown and the cleared value is stored.
            // Example: "45" leaves the home result null.
            if (!TextUtils.isEmpty(s.toString()) && Integer.valueOf(s.toString()) <= 30) {
                appendPrediction(fullItems!![position], s.toString(), null,
                        mUserPredictionBulkItems)
            } else if (!TextUtils.isEmpty(s.toString()) && s.toString() != "null" && Integer.valueOf(s.toString()) > 30) {
                // Clearing here runs afterTextChanged again with empty text, which already clears
                // the stored home result before the call below.
                s.clear()
                UIUtilities.showMessageDialog(mActivity,
                        mActivity.getString(R.string.count_not_allow), false)
                appendPrediction(fullItems!![position], s.toString(), null,
                        mUserPredictionBulkItems)
            } else if (TextUtils.isEmpty(s.toString())) {
                appendPrediction(fullItems!![position], s.toString(), null,
                        mUserPredictionBulkItems)
            }
        }
    }

    /**
     * Mirror of the home watcher for the away field; it passes null for home so only the away side
     * changes.
     */
    inner class MyAwayTeamEditTextListener : TextWatcher {
        private var position = 0

        fun updatePosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (!TextUtils.isEmpty(s.toString()) && Integer.valueOf(s.toString()) <= 30) {
                appendPrediction(fullItems!![position], null, s.toString(),
                        mUserPredictionBulkItems)
            } else if (!TextUtils.isEmpty(s.toString()) && s.toString() != "null" && Integer.valueOf(s.toString()) > 30) {
                s.clear()
                UIUtilities.showMessageDialog(mActivity,
                        mActivity.getString(R.string.count_not_allow), false)
                appendPrediction(fullItems!![position], null, s.toString(),
                        mUserPredictionBulkItems)
            } else if (TextUtils.isEmpty(s.toString())) {
                appendPrediction(fullItems!![position], null, s.toString(),
                        mUserPredictionBulkItems)
            }
        }
    }

    /**
     * Ad row holder; its container is emptied and refilled on every bind.
     */
    inner class ViewHolderAds(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var adsLinearLayout: LinearLayout = convertView.findViewById(R.id.lv_ads)

    }

    /**
     * Looks up every row view once. It attaches the two TextWatchers it is given, which stay
     * attached for the holder's lifetime apart from the detach and reattach in
     * handleNotStartedMatch.
     */
    inner class ViewHolderMatch(itemView: View?,
                                myHomeTeamEditTextListener: MyHomeTeamEditTextListener,
                                myAwayTeamEditTextListener: MyAwayTeamEditTextListener) :
            RecyclerView.ViewHolder(itemView!!) {
        lateinit var fClubName: TextView
        lateinit var sClubName: TextView
        lateinit var fClubScore: TextView
        lateinit var sClubScore: TextView
        lateinit var fPenScore: TextView
        lateinit var sPenScore: TextView
        lateinit var matchStatusNow: TextView
        lateinit var matchStatus: TextView
        lateinit var matchTime: TextView
        lateinit var matchDate: TextView
        lateinit var fClubLogo: ImageView
        lateinit var sClubLogo: ImageView
        lateinit var layStatusNow: FrameLayout
        lateinit var layStatus: FrameLayout
        lateinit var tvPen: TextView
        lateinit var myPredictionsTextView: TextView
        lateinit var myPredictionPointsTextView: TextView
        lateinit var myPredictionPointsDividerView: View
        lateinit var myPredictionPointsTextTextView: TextView
        lateinit var myPredictionDetails: ImageView
        lateinit var myPredictionsRelativeLayout: RelativeLayout
        lateinit var predictNowButton: Button
        lateinit var mDividerWinMoreView: View
        lateinit var predictNowRelativeLayout: RelativeLayout
        lateinit var predictionRemainHoursTextView: TextView
        lateinit var fClubScoreEditText: EditText
        lateinit var sClubScoreEditText: EditText
        lateinit var matchStatisticsImageView: ImageView
        lateinit var myHomeTeamEditTextListener: MyHomeTeamEditTextListener
        lateinit var myAwayTeamEditTextListener: MyAwayTeamEditTextListener

        init {
            fClubName = itemView!!.findViewById(R.id.tv_team1)
            sClubName = itemView.findViewById(R.id.tv_team2)
            fClubScore = itemView.findViewById(R.id.tv_result1)
            sClubScore = itemView.findViewById(R.id.tv_result2)
            fPenScore = itemView.findViewById(R.id.tv_pen_score1)
            sPenScore = itemView.findViewById(R.id.tv_pen_score2)
            matchStatusNow = itemView.findViewById(R.id.tv_match_status_now)
            matchStatus = itemView.findViewById(R.id.tv_match_status)
            matchTime = itemView.findViewById(R.id.tv_time)
            matchDate = itemView.findViewById(R.id.tv_date)
            fClubLogo = itemView.findViewById(R.id.logo_team1)
            sClubLogo = itemView.findViewById(R.id.logo_team2)
            layStatusNow = itemView.findViewById(R.id.lay_status_now)
            layStatus = itemView.findViewById(R.id.lay_status_current)
            tvPen = itemView.findViewById(R.id.tv_pen)
            myPredictionsTextView = itemView.findViewById(R.id.tv_my_prediction)
            myPredictionPointsTextView = itemView.findViewById(R.id.tv_points)
            myPredictionPointsDividerView =
                itemView.findViewById(R.id.v_divider_points)
            myPredictionPointsTextTextView =
                itemView.findViewById(R.id.tv_points_text)
            myPredictionDetails =
                itemView.findViewById(R.id.iv_prediction_details)
            myPredictionsRelativeLayout = itemView.findViewById(R.id.rl_my_prediction)
            predictNowButton = itemView.findViewById(R.id.btn_win_more_points)
            mDividerWinMoreView = itemView.findViewById(R.id.v_divider_win_more)
            predictNowRelativeLayout = itemView.findViewById(R.id.rl_predict_now)
            predictionRemainHoursTextView =
                itemView.findViewById(R.id.tv_remain_hours)
            fClubScoreEditText = itemView.findViewById(R.id.et_result1)
            sClubScoreEditText = itemView.findViewById(R.id.et_result2)
            matchStatisticsImageView = itemView.findViewById(R.id.iv_match_statistics)
            // Both the read-only score views and the editable score fields use the bold font, so
            // switching between them keeps the same look.
            UIUtilities.setBoldFont(mActivity, fClubScore)
            UIUtilities.setBoldFont(mActivity, sClubScore)
            UIUtilities.setBoldFont(mActivity, fClubScoreEditText)
            UIUtilities.setBoldFont(mActivity, sClubScoreEditText)
            this.myHomeTeamEditTextListener = myHomeTeamEditTextListener
            fClubScoreEditText.addTextChangedListener(myHomeTeamEditTextListener)
            this.myAwayTeamEditTextListener = myAwayTeamEditTextListener
            sClubScoreEditText.addTextChangedListener(myAwayTeamEditTextListener)
        }
    }

    /**
     * Static helpers, so all the state they use is passed in as parameters.
     */
    companion object {
        /**
         * Merges one side of a typed score into the list of pending predictions. A null argument
         * leaves that side as it was, empty text clears it, and other text is parsed. The entry is
         * removed once both sides are null. Example: home "2" adds {home 2}, a later away "" keeps
         * {home 2}, and then home "" removes the entry.
         */
        private fun appendPrediction(match: BulkMatch, homeResult: String?, awayResult: String?,
                                     mUserPredictionBulkItems: ArrayList<UserPredictionBulkItem>) {
            var itemIndex = -1
            var item = UserPredictionBulkItem()
            for (i in mUserPredictionBulkItems.indices) {
                if (match.matchId == mUserPredictionBulkItems[i].matchId) {
                    itemIndex = i
                    // This is the list's own object, so the field writes below change the list
                    // entry directly.
                    item = mUserPredictionBulkItems[i]
                    break
                }
            }
            // Match identifiers are copied on every edit, so a new item carries everything needed
            // to submit it.
            item.matchId = match.matchId
            item.homeTeamId = match.homeTeamId
            item.awayTeamId = match.awayTeamId
            item.championshipId = match.championshipId

            if (match.roundId != null) {
                item.roundId = match.roundId
            } else {
                item.roundId = null
            }
            if (homeResult != null) {
                if (TextUtils.isEmpty(homeResult))
                    item.homeTeamResult = null
                else
                    item.homeTeamResult = Integer.parseInt(homeResult)
            }
            if (awayResult != null) {
                if (TextUtils.isEmpty(awayResult))
                    item.awayTeamResult = null
                else
                    item.awayTeamResult = Integer.parseInt(awayResult)
            }
            // An entry is added only when at least one side has a value.
            if (item.homeTeamResult == null && item.awayTeamResult == null) {
                if (itemIndex != -1) {
                    mUserPredictionBulkItems.removeAt(itemIndex)
                }
            } else {
                if (itemIndex == -1) {
                    mUserPredictionBulkItems.add(item)
                } else {
                    mUserPredictionBulkItems[itemIndex] = item
                }
            }
        }

        /**
         * Switches a row to read-only: it hides the input fields and the predict section and shows
         * the score text views. Then it shows the user's earlier prediction as home-away, but only
         * when both predicted values are present.
         */
        private fun checkUserPrediction(mActivity: Activity, holderMatch: ViewHolderMatch,
                                        match: BulkMatch, mMemberSSOId: Int) {
            holderMatch.predictNowRelativeLayout.visibility = View.GONE
            holderMatch.fClubScoreEditText.visibility = View.GONE
            holderMatch.sClubScoreEditText.visibility = View.GONE
            holderMatch.fClubScore.visibility = View.VISIBLE
            holderMatch.sClubScore.visibility = View.VISIBLE
            if (match.predictedHomeTeamResult != null && match.predictedAwayTeamResult != null) {
                holderMatch.myPredictionsRelativeLayout.visibility = View.VISIBLE
                holderMatch.myPredictionsTextView.text = mActivity.getString(R
                        .string.my_previous_prediction) + match.predictedHomeTeamResult +
                        "-" + match.predictedAwayTeamResult
                // Points and the details links appear only for status 9. Other statuses hide them
                // with INVISIBLE, which keeps the layout space.
                if (match.matchStatusId == 9) {
                    holderMatch.myPredictionPointsTextView.text = "" + match.score
                    holderMatch.myPredictionDetails.setOnClickListener {
                        // A member id of -1 opens the prediction screen without a member argument.
                        if (mMemberSSOId != -1) {
                            UIManager.startShowUserPredictionInMatchActivity(
                                mActivity, match.matchId, false, mMemberSSOId)
                        } else {
                            UIManager.startShowUserPredictionInMatchActivity(
                                mActivity, match.matchId, false)
                        }
                    }
                    holderMatch.myPredictionPointsTextTextView.setOnClickListener {
                        if (mMemberSSOId != -1) {
                            UIManager.startShowUserPredictionInMatchActivity(
                                mActivity, match.matchId, false, mMemberSSOId)
                        } else {
                            UIManager.startShowUserPredictionInMatchActivity(
                                mActivity, match.matchId, false)
                        }
                    }
                    holderMatch.myPredictionPointsDividerView.visibility = View.VISIBLE
                    holderMatch.myPredictionPointsTextView.visibility = View.VISIBLE
                    holderMatch.myPredictionPointsTextTextView.visibility = View.VISIBLE
                    holderMatch.myPredictionsRelativeLayout.visibility = View.VISIBLE
                } else {
                    holderMatch.myPredictionDetails.visibility = View.INVISIBLE
                    holderMatch.myPredictionPointsDividerView.visibility = View.INVISIBLE
                    holderMatch.myPredictionPointsTextView.visibility = View.INVISIBLE
                    holderMatch.myPredictionPointsTextTextView.visibility = View.INVISIBLE
                }
            } else {
                // A prediction with only one side set is treated as no prediction.
                holderMatch.myPredictionsRelativeLayout.visibility = View.GONE
            }
        }

    }
}
