/*
 * Runs the sign-in screen, offering email and password login and Facebook login, both handed to
 * LoginViewModel. Results come back through two LiveData observers. The success observer stores or
 * updates the saved SSOAccount and then asks for account details. Once a service id 29 reply
 * arrives, the screen moves to the main activity and finishes. The Facebook path first fills
 * profile fields on the activity from a Graph "me" request, and getUiData and the success observer
 * later read those same fields, so they must be set before callLoginWithFacebook runs.
 */
package com.renvodex.predictions.ui.account.login

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.R
import com.renvodex.predictions.databinding.ActivityLoginBinding
import com.renvodex.predictions.engine.manager.SavePrefs
import com.renvodex.predictions.engine.servicefactory.RequestFail
import com.renvodex.predictions.engine.servicefactory.RequestSuccess
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.ui.utilities.GoogleAnalyticsUtilities
import com.renvodex.predictions.ui.utilities.Logger
import com.renvodex.predictions.ui.utilities.UIManager
import com.renvodex.predictions.ui.utilities.UIUtilities
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Hashtable

/**
 * Hilt-injected activity that is also the click listener for the login button and the two text
 * links; onClick routes them by view id.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Profile values copied from the Facebook Graph response; they stay null on the email path and
     * are read with non-null assertions only for service id 61.
     */
    private var mFacebookToken: String? = null
    private var mUserName: String? = null
    private var mUserId: String? = null
    private var mFirstName: String? = null
    private var mLastName: String? = null
    /**
     * Created in initFacebookLogin; onActivityResult forwards results to it, and the Facebook
     * login callback fires only through that forwarding.
     */
    private var callbackManager: CallbackManager? = null
    private var mUserPicture: String? = null
    private val viewModel: LoginViewModel by viewModels()

    /**
     * The binding must be inflated before initView and the observers touch any view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initViewModelObservers()
    }

    private fun initView() {
        binding.inHeader.tvToolbarTitle.setText(R.string.action_sign_in)
        UIUtilities.setBoldFont(this, binding.inHeader.tvToolbarTitle)
        binding.inHeader.btnDone.visibility = View.GONE
        binding.inHeader.ivBack.visibility = View.GONE
        GoogleAnalyticsUtilities.setTracker(this, "Android-Login Screen")

        // Pressing the keyboard's done or login action on the password field validates and submits
        // like the login button; returning true consumes the event.
        binding.etPassword.setOnEditorActionListener { _, id, _ ->
            if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.btnLogin.setOnClickListener(this)
        binding.tvNewAccount.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        initFacebookLogin()
    }

    private fun initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        binding.rlFacebookLogin.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // Shows the progress bar before the Facebook dialog; onCancel and onError hide it
            // again, while onSuccess keeps it shown through the Graph request.
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                listOf(
                    PUBLIC_PROFILE,
                    EMAIL
                )
            )
        }

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    binding.progressBar.visibility = View.VISIBLE
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                    ) { `object`, response ->
                        Log.v("LoginActivity", response.toString())
                        // A Graph error stops here before any profile field is assigned, so
                        // callLoginWithFacebook is not reached.
                        val error = response?.error
                        if (error != null) {
                            binding.progressBar.visibility = View.GONE
                            UIUtilities.showToast(this@LoginActivity, R.string.reload_error)
                            return@newMeRequest
                        }
                        // getString throws JSONException when a key is missing; fields assigned
                        // before the failing key keep their new values, the login call is skipped,
                        // and the progress bar stays visible.
                        try {
                            mFacebookToken = loginResult.accessToken.token
                            mUserId = `object`?.getString("id")
                            mUserName = `object`?.getString("name")
                            mFirstName = `object`?.getString("first_name")
                            mLastName = `object`?.getString("last_name")
                            // The picture address is built from the user id alone, so it is a
                            // non-null string even when the id is null.
                            mUserPicture =
                                "https://graph.facebook.com/$mUserId/picture?type=normal"
                            callLoginWithFacebook()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Limits the Graph response to the four fields read in the callback.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,first_name,last_name")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    binding.progressBar.visibility = View.GONE
                    Log.v("LoginActivity", "cancel")
                }

                override fun onError(exception: FacebookException) {
                    binding.progressBar.visibility = View.GONE
                    UIUtilities.showToast(this@LoginActivity, R.string.reload_error)
                }
            })
    }

    /**
     * Clears old errors, then checks in order: empty email, malformed email, then a non-empty but
     * invalid password. Only the first failure is flagged and focused. An empty password passes
     * these checks and is submitted as is.
     */
    private fun attemptLogin() {
        binding.atEmail.error = null
        binding.etPassword.error = null
        val email = binding.atEmail.text.toString()
        val password = binding.etPassword.text.toString()
        var cancel = false
        var focusView: View? = null
        if (TextUtils.isEmpty(email)) {
            binding.atEmail.error = getString(R.string.error_field_required)
            focusView = binding.atEmail
            cancel = true
        } else if (!UIUtilities.isEmailValid(email)) {
            binding.atEmail.error = getString(R.string.error_invalid_email)
            focusView = binding.atEmail
            cancel = true
        } else if (!TextUtils.isEmpty(password) && !UIUtilities.isPasswordValid(password)) {
            binding.etPassword.error = getString(R.string.error_invalid_password)
            focusView = binding.etPassword
            cancel = true
        }
        if (cancel) {
            focusView?.requestFocus()
        } else {
            callLogin()
        }
    }

    /**
     * Service id 58 makes getUiData read the raw email and password texts.
     */
    private fun callLogin() {
        UIUtilities.hideKeyboard(this)
        binding.progressBar.visibility = View.VISIBLE
        viewModel.login(getUiData(58))
    }

    /**
     * Called from the Graph callback after all profile fields are set, which getUiData(61) depends
     * on.
     */
    private fun callLoginWithFacebook() {
        viewModel.loginWithFaceBook(getUiData(61))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                attemptLogin()
            }
            R.id.tv_new_account -> {
                UIManager.startRegisterActivity(this)
            }
            R.id.tv_forgot_password -> {
                UIManager.startForgotPasswordActivity(this)
            }
        }
    }

    /**
     * Builds the request map for a service id; any id other than 58 or 61 returns an empty map.
     * Hashtable rejects null values, and for 61 every field is asserted non-null, so a missing
     * profile value throws NullPointerException here.
     */
    fun getUiData(serviceId: Int): Hashtable<String, String> {
        val ht = Hashtable<String, String>()
        when (serviceId) {
            58 -> {
                ht["username"] = binding.atEmail.text.toString()
                ht["password"] = binding.etPassword.text.toString()
            }
            61 -> {
                ht["username"] = mUserName!!
                ht["id"] = mUserId!!
                ht["firstName"] = mFirstName!!
                ht["lastName"] = mLastName!!
                ht["token_username"] = mFacebookToken!!
                ht["picture"] = mUserPicture!!
            }
        }
        return ht
    }

    /**
     * Sends an empty parameter map; the reply is handled by the success or failure observer.
     */
    private fun getUserDetails() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getAccountDetails(Hashtable())
    }

    /**
     * Hides the progress bar, then branches on the response's service id. For 61 the returned
     * account gets the Facebook profile values and loginType 1, is saved, and is followed by a
     * details request.
     */
    private val dataToBeShownObserver = Observer<RequestSuccess> {
        binding.progressBar.visibility = View.GONE
        if (it.serviceId == 61) {
            try {
                if (it.data != null && it.data is SSOAccount) {
                    val account = it.data as SSOAccount
                    account.picture = mUserPicture
                    account.loginType = 1
                    account.userName = mUserName
                    account.firstName = mFirstName
                    account.lastName = mLastName
                    val saveSSOAccount = SavePrefs(
                        this,
                        SSOAccount::class.java
                    )
                    saveSSOAccount.save(account)
                    getUserDetails()
                }
            } catch (t: Throwable) {
                Logger.Log_E(t)
            }
        } else if (it.serviceId == 29) {
            if (it.data is SSOAccount) {
                val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
                val serviceSsoAccount = it.data as SSOAccount
                if (ssoAccount != null && !TextUtils.isEmpty(serviceSsoAccount.userName)) {
                    ssoAccount.userName = serviceSsoAccount.userName
                }
                if (ssoAccount != null && !TextUtils.isEmpty(serviceSsoAccount.mobileNumber)) {
                    ssoAccount.mobileNumber = serviceSsoAccount.mobileNumber
                }
                Utils.setSsoAccount(GApplication.getAppContext(), ssoAccount!!)
                proceedToNext()
            }
        } else {
            // Any other service id, such as the email login, records the typed email on the
            // already stored account and then requests details; if no account is stored, nothing
            // further happens and the progress bar stays hidden.
            try {
                if (it.data != null && it.data is SSOAccount) {
                    val ssoAccount = Utils.getSsoAccount(this)
                    if (ssoAccount != null) {
                        ssoAccount.email = binding.atEmail.text.toString()
                        Utils.setSsoAccount(this, ssoAccount)
                        getUserDetails()
                    }
                }
            } catch (t: Throwable) {
                Logger.Log_E(t)
            }
        }
    }

    /**
     * Runs after the service id 29 request succeeds or fails; finish removes the login screen from
     * the back stack.
     */
    private fun proceedToNext() {
        Utils.setObsalioSsoUserId(this)
        UIUtilities.showToast(this, R.string.welcome)
        UIManager.startGoingToMainActivity(this)
        finish()
    }

    /**
     * Slides the reload bar up from its own height into place over 500 ms, then after 2000 ms
     * slides it back down over 200 ms and hides it. For a 120 px bar, the first animation starts
     * at y offset 120 and ends at 0.
     */
    private fun showSnackBar(resID: Int) {
        binding.tvSnackbar.setText(resID)
        val h =
            binding.rvCustomReload.height.toFloat()
        val animate: TranslateAnimation =
            TranslateAnimation(0f, 0f, h, 0f)
        animate.duration = 500
        animate.fillAfter = true
        binding.rvCustomReload.startAnimation(animate)
        binding.rvCustomReload.visibility = View.VISIBLE
        val handler = Handler()
        // Handler() is bound to the calling thread's looper, here the main thread, so the hide
        // step runs on the UI thread.
        handler.postDelayed({
            val h = binding.rvCustomReload.height.toFloat()
            val animate = TranslateAnimation(0f, 0f, 0f, h)
            animate.duration = 200
            animate.fillAfter = false
            binding.rvCustomReload.startAnimation(animate)
            binding.rvCustomReload.visibility = View.GONE
        }, 2000)
    }

    /**
     * A failed service id 29 request still proceeds to the main screen; other failures show
     * check_info for status 400 and internet_error for any other status.
     */
    private val handleExceptionObserver = Observer<RequestFail> {
        binding.progressBar.visibility = View.GONE
        if (it.serviceId == 29) {
            proceedToNext()
        } else {
            if (it.statusCode == 400) {
                showSnackBar(R.string.check_info)
            } else {
                showSnackBar(R.string.internet_error)
            }
        }
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * The Facebook callback registered in initFacebookLogin receives its login result only through
     * this forwarding to callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both observers are tied to this activity's lifecycle, so they get values only while it is at
     * least started and are removed when it is destroyed.
     */
    private fun initViewModelObservers() {
        viewModel.dataToBeShownObserver.observe(this, dataToBeShownObserver)
        viewModel.handleExceptionObserver.observe(this, handleExceptionObserver)
    }

    /**
     * Lookup failures and a missing digest algorithm are caught and only printed, so the method
     * returns normally. The package name is logged first, and each Base64.DEFAULT output ends with
     * a line break.
     */
    fun getHashCode() {
        // Logs the SHA key hash of each signing signature
        try {
            Log.d("KeyHash:", packageName)
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    /**
     * Read permissions requested in the Facebook login dialog.
     */
    companion object {
        private const val EMAIL = "email"
        private const val PUBLIC_PROFILE = "public_profile"
    }
}
