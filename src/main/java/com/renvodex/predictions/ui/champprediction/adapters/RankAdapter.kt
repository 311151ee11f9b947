/*
 * Shows a paged leaderboard of UserRankPredict entries in a RecyclerView, with three row kinds
 * chosen per entry by getItemViewType: rank rows, loading footers and MPU ad rows. Each
 * constructor stores the list and the signed-in SSO account, then attaches a scroll listener to
 * either the RecyclerView or an enclosing NestedScrollView. That listener calls the
 * OnLoadMoreListener once the end is reached and sets isLoading, and the caller must call
 * setLoaded after appending a page so the next one can be requested. Row 0 of a non-group list
 * also carries a header panel with the signed-in user's rank, score, name and picture, or a banner
 * ad. In group mode, a group owner can swipe open other members' rows to call the delete-member
 * service, which removes the entry and rebinds the list.
 */
package com.renvodex.predictions.ui.champprediction.adapters

import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.renvodex.predictions.R
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predict.UserRankPredict
import com.renvodex.predictions.engine.servicefactory.RequestListener
import com.renvodex.predictions.engine.servicefactory.ServiceFactory
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.requests.DeleteUserRequest
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.UIManager
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Hashtable

/**
 * fullItems holds the same list object the caller passed in, not a copy, so the delete handler
 * below removes entries from the caller's list directly.
 */
