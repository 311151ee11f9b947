/*
 * Shows the user's groups and special challenges, refreshing them from the view model each time
 * the fragment resumes. Success results clear and refill mGroupsList, the list the recycler
 * adapter was built from, then switch the empty-state texts and the challenge banner pager on or
 * off. Failures show a reload panel; tapping it requests again with the progress bar visible.
 * initView runs before the observers are registered, so the adapter exists before any result
 * arrives.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentGroupsBinding
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetMyGroupsResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.home.adapters.FeatureBannerAdapter
import com.renvodex.predictions.ui.home.adapters.MyGroupsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class GroupsFragment : Hilt_GroupsFragment(), View.OnClickListener {
    private val viewModel: MyGroupsViewModel by viewModels<MyGroupsViewModel>()
    private lateinit var binding: FragmentGroupsBinding

    /**
     * The observer clears and refills this same instance rather than replacing it, then notifies
     * the adapter that was built from it, so it must not be reassigned.
     */
    private val mGroupsList: ArrayList<GroupDetails> = ArrayList()
    private var mGroupsAdapter: MyGroupsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObservers()

    }

    /**
     * Refetches on every resume without the progress bar, so coming back from the challenges or
     * groups list screens reloads the data quietly.
     */
    override fun onResume() {
        super.onResume()
        getMyGroups(false)
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initView() {
        binding.tvMoreSpecial.setOnClickListener(this)
        binding.tvMoreGroups.setOnClickListener(this)
        initGroupsRecycler()
        GoogleAnalyticsUtilities.setTracker(
            activity,
            "Android-Groups Screen"
        )
        AdsUtility.addMPU(binding.inAds.adView, activity)
        GApplication.countNumbersOfClicks("GroupsFragment", requireActivity())
    }

    /**
     * isShowProgress only turns the bar on; both observers turn it off again.
     */
    private fun getMyGroups(isShowProgress: Boolean) {
        if (isShowProgress) {
            binding.progressBar.visibility = View.VISIBLE
        }
        viewModel.getMyGroups(getUiData())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_more_special -> {
                UIManager.startChallengesListActivity(requireActivity(),true)

            }

            R.id.tv_more_groups -> {
                UIManager.startGroupsListActivity(requireActivity())
            }
            else -> {

            }
        }
    }


    private fun initGroupsRecycler() {
        binding.rvGroups.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the shared list, the id from Utils.getSsoUserId converted with toInt,
        // and the context.
        mGroupsAdapter = MyGroupsAdapter(mGroupsList,Utils.getSsoUserId(activity).toInt(), requireContext())
        binding.rvGroups.adapter = mGroupsAdapter

        mGroupsAdapter?.notifyDataSetChanged()
        binding.rvGroups.isNestedScrollingEnabled = false
        binding.rvGroups.setHasFixedSize(true)
    }
    /**
     * Runs for every success posted by the view model. Only serviceId 32 changes content, but any
     * success hides the progress bar and reload panel and shows the ad container.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> { response ->
        when (response.serviceId) {
            // my groups service
            32 -> {
                val responseObject = response.data as GetMyGroupsResponse

                // Clearing and notifying first makes old rows disappear even when the new response
                // has no groups.
                mGroupsList.clear()
                mGroupsAdapter?.notifyDataSetChanged()

                binding.rlGroupsHeader.visibility = View.VISIBLE
                // Null and empty group lists are handled alike: both show tvNoGroups. The groups
                // header is made visible in every case.
                responseObject.groups?.let {
                    if (it.size > 0) {
                        mGroupsList.addAll(it)
                        binding.tvNoGroups.visibility = View.GONE
                    } else {
                        binding.tvNoGroups.visibility = View.VISIBLE
                    }
                } ?: kotlin.run {
                    binding.tvNoGroups.visibility = View.VISIBLE
                }
                mGroupsAdapter?.notifyDataSetChanged()

                // A non-empty challenge list shows the banner pager and the "more" link and builds
                // the banner adapter. An empty or null list hides both and shows
                // tv_no_user_challenges, which is looked up through view with findViewById rather
                // than through the binding.
                responseObject.challenges?.let {
                    if(it.size > 0){
                        binding.rlSpecialGroupsHeader.visibility = View.VISIBLE
                        view?.findViewById<TextView>(R.id.tv_no_user_challenges)?.visibility = View.GONE
                        binding.vSpecialBanner.vSpecialBannerPager.visibility = View.VISIBLE
                        binding.tvMoreSpecial.visibility = View.VISIBLE
                        setBannerAdapter(it)
                    }
                    else{
                        view?.findViewById<TextView>(R.id.tv_no_user_challenges)?.visibility = View.VISIBLE
                        binding.rlSpecialGroupsHeader.visibility = View.VISIBLE
                        binding.tvMoreSpecial.visibility = View.GONE
                        binding.vSpecialBanner.vSpecialBannerPager.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    view?.findViewById<TextView>(R.id.tv_no_user_challenges)?.visibility = View.VISIBLE
                    binding.rlSpecialGroupsHeader.visibility = View.VISIBLE
                    binding.tvMoreSpecial.visibility = View.GONE
                    binding.vSpecialBanner.vSpecialBannerPager.visibility = View.GONE
                }
            }
            else -> {

            }
        }
        // Outside the when, so these lines also run for service ids other than 32.
        binding.progressBar.visibility = View.GONE
        binding.vReload.root.visibility = View.INVISIBLE
        binding.inAds.root.visibility = View.VISIBLE
    }
    /**
     * Each failure sets a new click listener on the reload panel, replacing the previous one. A
     * tap hides the panel, shows the bar and repeats the request.
     */
    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE

        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            getMyGroups(true)
        }

        binding.vReload.root.visibility = View.VISIBLE
    }

    /**
     * Configures the banner pager with a 4000 interval, direction 0 and a scroll duration factor
     * of 3.0, and links the indicator with size minus one. The two try blocks are separate, so the
     * margin and padding step still runs if the adapter setup throws.
     */
    private fun setBannerAdapter(specialSectionBanner: ArrayList<ChallengeDetails>) {
        try {
            val adapter = FeatureBannerAdapter(requireContext(), specialSectionBanner)
            binding.vSpecialBanner.vSpecialBannerPager.adapter = adapter
            binding.vSpecialBanner.vSpecialBannerPager.setInterval(4000)
            binding.vSpecialBanner.vSpecialBannerPager.direction = 0
            binding.vSpecialBanner.vSpecialBannerPager.setScrollDurationFactor(3.0)

            binding.vSpecialBanner.vSpecialBannerIndicator.setViewPager(
                binding.vSpecialBanner.vSpecialBannerPager,
                specialSectionBanner.size - 1
            )
        } catch (ex: Throwable) {

        }

        try {
            // A left padding with clipToPadding off lets pages draw into the padding area beside
            // the current page.
            binding.vSpecialBanner.vSpecialBannerPager.pageMargin =
                resources.getDimensionPixelOffset(R.dimen.viewpager_margin)
            binding.vSpecialBanner.vSpecialBannerPager.clipToPadding = false
            binding.vSpecialBanner.vSpecialBannerPager.setPadding(
                resources.getDimensionPixelOffset(R.dimen.viewpager_padding),
                0,
                0,
                0
            )
        } catch (ex: Throwable) {
        }
    }


    /**
     * Always sends PageNumber "1", so only the first page is ever requested.
     */
    fun getUiData(): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        data.put("PageNumber", "1")
        return data
    }
    /**
     * Both streams are observed with the fragment as lifecycle owner, so callbacks arrive only
     * while the fragment is at least started.
     */
    private fun initViewModelObservers() {

        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
