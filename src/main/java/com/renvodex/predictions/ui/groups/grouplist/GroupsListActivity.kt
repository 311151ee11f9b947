package com.renvodex.predictions.ui.groups.grouplist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityListGroupsBinding
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetMyGroupsResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.home.adapters.MyGroupsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * List of the user's groups, loaded page by page as the list is scrolled to its end.
 */
@AndroidEntryPoint
class GroupsListActivity : Hilt_GroupsListActivity() {

    private val viewModel: GroupListViewModel by viewModels()
    private lateinit var binding: ActivityListGroupsBinding

    private val mGroupsList = ArrayList<GroupDetails>()
    private var mGroupsAdapter: MyGroupsAdapter? = null
    /**
     * Next page to request. It starts at 1 and moves on only when a page comes back non-empty.
     */
    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        // The spinner is shown before the first request. It is hidden by whichever observer
        // answers.
        binding.progressBar.visibility = View.VISIBLE
        getMyGroups()
        initViewModelObservers()
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.text = getString(R.string.tab_group)
        initGroupsRecycler()
        GoogleAnalyticsUtilities.setTracker(this, "Android-Groups List Screen")
        AdsUtility.addMPU(binding.inAds.adView, this)
        GApplication.countNumbersOfClicks("GroupsListActivity", this)
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
    }

    private fun initGroupsRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvGroups.layoutManager = linearLayoutManager
        // The SSO user id must parse as an Int; the adapter compares it with each group's owner to
        // show the settings icon.
        mGroupsAdapter = MyGroupsAdapter(mGroupsList, Utils.getSsoUserId(this).toInt(), this)
        binding.rvGroups.adapter = mGroupsAdapter
        binding.rvGroups.setHasFixedSize(true)
        binding.rvGroups.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The adapter's loading flag blocks a second request until a non-empty page
                // clears it.
                if (mGroupsAdapter?.isLoading == false &&
                    linearLayoutManager.itemCount <= linearLayoutManager.findLastVisibleItemPosition() + 1
                ) {
                    mGroupsAdapter?.isLoading = true
                    onLoadMore()
                }
            }
        })
    }

    private fun getMyGroups() {
        viewModel.getMyGroups(getUiData())
    }

    private fun onLoadMore() {
        // The first page comes from onCreate, so paging starts only once the list has rows.
        if (mGroupsList.size > 0) {
            // Placeholder row with id -99 acts as the loading footer
            val groupDetails = GroupDetails()
            groupDetails.id = -99
            mGroupsList.add(groupDetails)
            mGroupsAdapter?.notifyItemInserted(mGroupsList.size - 1)
            getMyGroups()
        }
    }

    private fun removeLoadMore() {
        // Only a trailing -99 row is removed, so calling this when there is no footer does
        // nothing.
        if (mGroupsList.size > 0 && mGroupsList[mGroupsList.size - 1].id == -99) {
            mGroupsList.removeAt(mGroupsList.size - 1)
            // After the removal, size equals the removed index. With 5 rows the footer sat at 4,
            // and 4 rows remain.
            mGroupsAdapter?.notifyItemRemoved(mGroupsList.size)
        }
    }

    /**
     * Service 32 takes the page number, starting at 1.
     */
    fun getUiData(): Hashtable<String, String> {
        val hashtable = Hashtable<String, String>()
        hashtable["PageNumber"] = "" + mPage
        return hashtable
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { response ->
        if (response.serviceId == 32) {
            val groups = (response.data as GetMyGroupsResponse).groups
            // A first-page answer replaces whatever the list held, including rows from an earlier
            // load.
            if (mPage == 1) mGroupsList.clear()
            // The footer comes off before the new rows are appended.
            removeLoadMore()
            if (groups != null && groups.size > 0) {
                mGroupsList.addAll(groups)
                binding.tvNoGroups.visibility = View.GONE
                mGroupsAdapter?.isLoading = false
                // An empty page leaves the loading flag set, which ends the paging.
                mPage++
            } else if (mGroupsList.size == 0) {
                binding.tvNoGroups.visibility = View.VISIBLE
            }
            mGroupsAdapter?.notifyDataSetChanged()
        }
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }

    /**
     * Retrying asks for the same page, because mPage only moves on success.
     */
    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        removeLoadMore()
        // Each failure replaces the click listener, so the reload view holds a single retry
        // handler.
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            getMyGroups()
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
