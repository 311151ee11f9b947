/*
 * Shows one challenge with two tabs: the matches the user can predict in bulk, and a ranking of
 * members. The challenge arrives either as JSON in the launching intent or from a details request.
 * Either way, bindChallengeData, getChallengeRank, initMatchesRecycler and showMatches then run in
 * that order. Every request goes to the view model with parameters from getUiData, keyed by a
 * service id, and both result observers branch on that same id. Matches are paged locally in
 * reversed chunks of 25, while ranks are paged from the server through mPage.
 */
package com.renvodex.predictions.ui.challenge.challengedetails

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityChallengeDetailsBinding
import com.renvodex.predictions.engine.entities.ChallengeDetails
import com.renvodex.predictions.engine.entities.predict.UserPredictionBulkItem
import com.renvodex.predictions.engine.entities.predict.UserRankPredict
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.entities.predictgateway.UserChampsPredictGateway
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.requests.PostUserPredictionBulkRequest
import com.renvodex.predictions.engine.servicefactory.response.GetUsersPrediction
import com.renvodex.predictions.engine.servicefactory.response.PostUserPredictionBulkResponse
import com.renvodex.predictions.engine.servicefactory.response.PostUserPredictionBulkSubResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.champprediction.adapters.BulkMatchesAdapter
import com.renvodex.predictions.ui.champprediction.adapters.RankAdapter
import com.renvodex.predictions.ui.customviews.OnLoadMoreListener
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.util.Collections
import java.util.Hashtable

// Service ids: 34 = challenge details, 35 = challenge rank, 36 = join challenge, 7 = bulk predictions
@AndroidEntryPoint
class ChallengeDetailsActivity: Hilt_ChallengeDetailsActivity(), OnLoadMoreListener, View.OnClickListener {

    private lateinit var binding: ActivityChallengeDetailsBinding
    private var mChallengeDetails: ChallengeDetails? = null
    private var mMatchesAdapter: BulkMatchesAdapter? = null
    private var mRankAdapter: RankAdapter? = null
    /**
     * Chunks of the challenge's matches in reversed order, built once in initMatchesRecycler and
     * appended to mMatchesList one at a time as the user scrolls.
     */
    private var mMinutesSubLists: List<List<BulkMatch>>? = null
    /**
     * Next rank page to request, sent as PageNumber. It starts at 1 and grows by one after every
     * rank response that carries a list, even an empty one.
     */
    private var mPage = 1
    /**
     * Rank and score of the current user from the latest rank response. Both stay 0 until a
     * response carries them and are copied into the rank adapter on every bind.
     */
    private var currentUserRank = 0
    private var currentUserScore = 0
    /**
     * Backing list of the rank adapter, shared by reference. A trailing item with isLoadMore true
     * is the loading row that onLoadMore appends and the next page response removes.
     */
    private var mUserRankPredictsList = ArrayList<UserRankPredict?>()
    /**
     * Backing list of the matches adapter, shared by reference. It holds only the chunks loaded so
     * far, not every match of the challenge.
     */
    private var mMatchesList = ArrayList<BulkMatch>()
    /**
     * Pending predictions, handed to the matches adapter by reference so entries made in its rows
     * land here. Serialized on save and cleared after a save response.
     */
    private var mUserPredictionBulkItems = ArrayList<UserPredictionBulkItem>()
    /**
     * Starts at -1 and is replaced by the intent extra or the challenge's id. getUiData asserts it
     * is non-null.
     */
    private var mChallengeId: Int? = -1
    /**
     * True while the matches tab is shown. It decides which list onLoadMore extends and which
     * empty-state text appears.
     */
    private var mIsMatchesSelected = true
    private val viewModel by viewModels<ChallengeDetailsViewModel>()
    /**
     * Set once every chunk of mMinutesSubLists has been appended, which stops further match
     * paging.
     */
    private var allMatchesLoaded = false
    /**
     * Index of the next chunk to append.
     */
    private var currentSubListIndex = 0

