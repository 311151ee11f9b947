/*
 * Runs the app's startup gate: terms acceptance first, then a connectivity check, then a chain of
 * unauthenticated requests made through SplashViewModel whose results come back to
 * dataToBeShownObserver or handleExceptionObserver. App info (id 0) is stored first and may
 * trigger a sponsorship dashboard fetch (id 50). Both paths lead to initSplash, which either
 * refreshes the country time zone (id 17) or launches directly. launchApp picks the next screen
 * after a delay held on launchHandler, which onDestroy clears. isUpdateTimeZone is the state
 * shared between the request side and both observers.
 */
package com.renvodex.predictions.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.databinding.ActivitySplashBinding
import com.renvodex.predictions.engine.entities.CountryTimeZone
import com.renvodex.predictions.engine.entities.InAppNotification
import com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard.SponsorshipDashboardResponse
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.ui.home.TermsAndConditionsActivity
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.HandleDeepLinkAction
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Hashtable

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(){
    private lateinit var binding: ActivitySplashBinding

    private val viewModel: SplashViewModel by viewModels()
    /**
     * Set to true before every time zone request and never reset. The success observer reads it to
     * decide whether to update the sponsor manager model, and the failure observer reads it to
     * decide between the reload bar and launching anyway.
     */
    private var isUpdateTimeZone = false
    private var isSplashSponsorClicked = false
    /**
     * Holds the delayed launch runnable so that onDestroy can cancel it.
     */
    private val launchHandler = Handler()

    //region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GApplication.clearStaticLists()
        GoogleAnalyticsUtilities.setTracker(this, "Android-Splash Screen")

        // When the terms have not been accepted, the flow pauses here and resumes in
        // onActivityResult.
        if(GApplication.isTermsAccepted(this)){
            checkConnection()
        }
        else{
            displayAlertForTerms()
        }
        // The observers are attached on both branches, so responses to requests made later from
        // onActivityResult or the reload button still arrive.
        initViewModelObservers()
    }

    private fun displayAlertForTerms() {
        val termsAndConditionIntent =Intent(this,TermsAndConditionsActivity::class.java)
        termsAndConditionIntent.putExtra("isFromSplash",true)
        startActivityForResult(termsAndConditionIntent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK resumes startup and RESULT_CANCELED closes the splash screen. Any other result
        // code leaves the screen waiting.
        if(requestCode == 1001){
            if (resultCode == Activity.RESULT_OK) {
                checkConnection()
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
    }


    private fun loadSponsor() {
        // A click listener is attached only when the manager returns a non-empty deep link, which
        // is opened in an external browser.
        if (NewSponsorshipManager.hasSplashSponsor()) {
            val deepLink = NewSponsorshipManager.mangeSplashSponsor(this, binding.sponsor )
            if (deepLink != "") {
                binding.sponsor.setOnClickListener{
                    isSplashSponsorClicked = true
                    UIManager.startExternalBrowser(this@SplashActivity, deepLink)
                }
            }
        }

    }

    private fun checkConnection() {
        // With no connection, the reload bar is shown in no-internet mode, so tapping reload runs
        // this check again.
        if (!UIUtilities.hasConnection(this)) {
            showSnackBar(true)

        } else {
            callGetAppInfo()
        }
    }

    /**
     * The branch order is: no stored time zone means fetch it; saved app info means show the
     * sponsor and refresh the time zone if it was never updated (0) or was last updated on a
     * different calendar day, otherwise launch; anything else means fetch app info again. For
     * example, a last update at 23:59 yesterday checked at 00:01 today is not the same day, so the
     * time zone is fetched.
     */
    private fun initSplash() {

        if (GApplication.getCountryTimeZone() == null) {
            isUpdateTimeZone = true
            viewModel.getCountryTimeZone(getUiData())
        } else if (GApplication.isAppInfoSaved()) {
            loadSponsor()
            val countryTimeZone = GApplication.getCountryTimeZone()
            if(countryTimeZone.lastUpdateTimeMillSec == 0L)
            {
                isUpdateTimeZone = true
                viewModel.getCountryTimeZone(getUiData())
            }
            else {
                val now = Calendar.getInstance()
                val lastUpdatetimeZone = Calendar.getInstance()
                lastUpdatetimeZone.timeInMillis = countryTimeZone.lastUpdateTimeMillSec
                now.time = Calendar.getInstance().time
                if (!UIUtilities.isSameDay(now,lastUpdatetimeZone)) {
                    isUpdateTimeZone = true
                    viewModel.getCountryTimeZone(getUiData())
                } else {
                    // This delay is shorter than the 2000 ms used after a fresh time zone
                    // response.
                    launchApp(1500L)
                }
            }
        } else {
            callGetAppInfo()
        }
    }

    private fun launchApp(time: Long) {
        // Once the delay passes, a signed-in account with intent data is routed to the deep link
        // handler using the full URI string. A signed-in account without data goes to the main
        // screen, and no account goes to login. The splash finishes in every case.
        launchHandler.postDelayed({
            if (Utils.getSsoAccount(this) != null) {
                val intent = this.intent
                val action = intent.action
                val data = intent.data
                if (data != null) {
                    val path = data.toString()
                    HandleDeepLinkAction.handleDeepLinkAction(this, path, false)
                } else {
                    UIManager.startGoingToMainActivity(this)
                }
            } else {
                UIManager.startLoginActivity(this)
            }
            finish()
        }, time)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Drops any pending launch so that no activity is started after the splash is destroyed.
        launchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    //endregion

    private fun callGetAppInfo() {
        viewModel.getAppInfo(getUiData())
    }

    /**
     * isNoInternet chooses what reload runs again: the connection check or initSplash. The bar
     * slides up by its own height over 500 ms, and reload slides it back down in 50 ms and brings
     * back the progress indicator.
     */
    private fun showSnackBar(isNoInternet : Boolean) {
        binding.progress.visibility = View.GONE
        val animate =
            TranslateAnimation(0f, 0f, binding.rvCustomReload.height.toFloat(), 0F)
        animate.duration = 500
        animate.fillAfter = true
        binding.rvCustomReload.startAnimation(animate)
        binding.rvCustomReload.visibility = View.VISIBLE
        binding.btnReload.setOnClickListener {
            val animate =
                TranslateAnimation(0f, 0f, 0f, binding.rvCustomReload.height.toFloat())
            animate.duration = 50
            animate.fillAfter = true
            binding.rvCustomReload.startAnimation(animate)
            binding.rvCustomReload.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
            if (isNoInternet) {
                checkConnection()
            } else {
                initSplash()
            }
        }
    }

    /**
     * Builds the request parameters. country_ip comes from the stored time zone's country object.
     * A NullPointerException from a missing time zone or country object is caught, and the fixed
     * fallback address is used instead.
     */
    fun getUiData(): Hashtable<String, String> {
        val uiData = Hashtable<String, String>()
        try {
            val countryTimeZone = GApplication.getCountryTimeZone().countryObject
            uiData["country_ip"] = countryTimeZone.ip
        } catch (ex: NullPointerException) {
            uiData["country_ip"] = "203.0.113.0"
        }
        return uiData
    }

    private fun initViewModelObservers()
    {
        viewModel.dataToBeShownObserver.observe(this,dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this,handleExceptionObserver)
    }

    //region Observers
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        // Dispatches on the request ids issued by SplashViewModel. Each cast assumes the payload
        // type that belongs to its id.
        when (it.serviceId) {
            0 -> {
                val INAppNotification = it.data as InAppNotification
                INAppNotification.setCurrentAppInfo(GApplication.getCurrentVersionCode())
                GApplication.setAppInfo(this, INAppNotification)
                // A default country time zone is set before initSplash inspects the stored time
                // zone.
                GApplication.setDefaultCountryTimeZone()
                // The dashboard is fetched only when a URL is present. Its response (id 50)
                // continues into initSplash, so both branches arrive there.
                if (INAppNotification.sponsorshipDashboardUrl != null) {
                    viewModel.getSponsorshipDashboard(Hashtable<String, String>())
                } else {
                    initSplash()
                }
            }
            17 -> {
                val countryTimeZoneInfo: CountryTimeZone = it.data as CountryTimeZone
                GApplication.setCountryTimeZone(countryTimeZoneInfo)
                // The sponsor manager model is updated only when a time zone request was flagged.
                if (isUpdateTimeZone) {
                    GApplication.setSponsorManagerModel(countryTimeZoneInfo)
                }
                launchApp(2000L)
            }
            50 -> {
                val dashboardResponse = it.data as SponsorshipDashboardResponse

                Log.e("TAG","SPONSORSHIP_DASHBOARD splash Success")
                // A null items list is passed through as null.
                NewSponsorshipManager.updateSponsorshipModel(dashboardResponse.items?.toMutableList(), GApplication.getCountryTimeZone(), this)
                initSplash()
            }
        }
    }

    private val handleExceptionObserver = Observer<RequestFail> {
        // After a time zone request, status code 200 shows the reload bar, and any other code
        // launches after 2000 ms with whatever data is already stored. Without a time zone
        // request, every failure shows the reload bar.
        if(isUpdateTimeZone){
            if (it.statusCode == 200) {
                //Show No Internet Connection Screen
                showSnackBar(true)
            }
            else{
                launchApp(2000L)
            }
        }
        else{
            //Show No Internet Connection Screen
            showSnackBar(true)
        }

    }
    //endregion
}
