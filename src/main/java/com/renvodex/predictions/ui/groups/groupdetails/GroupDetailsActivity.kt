/*
 * Shows one group's header details and a paged ranking list, loading both through the view model
 * and handling the results in two observers. onCreate either binds group details passed as JSON in
 * the intent right away or reads only an id and requests the details, and each details result then
 * triggers a rank request. Rank pages build up in one list that the adapter shares, mPage tracks
 * which page to ask for next, and onLoadMore adds a placeholder row that the next rank result
 * removes. A failure shows a reload view whose click retries the request that failed, and leaving
 * the group uses a separate service call that finishes the screen on success.
 */
package com.renvodex.predictions.ui.groups.groupdetails

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityGroupDetailsBinding
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predict.UserRankPredict
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestListener
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.ServiceFactory
import com.renvodex.predictions.engine.servicefactory.requests.DeleteUserRequest
import com.renvodex.predictions.engine.servicefactory.response.GetGroupRankResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.champprediction.adapters.RankAdapter
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class GroupDetailsActivity : Hilt_GroupDetailsActivity(), View.OnClickListener,
    PopupMenu.OnMenuItemClickListener, OnLoadMoreListener {

    private lateinit var binding: ActivityGroupDetailsBinding
    /**
     * Created only in initRankRecycler, so until then every notify call goes through a safe call
     * and does nothing.
     */
    private var mAdapter: RankAdapter? = null
    private val TAG = GroupDetailsActivity::class.java.simpleName
    private val viewModel: GroupDetailsViewModel by viewModels()
    private var mGroupDetails: GroupDetails? = null

    /**
     * Next rank page to request. It goes up after each rank result and is reset to 1 in onResume,
     * so the following rank result replaces the list instead of appending to it.
     */
    private var mPage: Int = 1
    /**
     * The adapter receives this same list instance, so changes made here appear on screen once a
     * notify call is made.
     */
    private var mUserRankPredictsList: ArrayList<UserRankPredict?> = ArrayList()

    /**
     * Stays -1 when the intent carries no group_id extra.
     */
    private var mGroupId: Int? = -1
    /**
     * Set to true only in bindGroupData, and it decides which popup menu is inflated.
     */
    private var mIsGroupOwner: Boolean? = false
    /**
     * Makes the first onResume skip its reload, because onCreate has already started loading.
     */
    private var mIsFirstTime = true

    private val dataToBeShownObserver = Observer<RequestSuccess> { requestSuccess ->
        binding.progressBar.visibility = View.GONE
        // Service 24 returns GroupDetails. mGroupId is updated before getGroupRank because
        // getUiData(28) reads it.
        if (requestSuccess.serviceId == 24) {
            mGroupDetails = requestSuccess.data as GroupDetails
            mGroupId = mGroupDetails!!.id;
            bindGroupData()
            getGroupRank()
        } else if (requestSuccess.serviceId == 28) {
            val response = (requestSuccess.data as GetGroupRankResponse)
            Log.e(TAG, "Hmmm : " + response.usersRanks)
            // On the id-only path the adapter does not exist yet, so it is created on the first
            // rank result.
            if (mUserRankPredictsList!!.size == 0) {
                initRankRecycler()
            }
            if (mUserRankPredictsList!!.size > 0) {
                // Drops the load-more placeholder before the new page is added. For example, 20
                // rows plus a placeholder make 21; the placeholder is removed to get back to 20,
                // and then the page 2 rows are appended.
                if (mUserRankPredictsList!![mUserRankPredictsList!!.size - 1]?.isLoadMore == true) {
                    mUserRankPredictsList!!.removeAt(mUserRankPredictsList!!.size - 1)
                }
            }
            // A page 1 result replaces the current rows, which is what happens after onResume
            // resets mPage.
            if (mPage == 1) mUserRankPredictsList!!.clear()
            mUserRankPredictsList!!.addAll(response.usersRanks)
            // Moves to the next page so the next getUiData(28) requests the following one.
            mPage++
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Each failure sets a new click listener on the reload view, so a retry always repeats the
     * most recent failed service. For any other service id, the click only hides the view.
     */
    private val handleExceptionObserver = Observer<RequestFail> { requestFail ->
        binding.vReload.rlReload.setOnClickListener {
            binding?.vReload?.root?.visibility = View.GONE
            if (requestFail.serviceId == 24) {
                getGroupDetails(true)
            } else if (requestFail.serviceId == 28) {
                getGroupRank()
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are registered before any request is made, so no result can arrive before they
        // are in place.
        initViewModelObservers()
        initView()
        loadSponsor()

        // DATA holds the full details as JSON and lets the header show without a request.
        // Otherwise only the id is read and service 24 is called.
        if (intent.hasExtra("DATA")) {
            mGroupDetails = Gson().fromJson(intent.getStringExtra("DATA"), GroupDetails::class.java)
            mGroupId = mGroupDetails?.id
            bindGroupData()
            // The adapter can be built here right away because mGroupDetails, and with it the
            // owner id, is already set.
            initRankRecycler()
            getGroupRank()
        } else {
            mGroupId = intent.getIntExtra("group_id", -1)
            getGroupDetails(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back, details reload without the progress bar, and the details
        // observer then fetches rank page 1 again.
        if (mIsFirstTime) {
            mIsFirstTime = false
        } else {
            mPage = 1
            getGroupDetails(false)
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSettings.setOnClickListener(this)
        binding.ivInvite.setOnClickListener(this)
        GApplication.countNumbersOfClicks("GroupDetails", this)
        GoogleAnalyticsUtilities.setTracker(this, "Android-Group Details Screen with ID", mGroupId!!, false)
        AdsUtility.addMPU(binding.inAds.adView,this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()

            R.id.iv_settings -> view?.let { showPopUpMenu(it) }
            R.id.iv_invite -> {
                mGroupId?.let { UIManager.startManageGroupActivity(this, it) }
            }
        }
    }

    private fun initRankRecycler() {
        val mLayoutManager = LinearLayoutManager(this)
        binding.rvRank.layoutManager = mLayoutManager
        binding.rvRank.isNestedScrollingEnabled = false
        // Both mGroupId and mGroupDetails.ownerSSOUserId must be non-null here, because the !!
        // operator throws otherwise.
        mAdapter = RankAdapter(
            this,
            mUserRankPredictsList,
            binding.rvRank,
            binding.progressBar,
            binding.nscGroup,
            mGroupId!!,
            mGroupDetails?.ownerSSOUserId!!,
            true
        )
        binding.rvRank.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(this)
        mAdapter?.notifyDataSetChanged()
    }

    private fun bindGroupData() {
        binding.ivSettings.visibility = View.VISIBLE
        val userid = Utils.getSsoUserId(this@GroupDetailsActivity)
        // Compares the text form of the owner id with the stored SSO id. A match marks this user
        // as owner and shows the invite button.
        if (userid == mGroupDetails?.ownerSSOUserId.toString()) {
            mIsGroupOwner = true
            binding.ivInvite.visibility = View.VISIBLE
        }
        binding.tvToolbarTitle.text = mGroupDetails?.groupName

        if (mGroupDetails?.groupImage != null) {
            val imageUrl = mGroupDetails?.groupImage
            if (!TextUtils.isEmpty(imageUrl)) {
                // With both memory and network caching turned off, the cover is downloaded again
                // on every bind, so a changed image appears.
                Picasso.get()
                    .load(imageUrl)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.ic_cover_edit_thumb)
                    .into(binding.ivCover)
            }
        }

        binding.tvMembers.text = mGroupDetails?.groupUsers?.size.toString()

        if (mGroupDetails?.championship != null) {
            binding.tvChamp.text = mGroupDetails?.championship?.name
            val imgChampUrl =
                "https://media.example/Photos/Championship/Medium/" + mGroupDetails?.championship?.id + ".png"
            Picasso.get()
                .load(imgChampUrl)
                .placeholder(R.drawable.ic_thumb_champ)
                .fit()
                .into(binding.ivChamp)
        }
        this.findViewById<CardView>(R.id.cv_header).visibility = View.VISIBLE
        binding.inAds.root.visibility=View.VISIBLE
    }

    private fun loadSponsor() {
    }

    private fun showPopUpMenu(view: View) {
        val mPopupMenu = PopupMenu(this, view)
        mPopupMenu.setOnMenuItemClickListener(this)
        // The cast succeeds because only true or false are ever assigned to this field.
        if (mIsGroupOwner as Boolean) mPopupMenu.inflate(R.menu.edit_group_owner)
        else mPopupMenu.inflate(R.menu.edit_group_member)
        mPopupMenu.show()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_edit_group -> {
                mGroupId?.let { UIManager.startManageGroupActivity(this, it) }
            }
            R.id.item_share_group -> {
                UIUtilities.shareGroup(this, mGroupDetails?.code)
            }
            R.id.item_leave_group -> {
                callLeaveGroup()
            }
        }
        // Returns true for every item, including unknown ones, so the click is always treated as
        // handled.
        return true
    }

    override fun onBackPressed() {
        // When the intent asks for it, the main screen is started before this one finishes.
        if (UIManager.isReturnMainActivity(intent)) {
            UIManager.startGoingToMainActivity(this)
        }
        finish()
        super.onBackPressed()
    }

    private fun callLeaveGroup() {
        // The service layer gets the request body from getUiData and reports the outcome through
        // the other two callbacks.
        val requestListener = object : RequestListener {
            override fun handleException(statusCode: Int, serviceId: Int) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(
                    this@GroupDetailsActivity,
                    getString(R.string.reload_error),
                    Toast.LENGTH_LONG
                ).show()
            }

            override fun getUiData(serviceId: Int): Hashtable<String, String> {
                val uiData = Hashtable<String, String>()
                val deleteUserRequest = DeleteUserRequest()
                deleteUserRequest.setGroupId(mGroupId!!)
                // The SSO id is stored as a string, so toInt throws NumberFormatException if it is
                // not numeric.
                deleteUserRequest.setSsoUserId(Utils.getSsoUserId(this@GroupDetailsActivity).toInt())
                uiData["DATA"] = Gson().toJson(deleteUserRequest)
                return uiData
            }

            override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                // The cast throws ClassCastException if the data is not GroupDetails. On success
                // the screen closes.
                data as GroupDetails
                binding.progressBar.visibility = View.GONE
                finish()
            }
        }
        // Service 27 is the leave call. It goes straight through ServiceFactory instead of the
        // view model, so its result never reaches the observers.
        ServiceFactory().callServiceWithPredictAuthToken(
            27,
            requestListener
        )
    }

    private fun getGroupDetails(isViewProgress: Boolean) {
        if (isViewProgress) binding.progressBar.visibility = View.VISIBLE
        viewModel.getGroupDetails(getUiData(24))
    }

    private fun getGroupRank() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getGroupRank(getUiData(28))
    }

    override fun onLoadMore() {
        // No placeholder is added before the first page has arrived, so an empty list never holds
        // only a loading row.
        if (mUserRankPredictsList!!.size > 0) {
            // Placeholder row shown while the next page is loading
            val predict = UserRankPredict()
            predict.isLoadMore = true
            mUserRankPredictsList!!.add(predict)
            mAdapter?.notifyItemInserted(mUserRankPredictsList!!.size - 1)
            getGroupRank()
        }
    }

    /**
     * Builds request parameters by service id, and an unknown id gives an empty table. For
     * example, group 7 on page 3 under service 28 gives group_id "7" and PageNumber "3".
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val uiData = Hashtable<String, String>()
        when (serviceId) {
            24 -> {
                uiData["group_id"] = "" + mGroupId!!
            }
            28 -> {
                uiData["group_id"] = "" + mGroupId!!
                uiData["PageNumber"] = "" + mPage
            }
        }
        return uiData
    }

    private fun initViewModelObservers() {
        // Both observers are tied to this activity's lifecycle, so results are delivered only
        // while it is active.
        viewModel?.dataToBeShownObserver?.observe(this, dataToBeShownObserver)
        viewModel?.handleExceptionObserver?.observe(this, handleExceptionObserver)
    }
}
