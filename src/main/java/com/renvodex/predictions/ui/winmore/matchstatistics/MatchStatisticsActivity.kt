/*
 * Shows the home win, away win and draw percentages for one match, whose id comes from the
 * launching intent's match_id extra. onCreate inflates the layout, wires the close button, starts
 * the request through the view model and then registers the observers. Results come back on the
 * view model's live data as RequestSuccess or RequestFail. A success for service id 12 hides the
 * spinner and fills the screen through bindData. A failure shows a reload view whose click repeats
 * the same request. mMatchId is the shared state that getUiData reads each time a request is
 * built.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityMatchStatisticsBinding
import com.renvodex.predictions.engine.entities.predict.MatchStatistics
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class MatchStatisticsActivity : Hilt_MatchStatisticsActivity(), View.OnClickListener {

    private val viewModel: MatchStatisticsViewModel by viewModels()
    private lateinit var binding: ActivityMatchStatisticsBinding
    /**
     * Stays 0 until onCreate reads the intent extra; it is sent as the match_id request parameter.
     */
    private var mMatchId = 0


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchStatisticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        UIUtilities.setBoldFont(this, binding.tvToolbarTitle)

        // Below API 26 the screen is locked to portrait; the SuppressLint annotation above covers
        // this lock.
        if (Build.VERSION.SDK_INT < 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (intent.hasExtra("match_id")) {
            mMatchId = intent.getIntExtra("match_id", -1)
        } else {
            finish()
        }
        GoogleAnalyticsUtilities.setTracker(
            this,
            "Android-Match Statistics Screen with Match ID",
            mMatchId,
            false
        )

        binding.ivClose.setOnClickListener(this)
        getMatchStatistics()
        GApplication.countNumbersOfClicks("MatchStatisticsActivity", this)
        // Observers are added after the request starts. LiveData only delivers values once the
        // activity is at least started, so a result that arrives early still reaches them.
        initViewModelObservers()
    }

    /**
     * Reveals the statistics list. Each label is the localized win string followed by a team name,
     * and each percentage is shown with a % suffix. Each progress bar is set from the same
     * percentage, converted with toInt.
     */
    private fun bindData(matchStatistics: MatchStatistics) {

        binding.lvStatistics.setVisibility(View.VISIBLE)
        binding.tvHomeWin.setText(
            getString(R.string.win) +
                    " " +
                    matchStatistics.homeTeamName
        )
        binding.tvAwayWin.setText(
            getString(R.string.win) +
                    " " +
                    matchStatistics.awayTeamName
        )

        binding.tvHomeWinPercentage.setText("" + matchStatistics.homeTeamWinPercentage + "%")
        binding.tvAwayWinPercentage.setText("" + matchStatistics.awayTeamWinPercentage + "%")
        binding.tvDrawPercentage.setText("" + matchStatistics.matchDrawPercentage + "%")

        binding.pbHome.setProgress(matchStatistics.homeTeamWinPercentage.toInt())
        binding.pbAway.setProgress(matchStatistics.awayTeamWinPercentage.toInt())
        binding.pbDraw.setProgress(matchStatistics.matchDrawPercentage.toInt())
    }

    // Service id 12 is the match statistics request
    private fun  getMatchStatistics() {
        // The spinner shown here is hidden only by the success observer or the failure observer.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getMatchStatisticsPrediction(getUiData(12))
    }

    /**
     * The close icon is the only view that uses this listener, and it ends the activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_close)
            finish()
    }

    /**
     * Builds the request parameters for a service id. Only id 12 adds match_id, as a string, and
     * any other id gives an empty table. Because it is called on every request, a retry sends the
     * current mMatchId.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        if (serviceId == 12) {
            data["match_id"] = mMatchId.toString()
        }
        return data
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    /**
     * Only responses for service id 12 are handled and any other id is ignored. The cast assumes
     * the data for 12 is MatchStatistics and throws ClassCastException if it is not.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        when (it.serviceId) {
            12 -> {
                val matchStatistics = it.data as MatchStatistics
                binding.progressBar.visibility = View.GONE
                bindData(matchStatistics)
            }

        }
    }

    /**
     * On any failure, hides the spinner and shows the reload overlay. Its click listener is set
     * again on each failure, replacing the earlier one. A click hides the overlay, shows the
     * spinner and repeats the request.
     */
    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.setVisibility(View.GONE)
        binding.vReload.rlReload.setOnClickListener(View.OnClickListener { v: View? ->
            binding.vReload.root.setVisibility(
                View.INVISIBLE
            )
            binding.progressBar.setVisibility(View.VISIBLE)
            getMatchStatistics()
        })
        binding.vReload.root.setVisibility(View.VISIBLE)
    }
}
