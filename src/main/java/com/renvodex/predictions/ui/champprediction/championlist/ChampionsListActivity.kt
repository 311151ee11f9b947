/*
 * Shows the list of active champions. On creation it sets up the header, ads, sponsor and an empty
 * list bound to an adapter, then asks the view model for champions with an empty request. Replies
 * arrive through two observed view model streams. A success with service id 2 refills the list and
 * refreshes the adapter; a failure shows a reload view whose click retries the same request. The
 * adapter and the response handler share one mutable list, so it is changed in place and never
 * reassigned.
 */
package com.renvodex.predictions.ui.champprediction.championlist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityListChampionsBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetActiveChampionsPredictResponse
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.home.adapters.ChampsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class ChampionsListActivity : Hilt_ChampionsListActivity() {
    private lateinit var binding: ActivityListChampionsBinding
    private var mChampsAdapter: ChampsAdapter? = null
    private val viewModel: ChampionListViewModel by viewModels()
    /**
     * The adapter holds this same list, so it is only cleared and refilled, never replaced.
     */
    private val mChampsList = ArrayList<UserChampsPredictGateway>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListChampionsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        // Registered after initView has already sent the first request; the observers are tied to
        // this activity's lifecycle.
        initViewModelObservers();
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.text = getString(R.string.champs)
        initGroupsRecycler()
        GoogleAnalyticsUtilities.setTracker(this, "Android-Groups List Screen")
        AdsUtility.addMPU(binding.inAds.adView, this)
        GApplication.countNumbersOfClicks("GroupsListActivity", this)
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
        getChamps()

    }


    private fun initGroupsRecycler() {
        val manager = LinearLayoutManager(this)
        binding.rvChampions.setLayoutManager(manager)
        // The adapter receives mChampsList itself, so later edits to that list show once
        // notifyDataSetChanged is called.
        mChampsAdapter = ChampsAdapter(this, mChampsList)
        binding.rvChampions.setAdapter(mChampsAdapter)
        mChampsAdapter?.notifyDataSetChanged()
        binding.rvChampions.setNestedScrollingEnabled(false)
        binding.rvChampions.setHasFixedSize(true)
    }

    private fun getChamps() {
        viewModel.getActiveChampions(getUiData())

    }

    /**
     * The empty table means the request carries no extra parameters.
     */
    fun getUiData(): Hashtable<String, String> {
        return Hashtable()
    }

    private val dataToBeShownObserver = Observer { response: RequestSuccess ->

        when (response.serviceId) {

            // Only service id 2 updates the list; other ids fall through to hiding the progress
            // bar and showing the ad.
            2 -> {
                val responseObj =
                    response.data as GetActiveChampionsPredictResponse
                mChampsAdapter?.notifyDataSetChanged()
                val mChampsList2 = responseObj.data
                if (null != mChampsList2 && mChampsList2.size > 0) {
                    // Results replace the current list, so a repeated response does not add the
                    // same champions again.
                    mChampsList.clear()
                    mChampsList.addAll(mChampsList2)
                    binding.tvNoChampions.visibility = View.GONE
                } else {
                    // A null or empty reply keeps any champions already shown. A first load that
                    // returns zero items shows the empty message, but an empty reply after 5 items
                    // were loaded leaves those 5 on screen.
                    if (mChampsList.size == 0) {
                        binding.tvNoChampions.visibility = View.VISIBLE
                    }
                }
                // The adapter holds mChampsList itself, so this refresh is what makes the new
                // items appear.
                mChampsAdapter?.notifyDataSetChanged()

            }
        }
        // Runs for every success, whatever its service id.
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }

    private val handleExceptionObserver = Observer { e: RequestFail? ->
        binding.progressBar.visibility = View.GONE
        // Each failure sets a new listener in place of the old one, so a click always reissues the
        // same empty request.
        binding.vReload.rlReload.setOnClickListener {
            // The reload view is hidden while the progress bar shows the retry in flight.
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            getChamps()
        }
        binding.vReload.root.visibility = View.VISIBLE
    }


    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver);
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver);

    }

}
