/*
 * Shows a paged list of championship matches, either already predicted (matches_type 1) or open
 * for predictions, and posts a batch of the user's score predictions. Loading starts once per view
 * in buildView, which runs only when the fragment is both started and visible. Each request goes
 * through the view model with a Hashtable from getUiData, and each result comes back through one
 * of the two LiveData observers. The first bulk response wires the filters, pull-to-refresh and
 * the save button; later responses only append matches. mMatchesList and mUserPredictionBulkItems
 * are the same lists handed to BulkMatchesAdapter, so any change to them must be followed by an
 * adapter notify.
 */
package com.renvodex.predictions.ui.champprediction.matchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentMatchesResultBinding
import com.renvodex.predictions.engine.entities.predict.UserPredictionBulkItem
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.Round
import com.renvodex.predictions.engine.entities.predictgateway.TeamDetails
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.requests.PostUserPredictionBulkRequest
import com.renvodex.predictions.engine.servicefactory.response.GetBulkPredictionsResponse
import com.renvodex.predictions.engine.servicefactory.response.PostUserPredictionBulkResponse
import com.renvodex.predictions.engine.servicefactory.response.PostUserPredictionBulkSubResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.champprediction.adapters.BulkMatchesAdapter
import com.renvodex.predictions.ui.champprediction.champion.ChampionActivity
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class MatchesResultsFragment : Hilt_MatchesResultsFragment(), OnLoadMoreListener, View.OnClickListener {

    /**
     * Taken from the host only when it is a ChampionActivity and stays null otherwise. When it is
     * null, getFilters sends no champId and analytics use the variant without an ID.
     */
    private var mChampion: UserChampsPredictGateway? = null
    /**
     * buildView needs this flag and isFragmentVisible to both be true. Whichever of onStart or
     * setUserVisibleHint sets the second flag triggers the build.
     */
    private var isStarted: Boolean = false
    private var isFragmentVisible: Boolean = false
    /**
     * Set from the matches_type argument. A value of 1 requests type=predicted and adds a banner
     * ad, and any other value requests type=predictions. Only 2 shows the save button and tracks
     * the matches screen.
     */
    private var mCurrentMatchesList: Int = 0
    /**
     * A value of -1 means no stage filter, and getFilters then leaves out the week or round
     * parameter. Choosing position 0 in the rounds spinner sets it back to -1.
     */
    private var mCurrentSelectedStageFilter: Int = -1
    /**
     * A value of -1 leaves teamId out of the request.
     */
    private var mCurrentSelectedTeamFilter: Int = -1
    /**
     * The page number sent with the next request. bindBulkMatchesData increments it after every
     * response, including empty or null ones, and reset puts it back to 1.
     */
    private var mBulkMatchesPage = 1
    /**
     * Replaced by the champ menu's type id on the first response. A value of 1 switches the stage
     * parameter to weekId and the placeholder label to all weeks; any other value uses roundId.
     */
    private var mChampionTypeId: Int = 3
    private lateinit var binding: FragmentMatchesResultBinding
    /**
     * Keeps buildView to one run per view. onActivityCreated clears it again.
     */
    private var isBuildBefore: Boolean = false

    private val viewModel: MatchResultsViewModel by viewModels()

    /**
     * Entries are nullable because a null at the end is the loading footer added by onLoadMore and
     * removed by removeLoadMore. updateMatchesList and getMatchTitle use !! on every entry, so
     * they assume no footer is present when they are called.
     */
    private val mMatchesList = ArrayList<BulkMatch?>()
    /**
     * The same list is given to the adapter. savePredictions validates it, getUserPredictionsBulk
     * serializes it, and it is cleared after every save response and on reset.
     */
    private val mUserPredictionBulkItems = ArrayList<UserPredictionBulkItem>()
    private var mAdapter: BulkMatchesAdapter? = null

    var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Index 0 is the all teams placeholder, so a spinner position maps directly to an index in
     * this list.
     */
    private val mTeamsList = ArrayList<TeamDetails>()


    /**
     * Reads matches_type with requireArguments, so the fragment must be created with arguments.
     * The bottom sheet behavior is taken here because both spinners later share that sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesResultBinding.inflate(inflater, container, false)
        sheetBehavior = BottomSheetBehavior.from(binding.bottom.bottomSheet)
        mCurrentMatchesList = requireArguments().getInt("matches_type")

        activity?.let {
            if (it is ChampionActivity) {
                mChampion = it.getmChampion()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to the view lifecycle, so responses that arrive after the view
        // is destroyed are not delivered to this view.
        initViewModelObservers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (mCurrentMatchesList == 1) {
            AdsUtility.addBanner(binding.inAds.adView, activity)
            binding.inAds.root.visibility = View.VISIBLE
        }
        // Clearing both flags lets a recreated view build its list and wire its filters again on
        // the next start or visibility change.
        isBuildBefore = false
        isFirstTimeGetResponseFRomBulkPredictionsService = true
    }

    override fun onResume() {
        super.onResume()
        try {
            // Redraws the rows when returning to the screen, but only if matches are already
            // loaded.
            if (mMatchesList.size > 0) {
                mAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        if (isFragmentVisible)
            buildView()
    }

    /**
     * Becoming visible after onStart triggers buildView. Any other change only redraws rows that
     * are already loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            context
        }
        isFragmentVisible = isVisibleToUser
        if (isStarted && isVisibleToUser) buildView()
        else
            if (mAdapter != null && mMatchesList.size > 0) {
                mAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * Logs the screen, shows the progress bar, creates a fresh adapter and then requests page
     * mBulkMatchesPage.
     */
    private fun buildView() {
        if (isBuildBefore)
            return
        isBuildBefore = true
        GApplication.countNumbersOfClicks("MatchesResultsFragment", requireActivity())
        if (mChampion != null) {
            // Type 2 tracks the matches screen, and every other type tracks the my predictions
            // screen.
            if (mCurrentMatchesList == 2)
                GoogleAnalyticsUtilities.setTracker(
                    activity, "Android-Championship Matches Predictions Screen with ID", mChampion!!.getChampId(), false
                )
            else
                GoogleAnalyticsUtilities.setTracker(
                    activity, "Android-Championship My Predictions Screen with ID", mChampion!!.getChampId(), false
                )
        } else
            GoogleAnalyticsUtilities.setTracker(activity, "Android-Championship My Predictions Screen with ID")
        binding.progressBar.visibility = View.VISIBLE
        initMatchesRecycler()
        getMatchesSports()
    }

    private fun initMatchesRecycler() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rvMatches.layoutManager = layoutManager
        // The adapter receives the fragment's own lists rather than copies, so later changes to
        // them appear after a notify.
        mAdapter = BulkMatchesAdapter(
            requireActivity(), mMatchesList as ArrayList<BulkMatch>, binding.rvMatches, mUserPredictionBulkItems, mChampion, -1
        )
        binding.rvMatches.adapter = mAdapter
        // The adapter calls onLoadMore on this fragment to get the next page.
        mAdapter?.setOnLoadMoreListener(this)
        mAdapter?.notifyDataSetChanged()
        binding.rvMatches.isNestedScrollingEnabled = false
    }

    /**
     * Returns to page 1 with empty lists and a new adapter. Callers then call getMatchesSports.
     * The filters are kept, so a refresh reloads the currently filtered list.
     */
    private fun reset() {
        mUserPredictionBulkItems.clear()
        mBulkMatchesPage = 1
        mMatchesList.clear()
        mAdapter?.notifyDataSetChanged()
        binding.rvMatches.invalidate()
        initMatchesRecycler()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save_predictions -> savePredictions()
            // The dismiss icon of the shared bottom sheet collapses the sheet.
            R.id.iv_dismiss_sheet -> sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

        }
    }

    /**
     * The checks run in order: account complete, at least one entry, then both scores on each
     * entry. The first check that fails shows a dialog and stops. For example, if there are
     * entries for matches 10 and 11 and match 11 lacks an away score, the dialog names match 11
     * and nothing is posted.
     */
    private fun savePredictions() {
        if (!Utils.isAccountComplete(activity)) {
            UIUtilities.showCompleteAccountMessageDialog(requireActivity())
            return
        }

        if (mUserPredictionBulkItems.size == 0) {
            UIUtilities.showMessageDialogWithoutFinish(activity, getString(R.string.insert_predictions))
            return
        }

        for (i in mUserPredictionBulkItems.indices) {
            if (mUserPredictionBulkItems[i].homeTeamResult == null || mUserPredictionBulkItems[i].awayTeamResult == null) {
                UIUtilities.showMessageDialog(
                    requireActivity(),
                    getString(R.string.insert_prediction_for_match) + " " + getMatchTitle(mUserPredictionBulkItems[i].matchId),
                    false
                )
                return
            }
        }

        binding.progressBar.visibility = View.VISIBLE
        // The posted data holds only predictions_bulk. The result reaches dataToBeShownObserver
        // under service id 7.
        viewModel.insertUserPrediction(getUiData(7))

    }

    /**
     * Appends a null footer so the adapter shows a loading row, then requests the page held in
     * mBulkMatchesPage. The footer is later removed by bindBulkMatchesData or by the failure
     * observer.
     */
    override fun onLoadMore() {
        // a null entry stands for the loading footer
        mMatchesList.add(null)
        mAdapter?.notifyItemInserted(mMatchesList.size - 1)
        getMatchesSports()
    }


    /**
     * Ignores responses while detached from an activity. A null first response shows the empty
     * message, but bindFilterFirstTime still runs, so the filters and refresh are wired with empty
     * lists.
     */
    private fun bindBulkMatchesData(response: GetBulkPredictionsResponse?) {

        if (activity == null) {
            return
        }

        if (response == null && isFirstTimeGetResponseFRomBulkPredictionsService) {
            binding.lvMatches.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        // This must run before the matches are bound. It installs the save click listener, the
        // close time, pull-to-refresh and both filter spinners, and it does all that only once per
        // view.
        bindFilterFirstTime(response)

        binding.progressBar.visibility = View.GONE
        // Incremented before the content is checked, so the next load-more asks for the following
        // page even when this one was empty.
        mBulkMatchesPage++
        if (response?.matches != null) {
            val matchesList: List<BulkMatch>? = response.matches
            if (matchesList != null && matchesList.isNotEmpty()) {
                val nextMatchesList = ArrayList<BulkMatch>()
                // Type 1 takes the matches as given. Other types go through
                // fillNextMatchesIncludeLive, which fills nextMatchesList from the response.
                if (mCurrentMatchesList == 1)
                    nextMatchesList.addAll(matchesList)
                else
                    UIUtilities.fillNextMatchesIncludeLive(response, nextMatchesList)

                if (nextMatchesList.size > 0) {
                    // The footer must be removed before appending, or the new matches would sit
                    // after a null row.
                    removeLoadMore()
                    if (nextMatchesList.size > 0)
                        AdsUtility.addMatchesToList(nextMatchesList, mMatchesList as ArrayList<BulkMatch>)

                    if (mMatchesList.size == 0) {
                        binding.lvMatches.visibility = View.GONE
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.lvMatches.visibility = View.VISIBLE
                        binding.tvNoData.visibility = View.GONE
                    }
                    try {
                        mAdapter?.let {
                            it.notifyDataSetChanged()
                            it.setLoaded()
                        }
                    } catch (e: Exception) {
                    }
                    binding.swipeContainer.isRefreshing = false
                } else
                    showEmptyBulkMatchesList()

            } else
                showEmptyBulkMatchesList()

        } else
            showEmptyBulkMatchesList()

        // Recomputed after each response: the save button shows only for type 2 with at least one
        // match listed.
        if (mCurrentMatchesList == 2 && mMatchesList.size > 0) {
            binding.btnSavePredictions.visibility = View.VISIBLE
        } else {
            binding.btnSavePredictions.visibility = View.GONE
        }
    }

    private var isFirstTimeGetResponseFRomBulkPredictionsService = true

    private fun bindFilterFirstTime(response: GetBulkPredictionsResponse?) {
        if (isFirstTimeGetResponseFRomBulkPredictionsService) {
            isFirstTimeGetResponseFRomBulkPredictionsService = false // if user change the filters, this will not be called again
            binding.btnSavePredictions.setOnClickListener(this)
            try {
                // The response gives hours; without a response, the close time defaults to 0.
                mAdapter?.predictionsCloseTimeInMinutes = (response?.hoursToDisablePredictions ?: 0f) * 60
            } catch (e: Exception) {
            }
            initPullToRefresh()
            val champData: UserChampsPredictGateway? = response?.champMenu
            if (champData != null) {
                // Read before the spinners are built, because the rounds placeholder label and the
                // stage parameter both depend on it.
                mChampionTypeId = champData.getChampionshipTypeId()
            }
            // Missing rounds or teams become empty lists. The rounds spinner still shows its
            // placeholder, while the teams spinner is hidden.
            iniRoundsSpinner(response?.rounds ?: ArrayList())
            initTeamsSpinner(response?.teams ?: ArrayList())
        }
    }

    /**
     * Shows the no-data state only when nothing is listed at all. An empty later page leaves the
     * earlier matches on screen.
     */
    private fun showEmptyBulkMatchesList() {
        if (binding.swipeContainer != null) {
            binding.swipeContainer.isRefreshing = false
        }
        removeLoadMore()
        if (mMatchesList.size == 0) {
            binding.lvMatches.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Without a network, the refresh is cancelled with a toast and the list is kept. Otherwise the
     * list is reset and page 1 is requested with the current filters.
     */
    private fun initPullToRefresh() {
        binding.swipeContainer.setOnRefreshListener {
            if (!UIUtilities.isNetworkConnectionExists(requireActivity())) {
                UIUtilities.showToast(activity, R.string.internet_error)
                binding.swipeContainer.isRefreshing = false
                return@setOnRefreshListener
            }
            reset()
            getMatchesSports()
        }
    }

    /**
     * Removes the last entry only if it is the null footer, then notifies using its old index,
     * which equals the new size. For example, size 21 with the footer at index 20 becomes size 20,
     * followed by notifyItemRemoved(20).
     */
    private fun removeLoadMore() {
        if (mMatchesList.size - 1 >= 0) {
            if (mMatchesList[mMatchesList.size - 1] == null) {
                mMatchesList.removeAt(mMatchesList.size - 1)
                mAdapter?.notifyItemRemoved(mMatchesList.size)
            }
        }
    }

    /**
     * Copies the saved scores onto the first listed match with the same id. A response with no
     * match id, or for a match that is not listed, changes nothing.
     */
    private fun updateMatchesList(postUserPredictionBulkSubResponse: PostUserPredictionBulkSubResponse) {
        val subItemsSize = mMatchesList.size
        for (j in 0 until subItemsSize) {
            val currentMatch = mMatchesList[j]!!
            if (postUserPredictionBulkSubResponse.matchId != null && postUserPredictionBulkSubResponse.matchId == currentMatch.matchId) {
                currentMatch.predictedHomeTeamResult = postUserPredictionBulkSubResponse.homeTeamResult
                currentMatch.predictedAwayTeamResult = postUserPredictionBulkSubResponse.awayTeamResult
                break
            }
        }
    }

    /**
     * Returns the home and away names in parentheses with a leading space, for appending to
     * messages. Returns an empty string when the id is null or not found.
     */
    private fun getMatchTitle(matchId: Int?): String {
        val subItemsSize = mMatchesList.size
        for (j in 0 until subItemsSize) {
            val currentMatch = mMatchesList[j]!!
            if (matchId != null && currentMatch.matchId == matchId) {
                return " (" + currentMatch.homeTeamName + " - " + currentMatch.awayTeamName + ")"
            }
        }
        return ""
    }

    /**
     * Hides the no-data text before the request. The response arrives under service id 19 and goes
     * to bindBulkMatchesData.
     */
    private fun getMatchesSports() {
        binding.tvNoData.visibility = View.GONE
        viewModel.getPredictions(getUiData(19))
    }

    /**
     * Builds the request map by service id. Service 19 carries the filter string and page, service
     * 7 the JSON of pending predictions, and any other id gives an empty map.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        when (serviceId) {
            19 -> {
                data["DATA"] = getFilters()
                data["page"] = mBulkMatchesPage.toString()
            }

            7 -> {
                data["predictions_bulk"] = getUserPredictionsBulk()
            }
        }
        return data
    }

    private fun getUserPredictionsBulk(): String {
        val obj = PostUserPredictionBulkRequest()
        obj.items = mUserPredictionBulkItems
        val gson = Gson()
        val json = gson.toJson(obj)
        return json
    }

    /**
     * Builds a query-style string. For example, champ 5, type 2, round filter 12 with a type id
     * other than 1, and team 3 give champId=5&type=predictions&roundId=12&teamId=3. Without a
     * champion the string starts with &type.
     */
    private fun getFilters(): String {
        var filters = ""
        if (mChampion != null) {
            filters += ("champId=" + mChampion?.getChampId())
        }
        filters += if (mCurrentMatchesList == 1)
            "&type=predicted"
        else "&type=predictions"
        if (mCurrentSelectedStageFilter != -1) {
            filters += if (mChampionTypeId == 1) {
                "&weekId=$mCurrentSelectedStageFilter"
            } else {
                "&roundId=$mCurrentSelectedStageFilter"
            }
        }
        if (mCurrentSelectedTeamFilter != -1) {
            filters += "&teamId=$mCurrentSelectedTeamFilter"
        }
        return filters
    }

    /**
     * Position 0 is the all weeks or all rounds placeholder, followed by the response's rounds.
     * The list therefore always has at least one entry, so this spinner is always shown.
     */
    private fun iniRoundsSpinner(mChampRounds: ArrayList<Round>?) {

        val mRoundsList = ArrayList<Round>()
        val platformRound = Round()
        platformRound.setName(getString(if (mChampionTypeId == 1) R.string.all_weeks else R.string.all_rounds))
        mRoundsList.add(platformRound)
        if (mChampRounds != null) {
            mRoundsList.addAll(mChampRounds)
        }

        binding.spItems.setKeepSelectedItemInList(true)
        binding.spItems.setHeaderTextSize(15)
        if (mRoundsList.size > 0) {
            binding.bottom.ivDismissSheet.setOnClickListener(this)
            val lvItems: ListView = binding.bottom.lvItems
            binding.spItems.setListView(activity, lvItems, sheetBehavior, 0)
            // The current index is read before the list is re-attached and set again afterwards,
            // with 0 used when nothing is selected.
            binding.spItems.setOnClickListener {
                val selectedIndex = binding.spItems.getSelectedIndex()
                binding.spItems.attachDataSource(mRoundsList)
                binding.spItems.showDropDown()
                if (selectedIndex > -1) {
                    binding.spItems.setSelectedIndex(selectedIndex)
                } else {
                    binding.spItems.setSelectedIndex(0)
                }
            }
            binding.spItems.attachDataSource(mRoundsList)
            binding.spItems.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                    // Selecting any entry clears the list and refetches from page 1. Position 0
                    // clears the stage filter, and an id that cannot be read also falls back to
                    // -1.
                    reset()
                    mCurrentSelectedStageFilter = if (position == 0) {
                        -1
                    } else {
                        try {
                            mRoundsList[position].getId()
                        } catch (e: Exception) {
                            -1
                        }
                    }
                    binding.progressBar.visibility = View.VISIBLE
                    getMatchesSports()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            binding.spItems.setSelectedIndex(0)
            binding.spItems.visibility = View.VISIBLE
        } else {
            binding.spItems.visibility = View.GONE
        }
    }

    /**
     * Hidden when the response has no teams. Otherwise mTeamsList is rebuilt with the all teams
     * placeholder first. Both spinners use the same list view inside the bottom sheet.
     */
    private fun initTeamsSpinner(champTeamsList: ArrayList<TeamDetails>?) {
        if (champTeamsList == null || champTeamsList.size <= 0) {
            binding.spItemsTeams.visibility = View.GONE
            return
        }
        val teamDetails = TeamDetails()
        teamDetails.setTeamName(getString(R.string.all_teams))
        mTeamsList.clear()
        mTeamsList.add(teamDetails)
        mTeamsList.addAll(champTeamsList)
        binding.spItemsTeams.setKeepSelectedItemInList(true)
        binding.spItemsTeams.setHeaderTextSize(15)
        binding.bottom.ivDismissSheet.setOnClickListener(this)
        val lvItems: ListView = binding.bottom.lvItems
        binding.spItemsTeams.setListView(activity, lvItems, sheetBehavior, 0)
        binding.spItemsTeams.setOnClickListener {
            val selectedIndex = binding.spItemsTeams.getSelectedIndex()
            binding.spItemsTeams.attachDataSource(mTeamsList)
            binding.spItemsTeams.showDropDown()
            if (selectedIndex > -1) {
                binding.spItemsTeams.setSelectedIndex(selectedIndex)
            } else {
                binding.spItemsTeams.setSelectedIndex(0)
            }
        }
        binding.spItemsTeams.attachDataSource(mTeamsList)
        binding.spItemsTeams.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                reset()
                // Position 0 removes the teamId parameter, and other positions use that team's id.
                mCurrentSelectedTeamFilter = if (position == 0) {
                    -1
                } else {
                    mTeamsList[position].getTeamId()
                }
                binding.progressBar.visibility = View.VISIBLE
                getMatchesSports()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        binding.spItemsTeams.setSelectedIndex(0)
        binding.spItemsTeams.visibility = View.VISIBLE
        binding.vDividerFilter.visibility = View.VISIBLE
    }

    private fun initViewModelObservers() {
        viewModel.getDataToBeShownObserver().observe(viewLifecycleOwner, dataToBeShownObserver)
        viewModel.getHandleExceptionObserver().observe(viewLifecycleOwner, handleExceptionObserver)
    }

    /**
     * Routes successful results by service id: 19 goes to bindBulkMatchesData, and 7 goes to the
     * save result handling below.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        if (it.serviceId == 19) {
            val predictionsResponse = it.data as GetBulkPredictionsResponse
            bindBulkMatchesData(predictionsResponse)

        } else if (it.serviceId == 7) {

            val response = it.data as PostUserPredictionBulkResponse
            binding.progressBar.visibility = View.GONE
            // The message starts with the prediction_closed_for text. Each item with status id 4
            // appends its match title on a new line, and every other item updates the scores of
            // the listed match.
            var errorMsg = getString(R.string.prediction_closed_for) + " "
            if (response.items != null) {
                response.items?.let { items ->
                    for (index in items.indices) {
                        if (items[index].matchStatusId != null && items[index].matchStatusId == 4) {
                            errorMsg += """
                                
                                                        ${getMatchTitle(items[index].matchId)}
                                                        """.trimIndent()
                        } else {
                            updateMatchesList(items[index])
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }
            // An unchanged message means no item had status 4, so a success toast is shown instead
            // of the dialog.
            if (errorMsg == (getString(R.string.prediction_closed_for) + " ")) {
                UIUtilities.showToast(activity, R.string.save_predictions_done)
            } else {
                UIUtilities.showMessageDialog(requireActivity(), errorMsg, true)
            }
            // Pending entries are cleared after every save response, including entries listed in
            // the closed message.
            mUserPredictionBulkItems.clear()
        }
    }

    /**
     * If the adapter is loading a page, removes the last entry so the footer goes away. With
     * matches listed, a toast is shown. With none, the reload view retries: service 19 repeats
     * getMatchesSports, and any other id reruns savePredictions.
     */
    private val handleExceptionObserver = Observer<RequestFail> { fail ->
        binding.progressBar.visibility = View.GONE
        if (context != null) {
            if (mAdapter != null) {
                if (mAdapter?.isLoading == true && mMatchesList.size - 1 >= 0) {
                    mMatchesList.removeAt(mMatchesList.size - 1)
                    mAdapter?.notifyItemRemoved(mMatchesList.size)
                    mAdapter?.setLoaded()
                }
            }
            if (mMatchesList.size > 0) {
                Toast.makeText(context, R.string.reload_error, Toast.LENGTH_LONG).show()
            } else {
                binding.vReload.rlReload.setOnClickListener {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.vReload.root.visibility = View.INVISIBLE
                    if (fail.serviceId == 19) {
                        getMatchesSports()
                    } else {
                        savePredictions()
                    }
                }
                binding.vReload.root.visibility = View.VISIBLE
            }
            binding.swipeContainer.isRefreshing = false
        }
    }

}