    /**
     * Handles every successful response. The progress bar is hidden first because any request may
     * have shown it.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> { requestSuccess ->
        binding.progressBar.visibility = View.GONE
        if (requestSuccess.serviceId == 34) {
            // Details response: the same sequence as the intent path in onCreate.
            // initMatchesRecycler needs mChallengeDetails set first.
            mChallengeDetails = requestSuccess.data as ChallengeDetails
            mChallengeId = mChallengeDetails?.id
            bindChallengeData()
            getChallengeRank()
            initMatchesRecycler()
            showMatches()
        } else if (requestSuccess.serviceId == 35) {

            val response = requestSuccess.data as GetUsersPrediction
            if (response.usersRanks != null) {
                // The first page rebuilds the list, so a reload after an error does not duplicate
                // rows.
                if (mPage == 1) {
                    mUserRankPredictsList.clear()
                }

                // Removes the loading placeholder that onLoadMore appended before the new rows are
                // added.
                if (mUserRankPredictsList.size > 0 && mUserRankPredictsList[mUserRankPredictsList.size - 1]?.isLoadMore == true) {
                    mUserRankPredictsList.removeAt(mUserRankPredictsList.size - 1)
                }

                mUserRankPredictsList.addAll(response.usersRanks!!)
                // The page advances even for an empty page. For example, if pages 1 and 2 return
                // rows and page 3 returns none, mPage ends at 4.
                mPage++
                if (response.usersRanks!!.isNotEmpty()) {
                    mRankAdapter?.setLoaded()
                } else {
                    mRankAdapter?.isLoading = true
                }

            }

            if (response.currentUserRank != null) {
                currentUserRank = response.currentUserRank!!
            }
            if (response.currentUserScore != null) {
                currentUserScore = response.currentUserScore!!
            }
            // Refreshes rank, score and the empty-state text even when the response had no list.
            bindRankData()
        } else if (requestSuccess.serviceId == 36) {
            // Join response: the returned details replace the current ones. isMember is forced
            // true so getChallengeRank passes its membership check and loads ranks.
            mChallengeDetails = requestSuccess.data as ChallengeDetails
            binding.btnJoin.visibility = View.GONE
            mChallengeDetails?.isMember = true
            getChallengeRank()

        } else if (requestSuccess.serviceId == 7) {
            val response = requestSuccess.data as PostUserPredictionBulkResponse
            binding.progressBar.visibility = View.GONE
            // Starts as the bare prefix; later compared with it to tell whether any closed match
            // was appended.
            var closedMatches = getString(R.string.prediction_closed_for) + " "

            if (response.items != null) {

                val mPostPredictionsList = response.items!!
                for (i in mPostPredictionsList.indices) {
                    val matchStatus = mPostPredictionsList[i]!!.matchStatusId
                    // Items with matchStatusId 4 are listed by match title. Every other item
                    // writes its saved scores back into the loaded matches.
                    if (matchStatus != null && matchStatus == 4) {
                        closedMatches += "\n" + getMatchTitle(mPostPredictionsList[i]!!.matchId)
                    } else {
                        updateMatchesList(mPostPredictionsList[i]!!)
                    }
                }

                mMatchesAdapter?.notifyDataSetChanged()
            }

            // If the text grew beyond the prefix, a dialog lists the rejected matches. Otherwise a
            // toast confirms the save and the footer is re-evaluated, since the saved matches now
            // carry predictions.
            if (closedMatches != getString(R.string.prediction_closed_for) + " ") {
                UIUtilities.showMessageDialog(this, closedMatches, true)
            } else {
                UIUtilities.showToast(this, R.string.save_predictions_done)
                checkIfAvailableMatches()
            }


            // Cleared whether or not some matches were rejected, so the next save sends only
            // predictions entered after this response.
            mUserPredictionBulkItems.clear()
        }
    }

    private val handleExceptionObserver = Observer<RequestFail> { requestFail ->
        binding.progressBar.visibility = View.GONE
        // A rank failure with status 400 shows no reload view; it only touches the no-data text.
        if (requestFail.serviceId == 35 && requestFail.statusCode == 400) {
            if (!mIsMatchesSelected) {
                binding.tvNoData.text = getString(R.string.join_challenge)
                binding.tvNoData.visibility = View.GONE
            }
        } else if (requestFail.serviceId == 36 && requestFail.statusCode == 400) {
            // A join failure with status 400 shows the challenge_reach_max message instead of a
            // retry option.
            UIUtilities.showMessageDialogWithoutFinish(this, getString(R.string.challenge_reach_max))
        } else {
            // The reload listener is replaced on every failure, so it retries the request that
            // failed last. Any id other than 34, 35 or 7 retries the join.
            binding.vReload.rlReload.setOnClickListener {
                binding.vReload.root.visibility = View.GONE
                if (requestFail.serviceId == 34) {
                    getChallengeDetails(true)
                } else if (requestFail.serviceId == 35) {

                    getChallengeRank()
                } else if (requestFail.serviceId == 7) {

                    savePredictions()
                } else {
                    joinChallenge()
                }
            }
            binding.vReload.root.visibility = View.VISIBLE
        }
    }

    /**
     * initView runs before any request, so the rank adapter exists before a rank response arrives.
     * The DATA extra skips the details request entirely.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivityChallengeDetailsBinding.inflate(layoutInflater)
            setContentView(binding.root)

            initView()
            if (intent.hasExtra("DATA")) {

                mChallengeDetails = Gson().fromJson(
                    intent.getStringExtra("DATA"),
                    ChallengeDetails::class.java
                )
                mChallengeId = mChallengeDetails?.id
                bindChallengeData()
                getChallengeRank()
                initMatchesRecycler()
                showMatches()

            } else {
                // Without an id extra, -1 is sent as the challenge id.
                mChallengeId = intent.getIntExtra("challenge_id", -1)
                getChallengeDetails(true)
            }

            GApplication.countNumbersOfClicks("ChallengeDetails", this)
            GoogleAnalyticsUtilities.setTracker(
                this, "Android-Challenge Details Screen with ID",
                mChallengeId!!, false
            )

        // Observers are attached only after the first request has been started.
        initViewModelObservers()
    }

    override fun onBackPressed() {
        // When the intent asks for it, the main activity is started before this screen closes.
        if (UIManager.isReturnMainActivity(intent))
            UIManager.startGoingToMainActivity(this)

        finish()
        super.onBackPressed()


    }

    /**
     * The save button sits outside the binding and is found by id.
     */
    private fun initView() {
        binding.btnJoin.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.btnMatches.setOnClickListener(this)
        binding.btnRank.setOnClickListener(this)
        findViewById<Button>(R.id.btn_save_predictions).setOnClickListener(this)
        initRankRecycler()
    }

