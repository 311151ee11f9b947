/*
 * Builds the main tabbed home screen: a bottom navigation bar swaps fragments into one container,
 * and a shared header changes its title and buttons to match the selected tab. On creation it asks
 * the view model for app info, account details and, on each resume, invitations. All results
 * arrive through one observer keyed by service id. App info triggers a sponsorship dashboard
 * request, whose result redraws the header sponsor image. The invitations list is filled by the
 * observer and read when the notifications button is clicked.
 */
package com.renvodex.predictions.ui.home.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.obsalio.Obsalio
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityHomeBinding
import com.renvodex.predictions.engine.entities.GroupDetails
import com.renvodex.predictions.engine.entities.InAppNotification
import com.renvodex.predictions.engine.entities.sponsor_dashboard.dashboard.SponsorshipDashboardResponse
import com.renvodex.predictions.engine.manager.DataStorageManager
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.response.GetInvitationsResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.engine.sponsorship.NewSponsorshipManager
import com.renvodex.predictions.engine.utilities.GeneralUtilities
import com.renvodex.predictions.ui.home.fragments.MoreFragment
import com.renvodex.predictions.ui.home.fragments.main.MainFragment
import com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileFragment
import com.renvodex.predictions.ui.home.fragments.mygroups.GroupsFragment
import com.renvodex.predictions.ui.home.fragments.mypredictions.MyPredictionsFragment
import com.renvodex.predictions.ui.utilities.FragmentUtils
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.PermissionsUtils
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import org.codechimp.apprater.AppRater
import java.util.Hashtable

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Records the selected tab's menu id; every branch of onNavigationItemSelected updates it, as
     * does initializeBottomNavigationView.
     */
    private var mCurrentFragmentId = 0
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Mirrors the latest invitations response: it is emptied and refilled on each result, so it
     * never keeps items from an earlier call.
     */
    private val mInvitationsList = ArrayList<GroupDetails>()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state. A refusal does nothing, so push stays as it
     * was and "isNotify" is left unset.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Log.e("TAG", "registerForActivityResult: PERMISSION GRANTED")
                Obsalio.enablePush()
                DataStorageManager.getInstance()?.addBoolean("isNotify", true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBottomNavigationView()
        UIUtilities.loadUserImage(this, binding.inHeader.ivUser)

        // Starts the chain app info then sponsorship dashboard; see the observer's service id 0
        // branch.
        callGetAppInfo()

        if (GApplication.isPlay_Store) {
            AppRater.setDarkTheme()
            AppRater.app_launched(this)
        }

        GeneralUtilities.checkInAppNotification(this)

        GoogleAnalyticsUtilities.setTracker(this, "Android-Home Screen")
        NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
        // Location permission is requested only when push is already enabled.
        if (Obsalio.isPushEnabled()) {
            Obsalio.requestPermissionsForLocation()
        }

        if(!GApplication.isTutorialsShowed(this)){
            UIManager.startShowTutorialsActivity(this)
        }

        binding.inHeader.rlNotifications.setOnClickListener(this)
        binding.inHeader.ivAddGroup.setOnClickListener(this)
        binding.inHeader.tvJoinGroup.setOnClickListener(this)
        binding.inHeader.rlHeaderTitle.visibility = View.GONE

        // Observers are attached before the first request below is made.
        initViewModelObservers()

        viewModel.getAccountDetails(getUiData())

        PermissionsUtils.requestNotificationsPermissionAPI33(this, this, findViewById(android.R.id.content), requestPermissionLauncher)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the invitations badge and list refresh after returning from
        // other screens such as notifications or group creation.
        getInvitationsList()
    }

    private fun callGetAppInfo() {
        viewModel.getAppInfo(getUiData())
    }

    private fun getInvitationsList() {
        viewModel.getInvitations(getUiData())
    }

    private fun initializeBottomNavigationView() {
        disableShiftMode(binding.navigation)
        // Loads the home fragment directly, because selecting the home item below happens before
        // the listener is attached and so does not call onNavigationItemSelected.
        FragmentUtils.replaceFragment(this, MainFragment(), R.id.main_container, false, "")
        binding.inHeader.tvToolbarTitle.setText(R.string.tab_home)
        binding.inHeader.rlNotifications.visibility = View.VISIBLE
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        setCurrentFragment(R.id.action_home)
        // Attached only after the initial selection, so the first load is not repeated by a second
        // MainFragment replacement.
        binding.navigation.setOnNavigationItemSelectedListener(this)
        mCurrentFragmentId = R.id.action_home
    }

    /**
     * Setting selectedItemId calls onNavigationItemSelected once the listener is attached, so
     * callers can switch tabs this way.
     */
    fun setCurrentFragment(itemId: Int) {
        binding.navigation.selectedItemId = itemId
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var fragment: Fragment? = null
        // Each selection first hides the group buttons and shows the header; each branch then
        // turns on only what its tab needs.
        binding.inHeader.tvJoinGroup.visibility = View.GONE
        binding.inHeader.ivAddGroup.visibility = View.GONE
        binding.inHeader.root.visibility = View.VISIBLE
        when (item.itemId) {
            R.id.action_home -> {
                mCurrentFragmentId = R.id.action_home
                fragment = MainFragment()
                FragmentUtils.replaceFragment(this@HomeActivity, fragment, R.id.main_container, false, "Home")
                binding.inHeader.tvToolbarTitle.setText(R.string.tab_home)
                binding.inHeader.rlNotifications.visibility = View.VISIBLE
                // Returns early, but every other branch reaches the final return true as well, so
                // every item, unknown ones included, is shown as selected.
                return true
            }
            R.id.action_my_points -> {
                mCurrentFragmentId = R.id.action_my_points
                fragment = MyPredictionsFragment()
                val bundle = Bundle()
                bundle.putInt("id", 2)
                fragment.setArguments(bundle)
                FragmentUtils.replaceFragment(this, fragment, R.id.main_container, false, "MyPoints")
                binding.inHeader.tvToolbarTitle.setText(R.string.tab_my_points)
                binding.inHeader.rlNotifications.visibility = View.GONE
            }
            R.id.action_groups -> {
                mCurrentFragmentId = R.id.action_groups
                fragment = GroupsFragment()
                fragment.setArguments(Bundle())
                FragmentUtils.replaceFragment(this, fragment, R.id.main_container, false, "Groups")
                binding.inHeader.tvToolbarTitle.setText(R.string.tab_group)
                binding.inHeader.rlNotifications.visibility = View.VISIBLE
                binding.inHeader.tvJoinGroup.visibility = View.VISIBLE
                binding.inHeader.ivAddGroup.visibility = View.VISIBLE
            }
            R.id.action_profile -> {
                mCurrentFragmentId = R.id.action_profile
                fragment = MemberProfileFragment()
                val bundle = Bundle()
                // The SSO user id is converted to Int for the "id" argument, so the profile tab
                // opens the signed-in user's own profile.
                bundle.putInt("id", Utils.getSsoUserId(this).toInt())
                fragment.setArguments(bundle)
                FragmentUtils.replaceFragment(this, fragment, R.id.main_container, false, "Profile")
                // The profile tab hides the whole header, so the title and header buttons are not
                // updated here.
                binding.inHeader.root.visibility = View.GONE
            }
            R.id.action_setting -> {
                mCurrentFragmentId = R.id.action_setting
                fragment = MoreFragment()
                FragmentUtils.replaceFragment(this, fragment, R.id.main_container, false, "Settings")
                binding.inHeader.tvToolbarTitle.setText(R.string.tab_settings)

                binding.inHeader.rlNotifications.visibility = View.GONE
            }
            else -> {}
        }
        return true
    }

    /**
     * Returns a new, empty table on each call. Every request in this class passes it as its UI
     * data.
     */
    fun getUiData(): Hashtable<String, String> {
        val uiData = Hashtable<String, String>()
        return uiData
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_add_group -> UIManager.startCreateGroupActivity(this)
            R.id.rl_notifications -> {
                // With no invitations loaded yet, or an empty last response, only a toast is shown
                // instead of opening notifications.
                if (mInvitationsList.size == 0) {
                    UIUtilities.showToast(this, R.string.no_invitations)
                } else {
                    UIManager.startNotificationsActivity(this, mInvitationsList)
                }
            }
            R.id.tv_join_group -> UIUtilities.showJoinGroupDialog(this)
        }
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    /**
     * Routes each successful result by serviceId, and each branch casts data to the type that
     * service returns. Unlisted ids are ignored.
     */
    private val dataToBeShownObserver: Observer<RequestSuccess> = Observer<RequestSuccess> {
        when (it.serviceId) {
            // app info
            0 -> {
                val appInfoResponse = it.data as InAppNotification
                // Stamps the response with the running version code before storing it app-wide.
                appInfoResponse.setCurrentAppInfo(GApplication.getCurrentVersionCode())
                GApplication.setAppInfo(this, appInfoResponse)
                // Called only after app info arrives, so the dashboard request always follows a
                // stored app info.
                viewModel.getSponsorshipDashboard(Hashtable())
            }
            // account details
            29 -> {
                // Only a deleted account ends the session; any other account result is ignored.
                if (it.data is SSOAccount && (it.data as SSOAccount).isDeleted) {
                    Utils.showToast(this, getString(R.string.session_expiredd))
                    signOut()
                }
            }
            // sponsorship dashboard
            50 -> {
                val response = it.data as SponsorshipDashboardResponse
                Log.e("TAG", "SPONSORSHIP_DASHBOARD home Success")
                // A null items list is passed on as null to updateSponsorshipModel.
                val dashboardList = response.items?.toMutableList()
                val timeZone = GApplication.getCountryTimeZone()
                NewSponsorshipManager.updateSponsorshipModel(dashboardList,timeZone, this)
                // Redraws the sponsor image already drawn in onCreate, now from the updated
                // sponsorship model.
                NewSponsorshipManager.mangeAppMainSponsor(this, binding.inHeader.ivMainSponsor, null)
            }
            // invitations
            31 -> {
                val response = it.data as GetInvitationsResponse

                // A null or empty data list is handled the same way: the list is cleared and the
                // new-notifications dot is hidden.
                if (response.data != null && response.data!!.size > 0) {
                    mInvitationsList.clear()
                    mInvitationsList.addAll(response.data!!)
                    binding.inHeader.ivNewNotifications.visibility = View.VISIBLE
                } else {
                    mInvitationsList.clear()
                    binding.inHeader.ivNewNotifications.visibility = View.GONE
                }
            }
        }
    }

    private val handleExceptionObserver: Observer<RequestFail> = Observer<RequestFail> {
    }

    /**
     * Clears static lists and stored accounts before starting the splash screen, then finishes so
     * the user cannot go back to this screen.
     */
    private fun signOut(){
        GApplication.clearStaticLists()
        Utils.clearAccounts(this)
        UIManager.startSplashActivity(this)
        finish()
    }

    companion object {
        @SuppressLint("RestrictedApi")
        fun disableShiftMode(view: BottomNavigationView?) {
            // Requires a non-null view whose first child is its menu view; a null view throws at
            // the !! operator.
            val menuView = view!!.getChildAt(0) as BottomNavigationMenuView
            try {
                for (i in 0 until menuView.childCount) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED)
                    val itemData = item.getItemData()
                    if (itemData != null) {
                        item.setChecked(itemData.isChecked)
                    }
                }
            } catch (e: NoSuchFieldException) {
                Log.e("BNVHelper", "Unable to get shift mode field", e)
            } catch (e: IllegalAccessException) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e)
            }
        }
    }
}
