/*
 * Shows a paged ranking of users' predictions for the championship taken from the hosting
 * ChampionActivity, requesting 50 rows at a time through RankViewModel under service id 13.
 * Loading starts once, in buildView, when the fragment is both started and visible. If the app
 * info lists prizes for this championship, a bottom-sheet spinner lets the user filter the ranking
 * by a prize query. getUiData builds every request from the current page and filter, and the two
 * observers pass each response to bindUsersRank or to the error handling. mUserRankPredictsList is
 * shared by all these steps and by RankAdapter: rank rows, ad rows and a trailing null loading
 * row.
 */
package com.renvodex.predictions.ui.champprediction.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentRankBinding
import com.renvodex.predictions.engine.entities.Prizes
import com.renvodex.predictions.engine.entities.predict.UserRankPredict
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetChampUsersRanks
import com.renvodex.predictions.engine.servicefactory.response.GetUsersPrediction
import com.renvodex.predictions.ui.champprediction.adapters.RankAdapter
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class RankFragment : Hilt_RankFragment(), OnLoadMoreListener, View.OnClickListener {

    /**
     * Stays null when the host is not a ChampionActivity; then requests carry no champ_id and
     * analytics reports -1.
     */
    private var mChampion: UserChampsPredictGateway? = null
    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Rows shown by the adapter: real ranks, ad rows (isAds set) and, while a page loads, one null
     * entry at the end.
     */
    private var mUserRankPredictsList: ArrayList<UserRankPredict?>? = ArrayList()
    private var mAdapter: RankAdapter? = null
    /**
     * Next page number to request. It starts at 1 and rises only after a page with rows is bound.
     */
    private var mPage = 1
    /**
     * Together with isStarted, makes buildView wait until the fragment is both started and
     * visible, whichever event comes second.
     */
    private var isFragmentVisible = false
    private var isStarted = false
    /**
     * Keeps buildView to one run per activity creation, so prizes are not added twice and the
     * first page is not requested twice.
     */
    private var isBuildBefore = false

    private lateinit var binding: FragmentRankBinding
    private val viewModel: RankViewModel by viewModels()

    private var mCurrentSelectedQueryPrize: String? = null
    private val mChampionPrizesList = ArrayList<Prizes>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankBinding.inflate(layoutInflater, container, false)
        sheetBehavior = BottomSheetBehavior.from(binding.bottom.bottomSheet)

        if (activity is ChampionActivity)
            mChampion = (activity as ChampionActivity).getmChampion()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObservers()
    }

    /**
     * Resets paging, rows and prizes so that a recreated activity builds the view from scratch on
     * the next visible start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isBuildBefore = false
        mPage = 1
        mUserRankPredictsList = ArrayList()
        mChampionPrizesList.clear()
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        if (isFragmentVisible) {
            buildView()
        }
    }

    /**
     * Pager-style visibility callback: a visible fragment that has already started builds its view
     * here; otherwise onStart does it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        if (isStarted && isVisibleToUser) {
            buildView()
        }
    }

    /**
     * Runs once, then takes one of two paths. If a challenge matches this championship and has
     * prizes, those prizes are copied and the spinner path issues the first request. Otherwise the
     * first page is requested unfiltered.
     */
    private fun buildView() {
        if (isBuildBefore) return
        isBuildBefore = true
        binding.progressBar.visibility = View.VISIBLE
        GApplication.countNumbersOfClicks("RankFragment", requireActivity())
        GoogleAnalyticsUtilities.setTracker(
            activity,
            "Android-Championship Rank Screen with ID",
            if (mChampion != null) mChampion!!.champId else -1,
            false
        )
        var hasPrizes = false
        val appInfo = GApplication.getAppInfo()!!
        if (appInfo.challenges != null) {
            // Only the first challenge whose championship id matches and has at least one prize is
            // used, because of the break.
            for (i in appInfo.challenges!!.indices) {
                val championship = appInfo.challenges!![i].championship!!
                if (mChampion != null && mChampion!!.champId == championship.champId && championship.prizes!!.size > 0) {
                    hasPrizes = true
                    mChampionPrizesList.addAll(appInfo.challenges!![i].championship?.prizes!!)
                    break
                }
            }
        }
        if (hasPrizes)
            initPrizesSpinner()
        else
            getUserRankFromPrediction()
    }

    /**
     * The "public sort" entry is put at index 0. Choosing it clears the prize query, so the
     * request sends only the champ id. Any other index sends that prize's query.
     */
    private fun initPrizesSpinner() {
        if (mChampionPrizesList.size > 0) {
            val prizes = Prizes().apply {
                name = getString(R.string.public_sort)
            }
            mChampionPrizesList.add(0, prizes)
            binding.spItemsPrizes.setKeepSelectedItemInList(true)
            binding.spItemsPrizes!!.setHeaderTextSize(15)
            binding.bottom!!.ivDismissSheet.setOnClickListener(this)
            val lvItems = binding.bottom!!.lvItems

            binding.spItemsPrizes!!.setListView(activity, lvItems, sheetBehavior, 0)
            // Reattaches the list and reopens the drop-down with the current selection, or with
            // the first entry when none is selected (-1).
            binding.spItemsPrizes!!.setOnClickListener {
                val selectedIndex = binding.spItemsPrizes!!.selectedIndex
                binding.spItemsPrizes!!.attachDataSource(mChampionPrizesList)
                binding.spItemsPrizes!!.showDropDown()
                binding.spItemsPrizes!!.setSelectedIndex(if (selectedIndex > -1) selectedIndex else 0)
            }
            binding.spItemsPrizes.attachDataSource(mChampionPrizesList)
            binding.spItemsPrizes.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View,
                    position: Int, id: Long
                ) {
                    // A new filter restarts paging from page 1 with an empty list before the
                    // request goes out.
                    reset()
                    mCurrentSelectedQueryPrize =
                        if (position == 0) null else mChampionPrizesList[position].query
                    binding.progressBar.visibility = View.VISIBLE
                    getUserRankFromPrediction()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })
            binding.spItemsPrizes.selectedIndex = 0
            binding.spItemsPrizes.visibility = View.VISIBLE
            // Requests the first page with the default public sort as soon as the spinner is set
            // up.
            getUserRankFromPrediction()
        } else
            binding.spItemsPrizes.visibility = View.GONE
    }

    /**
     * Clears the list the current adapter still holds, so notifyDataSetChanged shows it empty. The
     * fresh list then collects rows, and the next first page builds a new adapter over it. mPage
     * returns to 1 only when an adapter exists; before that it is still 1.
     */
    private fun reset() {
        mUserRankPredictsList!!.clear()
        mUserRankPredictsList = ArrayList()
        if (mAdapter != null) {
            mPage = 1
            mAdapter!!.notifyDataSetChanged()
            binding.rvRank.invalidate()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_dismiss_sheet) sheetBehavior!!.state =
            BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun getUserRankFromPrediction() {
        viewModel.getChampRank(getUiData(13))
    }

    /**
     * Handles only service id 13. A null rank payload shows the no-data text instead of binding.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        when (it.serviceId) {
            13 -> {
                val champUsersRanks = it.data as GetChampUsersRanks
                binding!!.progressBar.visibility = View.GONE
                if (champUsersRanks.champUsersRanks != null) {
                    bindUsersRank(champUsersRanks.champUsersRanks)
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs on any failed request. When a later page was loading, its trailing entry is dropped and
     * the loading flag cleared. If rows remain, a toast reports the error. Otherwise the reload
     * view appears, and a tap on it retries the failed service.
     */
    private val handleExceptionObserver = Observer<RequestFail> { fail ->
        binding.progressBar.visibility = View.GONE
        if (context != null) {

            if (mAdapter != null && mAdapter!!.isLoading) {
                if (mUserRankPredictsList != null && mUserRankPredictsList!!.size - 1 >= 0) {
                    mUserRankPredictsList!!.removeAt(mUserRankPredictsList!!.size - 1)
                    mAdapter!!.notifyItemRemoved(mUserRankPredictsList!!.size)
                    mAdapter!!.setLoaded()
                }
            }
            if (mUserRankPredictsList!!.size > 0)
                Toast.makeText(context, R.string.reload_error, Toast.LENGTH_LONG).show()
            else {
                binding!!.vReload.rlReload?.setOnClickListener {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.vReload.root.visibility = View.INVISIBLE
                    when (fail.serviceId) {
                        13 -> getUserRankFromPrediction()
                    }
                }
                binding.vReload.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called only for page 1. Each call creates a new RankAdapter over the current list, carrying
     * the current user's rank and score, and registers this fragment for load-more. With no
     * activity, no adapter is built and the reload view is shown instead.
     */
    private fun initRankRecycler(currentUserRank: Int, currentUserScore: Int) {

        val mLayoutManager = LinearLayoutManager(activity)
        binding.rvRank!!.setHasFixedSize(true)
        binding.rvRank!!.isNestedScrollingEnabled = false
        binding.rvRank!!.layoutManager = mLayoutManager

        if (activity != null) {
            mAdapter = RankAdapter(
                requireActivity(), mUserRankPredictsList, binding.rvRank,
                currentUserRank, currentUserScore, false
            )
            binding.rvRank!!.adapter = mAdapter
            mAdapter!!.setOnLoadMoreListener(this)
            mAdapter!!.notifyDataSetChanged()
        } else {
            binding.vReload.rlReload?.setOnClickListener {
                binding.progressBar.visibility = View.VISIBLE
                binding.vReload.root.visibility = View.INVISIBLE
            }
            binding.vReload.root.visibility = View.VISIBLE
        }
    }

    /**
     * Ignored while the list is empty, so scrolling cannot start paging before the first page is
     * bound. The request uses mPage, which already points at the next page.
     */
    override fun onLoadMore() {
        if (mUserRankPredictsList!!.size > 0) {
            // a null entry shows the loading row at the end of the list
            mUserRankPredictsList!!.add(null)
            mAdapter?.notifyItemInserted(mUserRankPredictsList!!.size - 1)
            getUserRankFromPrediction()
        }
    }

    /**
     * Page 1 sets up the recycler with the current user's rank and score. Any page with rows then
     * removes the trailing loading entry, appends the rows and clears the adapter's loading state.
     * A page without rows goes to proceedWithBindingData.
     */
    private fun bindUsersRank(usersRankPredict: GetUsersPrediction?) {
        var currentUserRank = 0
        var currentUserScore = 0
        if (mPage == 1) {
            currentUserRank = usersRankPredict!!.currentUserRank!!
            currentUserScore = usersRankPredict.currentUserScore!!
            initRankRecycler(currentUserRank, currentUserScore)
        }
        if (usersRankPredict?.usersRanks != null && usersRankPredict.usersRanks!!.size > 0) {
            // The page counter advances only when rows arrive; an empty page ends the paging.
            mPage += 1
            if (mUserRankPredictsList!!.size - 1 >= 0) {
                if (mUserRankPredictsList!![mUserRankPredictsList!!.size - 1] == null) {
                    mUserRankPredictsList!!.removeAt(mUserRankPredictsList!!.size - 1)
                    mAdapter?.notifyItemRemoved(mUserRankPredictsList!!.size)
                }
            }
            for (i in 0 until usersRankPredict.usersRanks!!.size) {
                mUserRankPredictsList!!.add(usersRankPredict.usersRanks!!.get(i))
                // insert an ad row every rankRepeatCount items
                if (AdsUtility.getRankRepeatCount() > 0) {
                    // The check counts the row just added, and an ad row counts too. With a repeat
                    // count of 10, the ad goes in when the size reaches 9 and lands at index 9.
                    // The next ad lands at index 19, so every tenth position is an ad.
                    if ((mUserRankPredictsList!!.size + 1) % AdsUtility.getRankRepeatCount() == 0) {
                        val predict = UserRankPredict()
                        predict.setAds(true)
                        mUserRankPredictsList!!.add(predict)
                    }
                }
            }
            // With rows just added this branch cannot see an empty list. The else branch is the
            // usual outcome.
            if (mUserRankPredictsList!!.size == 0) {
                binding!!.tvNoData.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE
            } else {
                binding!!.tvNoData.visibility = View.GONE
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                    mAdapter!!.setLoaded()
                }
            }
        } else
            proceedWithBindingData()
    }

    private fun proceedWithBindingData() {
        // Reached when a page comes back with no rows: any loading row is removed, and the no-data
        // text shows only if nothing was loaded at all. The adapter is left loading, as the
        // matches list does: with the end of the list in view it would ask for the same empty page
        // again after every layout.
        if (mUserRankPredictsList!!.size - 1 >= 0) {
            if (mUserRankPredictsList!![mUserRankPredictsList!!.size - 1] == null) {
                mUserRankPredictsList!!.removeAt(mUserRankPredictsList!!.size - 1)
                if (mAdapter != null)
                    mAdapter?.notifyItemRemoved(mUserRankPredictsList!!.size)
            }
        }
        if (mUserRankPredictsList!!.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            if (mAdapter != null) {
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the request parameters. champ_id is the championship id alone, or "id&query" when a
     * prize filter is selected: champId 7 with query Q gives "7&Q". No champ_id is set without a
     * championship. Service 13 adds the current page and a fixed page size of 50.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val hashData = Hashtable<String, String>()
        if (mChampion != null)
            if (mCurrentSelectedQueryPrize == null) {
                hashData["champ_id"] = "" + mChampion!!.champId

            } else
                hashData["champ_id"] =
                    mChampion!!.champId.toString() + "&" + mCurrentSelectedQueryPrize
        when (serviceId) {
            13 -> {
                hashData["PageNumber"] = "" + mPage
                hashData["PageSize"] = "50"
            }
        }
        return hashData
    }

    /**
     * Both LiveData streams are observed with the fragment as owner, so they stop delivering once
     * the fragment is destroyed.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