    /**
     * Asserts that mChallengeDetails, isMember and isReachedItsMaximumCapacity are non-null. The
     * championship image address is built from the championship id.
     */
    private fun bindChallengeData() {
        if (mChallengeDetails?.championship != null) {
            val tvChamp = findViewById<TextView>(R.id.tv_champ)
            if (tvChamp != null) {
                tvChamp.text = mChallengeDetails!!.championship!!.name
            }
            Picasso.get().load(
                "https://media.example/Photos/Championship/Medium/" +
                        "${mChallengeDetails!!.championship!!.id}" + ".png"
            )
                .placeholder(R.drawable.ic_thumb_champ).fit()
                .into(findViewById<ImageView>(R.id.iv_champ))
        }
        val tvMembers = findViewById<TextView>(R.id.tv_members)
        // A null users list shows the text "null", because the template prints the null value.
        tvMembers.text = "${mChallengeDetails?.users?.size}"

        if (mChallengeDetails!!.challengeImageMobile != null && !TextUtils.isEmpty(mChallengeDetails!!.challengeImageMobile)) {
            // Drops Picasso's cached copy of this address, so a replaced cover at the same URL is
            // fetched again.
            Picasso.get().invalidate(mChallengeDetails!!.challengeImageMobile)
            Picasso.get().load(mChallengeDetails!!.challengeImageMobile).placeholder(
                R.drawable.ic_challenge_details_thumb
            )
                .fit().into(findViewById<ImageView>(R.id.iv_cover))
        }
        // Join is hidden for members and for full challenges. The header and tab options are shown
        // in both cases.
        if (mChallengeDetails!!.isMember!! || mChallengeDetails!!.isReachedItsMaximumCapacity!!) {

            binding.btnJoin.visibility = View.GONE
            findViewById<CardView>(R.id.cv_header).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lv_options).visibility = View.VISIBLE

        } else {
            binding.btnJoin.visibility = View.VISIBLE
            findViewById<CardView>(R.id.cv_header).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.lv_options).visibility = View.VISIBLE

        }
    }

    /**
     * Builds a new matches adapter over the shared lists and loads the first chunk. It asserts
     * championshipId, coverageTypeId and matches are non-null.
     */
    private fun initMatchesRecycler() {

        val champsPredictGateway = UserChampsPredictGateway()
        champsPredictGateway.champId = mChallengeDetails!!.championshipId!!
        champsPredictGateway.champName = mChallengeDetails?.championship?.name
        champsPredictGateway.coverageTypeId = mChallengeDetails!!.coverageTypeId!!

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvMatches.setHasFixedSize(true)
        binding.rvMatches.layoutManager = linearLayoutManager
        mMatchesAdapter = BulkMatchesAdapter(
            this, mMatchesList, binding.rvMatches,
            mUserPredictionBulkItems, champsPredictGateway, -1
        )

        // Passes the app-wide prediction close time, in minutes, to the adapter. Asserts that
        // appInfo is loaded.
        mMatchesAdapter!!.predictionsCloseTimeInMinutes = GApplication.appInfo!!.predictCloseTimeInMinutes.toFloat()

        mMatchesAdapter!!.setOnLoadMoreListener(this)
        binding.rvMatches.adapter = mMatchesAdapter
        mMatchesAdapter!!.notifyDataSetChanged()

        val mMatches: List<BulkMatch> = mChallengeDetails!!.matches!!
        // For example, 60 matches are reversed and split into chunks of 25, 25 and 10, and only
        // the first chunk is shown now.
        mMinutesSubLists = getChunkList(mMatches, 25)
        addMatchesToAdapterList()
    }

    /**
     * Switches to the matches tab. With no loaded matches it shows no_matches and hides the save
     * footer; otherwise the footer follows checkIfAvailableMatches.
     */
    private fun showMatches() {
        binding.rvRank.visibility = View.GONE
        binding.rvMatches.visibility = View.VISIBLE
        mIsMatchesSelected = true
        binding.btnMatches.setBackgroundResource(R.drawable.btn_orange_selector)
        binding.btnRank.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        binding.btnMatches.setTextColor(ContextCompat.getColor(this, R.color.black_bg))
        binding.btnRank.setTextColor(ContextCompat.getColor(this, R.color.orange))

        if (mMatchesList.size == 0 && mIsMatchesSelected) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = getString(R.string.no_matches)
            findViewById<RelativeLayout>(R.id.rl_footer_predict).visibility = View.GONE
        } else {
            checkIfAvailableMatches()
            binding.tvNoData.visibility = View.GONE
        }
    }

    /**
     * Hides the save footer, then shows it for the first match in the challenge's full list, not
     * just the loaded chunks, that has no prediction and a matchStatusId of 1, 2 or 11. The return
     * stops the scan at that first hit.
     */
    private fun checkIfAvailableMatches() {
        findViewById<RelativeLayout>(R.id.rl_footer_predict).visibility = View.GONE

        if (mChallengeDetails?.matches != null) {
            if (mChallengeDetails != null)
                mChallengeDetails!!.matches!!.forEach {
                    if (it.predictedHomeTeamResult == null
                        && it.predictedAwayTeamResult == null
                        && (it.matchStatusId == 1 || it.matchStatusId == 2 || it.matchStatusId == 11)
                    ) {
                        findViewById<RelativeLayout>(R.id.rl_footer_predict).visibility = View.VISIBLE
                        return
                    }
                }
        }
    }

    /**
     * Switches to the rank tab and always hides the save footer. An empty rank list shows no_rank
     * for members and join_challenge for everyone else.
     */
    private fun showRank() {
        binding.rvRank.visibility = View.VISIBLE
        binding.rvMatches.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_footer_predict).visibility = View.GONE
        mIsMatchesSelected = false

        binding.btnMatches.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))


        binding.btnRank.setBackgroundResource(R.drawable.btn_orange_selector)
        binding.btnMatches.setTextColor(ContextCompat.getColor(this, R.color.orange))
        binding.btnRank.setTextColor(ContextCompat.getColor(this, R.color.black_bg))


        if (mUserRankPredictsList.size == 0) {
            if (mIsMatchesSelected)
                binding.tvNoData.visibility = View.GONE
            else
                binding.tvNoData.visibility = View.VISIBLE

            if (mChallengeDetails!!.isMember!!) {
                binding.tvNoData.text = getString(R.string.no_rank)
            } else {
                binding.tvNoData.text = getString(R.string.join_challenge)
            }
        } else
            binding.tvNoData.visibility = View.GONE
    }

    /**
     * The adapter is built with rank and score 0 at this point; bindRankData later refreshes both.
     */
    private fun initRankRecycler() {

        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvRank.setHasFixedSize(true)
        binding.rvRank.layoutManager = linearLayoutManager
        mRankAdapter =
            RankAdapter(
                this, mUserRankPredictsList, binding.rvRank,
                currentUserRank, currentUserScore, true
            )
        binding.rvRank.adapter = mRankAdapter
        mRankAdapter!!.setOnLoadMoreListener(this)
        mRankAdapter!!.notifyDataSetChanged()
    }

    /**
     * Pushes the latest rank and score into the adapter and sets the empty-state text for
     * whichever tab is visible.
     */
    private fun bindRankData() {
        if (mUserRankPredictsList.size == 0) {
            if (mRankAdapter == null) {
                initRankRecycler()
            }

            if (mIsMatchesSelected && mMatchesList.size == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.tvNoData.text = getString(R.string.no_matches)
            }
        }
        mRankAdapter?.mCurrentUserRank = currentUserRank
        mRankAdapter?.mCurrentUserScore = currentUserScore
        mRankAdapter?.notifyDataSetChanged()

        if (mUserRankPredictsList.size == 0 && !mIsMatchesSelected) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.tvNoData.text = getString(R.string.no_rank)
        } else if (!mIsMatchesSelected) {
            binding.tvNoData.visibility = View.GONE
        }
    }

    /**
     * Routes taps from the views registered in initView.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_matches -> {
                showMatches()
            }
            R.id.btn_rank -> {
                showRank()
            }
            R.id.btn_join -> {

                joinChallenge()
            }
            R.id.btn_save_predictions -> {

                savePredictions()
            }
        }
    }

    private fun joinChallenge() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.joinChallenge(getUiData(36))
    }

    private fun getChallengeDetails(isShowProgress: Boolean) {
        if (isShowProgress) {
            binding.progressBar.visibility = View.VISIBLE
        }
        viewModel.getChallenge(getUiData(34))
    }

    /**
     * Non-members get no request and stay on page 1. The progress bar is shown only for the first
     * page, because later pages use the placeholder row instead.
     */
    private fun getChallengeRank() {
        if (!mChallengeDetails!!.isMember!!) {
            if (!mIsMatchesSelected) {
                binding.tvNoData.text = getString(R.string.join_challenge)
                binding.tvNoData.visibility = View.GONE
            }
            return
        } else {
            binding.tvNoData.visibility = View.GONE
        }
        if (mPage == 1) {
            binding.progressBar.visibility = View.VISIBLE
        }
        viewModel.getChallengeRank(getUiData(35))
    }

    /**
     * Match paging is local: after 300 ms the next chunk is appended. Rank paging adds a
     * placeholder row and then requests page mPage.
     */
    override fun onLoadMore() {
        if (mIsMatchesSelected) {
            if (!allMatchesLoaded) {
                findViewById<ProgressBar>(R.id.progress_bar_small).visibility =
                    View.VISIBLE
                Handler().postDelayed({
                    addMatchesToAdapterList()
                }, 300)
            }
        } else if (!mIsMatchesSelected && mUserRankPredictsList.size > 0) {
            val rankPredict = UserRankPredict()
            rankPredict.isLoadMore = true
            mUserRankPredictsList.add(rankPredict)
            mRankAdapter?.notifyItemInserted(mUserRankPredictsList.size - 1)
            getChallengeRank()
        }

    }

    /**
     * Builds request parameters per service id. Bulk saves carry only the serialized predictions;
     * any other id returns an empty table.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val data = Hashtable<String, String>()

        when (serviceId) {
            34, 36 -> {

                data["challenge_id"] = "" + mChallengeId!!
            }
            35 -> {

                data["challenge_id"] = "" + mChallengeId!!
                data["PageNumber"] = "" + mPage
            }
            7 -> {
                data["predictions_bulk"] = getUserPredictionsBulk()
            }
        }

        return data
    }

    /**
     * The checks run in order: complete account, at least one pending prediction, then both scores
     * on every item. The first incomplete item is named by its match title.
     */
    private fun savePredictions() {
        if (!Utils.isAccountComplete(this)) {
            UIUtilities.showCompleteAccountMessageDialog(this)
            return
        }
        if (mUserPredictionBulkItems.size == 0) {
            UIUtilities.showMessageDialogWithoutFinish(
                this,
                getString(R.string.insert_predictions)
            )
            return
        }
        for (i in mUserPredictionBulkItems.indices) {
            if (mUserPredictionBulkItems[i].homeTeamResult == null
                || mUserPredictionBulkItems[i].awayTeamResult == null
            ) {

                UIUtilities.showMessageDialogWithoutFinish(
                    this,
                    getString(R.string.insert_prediction_for_match) + " " + getMatchTitle(
                        mUserPredictionBulkItems[i].matchId
                    )
                )
                return
            }

        }

        binding.progressBar.visibility = View.VISIBLE

        viewModel.insertUserPrediction(getUiData(7))
    }

    /**
     * Wraps the pending items in a bulk request and returns it as JSON for the predictions_bulk
     * parameter.
     */
    private fun getUserPredictionsBulk(): String {
        val userPredBulk = PostUserPredictionBulkRequest()
        userPredBulk.items = mUserPredictionBulkItems
        return Gson().toJson(userPredBulk)
    }

    /**
     * Linear scan by matchId. A null matchId or a match not yet loaded changes nothing.
     */
    private fun updateMatchesList(postUserPredictionBulkSubResponse: PostUserPredictionBulkSubResponse) {
        val matches = mMatchesList
        var i = 0
        val size = matches.size

        while (i < size && (postUserPredictionBulkSubResponse.matchId == null || postUserPredictionBulkSubResponse.matchId!! != matches[i].matchId)) {
            i++
        }
        if (i == size) {
            return
        }
        matches[i].predictedHomeTeamResult = postUserPredictionBulkSubResponse.homeTeamResult
        matches[i].predictedAwayTeamResult = postUserPredictionBulkSubResponse.awayTeamResult
    }

    /**
     * Searches only the loaded matches. It returns an empty string when no match is found, so the
     * message then ends with its prefix.
     */
    private fun getMatchTitle(matchId: Int?): String {
        val matches = mMatchesList
        val s = matches.size
        for (i in 0 until s) {
            if (matchId != null && matches[i].matchId == matchId
            ) {
                return " (" + matches[i].homeTeamName + " - " + matches[i].awayTeamName + ")"
            }
        }
        return ""
    }

    /**
     * Each call appends one chunk. The call after the last chunk appends nothing, leaves the
     * adapter loading for good and sets allMatchesLoaded; with three chunks, the fourth call does
     * this.
     */
    private fun addMatchesToAdapterList() {
        if (currentSubListIndex <= mMinutesSubLists!!.size - 1) {
            mMatchesList.addAll(mMinutesSubLists?.get(currentSubListIndex)!!)
            currentSubListIndex++
            mMatchesAdapter?.notifyDataSetChanged()
            mMatchesAdapter?.setLoaded()
        } else {
            mMatchesAdapter?.isLoading = true
            allMatchesLoaded = true
        }
        // Safe-call hides the small progress bar only if the layout contains it.
        findViewById<ProgressBar>(R.id.progress_bar_small)
            ?.visibility = View.GONE
    }

    /**
     * Reverses the given list in place, so the challenge's own matches list is reversed too. The
     * chunks are subList views over it. For example, 60 items with chunk size 25 give [0,25),
     * [25,50) and [50,60).
     */
    private fun <T> getChunkList(largeList: List<T>, chunkSize: Int): ArrayList<List<T>> {
        Collections.reverse(largeList)
        val arrayList = ArrayList<List<T>>()
        var i = 0

        while (i < largeList.size) {
            val nextIndex = i + chunkSize
            arrayList.add(largeList.subList(i, if (nextIndex >= largeList.size) largeList.size else nextIndex))
            i = nextIndex
        }

        return arrayList
    }

    /**
     * Connects both view model streams to the success and failure handlers above.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