class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These three ids must stay distinct, because onCreateViewHolder and onBindViewHolder both
     * switch on them to pick the layout and the binding branch.
     */
    private var VIEW_TYPE_RANK: Int = 0
    private val VIEW_TYPE_LOADING = 1
    private val VIEW_TYPE_AD = 2
    /**
     * Scroll bookkeeping written and read within a single listener call; none of these values is
     * meant to carry over between scroll events.
     */
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var pastVisiblesItems: Int = 0
    private val visibleThreshold = 5
    /**
     * Stores the open or closed state of each SwipeRevealLayout under a string key, here the row
     * position. Each constructor sets it to allow only one open row at a time.
     */
    val viewBinderHelper = ViewBinderHelper()
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    /**
     * Guard against repeated page requests: the scroll listeners set it to true after calling
     * onLoadMore, and only setLoaded sets it back to false.
     */
    var isLoading: Boolean = false
    /**
     * Entries may be null; a null entry, or one with isLoadMore set, renders as a loading footer.
     * A null list gives an item count of 0.
     */
    var fullItems: ArrayList<UserRankPredict?>? = null
    lateinit var mActivity: Activity
    /**
     * Together these pick the header for row 0: with mIsFromGroup there is none, otherwise
     * mIsFromChallenge chooses between the current-user panel and a banner ad.
     */
    private var mIsFromGroup: Boolean = false
    private var mIsFromChallenge: Boolean = false
    /**
     * Shown while a delete-member request is in flight and hidden when it ends. The first three
     * constructors take it from the caller; the fourth leaves it null.
     */
    var progressBar: ProgressBar? = null
    private var ssoAccount: SSOAccount? = null
    var mGroupId: Int = 0
    /**
     * Rank and score shown in the row-0 user panel. Only the fourth constructor sets them; the
     * others leave them null.
     */
    var mCurrentUserRank: Int? = null
    var mCurrentUserScore: Int? = null
    /**
     * Id of the group owner. mIsGroupOwner becomes true only when this matches the signed-in
     * user's id, and swipe-to-remove is offered only then.
     */
    private var mOwnerSSoUserId: Int = 0
    private var mIsGroupOwner: Boolean = false

    /**
     * Challenge mode paged by the RecyclerView's own scrolling. mCurrentUserRank and
     * mCurrentUserScore stay null here.
     */
    constructor(activity: Activity, fullItems: ArrayList<UserRankPredict?>?, mRecyclerView: RecyclerView, progressBar: ProgressBar?) : super() {
        this.fullItems = fullItems
        mActivity = activity
        mIsFromGroup = false
        mIsFromChallenge = true
        this.progressBar = progressBar
        ssoAccount = Utils.getSsoAccount(mActivity)

        // The layout manager is read once, at construction. The RecyclerView must already have a
        // LinearLayoutManager set, because the listener dereferences this captured value with !!.
        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Requests a page once the last visible row is the last item. Example: 20 items
                // with index 19 visible gives 20 <= 20, so it fires. isLoading is set even when no
                // listener is registered.
                if (!isLoading && totalItemCount <= lastVisibleItem + 1) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    // Set after onLoadMore returns, so a setLoaded call made synchronously inside
                    // onLoadMore is overwritten; the flag has to be cleared after this point.
                    isLoading = true
                }
            }
        })
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Same challenge mode, but paging follows the outer NestedScrollView instead of the
     * RecyclerView's own scroll events.
     */
    constructor(activity: Activity, fullItems: ArrayList<UserRankPredict?>?, mRecyclerView: RecyclerView, progressBar: ProgressBar?, mNestedScrollView: NestedScrollView) : super() {
        this.fullItems = fullItems
        mActivity = activity
        mIsFromGroup = false
        mIsFromChallenge = true
        this.progressBar = progressBar
        ssoAccount = Utils.getSsoAccount(mActivity)

        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager?
        mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Fires only at the bottom while scrolling down. Example: a content child of 3000
                // px in a 1200 px viewport needs scrollY >= 1800, plus scrollY greater than
                // oldScrollY.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    // Example: 8 attached children starting at position 12 against 20 items gives
                    // 8 + 12 >= 20, so a page is requested.
                    if (!isLoading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
            }
        })
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Group or plain mode; mIsFromChallenge stays false. mRecyclerView must not be null despite
     * its type. A null mNestedScrollView leaves the list without any load-more listener.
     */
    constructor(activity: Activity, fullItems: ArrayList<UserRankPredict?>?, mRecyclerView: RecyclerView?, progressBar: ProgressBar?, mNestedScrollView: NestedScrollView?, groupId: Int, ownerSSoUserId: Int, isFromGroup: Boolean) : super() {
        this.fullItems = fullItems
        mActivity = activity
        mGroupId = groupId
        mIsFromGroup = isFromGroup
        this.progressBar = progressBar
        mOwnerSSoUserId = ownerSSoUserId
        ssoAccount = Utils.getSsoAccount(mActivity)

        // Marks the signed-in user as group owner when their id equals ownerSSoUserId, which
        // enables swipe-to-remove on other members' rows.
        if (mOwnerSSoUserId == Utils.getSsoUserId(mActivity).toInt()) {
            mIsGroupOwner = true
        }

        val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager?
        mNestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v.getChildAt(v.childCount - 1) != null) {
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                    if (!isLoading && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        if (mOnLoadMoreListener != null) {
                            mOnLoadMoreListener!!.onLoadMore()
                        }
                        isLoading = true
                    }
                }
            }
        })
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Challenge or plain list that carries the signed-in user's rank and score for the row-0
     * panel, paged by RecyclerView scrolling. progressBar stays null here.
     */
    constructor(activity: Activity, fullItems: ArrayList<UserRankPredict?>?, mRecyclerView: RecyclerView?, currentUserRank: Int?, currentUserScore: Int?, isFromChallenge: Boolean) : super() {
        this.fullItems = fullItems
        mActivity = activity
        mCurrentUserRank = currentUserRank
        mCurrentUserScore = currentUserScore
        mIsFromChallenge = isFromChallenge
        ssoAccount = Utils.getSsoAccount(mActivity)

        val layoutManager = mRecyclerView!!.layoutManager as LinearLayoutManager?
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + 1) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener!!.onLoadMore()
                    }
                    isLoading = true
                }
            }
        })
        viewBinderHelper.setOpenOnlyOne(true)
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener?) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    /**
     * A null entry or isLoadMore gives LOADING; otherwise isAds gives AD, else RANK. isLoadMore
     * wins over isAds when both are set.
     */
    override fun getItemViewType(position: Int): Int {
        var type: Int
        if (fullItems!![position] != null) {
            if (!fullItems!![position]!!.isLoadMore) {
                if (fullItems!![position]!!.isAds) {
                    type = VIEW_TYPE_AD
                } else {
                    type = VIEW_TYPE_RANK
                }
            } else {
                type = VIEW_TYPE_LOADING
            }
        } else {
            type = VIEW_TYPE_LOADING
        }
        return type
    }

    /**
     * Must be called once a requested page has been added; until then the scroll listeners never
     * call onLoadMore again.
     */
    fun setLoaded() {
        isLoading = false
    }

    override fun getItemCount(): Int {
        return if (fullItems == null) 0 else fullItems!!.size
    }


    /**
     * Any unrecognised view type falls back to a rank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        val v1: View

        if (viewType == VIEW_TYPE_LOADING) {
            v1 = inflater.inflate(R.layout.footer, parent, false)
            viewHolder = LoadingViewHolder(v1)
        } else if (viewType == VIEW_TYPE_RANK) {
            v1 = inflater.inflate(R.layout.row_rank, parent, false)
            viewHolder = RankViewHolder(v1)
        } else if (viewType == VIEW_TYPE_AD) {
            v1 = inflater.inflate(R.layout.row_mpu_ad_view, parent, false)
            viewHolder = ViewHolderAds(v1)
        } else {
            v1 = inflater.inflate(R.layout.row_rank, parent, false)
            viewHolder = RankViewHolder(v1)
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_LOADING -> {
                // This local shadows the adapter's progressBar field and refers to the footer's
                // own spinner.
                val progressBar = (holder as LoadingViewHolder).progressBar
                progressBar!!.isIndeterminate = true
            }
            VIEW_TYPE_AD -> {
                val adsViewHolder: ViewHolderAds = holder as ViewHolderAds
                // Holders are recycled, so the container is emptied before the MPU is added;
                // otherwise ad views from earlier binds would pile up.
                adsViewHolder.adsLinearLayout!!.removeAllViews()
                AdsUtility.addMPU(adsViewHolder.adsLinearLayout!!, mActivity)
            }
            VIEW_TYPE_RANK -> {
                val viewHolder = (holder as RankViewHolder)

                // Only row 0 of a non-group list gets a header: the current-user panel in
                // challenge mode, a banner ad otherwise.
                if (position == 0 && !mIsFromGroup) {
                    if (mIsFromChallenge) {
                        viewHolder.mSectionTitleTextView!!.text = mActivity.getString(R.string.rank_in_challenge)
                        viewHolder.mUserRelativeLayout!!.visibility = View.GONE
                        if (position == 0) {
                            viewHolder.mItemRelativeView!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.highlight_rank_bg))
                            viewHolder.mHeaderChallengeRelativeView!!.visibility = View.VISIBLE
                            viewHolder.mUserRelativeLayout!!.visibility = View.VISIBLE
                            // The panel is filled only for a positive rank, and mCurrentUserRank
                            // must be non-null at this point.
                            if (mCurrentUserRank!! > 0) {
                                viewHolder.mUserRelativeLayout!!.visibility = View.VISIBLE
                                viewHolder.mNoUserRankLinearLayout!!.visibility = View.GONE
                                viewHolder.mUserRankRelativeLayout!!.visibility = View.VISIBLE
                                viewHolder.mRankLinearLayout!!.visibility = View.VISIBLE
                                viewHolder.mUserUsernameTextView!!.visibility = View.VISIBLE
                                viewHolder.mUserRankHeaderRelativeLayout!!.visibility = View.GONE
                                mCurrentUserRank?.let {
                                    viewHolder.mUserRankTextView!!.text = mCurrentUserRank.toString()
                                }
                                mCurrentUserScore?.let {
                                    viewHolder.mUserScoreTextView!!.text = mCurrentUserScore.toString()
                                }

                                // Display name is first name, then a space and the last name, each
                                // only if non-empty; e.g. "Ana" and "Ruiz" give "Ana Ruiz".
                                // userName is used only when the result is still empty.
                                ssoAccount?.let {
                                    var name = ""
                                    if (ssoAccount!!.firstName != null) {
                                        if (!TextUtils.isEmpty(ssoAccount!!.firstName))
                                            name += ssoAccount!!.firstName
                                    }
                                    if (ssoAccount!!.lastName != null) {
                                        if (!TextUtils.isEmpty(ssoAccount!!.lastName))
                                            name += " " + ssoAccount!!.lastName
                                    }
                                    if (name == "") {
                                        if (ssoAccount!!.userName != null) {
                                            if (!TextUtils.isEmpty(ssoAccount!!.userName))
                                                name = ssoAccount!!.userName!!
                                        }
                                    }

                                    viewHolder.mUserUsernameTextView!!.text = name
                                    if (ssoAccount!!.picture != null) {
                                        if (!TextUtils.isEmpty(ssoAccount!!.picture)) {
                                            Log.d("mouso", "0 " + ssoAccount!!.picture)
                                            // Loads the account picture into the circular user
                                            // image, showing ic_logo until it arrives.
                                            Picasso.get().load(ssoAccount!!.picture)
                                                    .placeholder(R.drawable.ic_logo)
                                                    .fit()
                                                    .into(viewHolder.mUserRankmageView)
                                        }
                                    }
                                }
                            }
                        } else {
                            viewHolder.mItemRelativeView!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.champ_bg))
                            viewHolder.mHeaderChallengeRelativeView!!.visibility = View.GONE
                        }
                    } else {
                        // Banner branch for non-challenge lists. A new banner is added to mAdsView
                        // each time row 0 is bound.
                        AdsUtility.addBanner(viewHolder.mAdsView!!, mActivity)
                        viewHolder.mAdsCustomView!!.visibility = View.VISIBLE
                        viewHolder.mUserRankHeaderRelativeLayout!!.visibility = View.VISIBLE
                        viewHolder.mUserRelativeLayout!!.visibility = View.VISIBLE
                        // The rank panel is shown unless the rank is exactly 0. A null rank also
                        // takes this branch and leaves the rank and score texts as they were; a
                        // rank of 0 shows the no-rank layout.
                        if (mCurrentUserRank == null || mCurrentUserRank != 0) {
                            viewHolder.mNoUserRankLinearLayout!!.visibility = View.GONE
                            viewHolder.mUserRankRelativeLayout!!.visibility = View.VISIBLE
                            viewHolder.mUserUsernameTextView!!.visibility = View.VISIBLE
                            viewHolder.mRankLinearLayout!!.visibility = View.VISIBLE
                            mCurrentUserRank?.let {
                                viewHolder.mUserRankTextView!!.text = mCurrentUserRank.toString()
                            }
                            mCurrentUserScore?.let {
                                viewHolder.mUserScoreTextView!!.text = mCurrentUserScore.toString()
                            }

                            ssoAccount?.let {
                                var name = ""
                                if (ssoAccount!!.firstName != null) {
                                    if (!TextUtils.isEmpty(ssoAccount!!.firstName))
                                        name += ssoAccount!!.firstName
                                }
                                if (ssoAccount!!.lastName != null) {
                                    if (!TextUtils.isEmpty(ssoAccount!!.lastName))
                                        name += " " + ssoAccount!!.lastName
                                }
                                if (name == "") {
                                    if (ssoAccount!!.userName != null) {
                                        if (!TextUtils.isEmpty(ssoAccount!!.userName))
                                            name = ssoAccount!!.userName!!
                                    }
                                }

                                viewHolder.mUserUsernameTextView!!.text = name
                                if (ssoAccount!!.picture != null) {
                                    if (!TextUtils.isEmpty(ssoAccount!!.picture))
                                        // Same picture load as the challenge header, but with
                                        // ic_thumb_user as the placeholder.
                                        Picasso.get().load(ssoAccount!!.picture)
                                                .placeholder(R.drawable.ic_thumb_user)
                                                .fit()
                                                .into(viewHolder.mUserRankmageView)
                                }
                            }
                        } else {
                            // Rank of 0: the no-rank message replaces the user's rank details.
                            viewHolder.mRankLinearLayout!!.visibility = View.VISIBLE
                            viewHolder.mNoUserRankLinearLayout!!.visibility = View.VISIBLE
                            viewHolder.mUserRankRelativeLayout!!.visibility = View.GONE
                        }
                    }
                } else {
                    // Group lists, and rows after 0, have no user panel. Row 0 still gets the
                    // highlight colour and the challenge header strip.
                    viewHolder.mUserRelativeLayout!!.visibility = View.GONE
                    if (position == 0) {
                        viewHolder.mItemRelativeView!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.highlight_rank_bg))
                        viewHolder.mHeaderChallengeRelativeView!!.visibility = View.VISIBLE
                    } else {
                        viewHolder.mItemRelativeView!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.champ_bg))
                        viewHolder.mHeaderChallengeRelativeView!!.visibility = View.GONE
                    }
                }

                // Non-null here, because getItemViewType returns RANK only for non-null entries.
                val rank = fullItems!![position]

                // Swipe-to-remove only in group mode, only for the owner, and never on the owner's
                // own row. The swipe state is keyed by the row position.
                if (mIsFromGroup && mIsGroupOwner && mOwnerSSoUserId != rank!!.ssoUserId) {
                    viewBinderHelper.bind(viewHolder.swipeRevealLayout, position.toString() + "");
                    // The background view revealed by swiping acts as the remove button; each tap
                    // sends one delete request.
                    viewHolder.mRemoveRelativeView!!.setOnClickListener {
                        progressBar!!.visibility = View.VISIBLE
                        // 27: delete-member service
                        ServiceFactory().callServiceWithPredictAuthToken(27, object : RequestListener {
                            // Builds the request body: the group id and member id serialized by
                            // Gson under the "DATA" key.
                            override fun getUiData(serviceId: Int): Hashtable<String, String> {
                                val uiData = Hashtable<String, String>()
                                var request = DeleteUserRequest()
                                request.setGroupId(mGroupId)
                                // The member id is taken from the entry bound to this row, so
                                // later list changes do not affect which member is sent.
                                request.setSsoUserId(rank!!.ssoUserId)
                                uiData.put("DATA", Gson().toJson(request))
                                return uiData
                            }

                            // A GroupDetails result marks success; the row is closed before the
                            // list changes so the position key still refers to it.
                            override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                                if (data is GroupDetails) {
                                    progressBar!!.visibility = View.GONE
                                    viewBinderHelper.closeLayout(position.toString() + "")
                                    // Removes the entry bound to this row, then rebinds
                                    // everything. This also refreshes the position-based swipe
                                    // keys.
                                    fullItems!!.remove(rank)
                                    notifyDataSetChanged()
                                }
                            }

                            // On failure the entry stays in the list and a reload error toast is
                            // shown.
                            override fun handleException(statusCode: Int, serviceId: Int) {
                                progressBar!!.visibility = View.GONE
                                Toast.makeText(mActivity, R.string.reload_error, Toast.LENGTH_LONG).show()
                            }
                        })
                    }
                } else {
                    // Rows without remove rights cannot be dragged open.
                    viewHolder.swipeRevealLayout!!.setLockDrag(true)
                }

                val rankCalc = rank!!.rank

                viewHolder.mRankTextView!!.text = rank.rank.toString()

                // Rank 1 gets an orange avatar border, orange bold text and the highlight
                // background. Every other rank sets the same attributes back to a transparent
                // border, white normal text and champ_bg, so recycled holders are reset.
                if (rank.rank == 1) {
                    val borderColor = mActivity.resources.getColor(R.color.orange)
                    val roundingParams = RoundingParams.asCircle()
                    roundingParams.borderColor = borderColor
                    roundingParams.borderWidth = 2.0f
                    val hierarchy = GenericDraweeHierarchyBuilder.newInstance(mActivity.resources)
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setFailureImage(R.drawable.ic_thumb_user)
                            .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setPlaceholderImage(R.drawable.ic_thumb_user)
                            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setRoundingParams(roundingParams)
                            .build()
                    viewHolder.mRankmageView!!.hierarchy = hierarchy
                    viewHolder.mRankTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.orange))
                    viewHolder.mUsernameTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.orange))
                    viewHolder.mScoreTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.orange))
                    viewHolder.mUsernameTextView!!.setTypeface(viewHolder.mUsernameTextView!!.typeface, Typeface.BOLD);
                    // This colours the whole item view, separate from the mItemRelativeView
                    // background set in the header logic above.
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.highlight_rank_bg))
                } else {
                    val borderColor = mActivity.resources.getColor(R.color.transparent)
                    val roundingParams = RoundingParams.asCircle()
                    roundingParams.borderColor = borderColor
                    roundingParams.borderWidth = 2.0f
                    val hierarchy = GenericDraweeHierarchyBuilder.newInstance(mActivity.resources)
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setFailureImage(R.drawable.ic_thumb_user)
                            .setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setPlaceholderImage(R.drawable.ic_thumb_user)
                            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setRoundingParams(roundingParams)
                            .build()
                    viewHolder.mRankmageView!!.hierarchy = hierarchy
                    viewHolder.mRankTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    viewHolder.mUsernameTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    viewHolder.mScoreTextView!!.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    viewHolder.mUsernameTextView!!.setTypeface(viewHolder.mUsernameTextView!!.typeface, Typeface.NORMAL);
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.champ_bg))
                }

                // The name falls back to the email when it is missing, and to an empty text when
                // both are missing.
                var name = ""
                if (rank.name != null && !TextUtils.isEmpty(rank.name)) {
                    name = rank.name
                } else if (rank.email != null && !TextUtils.isEmpty(rank.email)) {
                    name = rank.email
                }

                viewHolder.mUsernameTextView!!.text = name
                var uri: Uri

                // With no signed-in account, every row uses its own image URL.
                if (ssoAccount != null) {
                    // The signed-in user's own row takes the account picture instead of the row
                    // image, or an empty Uri when the account has none. ssoAccount.userId must be
                    // a numeric string, or parseInt throws.
                    if (rank.ssoUserId == Integer.parseInt(ssoAccount!!.userId!!)) {
                        uri = Uri.parse(ssoAccount!!.picture ?: "")
                    } else {
                        uri = if (rank.image != null && !TextUtils.isEmpty(rank.image)) {
                            Uri.parse(rank.image)
                        } else {
                            Uri.parse("")
                        }
                    }
                } else {
                    uri = if (rank.image != null && !TextUtils.isEmpty(rank.image)) {
                        Uri.parse(rank.image)
                    } else {
                        Uri.parse("")
                    }
                }

                // Fresco shows the hierarchy's ic_thumb_user placeholder or failure image when the
                // URI is empty or fails to load.
                viewHolder.mRankmageView!!.setImageURI(uri)

                // The position is captured at bind time but the list is read at click time, so the
                // profile opened is whichever entry sits at that index when the row is tapped.
                viewHolder.mItemRelativeView!!.setOnClickListener { UIManager.startMemberProfileActivity(mActivity, fullItems!![position]!!.ssoUserId) }

                // The user panel's picture always opens the signed-in user's own profile.
                viewHolder.mUserRankmageView!!.setOnClickListener { UIManager.startMemberProfileActivity(mActivity, Utils.getSsoUserId(mActivity).toInt()) }

                viewHolder.mScoreTextView!!.text = rank.score.toString()
            }
        }
    }

    /**
     * Footer row whose spinner is set to indeterminate on each bind.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar? = itemView.findViewById(com.instabug.all.R.id.progressBar)
    }

    /**
     * Looks up every row_rank view once, so onBindViewHolder reaches them without repeated
     * findViewById calls.
     */
    inner class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSectionTitleTextView: TextView? = itemView.findViewById(R.id.tv_username_hint_challenge)
        var mHeaderChallengeRelativeView: RelativeLayout? = itemView.findViewById(R.id.rl_header_challenge)
        var swipeRevealLayout: SwipeRevealLayout? = itemView.findViewById(R.id.v_swipe)
        var mRemoveRelativeView: RelativeLayout? = itemView.findViewById(R.id.view_background)
        var mItemRelativeView: RelativeLayout? = itemView.findViewById(R.id.view_foreground)
        var mRankTextView: TextView? = itemView.findViewById(R.id.tv_rank)
        var mUsernameTextView: TextView? = itemView.findViewById(R.id.tv_username)
        var mScoreTextView: TextView? = itemView.findViewById(R.id.tv_score)
        var mRankmageView: SimpleDraweeView? = itemView.findViewById(R.id.iv_rank)
        var mRankLinearLayout: LinearLayout? = itemView.findViewById(R.id.lv_rank)
        var mUserRankTextView: TextView? = itemView.findViewById(R.id.tv_rank_user)
        var mUserUsernameTextView: TextView? = itemView.findViewById(R.id.tv_username_user)
        var mUserScoreTextView: TextView? = itemView.findViewById(R.id.tv_score_user)
        var mUserRankmageView: CircleImageView? = itemView.findViewById(R.id.iv_rank_user)
        var mUserRelativeLayout: RelativeLayout? = itemView.findViewById(R.id.rl_user)
        var mUserRankRelativeLayout: RelativeLayout? = itemView.findViewById(R.id.rl_user_header)
        var mNoUserRankLinearLayout: LinearLayout? = itemView.findViewById(R.id.lv_no_rank)
        var mUserRankHeaderRelativeLayout: RelativeLayout? = itemView.findViewById(R.id.rl_user_rank_header)
        var mAdsView: LinearLayout? = itemView.findViewById(R.id.ad_view)
        var mAdsCustomView: View? = itemView.findViewById(R.id.in_ads)
    }

    /**
     * The divider above the ad is made visible once, at creation; the ad container is refilled on
     * each bind.
     */
    inner class ViewHolderAds(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var topMargin: View? = itemView.findViewById(R.id.v_divider)
        var adsLinearLayout: LinearLayout? = itemView.findViewById(R.id.lv_ads)

        init {
            topMargin!!.visibility = View.VISIBLE
        }
    }
}
