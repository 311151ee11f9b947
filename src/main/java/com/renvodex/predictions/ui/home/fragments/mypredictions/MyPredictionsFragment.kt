/*
 * Shows the user's champion prediction rows in a list, in points mode when the "id" argument is 2
 * and in rank mode otherwise. The mode picks the analytics screen name, the adapter's type and the
 * empty-state text. When the activity is created, the fragment adds the ad, binds the recycler to
 * mChampsList, shows the progress bar and starts the service-3 request. It then registers the
 * success and failure observers. A success either refills the shared list or shows the empty
 * message, and a failure shows a reload view that repeats the request.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentMyPredictionsBinding
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetUserChampsGatewayPredictResponse
import com.renvodex.predictions.ui.home.adapters.MyChampsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class MyPredictionsFragment : Hilt_MyPredictionsFragment() {
    /**
     * Assigned in onCreateView, so every later use depends on the view having been created first.
     */
    private lateinit var binding: FragmentMyPredictionsBinding
    private val viewModel: MyPredictionsViewModel by viewModels()
    private var mAdapter: MyChampsAdapter? = null
    private var type = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyPredictionsBinding.inflate(inflater, container, false)
        // Falls back to 2 (points mode) when the key is absent; requireArguments throws if the
        // fragment has no arguments bundle at all.
        type = requireArguments().getInt("id", 2)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AdsUtility.addMPU(binding.inAds.adView, activity)
        initChampsRecycler()
        GApplication.countNumbersOfClicks("MyPredictionsFragment", requireActivity())
        initViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initChampsRecycler() {
        if (type == 2) {
            GoogleAnalyticsUtilities.setTracker(activity, "Android-My Champions Points Screen")
        } else {
            GoogleAnalyticsUtilities.setTracker(activity, "Android-My Champions Rank Screen")
        }
        val mLayoutManager = LinearLayoutManager(activity)
        binding.rvChamps.layoutManager = mLayoutManager
        // The adapter keeps this same list instance, so the observer's clear and addAll plus
        // notifyDataSetChanged are what refresh the rows.
        mAdapter = MyChampsAdapter(requireActivity(), mChampsList, type)
        binding.rvChamps.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
        binding.rvChamps.isNestedScrollingEnabled = false
        binding.rvChamps.setHasFixedSize(true)
        binding.progressBar.visibility = View.VISIBLE
        // The request starts here, before onActivityCreated calls initViewModelObservers.
        viewModel.getScoreRank(getUiData())
    }

    /**
     * Builds a new, empty table on each call, so the service-3 request is sent with no parameters.
     */
    fun getUiData(): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        return data
    }

    private val mChampsList = ArrayList<UserChampsPredictGateway>()
    private fun showEmpty() {
        binding.tvNoData.visibility = View.VISIBLE
        binding.cvHint.visibility = View.GONE
        binding.tvNoData.setText(if (type == 2) R.string.no_predictions else R.string.no_rank)
    }

    private fun showList() {
        binding.tvNoData.visibility = View.GONE
        binding.cvHint.visibility = View.VISIBLE
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { requestSuccess ->
        if (requestSuccess!!.serviceId == 3) {
            val getUserChampsGatewayPredictResponse =
                requestSuccess.data as GetUserChampsGatewayPredictResponse
            // A null or empty list shows the empty message and leaves mChampsList unchanged.
            if (getUserChampsGatewayPredictResponse.data != null && getUserChampsGatewayPredictResponse.data!!.size > 0) {
                // Results replace the existing rows, so a later successful response for this
                // view shows only its own rows.
                mChampsList.clear()
                mChampsList.addAll(getUserChampsGatewayPredictResponse.data!!)
                mAdapter!!.notifyDataSetChanged()
                showList()
            } else {
                showEmpty()
                binding.progressBar.visibility = View.GONE
            }
            binding.progressBar.visibility = View.GONE
            // The ad container is made visible only after a service-3 success, whether it had rows
            // or not.
            binding.inAds.root.visibility = View.VISIBLE
        }
    }

    private val handleExceptionObserver = Observer<RequestFail> { requestFail ->
        binding.progressBar.visibility = View.GONE
        // Each failure replaces the click listener, so a tap acts on the service id of the latest
        // failure.
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            when (requestFail!!.serviceId) {
                // Only service 3 is retried; for any other id the tap hides the reload view and
                // shows the progress bar without sending a request.
                3 -> viewModel.getScoreRank(getUiData())
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }

    private fun initViewModelObservers() {
        // Bound to viewLifecycleOwner, so the observers stop receiving results once the fragment's
        // view is destroyed.
        viewModel.dataToBeShownObserver.observe(viewLifecycleOwner, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(viewLifecycleOwner, handleExceptionObserver)
    }
}
