/*
 * Runs the forgot-password screen: the header's send button or the keyboard's done action checks
 * the typed email, then passes it to ForgetPasswordViewModel under the key "username" while a
 * progress bar shows. Two observers registered in onCreate receive the result, and either one
 * hides the progress bar. Success shows a toast and closes the screen; failure slides a snack bar
 * up for two seconds, with its text chosen from the status code. The binding is inflated before
 * initView and the observers are set up, because both read it.
 */
package com.renvodex.predictions.ui.account.forgetpassword

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityForgotPasswordBinding
import com.renvodex.predictions.engine.base.BaseActivity
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Created lazily on first use and kept for this activity's lifetime across configuration
     * changes.
     */
    private val viewModel: ForgetPasswordViewModel by viewModels()

    // region lifeCycle


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initViewModelObservers()

    }
    // endregion

    //region  private functions
    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.forgot_password)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)

        binding.inHeader.btnDone.setText(R.string.send)
        binding.inHeader.ivBack.setOnClickListener(this)

        binding.inHeader.btnDone.setOnClickListener(this)
        GoogleAnalyticsUtilities.setTracker(this, "Android-Forget Password Screen")

        // Both IME_ACTION_DONE and the layout's login action id submit the form. Returning true
        // consumes the action, and false leaves other ids to default handling.
        binding.atEmail.setOnEditorActionListener(
            TextView.OnEditorActionListener { textView, id, keyEvent ->
                if (id == EditorInfo.IME_ACTION_DONE || id == R.id.login) {
                    attemptForgotPassword()
                    return@OnEditorActionListener true
                }
                false
            })

    }

    private fun attemptForgotPassword() {
        // Reset errors.
        binding.atEmail.error = null

        // Every branch that sets cancel also sets focusView, which the !! below depends on.
        var cancel = false
        var focusView: View? = null

        // Check for a valid email address.
        val email = binding.atEmail.text.toString()
        // Emptiness is checked first, so an empty field shows the required-field error and "abc"
        // shows the invalid-email error.
        if (TextUtils.isEmpty(email)) {
            binding.atEmail.error = getString(R.string.error_field_required)
            focusView = binding.atEmail
            cancel = true
        } else if (!UIUtilities.isEmailValid(email)) {
            binding.atEmail.error = getString(R.string.error_invalid_email)
            focusView = binding.atEmail
            cancel = true
        }
        if (cancel ) {
            // There was an error; don't send the request and focus the
            // form field with an error.
            focusView!!.requestFocus()
        } else {
            callForgotPassword()
        }
    }

    private fun callForgotPassword() {
        UIUtilities.hideKeyboard(this)
        // Stays visible until one of the two observers hides it.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.forgetPassword(getUiData())
    }

    override fun onClick(v:View) {
        when {
            v.id === R.id.btn_done -> attemptForgotPassword()
            v.id === R.id.iv_back -> finish()
        }
    }

    /**
     * Builds a one-entry map with the email text under the key "username".
     */
    fun getUiData(): Hashtable<String, String> {
        val data = Hashtable<String, String>()
        data["username"] = binding.atEmail.text.toString()
        return data
    }

    private fun showSnackBar(resId:Int) {
        binding.tvSnackbar.setText(resId)
        // Starts one view-height below its place and slides up over 500 ms; fillAfter keeps it at
        // the end position.
        val animate = TranslateAnimation(0f, 0f, binding.rvCustomReload.height.toFloat(), 0f)
        animate.duration = 500
        animate.fillAfter = true
        binding.rvCustomReload.startAnimation(animate)
        binding.rvCustomReload.setVisibility(View.VISIBLE)

        // After 2000 ms the bar slides back down by its height over 200 ms and is set to GONE.
        val handler = Handler()
        handler.postDelayed({
            val animate = TranslateAnimation(
                0f, 0f, 0f,
                binding.rvCustomReload.height.toFloat()
            )
            animate.duration = 200
            animate.fillAfter = false
            binding.rvCustomReload.startAnimation(animate)
            binding.rvCustomReload.setVisibility(View.GONE)
        }, 2000) // 2000ms delay

    }

    // endregion

    // region live data observers
    private fun initViewModelObservers(){
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    private val dataToBeShownObserver = Observer<RequestSuccess> {
        binding.progressBar.visibility = View.GONE
        UIUtilities.showToast(this, R.string.please_check_your_email)
        finish()
    }

    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        // A 400 status maps to the unknown-email message; every other failure status shows the
        // generic internet error.
        if (it.statusCode == 400) {
            showSnackBar(R.string.error_not_found_email)
        } else {
            showSnackBar(R.string.internet_error)

        }
    }

    // endregion
}
