/*
 * Runs the change-password screen: it checks the old, new and confirm fields on the device, then
 * asks ChangePasswordViewModel to send the old and new passwords and reacts to the result through
 * two observers. Either the toolbar Save button or the keyboard action on the confirm field starts
 * the path, which goes through attemptChangePassword and then callChangePassword. The progress bar
 * is shown before the request goes out and is hidden by whichever observer fires. On success a
 * toast appears and the screen closes; on failure a message panel slides up for a short time.
 */
package com.renvodex.predictions.ui.account.changepassword

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityChangePasswordBinding
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), View.OnClickListener {


    /**
     * Set in onCreate before initView or the observers touch any view, so those calls must stay
     * after the inflate.
     */
    private lateinit var binding: ActivityChangePasswordBinding
    private val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Observers are registered after the views are set up, because both observer bodies use
        // binding.
        initViewModelObservers()
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.text = getString(R.string.change_password)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.btnDone.text = getString(R.string.save)
        binding.inHeader.ivBack.setOnClickListener(this)
        binding.inHeader.btnDone.setOnClickListener(this)

        GoogleAnalyticsUtilities.setTracker(this, "Android-Change Password Screen")

        // Sends the keyboard's done or login action on the last field down the same validation
        // path as the Save button, and consumes the event only in that case.
        binding.etPasswordConfirm.setOnEditorActionListener { _, id, _ ->
            if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                attemptChangePassword()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun attemptChangePassword() {
        // Reset errors.
        binding.etOldPassword.error = null
        binding.etNewPassword.error = null
        binding.etPasswordConfirm.error = null

        // Store values at the time of the change attempt.
        val oldPassword = binding.etOldPassword.text.toString()
        val newPassword = binding.etNewPassword.text.toString()
        val confirmPassword = binding.etPasswordConfirm.text.toString()

        var cancel = false
        var focusView: View? = null

        // Only the first matching branch runs, so at most one field gets an error. For example, an
        // empty old password together with mismatched new passwords flags only the old-password
        // field.
        when {
            TextUtils.isEmpty(oldPassword) -> {
                binding.etOldPassword.error = getString(R.string.error_field_required)
                focusView = binding.etOldPassword
                cancel = true
            }
            TextUtils.isEmpty(newPassword) -> {
                binding.etNewPassword.error = getString(R.string.error_field_required)
                focusView = binding.etNewPassword
                cancel = true
            }
            TextUtils.isEmpty(confirmPassword) -> {
                binding.etPasswordConfirm.error = getString(R.string.error_field_required)
                focusView = binding.etPasswordConfirm
                cancel = true
            }
            TextUtils.isEmpty(oldPassword) || !UIUtilities.isPasswordValid(oldPassword) -> {
                binding.etOldPassword.error = getString(R.string.error_invalid_password)
                focusView = binding.etOldPassword
                cancel = true
            }
            TextUtils.isEmpty(newPassword) || !UIUtilities.isPasswordValid(newPassword) -> {
                binding.etNewPassword.error = getString(R.string.error_invalid_password)
                focusView = binding.etNewPassword
                cancel = true
            }
            TextUtils.isEmpty(confirmPassword) || !UIUtilities.isPasswordValid(confirmPassword) -> {
                binding.etPasswordConfirm.error = getString(R.string.error_invalid_password)
                focusView = binding.etPasswordConfirm
                cancel = true
            }
            // Reached only when all three fields are non-empty and pass
            // UIUtilities.isPasswordValid, so a mismatch is reported last.
            newPassword != confirmPassword -> {
                binding.etPasswordConfirm.error = getString(R.string.password_not_match)
                focusView = binding.etPasswordConfirm
                cancel = true
            }
        }

        // Every branch above sets focusView whenever it sets cancel, so focusView is non-null
        // here.
        if (cancel) {
            // There was an error; don't send the request and focus the
            // form field with the error.
            focusView!!.requestFocus()
        } else {
            // Show a progress spinner and send the change password request.
            callChangePassword()
        }

    }

    /**
     * Hides the keyboard and shows the spinner before sending; dataToBeShownObserver or
     * handleExceptionObserver hides the spinner again.
     */
    private fun callChangePassword() {
        UIUtilities.hideKeyboard(this)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.changePassword(getUiData())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_done -> {
                attemptChangePassword()
            }
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    private fun showSnackBar(id: Int) {

        binding.tvSnackbar.setText(id)

        // Starts the panel one full panel height below its place and slides it up over 500 ms.
        // fillAfter keeps it at the end position.
        val animate = TranslateAnimation(
                0f, // fromXDelta
                0f, // toXDelta
                binding.rvCustomReload.height.toFloat(), // fromYDelta
                0f) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        binding.rvCustomReload.startAnimation(animate)
        binding.rvCustomReload.visibility = View.VISIBLE

        // Two seconds after showing, the panel slides down by its own height over 200 ms and is
        // set to GONE.
        Handler().postDelayed({
            val animate1 = TranslateAnimation(
                    0f, // fromXDelta
                    0f, // toXDelta
                    0f, // fromYDelta
                    binding.rvCustomReload.height.toFloat())
            animate1.duration = 200
            animate1.fillAfter = false
            binding.rvCustomReload.startAnimation(animate1)
            binding.rvCustomReload.visibility = View.GONE
        }, 2000)
    }

    /**
     * Only the new and old passwords are sent, under the keys newPassword and oldPassword; the
     * confirm value is used only for the local match check.
     */
    private fun getUiData(): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        data["newPassword"] = binding.etNewPassword.text.toString()
        data["oldPassword"] = binding.etOldPassword.text.toString()
        return data
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> { success: RequestSuccess? ->
        binding.progressBar.visibility = View.GONE
        UIUtilities.showToast(this, R.string.account_password_changed_success)
        finish()
    }

    private val handleExceptionObserver = Observer<RequestFail> { requestFail ->
        binding.progressBar.visibility = View.GONE

        // A 400 status is shown as an incorrect password; any other status shows the generic
        // internet error.
        when (requestFail.statusCode) {
            400 -> showSnackBar(R.string.error_incorrect_password)
            else -> showSnackBar(R.string.internet_error)
        }
    }

    private fun initViewModelObservers() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving results
        // once it is destroyed.
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)

    }


}
