/*
 * Shows the signed-in user's profile in an editable form and saves changes. On create the form is
 * filled from the locally cached SSO account, then a details request is sent through the view
 * model, and the activity subscribes to the view model's success and failure LiveData. Both the
 * details request and the save request send the same key/value table built from the current form
 * text plus the Base64 picture. A details success fills username and mobile, and any other success
 * copies the form into the cached account and closes the screen. Failures retry the details
 * request once or show a sliding banner, and picture picking is handed to Imageutils, which needs
 * this activity's result and permission callbacks forwarded to it.
 */
package com.renvodex.predictions.ui.account.editprofile

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityEditProfileBinding
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Imageutils
import com.renvodex.predictions.ui.utilities.Imageutils.ImageAttachmentListener
import com.renvodex.predictions.ui.utilities.UIUtilities
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.util.Hashtable

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(), View.OnClickListener,
    ImageAttachmentListener {
    /**
     * Obtained with viewModels(), so it is scoped to this activity and outlives configuration
     * changes. Its two LiveData carry the results of both the details request and the save
     * request.
     */
    private val viewModel: EditProfileViewModel by viewModels()
    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Created in initView. Every later !! on it relies on onCreate having run initView first.
     */
    private var mImageutils: Imageutils? = null
    private var ssoAccount: SSOAccount? = null

    /**
     * An empty value means no new picture was picked in this session. The success handler checks
     * this to decide whether to update the cached picture URL.
     */
    private var mPictureBase64: String = ""

    /**
     * Set on the first failed details request so that it is retried only once per activity
     * instance.
     */
    private var mDetailsRetried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()


        // The cached values show immediately, and the server details overwrite username and mobile
        // later. Observers are attached after the request is sent, but LiveData delivers its
        // latest value once the activity is started, so an early result is not lost.
        setProfileData();
        getUserDetails()
        initViewModelObservers()


    }

    private fun getUserDetails() {
        binding.progressBar.visibility = View.VISIBLE
        // At this point the form holds only cached names and an empty picture, so that is the
        // table sent with the details request.
        viewModel.getAccountDetails(uiData)

    }

    /**
     * Each field is set only when the cached value is non-null and non-empty. Otherwise the field
     * keeps whatever the layout gave it.
     */
    private fun setProfileData() {
        ssoAccount = Utils.getSsoAccount(this@EditProfileActivity)
        if (ssoAccount != null) {
            if (ssoAccount?.firstName != null && !TextUtils.isEmpty(ssoAccount?.firstName)) {
                binding.etFirstName.setText(ssoAccount?.firstName)
            }
            if (ssoAccount?.lastName != null && !TextUtils.isEmpty(ssoAccount?.lastName)) {
                binding.etLastName.setText(ssoAccount?.lastName)
            }
            if (ssoAccount?.userName != null && !TextUtils.isEmpty(ssoAccount?.userName)) {
                binding.etUsername.setText(ssoAccount?.userName)
            }

            if (ssoAccount?.picture != null && !TextUtils.isEmpty(ssoAccount?.picture)) {
                val picasso = Picasso.get()
                // fit() defers loading until the image view has a measured size. The placeholder
                // shows until the picture arrives or if it fails to load.
                val requestCreator =
                    picasso.load(ssoAccount?.picture).placeholder(R.drawable.ic_thumb_user).fit()
                requestCreator.into(binding.ivUserImage)
            }
        }

    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.edit_profile)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.btnDone.setText(R.string.save)
        binding.inHeader.ivBack.setOnClickListener(this)
        binding.inHeader.btnDone.setOnClickListener(this)
        mImageutils = Imageutils(this@EditProfileActivity)
        GoogleAnalyticsUtilities.setTracker(this, "Android-Edit Profile Screen")
        binding.ivUserImage.setOnClickListener(this@EditProfileActivity)
        // Pressing the keyboard's Done action on the last-name field submits the form just like
        // the Save button does.
        binding.etLastName.setOnEditorActionListener(TextView.OnEditorActionListener { textView, id, keyEvent ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                attemptRegister()
                return@OnEditorActionListener true
            }
            false
        })

    }

    override fun onBackPressed() {
        // Any throwable from the back navigation or the exit transition is swallowed here.
        try {
            super.onBackPressed()
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        } catch (e: Throwable) {
        }
    }

    private fun attemptRegister() {


        // Errors are cleared first so that a field fixed since the last attempt no longer shows
        // its old error.
        binding.etFirstName.error = null
        binding.etLastName.error = null
        binding.etUsername.error = null
        binding.etMobile.error = null

        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val mobile = binding.etMobile.text.toString()
        val userName = binding.etUsername.text.toString()

        var cancel = false
        var focusView: View? = null


        // Because this is an else-if chain, only the first empty field in the order first name,
        // last name, username, mobile is flagged. For example, with last name and mobile both
        // empty, only last name gets the error and focus.
        if (TextUtils.isEmpty(firstName)) {
            binding.etFirstName.error = getString(R.string.error_field_required)
            focusView = binding.etFirstName
            cancel = true
        } else if (TextUtils.isEmpty(lastName)) {
            binding.etLastName.error = getString(R.string.error_field_required)
            focusView = binding.etLastName
            cancel = true
        } else if (TextUtils.isEmpty(userName)) {
            binding.etUsername.error = getString(R.string.error_field_required)
            focusView = binding.etUsername
            cancel = true
        }



        else if (TextUtils.isEmpty(mobile)) {
            binding.etMobile.error = getString(R.string.error_field_required)
            focusView = binding.etMobile
            cancel = true
        }


        if (cancel) {
            // focusView is set in every branch that sets cancel, so it is non-null here.
            focusView!!.requestFocus()
        } else {

            callRegister()

        }


    }

    private fun callRegister() {
        UIUtilities.hideKeyboard(this@EditProfileActivity)
        binding.progressBar.visibility = View.VISIBLE
        // The same table getter is used as for the details request, now with the user's edits and
        // any picked picture.
        viewModel.editProfile(uiData)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_done -> {
                attemptRegister()
            }
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.iv_user_image -> {
                mImageutils!!.imagepicker(1)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Imageutils needs the picker and camera results forwarded from here, or image_attachment
        // is never called.
        mImageutils!!.onActivityResult(requestCode, resultCode, intent)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mImageutils!!.request_permission_result(requestCode, permissions, grantResults)
    }

    override fun image_attachment(from: Int, filename: String, file: Bitmap, uri: Uri) {

        // The picked bitmap is shown right away. The upload uses a separately compressed Base64
        // copy read from the file's resolved path.
        binding.ivUserImage.setImageBitmap(file)
        val realPath = mImageutils!!.getPath(uri)
        mPictureBase64 = mImageutils!!.compressImageBase64(realPath)
    }


    private val uiData: Hashtable<String, String>
        /**
         * Builds a new table on each access, so it always reflects the current field text.
         * Hashtable rejects null values, which toString() never returns.
         */
        private get() {
            val data = Hashtable<String, String>()

            data["username"] = binding.etUsername.text.toString()
            data["mobile"] = binding.etMobile.text.toString()
            data["firstName"] = binding.etFirstName.text.toString()
            data["lastName"] = binding.etLastName.text.toString()
            data["picture"] = mPictureBase64

            return data

        }

    private val dataToBeShownObserver = Observer<RequestSuccess> {
        // The spinner is hidden for every success, whichever request produced it.
        binding.progressBar.visibility = View.GONE

        Log.e("QP", "dataToBeShownObserver : $it" )

        // 29 is the account details request
        if (it.serviceId == 29) {
            it.data?.let {args->

                if(args is SSOAccount) {


                    val account = args


                    Log.e("QPQQQQ", "mobileNumber : ${account!!.mobileNumber}");
                    Log.e("QPQQQQ", "mobileNumber : ${account!!.firstName}");
                    if (account!!.userName != null && !TextUtils.isEmpty(account!!.userName)) {
                        binding.etUsername.setText(account!!.userName)
                    }
                    if (account!!.mobileNumber != null && !TextUtils.isEmpty(account!!.mobileNumber)) {
                        binding.etMobile.setText(account!!.mobileNumber)
                    }
                }
            }


        } else {
            // Any success other than the details request is treated as a completed save. The
            // cached account is rewritten from the form fields, not from the server's response.
            val account = Utils.getSsoAccount(GApplication.appContext)
            if (account != null) {
                account!!.firstName = binding.etFirstName.text.toString()
                account!!.lastName = binding.etLastName.text.toString()
                account!!.userName = binding.etUsername.text.toString()
                account!!.mobileNumber = binding.etMobile.text.toString()
                // The picture URL is replaced only when a new picture was picked. It is derived
                // from the account's userId.
                if ((mPictureBase64 != "")) {
                    account!!.picture = "https://sso.example/profile/" + account!!.userId + ".png"
                }

                Utils.setSsoAccount(GApplication.appContext, account)

            }


            UIUtilities.showToast(this, R.string.account_edited_success)
            // Leaves the screen with the same slide transition as the back button.
            onBackPressed()

        }

    }

    private val handleExceptionObserver = Observer<RequestFail>  {
        binding.progressBar.visibility = View.GONE
        it?.let {
            // A failed account details request is retried once; if it fails again the internet
            // error is shown and the cached values stay in the form.
            if(      it.serviceId == 29) {
                if (!mDetailsRetried) {
                    mDetailsRetried = true
                    getUserDetails()
                } else {
                    showSnackBar(R.string.internet_error)
                }
            }else {
                // Save failures are mapped by HTTP status. Both 409 and 500 show the
                // email-already-registered message, and every other status shows the internet
                // error.
                when (it.statusCode) {
                    409 -> showSnackBar(R.string.email_already_registered)
                    500 -> showSnackBar(R.string.email_already_registered)
                    else -> showSnackBar(R.string.internet_error)
                }
            }
        }
    }
    private fun showSnackBar(txtResource: Int) {
        binding.tvSnackbar.setText(txtResource)

        // Slides the banner up from one banner-height below its place to its resting position over
        // 500 ms. fillAfter keeps it there after the animation ends.
        val slideUpAnimation = TranslateAnimation(
            0f, 0f,  // Start and end values for the X axis
            binding.rvCustomReload.height.toFloat(), 0f
        ) // Start and end values for the Y axis
        slideUpAnimation.duration = 500 // Animation duration in milliseconds
        slideUpAnimation.fillAfter = true
        binding.rvCustomReload.startAnimation(slideUpAnimation)

        binding.rvCustomReload.visibility = View.VISIBLE
        // Handler() binds to the calling thread's looper, which is the main thread here because
        // the observers call this method. After 2000 ms the banner slides down over 200 ms and is
        // set to GONE.
        Handler().postDelayed({
            val slideDownAnimation = TranslateAnimation(
                0f, 0f,  // Start and end values for the X axis
                0f, binding.rvCustomReload.height.toFloat()
            ) // Start and end values for the Y axis
            slideDownAnimation.duration = 200 // Animation duration in milliseconds
            slideDownAnimation.fillAfter = false
            binding.rvCustomReload.startAnimation(slideDownAnimation)
            binding.rvCustomReload.visibility = View.GONE
        }, 2000) // Delay in milliseconds
    }

    private fun initViewModelObservers() {
        // Tying both observers to this activity's lifecycle stops callbacks after it is destroyed,
        // so the binding is never touched late.
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }
}
