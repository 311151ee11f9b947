/*
 * Shows a paged list of challenges, either the user's own or all of them, chosen by an intent
 * extra. onCreate builds the header and RecyclerView, then asks the view model for the first page,
 * and the answers come back through two LiveData observers. When the last row scrolls into view,
 * the scroll listener adds a footer placeholder and requests the next page. The success observer
 * removes that footer, adds the new items and advances mPage. mPage, mChallengesList and the
 * adapter's isLoading flag are shared between the scroll path and the response path, and a failure
 * shows a reload view that repeats the current request.
 */
package com.renvodex.predictions.ui.challenge.challengelist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityListChallengesBinding
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetChallengesResponse
import com.renvodex.predictions.engine.servicefactory.response.GetMyChallengesResponse
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.challenge.adapters.ChallengesAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * List all challenges
 */
@AndroidEntryPoint
class ChallengesListActivity : Hilt_ChallengesListActivity() {

    private val viewModel: ChallengeListViewModel by viewModels()
    private lateinit var binding: ActivityListChallengesBinding

    private val mChallengesList = ArrayList<ChallengeDetails>()
    private var mChallengesAdapter: ChallengesAdapter? = null
    /**
     * Starts at 1 and rises only after a non-empty page arrives, so a failed or empty response
     * leaves the next request on the same page.
     */
    private var mPage = 1
    private var mIsMYChallenges = false
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListChallengesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be read before initView and getMyGroups, because both choose the title and the
        // request from it.
        mIsMYChallenges = intent.getBooleanExtra("is_my_challenge", false)
        initView()
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        binding.progressBar.visibility = View.VISIBLE
        getMyGroups()
        initViewModelObservers()
    }

    private fun initView() {
        if (mIsMYChallenges)
            binding.inHeader.tvToolbarTitle.text = getString(R.string.my_challenges)
        else
            binding.inHeader.tvToolbarTitle.text = getString(R.string.challenges)
        initGroupsRecycler()
        GoogleAnalyticsUtilities.setTracker(this, "Android-Challenges List Screen")

        GApplication.countNumbersOfClicks("ChallengesListActivity", this)
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
    }

    private fun initGroupsRecycler() {

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvChallenges.layoutManager = linearLayoutManager
        mChallengesAdapter = ChallengesAdapter(mChallengesList, this)
        binding.rvChallenges.adapter = mChallengesAdapter
        mChallengesAdapter?.notifyDataSetChanged()
        binding.rvChallenges.isNestedScrollingEnabled = false
        binding.rvChallenges.setHasFixedSize(true)
        binding.rvChallenges.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                totalItemCount = linearLayoutManager.itemCount
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // Example: with 10 items and the last visible position at 9, 10 <= 9 + 1 holds, so
                // a load starts. isLoading stays true until a non-empty page resets it, so an
                // empty page stops further loading.
                if (!mChallengesAdapter?.isLoading!! && totalItemCount <= lastVisibleItem + 1) {
                    mChallengesAdapter?.isLoading = true
                    onLoadMore()
                }
            }
        })
    }

    private fun getMyGroups() {
        if (mIsMYChallenges) {
            viewModel.getMyChallenges(getUiData())
        } else {
            viewModel.getChallenges(getUiData())
        }
    }

    fun onLoadMore() {
        // With an empty list no footer is added and no request is made, so scrolling an empty
        // screen does nothing.
        if (mChallengesList.size > 0) {
            // Placeholder row with id -99 acts as the loading footer
            val challengeDetails = ChallengeDetails()
            challengeDetails.id = -99
            mChallengesList.add(challengeDetails)
            mChallengesAdapter?.notifyItemInserted(mChallengesList.size - 1)
            // Sends the current mPage, which the success observer already advanced after the
            // previous page.
            getMyGroups()
        }
    }

    private fun removeLoadMore() {
        // Removes the last row only when the list is non-empty and that row is the -99 footer, so
        // real rows are never dropped here.
        if (mChallengesList.size - 1 >= 0) {
            val item = mChallengesList[mChallengesList.size - 1]
            if (item.id == -99) {
                mChallengesList.removeAt(mChallengesList.size - 1)
                // After the removal, the list size equals the index the footer had.
                mChallengesAdapter?.notifyItemRemoved(mChallengesList.size)
            }
        }
    }

    fun getUiData(): Hashtable<String, String> {
        val hashtable = Hashtable<String, String>()
        // The page number is sent as text, for example "2" on the second request.
        hashtable["PageNumber"] = "" + mPage
        return hashtable
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> {

        val challengesNewList = arrayListOf<ChallengeDetails>()

        // Responses are told apart by serviceId and cast to the matching response type. Any other
        // id leaves challengesNewList empty.
        if (it.serviceId == 33) {
            val response = it.data as GetChallengesResponse
            challengesNewList.addAll(response.items!!)
        } else if (it.serviceId == 41) {
            val response = it.data as GetMyChallengesResponse
            if (response.challenges != null && !response.challenges!!.isEmpty()) {
                challengesNewList.addAll(response.challenges!!)
            }
        }

        mChallengesAdapter?.notifyDataSetChanged()
        // Clearing on page 1 makes a first load or a reload replace the rows instead of adding
        // duplicates.
        if (mPage == 1)
            mChallengesList.clear()
        removeLoadMore()
        val arrSize = challengesNewList.size
        if (arrSize > 0) {
            // Adds the new page's items into mChallengesList through AdsUtility, then re-enables
            // loading and advances the page.
            AdsUtility.addChallengesToList(challengesNewList, mChallengesList)
            binding.tvNoChallenges.visibility = View.GONE
            mChallengesAdapter?.isLoading = false
            mPage++
        } else {
            // The empty message shows only when nothing is listed at all, so an empty later page
            // keeps the existing rows.
            if (mChallengesList.size == 0) {
                binding.tvNoChallenges.visibility = View.VISIBLE
            }
        }

        mChallengesAdapter?.notifyDataSetChanged()
        binding.progressBar?.visibility = View.GONE
    }

    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar?.visibility = View.GONE
        // The reload click repeats the request with the unchanged mPage, so the page that failed
        // is asked for again.
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar?.visibility = View.VISIBLE
            getMyGroups()
        }
        binding.vReload.root.visibility = View.VISIBLE
    }
}
