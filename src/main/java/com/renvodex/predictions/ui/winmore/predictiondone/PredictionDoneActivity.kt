/*
 * Shows a confirmation screen after a prediction is saved: it reads the predicted match from the
 * launching intent, fills in the header, sponsor and banner ad, and may offer the next match to
 * predict. The next match is read from GApplication in initNextMatch, and the next-match row is
 * shown only when one is present. One click handler sends the user back to the list, to edit the
 * prediction, to view it, or on to the next match. Viewing is started for a result, and
 * onActivityResult then either reopens the edit screen or closes this one.
 */
package com.renvodex.predictions.ui.winmore.predictiondone

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityPredictionDoneBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.entities.predictgateway.BulkMatch
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso

class PredictionDoneActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding : ActivityPredictionDoneBinding
    /**
     * Holds the match that was just predicted, parsed from the "DATA" extra; it stays null if that
     * extra is absent.
     */
    private var mMatchItemSports: BulkMatch? = null
    /**
     * Holds the next match to predict, taken from GApplication in initNextMatch; it is null when
     * there is none.
     */
    private var mNextMatchItemSports: BulkMatch? = null
    private var mCoverageTypeId: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPredictionDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GApplication.countNumbersOfClicks(
            "PredictionDoneActivity",
            this
        )

        binding.tvAllMatches.setOnClickListener(this)
        binding.btnEditPrediction.setOnClickListener(this)
        binding.btnViewPrediction.setOnClickListener(this)

        // The caller must pass "DATA" as a BulkMatch in JSON, because the lines below dereference
        // the match with !!.
        if (intent.hasExtra("DATA")) {
            mMatchItemSports = Gson().fromJson(intent.getStringExtra("DATA"), BulkMatch::class.java)
        }
        // Falls back to coverage type 1 when the caller sends no "coverage_id"; the value is
        // passed on only when viewing the prediction.
        mCoverageTypeId = intent.getIntExtra("coverage_id",1)

        GoogleAnalyticsUtilities.setTracker(
            this, "Android-Thank You Screen with Match ID",
            mMatchItemSports!!.id, false
        )
        UIUtilities.loadUserImage(
            this,
            binding.inHeader.ivUser
        )
        binding.inHeader.tvToolbarTitle.setText(R.string.app_name)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.ivBack.visibility = View.VISIBLE
        binding.inHeader.ivBack.setOnClickListener { onBackPressed() }
        NewSponsorshipManager.mangeSpecialSponsor(
            this, binding.inHeader.ivMainSponsor, null,
            mMatchItemSports!!.championshipId
        )
        binding.inHeader.rlHeaderTitle.visibility = View.GONE
        binding.inHeader.ivBack.visibility = View.GONE
        AdsUtility.addBanner(binding.inAds.adView, this)
        binding.inAds.root.visibility = View.VISIBLE
        initNextMatch()
    }

    private fun initNextMatch() {
        // Reads the shared next-match value and then passes null to its setter, so a value handed
        // over by an earlier screen is read here only once.
        mNextMatchItemSports = GApplication.getNextMatchToPredict()
        GApplication.setNextMatchToPredict(null)
        if (mNextMatchItemSports == null) {
            binding.rlMatches.visibility = View.GONE
            binding.lvMatches.visibility = View.GONE
            return
        }
        binding.lvMatches.visibility = View.VISIBLE
        binding.rlMatches.visibility = View.VISIBLE
        // The row's click listener is set only when a next match exists, so the lv_next_match_cell
        // branch in onClick can use !! on mNextMatchItemSports.
        binding.lvNextMatchCell.setOnClickListener(this)
        binding.tvTeam1.setText(mNextMatchItemSports!!.homeTeamName)
        binding.tvTeam2.setText(mNextMatchItemSports!!.awayTeamName)

        // Builds each logo URL from a team id plus ".png", so a home team id of 42 loads
        // ".../Medium/42.png"; the placeholder shows until the image loads, and fit() scales it to
        // the view.
        Picasso.get()
            .load("https://media.example/Photos/Team/Medium/" + mNextMatchItemSports!!.homeTeamId + ".png")
            .placeholder(R.drawable.ic_thumb_team)
            .fit()
            .into(binding.logoTeam1)
        Picasso.get()
            .load("https://media.example/Photos/Team/Medium/" + mNextMatchItemSports!!.awayTeamId + ".png")
            .placeholder(R.drawable.ic_thumb_team)
            .fit()
            .into(binding.logoTeam2)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_all_matches -> finish()
            // Editing opens the win-more screen for the same match and championship and closes
            // this one, so Back does not return here.
            R.id.btn_edit_prediction -> {
                val matchId = mMatchItemSports!!.id
                UIManager.startWinMoreActivityWithoutFlags(
                    this,
                    matchId,
                    mMatchItemSports!!.championshipId
                )
                finish()
            }
            // Starts the view screen for a result; onActivityResult reacts only to request code
            // 1000.
            R.id.btn_view_prediction -> UIManager.startShowUserPredictionInMatchStartActivityForResult(
                this,
                mMatchItemSports,
                true,
                mCoverageTypeId
            )
            R.id.lv_next_match_cell -> {
                val nextMatchId = mNextMatchItemSports!!.id
                UIManager.startWinMoreActivityWithoutFlags(
                    this,
                    nextMatchId,
                    mNextMatchItemSports!!.championshipId
                )
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 1000, RESULT_OK reopens the edit screen for the current match, and any other
        // result just closes this screen; every other request code goes to the superclass.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                val matchId = mMatchItemSports!!.id
                UIManager.startWinMoreActivityWithoutFlags(
                    this,
                    matchId,
                    mMatchItemSports!!.championshipId
                )
                finish()
            } else {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
