package com.renvodex.predictions

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.CallbackManager
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import com.renvodex.predictions.standin.Backend
import com.renvodex.predictions.ui.account.changepassword.ChangePasswordActivity
import com.renvodex.predictions.ui.account.editprofile.EditProfileActivity
import com.renvodex.predictions.ui.account.forgetpassword.ForgotPasswordActivity
import com.renvodex.predictions.ui.account.login.LoginActivity
import com.renvodex.predictions.ui.account.register.RegisterActivity
import com.renvodex.predictions.ui.home.home.HomeActivity
import com.renvodex.predictions.ui.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 3-9, the account: from the splash or the login screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FacebookLoginPage::class, FacebookGraph::class])
class AccountTest {
    private val backend = Backend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Flow.acceptTerms()
        System.setProperty("predictions.backend", backend.start())
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun signInWithEmailAndPasswordOpensHomeWithTheWelcome() {
        Flow.signIn("user@example.com", "secret1")
        assertEquals(app.getString(R.string.welcome), ShadowToast.getTextOfLatestToast())
        val account = Utils.getSsoAccount(app)!!
        assertEquals(listOf("1001", "user@example.com", "01000000001"), listOf(account.userId, account.email, account.mobileNumber))
    }

    @Test
    fun signInChecksTheEmailBeforeSendingAndShowsTheCodesErrorForAWrongPassword() {
        val login = Flow.startAtLogin()
        val email = login.findViewById<EditText>(R.id.at_email)
        Flow.submitSignIn(login, "", "secret1")
        assertEquals(login.getString(R.string.error_field_required), email.error.toString())
        Flow.submitSignIn(login, "user@example", "secret1")
        assertEquals(login.getString(R.string.error_invalid_email), email.error.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.progressBar).visibility)

