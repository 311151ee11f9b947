/*
 * Shows one member's profile: name, picture, and the championships and challenges they have
 * joined, plus a settings menu when it is the signed-in user's own profile. onCreate reads the
 * member id and compares it with the stored account id, which sets mIsMyProfile. onViewCreated
 * wires the buttons and ads, sends the profile request through the view model, and registers two
 * LiveData observers. Those observers tell requests apart by serviceId: profile loads fill the
 * lists, and a confirmed account deletion signs out. On the user's own profile, the header name
 * and picture come from the locally stored account in onResume, not from the response.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentMemberBinding
import com.renvodex.predictions.engine.entities.GroupUser
import com.renvodex.predictions.engine.entities.UserChallenges
import com.renvodex.predictions.engine.entities.UserChampions
import com.renvodex.predictions.engine.entities.UserRankPerChallenge
import com.renvodex.predictions.engine.entities.UserRankPerChampion
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.response.GetUserProfileResponse
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.members.adapters.JoinedChallengesAdapter
import com.renvodex.predictions.ui.members.adapters.JoinedChampsAdapter
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * The fragment is its own click and popup-menu listener, so the buttons and the popup menu receive
 * this and are dispatched by view or item id.
 */
@AndroidEntryPoint
class MemberProfileFragment : Hilt_MemberProfileFragment(), View.OnClickListener,
    PopupMenu.OnMenuItemClickListener {

    private val TAG = "MemberProfileFragment"
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes of
     * the view.
     */
    private val viewModel: MemberProfileViewModel by viewModels()
    private lateinit var binding: FragmentMemberBinding

    private var mJoinedChampsList = ArrayList<UserRankPerChampion>()
    private var mJoinedChallengesList = ArrayList<UserRankPerChallenge>()
    private var mJoinedChallengesAdapter: JoinedChallengesAdapter? = null
    private var mJoinedChampsAdapter: JoinedChampsAdapter? = null
    /**
     * Stays -1 until onCreate. It is sent as the "id" request value and handed to both list
     * adapters.
     */
    private var mMemberId = -1
    /**
     * Decides where the header data comes from and whether the settings button or the back button
     * is shown.
     */
    private var mIsMyProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no arguments; a Bundle without "id" yields 0.
        mMemberId = arguments?.getInt("id")!!
        Log.e(TAG, "onCreate: $mMemberId")
        // A match means this is the signed-in user's own profile.
        if (Utils.getSsoUserId(context).toInt() == mMemberId)
            mIsMyProfile = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header is rebuilt from the stored account each time the
        // screen returns, for example after the edit-profile screen opened from the menu.
        if (mIsMyProfile)
            bindMyProfileInfo()
    }

    private fun bindMyProfileInfo() {
        val ssoAccount = Utils.getSsoAccount(activity)
        if (ssoAccount != null) {
            var userNameToBeDisplayed = ""
            // A user name wins; otherwise first and last names are joined with a space, e.g. "Ann"
            // and "Lee" give "Ann Lee", while only a last name "Lee" gives " Lee" with a leading
            // space.
            if (ssoAccount.userName != null && !TextUtils.isEmpty(ssoAccount.userName)) {
                userNameToBeDisplayed = userNameToBeDisplayed + ssoAccount.userName
            } else {
                if (ssoAccount.firstName != null && !TextUtils.isEmpty(ssoAccount.firstName)) {
                    userNameToBeDisplayed = userNameToBeDisplayed + ssoAccount.firstName
                }
                if (ssoAccount.lastName != null && !TextUtils.isEmpty(ssoAccount.lastName)) {
                    userNameToBeDisplayed = "$userNameToBeDisplayed ${ssoAccount.lastName}"
                }
            }
            binding.tvMember.text = userNameToBeDisplayed

            // invalidate drops Picasso's in-memory copy of this URL, and NO_CACHE below skips the
            // disk cache, so a changed picture behind the same URL is fetched again.
            if (ssoAccount.picture != null && !TextUtils.isEmpty(ssoAccount.picture)) {
                val picasso = Picasso.get()
                picasso.invalidate(ssoAccount.picture)
            }
            // A missing or blank picture becomes null, for which Picasso loads nothing and shows
            // only the placeholder.
            val picasso = Picasso.get().load(ssoAccount.picture?.takeIf { it.isNotBlank() })
                .networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.ic_thumb_user).fit()
            picasso.into(binding.ivMember)
        }
    }


    private fun bindUserProfileInfo(user: GroupUser) {
        var userNameToBeDisplayed = ""
        // Same naming rule as the own-profile header, but with fullName taking the place of the
        // user name.
        if (user.fullName != null && !TextUtils.isEmpty(user.fullName)) {
            userNameToBeDisplayed = userNameToBeDisplayed + user.fullName
        } else {
            if (user.firstName != null && !TextUtils.isEmpty(user.firstName)) {
                userNameToBeDisplayed = userNameToBeDisplayed + user.firstName
            }
            if (user.lastName != null && !TextUtils.isEmpty(user.lastName)) {
                userNameToBeDisplayed = "$userNameToBeDisplayed ${user.lastName}"
            }
        }
        binding.tvMember.text = userNameToBeDisplayed

        if (user.profilePicture != null && !TextUtils.isEmpty(user.profilePicture)) {
            Picasso.get().invalidate(user.profilePicture)
        }
        val picasso = Picasso.get().load(user.profilePicture?.takeIf { it.isNotBlank() })
            .networkPolicy(NetworkPolicy.NO_CACHE)
            .placeholder(R.drawable.ic_thumb_user)
            .fit()
        picasso.into(binding.ivMember)
    }

    private fun initView() {

        binding.ivBack.setOnClickListener(this)
        binding.ivSettings.setOnClickListener(this)
        // Settings appear only for the user's own profile inside HomeActivity; every other case,
        // including the own profile in another activity, shows the back button.
        if (mIsMyProfile && activity is HomeActivity)
            binding.ivSettings.visibility = View.VISIBLE
        else
            binding.ivBack.visibility = View.VISIBLE

        GoogleAnalyticsUtilities.setTracker(activity, "Android-Profile Screen")
        AdsUtility.addMPU(binding.inAds.adView, activity)

        GApplication.countNumbersOfClicks("MemberProfileFragment", requireActivity())

        binding.inAds.root.visibility = View.VISIBLE
        // The profile is requested again each time the view is created.
        this.getUserProfile()

    }

    private fun getUserProfile() {
        // The progress bar is hidden again by whichever observer receives the result.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getUserProfile(getUiData())
    }


    private fun showPopUpMenu(view: View) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.inflate(R.menu.profile_owner)
        popupMenu.show()
    }

    /**
     * Returns true for every item, so the click counts as handled even for ids not listed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_edit_profile -> {
                UIManager.startEditProfileActivity(requireActivity())
            }
            R.id.item_change_password -> {
                UIManager.startChangePasswordActivity(requireActivity())
            }
            R.id.item_sign_out -> {
                signOut()
            }
            R.id.item_delete_account -> {
                showDeleteDialog()
            }
        }
        return true
    }

    /**
     * Confirm deletes the account and Cancel only dismisses. context!! throws if the fragment is
     * detached.
     */
    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(context!!, R.style.AlertDialogTheme)
        builder.setTitle(R.string.action_delete_acc)
        builder.setMessage(R.string.delete_acc_msg)
        builder.setCancelable(true)
        builder.setPositiveButton(
            R.string.confirm
        ) { _, _ -> deleteAccount() }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
        // Button colors are set after show(), because getButton returns null until the dialog is
        // created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
    }

    private fun deleteAccount() {
        binding.progressBar.visibility = View.VISIBLE
        // Sends no parameters. The outcome arrives in the observers under serviceId 64.
        viewModel.deleteAccount(Hashtable())
    }

    private fun signOut() {
        // Cached lists and stored accounts are cleared before the splash screen starts, then the
        // activity finishes so Back cannot return to this profile.
        GApplication.clearStaticLists()
        Utils.clearAccounts(activity)
        UIManager.startSplashActivity(requireActivity())
        requireActivity().finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> activity?.finish()
            R.id.iv_settings -> {
                // The !! cannot fail here, because the id match means view is non-null.
                showPopUpMenu(view!!)
            }
        }
    }

    /**
     * A null value or a zero total hides the whole section header; otherwise the rows replace
     * those in the list the adapter shares.
     */
    private fun bindJoinedChamps(userChampionships: UserChampions?) {
        if (userChampionships == null || userChampionships.totalCount == 0) {
            binding.rlJoinedChampsHeader.visibility = View.GONE
            return
        }
        try {
            mJoinedChampsList.clear()
            // A null rank list throws here after the list was already cleared; the catch logs it,
            // and the header keeps its earlier visibility.
            mJoinedChampsList.addAll(userChampionships.champsRanks!!)
            val layoutManager = LinearLayoutManager(activity)
            binding.rvJoinedChamps.layoutManager = layoutManager
            // A new adapter is built on each bind over the shared list, so the later notify only
            // repeats the first layout.
            mJoinedChampsAdapter = JoinedChampsAdapter(
                mJoinedChampsList, mMemberId,
                requireContext()
            )
            binding.rvJoinedChamps.adapter = mJoinedChampsAdapter
            mJoinedChampsAdapter?.notifyDataSetChanged()
            binding.rvJoinedChamps.isNestedScrollingEnabled = false
            binding.rvJoinedChamps.setHasFixedSize(true)
            binding.rlJoinedChampsHeader.visibility = View.VISIBLE
            // Shows totalCount, not the number of rows, e.g. a total of 7 gives "(7)".
            requireView().findViewById<TextView>(R.id.tv_joined_champs).text =
                "(${userChampionships.totalCount})"
        } catch (e: Throwable) {
            Logger.Log_D(e.message + " ")
        }
    }

    /**
     * Same rules as the championship section, but any error here is swallowed without logging.
     */
    private fun bindJoinedChallenges(upcomingChallenges: UserChallenges?) {
        if (upcomingChallenges == null || upcomingChallenges.totalCount == 0) {
            binding.rlJoinedChallengesHeader.visibility = View.GONE
            return
        }
        try {
            mJoinedChallengesList.clear()
            mJoinedChallengesList.addAll(upcomingChallenges.challengesRanks!!)
            val layoutManager = LinearLayoutManager(activity)
            binding.rvJoinedChallenges.layoutManager = layoutManager
            mJoinedChallengesAdapter = JoinedChallengesAdapter(
                mJoinedChallengesList, mMemberId,
                requireContext()
            )
            binding.rvJoinedChallenges.adapter = mJoinedChallengesAdapter
            mJoinedChallengesAdapter?.notifyDataSetChanged()
            binding.rvJoinedChallenges.isNestedScrollingEnabled = false
            binding.rvJoinedChallenges.setHasFixedSize(true)
            binding.rlJoinedChallengesHeader.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_joined_challenges).text =
                "(${upcomingChallenges.totalCount})"
        } catch (_: Throwable) {
        }
    }

    /**
     * Builds the request values with a single "id" entry, e.g. member 15 gives {"id": "15"}.
     */
    fun getUiData(): Hashtable<String, String> {
        val hashTable = Hashtable<String, String>()
        hashTable["id"] = mMemberId.toString()
        return hashTable
    }

    private fun initViewModelObservers() {
        // viewLifecycleOwner detaches the observers when the view is destroyed, so they never
        // touch a stale binding.
        viewModel.dataToBeShownObserver.observe(viewLifecycleOwner, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(viewLifecycleOwner, handleExceptionObserver)
    }

    /**
     * Dispatches on serviceId. Id 38 with data is the profile; for the user's own profile the
     * header is skipped because onResume fills it from the account, and only the lists are bound.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        when {
            // user profile loaded
            it.serviceId == 38 && it.data != null -> {
                val response = (it.data) as GetUserProfileResponse
                Log.e("LOGA", response.user?.firstName.toString())
                response.let { response ->
                    if (!mIsMyProfile) {
                        // Throws if the response has no user.
                        bindUserProfileInfo(response.user!!)
                    }
                    bindJoinedChamps(response.championships)
                    bindJoinedChallenges(response.challenges)
                }
            }
            // account deleted
            it.serviceId == 64 -> {
                binding.progressBar.visibility = View.GONE
                UIUtilities.showSnackbar(
                    activity!!,
                    R.string.account_deleted
                )
                // Signs out straight after the snackbar, which clears the account and finishes the
                // activity.
                signOut()
            }
        }
        // Runs after every success, including ids that match no branch.
        binding.progressBar.visibility = View.GONE
        binding.inAds.root.visibility = View.VISIBLE
    }

    /**
     * A failed deletion shows only a snackbar. Any other failure shows the reload view; tapping it
     * hides the view and requests the profile again, and each failure replaces the previous click
     * listener.
     */
    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        // account deletion failed
        if (it.serviceId == 64) {
            UIUtilities.showSnackbar(
                activity!!,
                R.string.internet_error
            )
        } else {
            binding.vReload.rlReload.setOnClickListener {
                binding.vReload.root.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                this@MemberProfileFragment.getUserProfile()
            }
            binding.vReload.root.visibility = View.VISIBLE
        }
    }
}
