/*
 * Shows the list of active champions and loads it through HomeViewModel. onActivityCreated builds
 * the RecyclerView around the shared mPredictChampsList and sends the request, then attaches the
 * two LiveData observers to the view lifecycle. A success for service 2 refills the list in place
 * and refreshes the adapter. A failure shows a reload view whose click sends the request again.
 */
package com.renvodex.predictions.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.databinding.FragmentHomeBinding
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetActiveChampionsPredictResponse
import com.renvodex.predictions.ui.home.adapters.ChampsAdapter
import com.renvodex.predictions.ui.home.home.HomeViewModel
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Only service 2 fills rows, but every success, whatever its serviceId, hides the progress bar
     * and shows the ad container.
     */
    private val dataToBeShownObserver: Observer<RequestSuccess> = Observer { data ->
        when (data.serviceId) {
            // active champions service
            2 -> {
                val response =
                    data.data as GetActiveChampionsPredictResponse
                // Rows replace any earlier ones, so a second successful delivery for service 2
                // (such as a re-sent LiveData value) does not add the same champions again to the
                // shared list.
                if (response.data != null && response.data!!.size > 0) {
                    mPredictChampsList.clear()
                    mPredictChampsList.addAll(response.data!!)
                    mAdapter!!.notifyDataSetChanged()
                    binding.tvNoData.visibility = View.GONE
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }
    private val handleExceptionObserver: Observer<RequestFail> = Observer { data ->
        binding.progressBar.visibility = View.GONE
        // The listener is replaced on each failure, so a click retries the serviceId of the latest
        // failure only. Any id other than 2 just hides the reload view and shows the spinner.
        binding.vReload.rlReload.setOnClickListener {
            binding.vReload.root.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
            when (data.serviceId) {
                2 -> viewModel.getActiveChampions(
                    uiData
                )
            }
        }
        binding.vReload.root.visibility = View.VISIBLE
    }
    private lateinit var binding: FragmentHomeBinding
    private var mAdapter: ChampsAdapter? = null
    /**
     * The adapter holds this same instance. Rows must be changed in place, because assigning a new
     * list would leave the adapter showing the old one.
     */
    private val mPredictChampsList = ArrayList<UserChampsPredictGateway>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is set here and read by both observers. They are bound to viewLifecycleOwner, so
        // they only run while this view exists.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initChampsRecycler()
        GoogleAnalyticsUtilities.setTracker(activity, "Android-Champions Screen")
        AdsUtility.addMPU(binding.inAds.adView, activity)
        GApplication.countNumbersOfClicks("HomeFragment", requireActivity())
        // The request goes out in initChampsRecycler before these observers attach. LiveData still
        // hands a new observer its latest value once the view is active.
        initViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initChampsRecycler() {
        val mLayoutManager =
            LinearLayoutManager(activity)
        binding.rvChamps.layoutManager = mLayoutManager
        mAdapter =
            ChampsAdapter(requireActivity(), mPredictChampsList)
        binding.rvChamps.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
        binding.rvChamps.isNestedScrollingEnabled = false
        binding.rvChamps.setHasFixedSize(true)
        // Either observer hides the progress bar again when a result or failure arrives.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getActiveChampions(uiData)
    }

    /**
     * Each read returns a new, empty table, so the request and every retry send no parameters.
     */
    val uiData: Hashtable<String, String>
        get() = Hashtable()

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(viewLifecycleOwner, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(viewLifecycleOwner, handleExceptionObserver)
    }
}