        Flow.submitSignIn(login, "user@example.com", "wrong-password")
        assertSnackbar(login, R.string.check_info)
        assertNull(Utils.getSsoAccount(app))
    }

    @Test
    fun facebookSignInPostsTheGraphProfileAndOpensHomeAsAFacebookAccount() {
        val login = Flow.startAtLogin()
        login.findViewById<View>(R.id.rl_facebook_login).performClick()
        // The SDK opens its login page; what that page would hand back is answered here.
        assertEquals(FacebookActivity::class.java.name, shadowOf(login).nextStartedActivityForResult.intent.component!!.className)
        val permissions = setOf("public_profile", "email")
        val token = AccessToken("facebook-token", FacebookSdk.getApplicationId(), "10001", permissions, null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        FacebookLoginPage.callback!!.onSuccess(LoginResult(token, permissions, emptySet()))

        Flow.waitForScreen(login, HomeActivity::class.java)
        val account = Utils.getSsoAccount(app)!!
        assertEquals(1, account.loginType)
        assertEquals(listOf("Faris Hadi", "Faris", "Hadi"), listOf(account.userName, account.firstName, account.lastName))
    }

    @Test
    fun registerWithAPhotoKeepsTheAccountSoItSignsInAfterwards() {
        val login = Flow.startAtLogin()
        login.findViewById<View>(R.id.tv_new_account).performClick()
        val register = Flow.open<RegisterActivity>(Flow.waitForScreen(login, RegisterActivity::class.java))
        type(register, R.id.et_first_name to "Lina", R.id.et_last_name to "Fawzi", R.id.et_username to "lina",
            R.id.at_email to "user@example.com", R.id.et_mobile to "01000000010", R.id.et_password to "secret7",
            R.id.et_password_confirm to "secret7")
        register.findViewById<View>(R.id.rb_male).performClick()
        pickPhoto(register, fromGallery = true)
        register.findViewById<View>(R.id.btn_done).performClick()
        assertSnackbar(register, R.string.email_already_registered)

        type(register, R.id.at_email to "lina@example.com")
        register.findViewById<View>(R.id.btn_done).performClick()
        Flow.waitUntil { register.isFinishing }
        assertEquals(app.getString(R.string.account_registered_success), ShadowToast.getTextOfLatestToast())

        Flow.submitSignIn(login, "lina@example.com", "secret7")
        Flow.waitForScreen(login, HomeActivity::class.java)
        assertEquals("PNG", String(fetch(Utils.getSsoAccount(app)!!.picture!!), 1, 3))
    }

    @Test
    fun forgottenPasswordSendsTheEmailAndCloses() {
        val login = Flow.startAtLogin()
        login.findViewById<View>(R.id.tv_forgot_password).performClick()
        val forgot = Flow.open<ForgotPasswordActivity>(Flow.waitForScreen(login, ForgotPasswordActivity::class.java))
        type(forgot, R.id.at_email to "user@example.com")
        forgot.findViewById<View>(R.id.btn_done).performClick()
        Flow.waitUntil { forgot.isFinishing }
        assertEquals(app.getString(R.string.please_check_your_email), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changePasswordLetsTheNewPasswordSignInAndNotTheOldOne() {
        val home = Flow.signIn()
        pickFromProfileMenu(home, R.id.item_change_password)
        val change = Flow.open<ChangePasswordActivity>(Flow.waitForScreen(home, ChangePasswordActivity::class.java))
        type(change, R.id.et_old_password to "secret1", R.id.et_new_password to "secret9", R.id.et_password_confirm to "secret9")
        change.findViewById<View>(R.id.btn_done).performClick()
        Flow.waitUntil { change.isFinishing }
        assertEquals(app.getString(R.string.account_password_changed_success), ShadowToast.getTextOfLatestToast())

        val login = Flow.open<LoginActivity>(Intent(app, LoginActivity::class.java))
        Flow.submitSignIn(login, "user@example.com", "secret1")
        assertSnackbar(login, R.string.check_info)
        Flow.submitSignIn(login, "user@example.com", "secret9")
        Flow.waitForScreen(login, HomeActivity::class.java)
    }

    @Test
    fun editProfileAndPhotoKeepsTheNewValuesInTheAccountAndOnTheStandIn() {
        val home = Flow.signIn()
        pickFromProfileMenu(home, R.id.item_edit_profile)
        val edit = Flow.open<EditProfileActivity>(Flow.waitForScreen(home, EditProfileActivity::class.java))
        val progress = edit.findViewById<View>(R.id.progressBar)
        Flow.waitUntil { progress.visibility == View.GONE }   // the details (29) are in
        type(edit, R.id.et_first_name to "Nora", R.id.et_mobile to "01000000099")
        pickPhoto(edit)
        edit.findViewById<View>(R.id.btn_done).performClick()
        Flow.waitUntil { edit.isFinishing }
        assertEquals(app.getString(R.string.account_edited_success), ShadowToast.getTextOfLatestToast())

        val account = Utils.getSsoAccount(app)!!
        assertEquals(listOf("Nora", "01000000099"), listOf(account.firstName, account.mobileNumber))
        val kept = JSONObject(String(fetch("api/account", account.accessToken)))
        assertEquals(listOf("Nora", "01000000099"), listOf(kept.getString("firstName"), kept.getString("mobileNumber")))
        assertEquals("PNG", String(fetch(kept.getString("picture")), 1, 3))

        // The own profile shows the new picture from the URL that the account stores.
        val navigation = home.findViewById<BottomNavigationView>(R.id.navigation)
        navigation.selectedItemId = R.id.action_home
        navigation.selectedItemId = R.id.action_profile
        Flow.waitUntil { home.findViewById<ImageView>(R.id.iv_member)?.drawable?.javaClass?.simpleName == "PicassoDrawable" }
        assertTrue(Uri.parse(account.picture).path in backend.paths)
    }

    @Test
    fun editProfileShowsTheInternetErrorWhenItsDetailsCannotBeLoaded() {
        val home = Flow.signIn()
        backend.shutdown()
        pickFromProfileMenu(home, R.id.item_edit_profile)
        assertSnackbar(Flow.open<EditProfileActivity>(Flow.waitForScreen(home, EditProfileActivity::class.java)), R.string.internet_error)
    }

    @Test
    fun deleteAccountFromTheProfileMenuGoesBackToLoginAndTheStandInForgetsIt() {
        val home = Flow.signIn()
        pickFromProfileMenu(home, R.id.item_delete_account)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val splash = Flow.open<SplashActivity>(Flow.waitForScreen(home, SplashActivity::class.java))
        val login = Flow.open<LoginActivity>(Flow.waitForScreen(splash, LoginActivity::class.java))
        assertNull(Utils.getSsoAccount(app))
        Flow.submitSignIn(login, "user@example.com", "secret1")
        assertSnackbar(login, R.string.check_info)
    }

    @Test
    fun signOutClearsTheAccountTokensAndPushUserAndEndsAtLogin() {
        val home = Flow.signIn()
        Flow.waitUntil { Utils.getAuthAccessTokenForPredict(app) != null }
        pickFromProfileMenu(home, R.id.item_sign_out)

        val splash = Flow.open<SplashActivity>(Flow.waitForScreen(home, SplashActivity::class.java))
        Flow.waitForScreen(splash, LoginActivity::class.java)
        assertNull(Utils.getSsoAccount(app))
        assertNull(Utils.getAuthAccessToken(app))
        assertNull(Utils.getAuthAccessTokenForPredict(app))
        assertFalse(app.getSharedPreferences("obsalio_prefs", 0).contains("user_id"))
    }

    /** Opens the own profile tab of home and picks an item of its gear menu. */
    private fun pickFromProfileMenu(home: HomeActivity, item: Int) {
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.action_profile
        Flow.waitUntil { home.findViewById<View>(R.id.iv_settings)?.visibility == View.VISIBLE }
        home.findViewById<View>(R.id.iv_settings).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    private fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /**
     * Taps the photo and answers the picker with a picture whose name has no .png: a file, or the
     * gallery's content uri.
     */
    private fun pickPhoto(activity: Activity, fromGallery: Boolean = false) {
        activity.findViewById<View>(R.id.iv_user_image).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val photo = File(if (fromGallery) activity.filesDir else activity.cacheDir, "photo")
        photo.writeBytes(javaClass.getResource("/backend/images/sponsor.png")!!.readBytes())
        val uri = if (fromGallery) Uri.parse("content://gallery/photo") else Uri.fromFile(photo)
        if (fromGallery) Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Waits for the screen's own snack bar and checks its text. */
    private fun assertSnackbar(activity: Activity, message: Int) {
        val bar = activity.findViewById<View>(R.id.rv_custom_reload)
        Flow.waitUntil { bar.visibility == View.VISIBLE }
        assertEquals(app.getString(message), activity.findViewById<TextView>(R.id.tv_snackbar).text.toString())
    }

    /** What the stand-in serves at a URL or path, with the account's token when given. */
    private fun fetch(url: String, token: String? = null): ByteArray {
        val request = Request.Builder().url(if (url.startsWith("http")) url else System.getProperty("predictions.backend") + url)
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use { assertEquals(200, it.code); return it.body!!.bytes() }
    }
}

/** A gallery that names its picture with the album's folder, as some do. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("Camera/photo")) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.filesDir, "photo"), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * Facebook's login page, which needs Facebook's servers: a plain stand-in. It keeps the callback
 * that the app registers, so that a test can answer it with a LoginResult as the page would.
 */
@Implements(value = LoginManager::class, isInAndroidSdk = false)
class FacebookLoginPage {
    @Implementation
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        FacebookLoginPage.callback = callback
    }

    companion object {
        var callback: FacebookCallback<LoginResult>? = null
    }
}

/**
 * Facebook's Graph API: a plain stand-in. "me" answers with one profile, and every other request
 * (the SDK's own settings and events) with an empty object; callbacks run on the main looper.
 */
@Implements(value = GraphRequest::class, isInAndroidSdk = false)
class FacebookGraph {
    companion object {
        private val profile = JSONObject().put("id", "10001").put("name", "Faris Hadi").put("first_name", "Faris").put("last_name", "Hadi")

        @JvmStatic
        @Implementation
        fun executeBatchAndWait(requests: GraphRequestBatch): List<GraphResponse> {
            val responses = requests.map { request ->
                val body = if (request.graphPath == "me") profile else JSONObject()
                GraphResponse(request, null, body.toString(), body)
            }
            Handler(Looper.getMainLooper()).post { requests.forEachIndexed { i, request -> request.callback?.onCompleted(responses[i]) } }
            return responses
        }
    }
}
