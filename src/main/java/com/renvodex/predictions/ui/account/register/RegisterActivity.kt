/*
 * Runs the account registration screen. It collects the form fields and an optional profile
 * picture, checks them in a fixed order, and passes them to RegisterViewModel. onCreate inflates
 * the binding, wires the click listeners and subscribes two observers; the done button then leads
 * through attemptRegister and callRegister to viewModel.register(getUiData()). Picked images
 * arrive through image_attachment, which stores the encoded picture in pictureBase64 for getUiData
 * to read. The view model's success or failure stream then either closes the screen with a toast
 * or shows a sliding message bar.
 */
package com.renvodex.predictions.ui.account.register

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityRegisterBinding
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Imageutils
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

/**
 * The activity is its own click listener for the back, done and picture views, and the
 * ImageAttachmentListener that receives the picked profile image.
 */
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(), View.OnClickListener,
    Imageutils.ImageAttachmentListener {

    private lateinit var binding: ActivityRegisterBinding

    // Mobile App Variables
    private var pictureBase64 = ""
    /**
     * Assigned in initView. The non-null assertions in onClick, onActivityResult,
     * onRequestPermissionsResult and image_attachment throw if this is still null, so initView
     * must run before any of them.
     */
    private var imageUtils: Imageutils? = null

    /**
     * viewModels() creates the view model lazily on first use and keeps it scoped to this activity
     * across configuration changes.
     */
    private val viewModel: RegisterViewModel by viewModels()


    //----------------------------------------------------------------------------------------------
    // Activity Lifecycle Methods
    //----------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must be assigned before initView and the observers run, because both dereference
        // it.
        initView()
        initViewModelObservers()
    }

    // Init Views and UI Stuff
    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.action_register_new)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.ivBack.setOnClickListener(this)
        binding.inHeader.btnDone.setOnClickListener(this)
        imageUtils = Imageutils(this)

        // Google Analytics
        GoogleAnalyticsUtilities.setTracker(this, "Android-Register Screen")

        binding.ivUserImage.setOnClickListener(this)

        // The Done key or the login action only hides the keyboard and consumes the event; it does
        // not submit the form. Any other action returns false so the default handling still runs.
        binding.etPasswordConfirm
            .setOnEditorActionListener { _, id, _ ->
                if (id == EditorInfo.IME_ACTION_DONE || id == R.id.login) {
                    UIUtilities.hideKeyboard(this)
                    return@setOnEditorActionListener true
                }
                false
            }
    }

    //----------------------------------------------------------------------------------------------
    // Actions
    //----------------------------------------------------------------------------------------------

    // Attempt Register
    private fun attemptRegister() {

        // Reset errors.
        binding.atEmail.error = null
        binding.etPassword.error = null
        binding.etPasswordConfirm.error = null
        binding.etFirstName.error = null
        binding.etLastName.error = null
        binding.etUsername.error = null
        binding.etMobile.error = null

        // Store values at the time of the register attempt.
        val email = binding.atEmail.text.toString()
        // view records the field that failed, and cancel marks that some check failed; the
        // matching branch sets both together.
        var view: View? = null
        var cancel = false
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val mobile = binding.etMobile.text.toString()
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val passwordConfirm = binding.etPasswordConfirm.text.toString()

        // The when stops at the first branch that matches, so each attempt flags exactly one
        // field, in the order first name, last name, username, email, mobile, password,
        // confirmation, match. For example, an empty first name together with a bad email flags
        // only the first name.
        when {

            TextUtils.isEmpty(firstName) -> {
                binding.etFirstName.error = getString(R.string.error_field_required)
                view = binding.etFirstName
                cancel = true
            }

            TextUtils.isEmpty(lastName) -> {
                binding.etLastName.error = getString(R.string.error_field_required)
                view = binding.etLastName
                cancel = true
            }


            TextUtils.isEmpty(username) -> {
                binding.etUsername.error = getString(R.string.error_field_required)
                view = binding.etUsername
                cancel = true
            }

            // Check for a valid Email address
            TextUtils.isEmpty(email) -> {
                binding.atEmail.error = getString(R.string.error_field_required)
                view = binding.atEmail
                cancel = true
            }
            !UIUtilities.isEmailValid(email) -> {
                binding.atEmail.error = getString(R.string.error_invalid_email)
                view = binding.atEmail
                cancel = true
            }

            // Check for a mobile number
            TextUtils.isEmpty(mobile) -> {
                binding.etMobile.error = getString(R.string.error_field_required)
                view = binding.etMobile
                cancel = true
            }

            // Check for a valid password
            TextUtils.isEmpty(password) || !UIUtilities.isPasswordValid(password) -> {
                // An empty password and one rejected by isPasswordValid show the same
                // invalid-password message.
                binding.etPassword.error = getString(R.string.error_invalid_password)
                view = binding.etPassword
                cancel = true
            }


            // Check for a valid password confirmation
            TextUtils.isEmpty(passwordConfirm) || !UIUtilities.isPasswordValid(passwordConfirm) -> {
                binding.etPasswordConfirm.error = getString(R.string.error_invalid_password)
                view = binding.etPasswordConfirm
                cancel = true
            }

            // Check that the passwords match
            password != passwordConfirm -> {
                // This branch is reached only after both passwords pass their own checks, so this
                // message means they differ.
                binding.etPasswordConfirm.error = getString(R.string.password_not_match)
                view = binding.etPasswordConfirm
                cancel = true
            }


        }

        // view is non-null here whenever cancel is true, because every branch that sets cancel
        // also sets view.
        if (cancel) {
            // There was an error; don't attempt the register and focus the first
            // form field with an error.
            view!!.requestFocus()
        } else {
            callRegister()
        }
    }

    private fun callRegister() {
        UIUtilities.hideKeyboard(this)
        // The progress bar stays visible until one of the two observers hides it.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.register(getUiData())
    }

    // Click Listeners
    override fun onClick(v: View) {

        // Ids other than these three are ignored.
        when (v.id) {

            // Register
            R.id.btn_done -> attemptRegister()

            // Back Click
            R.id.iv_back -> finish()

            // Choose image from gallery or camera
            R.id.iv_user_image -> imageUtils!!.imagepicker(1)
        }
    }


    /**
     * get data from ui
     * @return data hash table
     */
    fun getUiData(): Hashtable<String, String> {

        // Values are read fresh from the fields at call time, so a successful attemptRegister
        // sends exactly what was validated.
        val data = Hashtable<String, String>()

        data["username"] = binding.etUsername.text.toString()
        data["email"] = binding.atEmail.text.toString()
        data["mobile"] = binding.etMobile.text.toString()
        data["firstName"] = binding.etFirstName.text.toString()
        data["lastName"] = binding.etLastName.text.toString()
        // pictureBase64 keeps its initial value until image_attachment replaces it.
        data["picture"] = pictureBase64
        data["password"] = binding.etPassword.text.toString()
        // The value is "1" only when the male button is checked. Any other state, including no
        // selection, sends "0".
        data["gender"] = if (binding.rbMale.isChecked) "1" else "0"

        return data
    }

    /**
     * On success the screen hides the progress bar, shows a toast and closes itself with finish.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        binding.progressBar.visibility = View.GONE
        UIUtilities.showToast(this, R.string.account_registered_success)
        finish()
    }

    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        // Only 409 has its own message. A 500 and every other code, for example 404, both show the
        // internet error.
        when (it.statusCode) {
            500 -> showSnackBar(R.string.internet_error)
            409 -> showSnackBar(R.string.email_already_registered)
            else -> showSnackBar(R.string.internet_error)
        }
    }


    /**
     * show snack bar message
     * @param message string id from strings
     */
    private fun showSnackBar(message: Int) {

        // set message
        binding.tvSnackbar.setText(message)

        // show snack bar
        var anim: Animation = TranslateAnimation(
            0.0f, 0.0f, binding.rvCustomReload.height.toFloat(), 0.0f
        )
        // The bar starts shifted down by its own current height and slides up into place over 500
        // ms; fillAfter holds the final position.
        anim.duration = 500
        anim.fillAfter = true
        binding.rvCustomReload.startAnimation(anim)
        binding.rvCustomReload.visibility = View.VISIBLE

        // hide snack bar after 2 seconds
        Handler().postDelayed({
            // After 2000 ms the bar slides down by its height over 200 ms and is set to GONE. Each
            // call posts its own timer, so a second message shown within two seconds is hidden by
            // the first call's timer.
            anim = TranslateAnimation(
                0.0f, 0.0f, 0.0f, binding.rvCustomReload.height.toFloat()
            )
            anim.duration = 200
            anim.fillAfter = false
            binding.rvCustomReload.startAnimation(anim)
            binding.rvCustomReload.visibility = View.GONE
        }, 2000)

    }


    //----------------------------------------------------------------------------------------------
    // Images Helper Methods
    //----------------------------------------------------------------------------------------------
    /**
     * Pass picked image results on to the image helper
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to Imageutils, whatever its request code, after the superclass
        // has handled it.
        imageUtils!!.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission answers are also forwarded to Imageutils, which can then go on with the
        // camera or gallery pick it started.
        imageUtils!!.request_permission_result(requestCode, permissions, grantResults)
    }

    override fun image_attachment(
        from: Int,
        filename: String,
        file: Bitmap,
        uri: Uri
    ) {
        // The chosen bitmap is shown at once. The stored picture is rebuilt from the file path
        // behind uri, so a later pick replaces the earlier one.
        binding.ivUserImage.setImageBitmap(file)
        val filePath = imageUtils!!.getPath(uri)
        pictureBase64 = imageUtils!!.compressImageBase64(filePath)
    }

    private fun initViewModelObservers() {
        // Passing this as the owner ties both subscriptions to the activity's lifecycle, so
        // results are delivered while the screen is active and the subscriptions end when it is
        // destroyed.
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
