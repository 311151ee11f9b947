/*
 * Shows the signed-in account's name and picture, and sends taps to edit-profile, change-password,
 * sign-out and delete-account actions. Account data is read again from stored sign-in data on each
 * resume. Delete-account goes through the view model, and this fragment observes its success and
 * failure LiveData. A successful deletion ends in the same sign-out path as the sign-out button.
 */
package com.renvodex.predictions.ui.home.fragments

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.FragmentProfileBinding
import com.renvodex.predictions.engine.base.BaseFragment
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.account.editprofile.EditProfileViewModel
import com.renvodex.predictions.ui.utilities.AdsUtility
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.util.Hashtable

class ProfileFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentProfileBinding
    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and shared by
     * deleteAccount and both observers.
     */
    private val viewModel: EditProfileViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here and read by every later callback, so none of them may run
        // before onCreateView.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use the fragment as lifecycle owner, so results are delivered only while it is
        // at least started. The observer fields are initialized when the fragment is constructed,
        // so they are already set when this call runs.
        initViewModelObservers()
        binding.rlEditProfile.setOnClickListener(this)
        binding.rlChangePassword.setOnClickListener(this)
        binding.tvSignOut.setOnClickListener(this)
        binding.tvDeleteAcc.setOnClickListener(this)
        GoogleAnalyticsUtilities.setTracker(activity, "Android-Profile Screen")
        AdsUtility.addMPU(binding.inAds.adView, activity)
        binding.inAds.root.visibility = View.VISIBLE
        GApplication.countNumbersOfClicks("ProfileFragment", requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so changes made in the edit-profile screen
        // show up when the user comes back here.
        val ssoAccount = Utils.getSsoAccount(activity)
        if (ssoAccount != null) {
            // Example: first name "Ann" and last name "Lee" give "Ann Lee"; only a last name gives
            // " Lee" with a leading space; neither leaves the label empty.
            var username = ""
            if (ssoAccount.firstName != null && !TextUtils.isEmpty(ssoAccount.firstName)) {
                username += ssoAccount.firstName
            }
            if (ssoAccount.lastName != null && !TextUtils.isEmpty(ssoAccount.lastName)) {
                username += " " + ssoAccount.lastName
            }
            binding.tvUsername.text = username
            // Dropping Picasso's memory-cached copy lets a new picture stored under the same URL
            // replace the old one.
            if (ssoAccount.picture != null && !TextUtils.isEmpty(ssoAccount.picture)) {
                Picasso.get().invalidate(ssoAccount.picture)
            }
            // NO_CACHE also skips the disk cache for this request. An empty picture is passed as
            // null because Picasso rejects an empty path, and a null path shows the placeholder
            // instead.
            Picasso.get()
                    .load(if (TextUtils.isEmpty(ssoAccount.picture)) null else ssoAccount.picture)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.ic_thumb_user)
                    .fit()
                    .into(binding.ivUserImage)

            // For loginType 1 both rows are hidden, so their clicks cannot reach onClick.
            if (ssoAccount.loginType == 1) {
                binding.rlEditProfile.visibility = View.GONE
                binding.rlChangePassword.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_edit_profile -> UIManager.startEditProfileActivity(requireActivity())
            R.id.rl_change_password -> UIManager.startChangePasswordActivity(requireActivity())
            R.id.tv_delete_acc -> deleteAccount()
            R.id.tv_sign_out -> signOut()
        }
    }

    private fun deleteAccount() {
        // The spinner stays visible until one of the observers hides it when the response arrives.
        binding.progressBar.visibility = View.VISIBLE
        // getUiData supplies no entries, so the request carries an empty table.
        viewModel.deleteAccount(getUiData())
    }

    private fun signOut() {
        // Static data and stored accounts are cleared before the splash screen starts. finish then
        // removes this activity so Back cannot return to the profile.
        GApplication.clearStaticLists()
        Utils.clearAccounts(activity)
        UIManager.startSplashActivity(requireActivity())
        requireActivity().finish()
    }

    private fun getUiData(): Hashtable<String, String> {
        return Hashtable()
    }

    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { data ->
        binding.progressBar.visibility = View.GONE
        Log.e("QP", "dataToBeShownObserver : $data")
        // Only service id 64 is handled here; any other success just hides the spinner.
        when (data.serviceId) {
            // 64 is the service id of the delete-account request
            64 -> {
                binding.progressBar.visibility = View.GONE
                // This requires the fragment to be attached, because activity!! throws when the
                // activity is null.
                UIUtilities.showSnackbar(activity!!, R.string.account_deleted)
                signOut()
            }
        }
    }

    private val handleExceptionObserver = Observer<RequestFail> { exception ->
        binding.progressBar.visibility = View.GONE
        // A failed deletion (service 64) gets a toast. Any other service falls through to a
        // snackbar chosen by the HTTP status code.
        when (exception.serviceId) {
            64 -> {
                UIUtilities.showToast(activity, R.string.internet_error)
            }
            else -> {
                when (exception.statusCode) {
                    409 -> {
                        UIUtilities.showSnackbar(activity!!, R.string.email_already_registered)
                    }
                    500 -> {
                        UIUtilities.showSnackbar(activity!!, R.string.email_already_registered)
                    }
                    else -> UIUtilities.showSnackbar(activity!!, R.string.internet_error)
                }
            }
        }
    }
}
