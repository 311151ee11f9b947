/*
 * Shows a home screen with a banner of featured challenges, a list of championships and a list of
 * the user's groups, all filled from one home request. Each resume asks the view model for the
 * home data. The success observer hands each part of the response to its binder. Any other result
 * is passed to the failure observer, which shows a reload view that repeats the request. The
 * adapters are built once over two mutable lists that the binders clear and refill in place, so
 * the views must be inflated and the adapters created before the first result arrives.
 */
package com.renvodex.predictions.ui.home.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentMainBinding
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetHomeResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.home.adapters.ChampsAdapter
import com.renvodex.predictions.ui.home.adapters.FeatureBannerAdapter
import com.renvodex.predictions.ui.home.adapters.MyGroupsAdapter
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager

import dagger.hilt.android.AndroidEntryPoint

import java.util.Hashtable

/**
 * Hilt entry point for the home screen; it also takes clicks on the three "more" links through its
 * own onClick.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), View.OnClickListener {

    /**
     * The viewModels() delegate creates the view model lazily on first use and scopes it to this
     * fragment, so it outlives view recreation.
     */
    private val viewModel: MainViewModel by viewModels()

    private var mChampsAdapter: ChampsAdapter? = null
    private var mGroupsAdapter: MyGroupsAdapter? = null

    /**
     * The same list objects are handed to the adapters, which read them directly; the binders
     * change their contents in place instead of assigning new lists.
     */
    private var mPredictChampsList: ArrayList<UserChampsPredictGateway> = ArrayList()
    private var mGroupsList: ArrayList<GroupDetails> = ArrayList()

    private lateinit var binding: FragmentMainBinding

    // 37 is the id of the home content service
    private val dataToBeShownObserver = Observer<RequestSuccess> { it ->
        when {
            // A wrong service id or null data falls to the else branch and is reported as a
            // failure with code 400 and service id 37, so the reload view then retries the home
            // request.
            it.serviceId == 37 && it != null && it.data != null -> {
                try {
                    (it.data as GetHomeResponse).apply {
                        // A null list is handled by its binder; a wrong data type throws into the
                        // empty catch below, so a partly bound screen is left as is and the
                        // header, progress bar and ad are still shown.
                        bindFeaturedChallenges(this.featuredChallenges)
                        bindChampionsData(this.featuredChampionships)
                        bindGroups(this.groups)
                    }
                }catch (ex:Exception){

                }
            }
            else -> {
                handleExceptionObserver.onChanged(
                    RequestFail(400, 37)
                )
            }
        }

        // These three lines run after either branch, so the header and ad become visible and the
        // spinner is hidden on failure too.
        binding.rlChampsHeader.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }

    /**
     * Hides the spinner, shows the reload view and installs its click handler; each call replaces
     * the previous handler with one bound to the latest failure.
     */
    private val handleExceptionObserver = Observer<RequestFail> { fail ->

        binding.progressBar.visibility = View.GONE
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            // Only service id 37 issues a new request; for any other id the click hides the reload
            // view and shows the spinner without sending anything.
            when (fail.serviceId) {
                37 -> {
                    this@MainFragment.viewModel.getHome(this@MainFragment.getUiData())
                }
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding is lateinit and set only here; every other method touches it, so none may run
        // before onCreateView.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The request runs on every resume, not only the first, so coming back from the lists or
        // another tab reloads all three sections.
        viewModel.getHome(this.getUiData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView runs first so the adapters exist over the shared lists before an observer can
        // deliver data.
        initViewModelObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initView() {
        binding.tvMoreChamps.setOnClickListener(this)
        binding.tvMoreGroups.setOnClickListener(this)
        binding.tvMoreSpecial.setOnClickListener(this)

        initChampsRecycler()
        initGroupsRecycler()
        GoogleAnalyticsUtilities.setTracker(
            activity,
            "Android-Champions Screen"
        )
        AdsUtility.addMPU(binding.inAds.adView, activity)

        GApplication.countNumbersOfClicks("HomeFragment", requireActivity())
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // Listeners
    //------------------------------------------------------------------------------------------------------------------------------

    override fun onClick(view: View?) {
        // A null view or an id other than the three links does nothing.
        view?.let {
            when (view.id) {
                R.id.tv_more_champs -> openMoreChamps()
                R.id.tv_more_groups -> openMoreGroups()
                R.id.tv_more_special -> openMoreChallenges()
                else -> {}
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // Click Methods
    //------------------------------------------------------------------------------------------------------------------------------
    private fun openMoreGroups() {
        (activity as? HomeActivity)?.setCurrentFragment(R.id.action_groups)
    }

    private fun openMoreChamps() {
        UIManager.startChampionsListivity(requireActivity())
    }

    private fun openMoreChallenges() {

        UIManager.startChallengesListActivity(requireActivity(), false)
    }

    private fun initChampsRecycler() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvChamps.layoutManager = linearLayoutManager
        // The adapter keeps mPredictChampsList, which bindChampionsData later refills, so new rows
        // show after a notify without a new adapter.
        mChampsAdapter = ChampsAdapter(requireActivity(), mPredictChampsList)
        binding.rvChamps.adapter = mChampsAdapter
        mChampsAdapter?.notifyDataSetChanged()
        binding.rvChamps.isNestedScrollingEnabled = false
        binding.rvChamps.setHasFixedSize(true)
        // The spinner is shown here and hidden by whichever observer fires first.
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun initGroupsRecycler() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvGroups.layoutManager = linearLayoutManager
        // The SSO user id is converted to an Int before being given to the groups adapter.
        val ssoID = Utils.getSsoUserId(context).toInt()
        mGroupsAdapter = MyGroupsAdapter(mGroupsList, ssoID, requireContext())
        binding.rvGroups.adapter = mGroupsAdapter
        mGroupsAdapter?.notifyDataSetChanged()
        binding.rvGroups.isNestedScrollingEnabled = false
        binding.rvGroups.setHasFixedSize(true)
        binding.tvMoreGroups.visibility = View.VISIBLE
    }

    private fun setBannerAdapter(specialSectionBanner: ArrayList<ChallengeDetails>) {
        // Adapter, timing and indicator setup sit in their own try block, so a failure there still
        // lets the margin and padding block below run.
        try {
            binding.vSpecialBanner.vSpecialBannerPager.adapter = FeatureBannerAdapter(
                requireContext(), specialSectionBanner
            )
            binding.vSpecialBanner.vSpecialBannerPager.setInterval(4000)
            binding.vSpecialBanner.vSpecialBannerPager.direction = 0
            binding.vSpecialBanner.vSpecialBannerPager.setScrollDurationFactor(3.0)
            // The indicator gets the index of the last banner, for example 4 when there are 5
            // banners.
            binding.vSpecialBanner.vSpecialBannerIndicator.setViewPager(
                binding.vSpecialBanner.vSpecialBannerPager, specialSectionBanner.size - 1
            )
        } catch (ignored: Throwable) {
        }

        // With clipToPadding false the pages draw into the left padding area, so part of the
        // previous page shows beside the current one.
        try {
            binding.vSpecialBanner.vSpecialBannerPager.pageMargin =
                resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
            binding.vSpecialBanner.vSpecialBannerPager.clipToPadding = false
            binding.vSpecialBanner.vSpecialBannerPager.setPadding(
                resources.getDimensionPixelOffset(R.dimen.viewpager_padding),
                0,
                0,
                0
            )
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Returns a new, empty table on each call; it is the parameter set sent with the home request.
     */
    fun getUiData(): Hashtable<String, String> {
        return Hashtable<String, String>()
    }

    private fun bindFeaturedChallenges(featuredChallenges: ArrayList<ChallengeDetails>?) {
        if (featuredChallenges != null && featuredChallenges.size > 0) {
            // The special header is shown in both branches; these views are looked up through
            // view!!, which needs the fragment's view to still exist.
            view!!.findViewById<RelativeLayout>(R.id.rl_special_groups_header)?.visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_no_feature_challenges)?.visibility = View.GONE
            binding.vSpecialBanner.vSpecialBannerPager.visibility = View.VISIBLE
            binding.tvMoreSpecial.visibility = View.VISIBLE
            setBannerAdapter(featuredChallenges)
        } else {
            view!!.findViewById<RelativeLayout>(R.id.rl_special_groups_header)?.visibility = View.VISIBLE
            // An empty or null list shows the no-challenges text and hides both the pager and the
            // "more" link.
            view!!.findViewById<TextView>(R.id.tv_no_feature_challenges)?.visibility = View.VISIBLE
            binding.tvMoreSpecial.visibility = View.GONE
            binding.vSpecialBanner.vSpecialBannerPager.visibility = View.GONE
        }
    }

    private fun bindGroups(groups: ArrayList<GroupDetails>?) {
        // Groups are cleared and the adapter notified before the check, so a null or empty
        // response leaves the groups list empty.
        mGroupsList.clear()
        mGroupsAdapter?.notifyDataSetChanged()
        binding.rlGroupsHeader.visibility = View.VISIBLE

        if (groups != null && groups.size > 0) {
            binding.tvMoreGroups.visibility = View.VISIBLE
            mGroupsList.addAll(groups)
            binding.tvNoGroups.visibility = View.GONE
        } else {
            binding.tvMoreGroups.visibility = View.GONE
            binding.tvNoGroups.visibility = View.VISIBLE
        }
        // A second notify is needed because rows may have been added after the first.
        mGroupsAdapter?.notifyDataSetChanged()
    }

    private fun bindChampionsData(featuredChampionships: ArrayList<UserChampsPredictGateway>?) {
        // The list is only replaced when the response has rows; for null or empty it keeps its
        // previous rows and only the "more" link and no-data text change.
        if (featuredChampionships != null && featuredChampionships.size > 0) {
            mPredictChampsList.clear()
            mChampsAdapter?.notifyDataSetChanged()
            binding.tvMoreChamps.visibility = View.VISIBLE
            mPredictChampsList.addAll(featuredChampionships)
            mChampsAdapter?.notifyDataSetChanged()
            binding.tvNoData?.visibility = View.GONE
        } else {
            binding.tvMoreChamps.visibility = View.GONE
            binding.tvNoData?.visibility = View.VISIBLE
        }
    }
    private fun initViewModelObservers() {
        // Both are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again with a new view; LiveData then delivers its latest value to the new
        // observer.
        viewModel.dataToBeShownObserver.observe(viewLifecycleOwner, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(viewLifecycleOwner, handleExceptionObserver)
    }

}
