/*
 * Builds, on each invoke, an OkHttp client with 60-second connect, read and write timeouts, no
 * cache and BASIC logging, plus one HTTP request to fullURL chosen by serviceId. Register,
 * Facebook login and forgot password send JSON by POST with only the ClientId header. Edit account
 * (PUT), change password (POST), get user data (GET) and delete account (DELETE) also add a Bearer
 * token from the stored SSO account. Callers must call invoke before reading client or request,
 * since both stay null until then.
 */
package com.renvodex.predictions.engine.servicefactory.clients

import android.text.TextUtils
import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.servicefactory.requests.ChangePasswordRequest
import com.renvodex.predictions.engine.servicefactory.requests.EditAccountRequest
import com.renvodex.predictions.engine.servicefactory.requests.FacebookLoginRequest
import com.renvodex.predictions.engine.servicefactory.requests.RegisterAccountRequest
import com.renvodex.predictions.engine.servicefactory.utils.Utils
import java.util.Hashtable
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * queryData supplies form values by key. Every branch except get user data and delete account
 * dereferences it with !!, so only those two may receive null.
 */
class InitSSoClient(private val serviceId: Int, private val fullURL: String, private val queryData: Hashtable<String, String>?) {
    /**
     * Both properties are written only by invoke, and each call replaces them.
     */
    var client: OkHttpClient? = null
        private set
    var request: Request? = null
        private set

    operator fun invoke(): InitSSoClient {
        val logging = HttpLoggingInterceptor()
        // request bodies carry passwords and tokens, so only the request line and status are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // --------------- Initialization ---------------
        client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .cache(null).addInterceptor(logging).build()
        // --------------- Build Request -----------
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Branches match serviceId exactly. Any other id builds only the client and leaves request
        // unchanged, which is null on a first call.
        if (serviceId == 59) {
            // register account
            val registerAccountRequest = RegisterAccountRequest()
            // queryData!! throws NullPointerException if no map was given, while a missing key
            // only leaves that field null.
            registerAccountRequest.email = queryData!!["email"]
            registerAccountRequest.userName = queryData["username"]
            registerAccountRequest.mobileNumber = queryData["mobile"]
            registerAccountRequest.firstName = queryData["firstName"]
            registerAccountRequest.lastName = queryData["lastName"]
            if (!TextUtils.isEmpty(queryData["picture"])) {
                // The picture arrives as raw base64, so a value "abc=" is sent as
                // "data:image/png;base64,abc=".
                registerAccountRequest.image = "data:image/png;base64," + queryData["picture"]
            }
            registerAccountRequest.password = queryData["password"]
            // confirmPassword is copied from the same key, so the two always match in the body.
            registerAccountRequest.confirmPassword = queryData["password"]
            // gender must be present and numeric. A missing key throws NullPointerException and
            // text like "male" throws NumberFormatException, both before request is set.
            registerAccountRequest.gender = queryData["gender"]!!.toInt()
            // Gson leaves out null fields by default, so keys absent from queryData do not appear
            // in the JSON.
            val body = RequestBody.create(jsonMediaType, Gson().toJson(registerAccountRequest))
            // getSSOClientID()!! throws if it returns null, and the same holds in every branch.
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!).post(body)
                    .build()
        } else if (serviceId == 63) {
            // edit account
            val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
            val editAccountRequest = EditAccountRequest()
            // The id comes from the stored SSO account, not from queryData. ssoAccount!! throws if
            // getSsoAccount returns null, before any header is built.
            editAccountRequest.id = ssoAccount!!.userId
            editAccountRequest.email = queryData!!["email"]
            editAccountRequest.userName = queryData["username"]
            editAccountRequest.mobileNumber = queryData["mobile"]
            editAccountRequest.firstName = queryData["firstName"]
            editAccountRequest.lastName = queryData["lastName"]
            val profilePicture = queryData["picture"]
            // As in the register branch, a missing or empty picture leaves profilePicture unset.
            if (!TextUtils.isEmpty(profilePicture)) {
                editAccountRequest.profilePicture = "data:image/png;base64,$profilePicture"
            }
            val body = RequestBody.create(jsonMediaType, Gson().toJson(editAccountRequest))
            // PUT replaces the profile, sending the same account's access token as Bearer auth.
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!)
                    .addHeader("Authorization", "Bearer " + ssoAccount.accessToken).put(body)
                    .build()
        } else if (serviceId == 61) {
            // facebook login
            val facebookLoginRequest = FacebookLoginRequest()
            facebookLoginRequest.userName = queryData!!["username"]
            facebookLoginRequest.loginProvider = "Facebook"
            facebookLoginRequest.firstName = queryData["firstName"]
            facebookLoginRequest.lastName = queryData["lastName"]
            // Unlike register and edit, the picture is passed as given, with no data URI prefix,
            // and may be null.
            facebookLoginRequest.profilePicture = queryData["picture"]
            // The external access token is read from the token_username key.
            facebookLoginRequest.externalAccessToken = queryData["token_username"]
            facebookLoginRequest.userId = queryData["id"]
            val body = RequestBody.create(jsonMediaType, Gson().toJson(facebookLoginRequest))
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!).post(body)
                    .build()
        } else if (serviceId == 62) {
            // change password
            val changePasswordRequest = ChangePasswordRequest()
            changePasswordRequest.oldPassword = queryData!!["oldPassword"]
            changePasswordRequest.newPassword = queryData["newPassword"]
            // As in register, the confirmation copies the new password.
            changePasswordRequest.confirmPassword = queryData["newPassword"]
            val body = RequestBody.create(jsonMediaType, Gson().toJson(changePasswordRequest))
            // The account is read after the body is built, so a missing account throws only when
            // the header is added.
            val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("Authorization", "Bearer " + ssoAccount!!.accessToken)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!).post(body)
                    .build()
        } else if (serviceId == 60) {
            // forgot password
            val body = RequestBody.create(jsonMediaType, Gson().toJson(queryData!!["username"]))
            // The body above is the username alone as a JSON string, so alice is sent as "alice"
            // with quotes, and a missing key becomes the literal null.
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!).post(body)
                    .build()
        } else if (serviceId == 29) {
            // get user data
            val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
            // GET carries no body, yet the content-type header is still sent.
            request = Request.Builder()
                    .url(fullURL)
                    .addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("ClientId", GApplication.getSSOClientID()!!)
                    .addHeader("Authorization", "Bearer " + ssoAccount!!.accessToken).get()
                    .build()
         } else if (serviceId == 64) {
        // delete account
        val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
        // DELETE is sent without a body and is authorized only by the Bearer token and ClientId.
        request = Request.Builder()
            .url(fullURL)
            .addHeader("content-type", "application/json; charset=utf-8")
            .addHeader("ClientId", GApplication.getSSOClientID()!!)
            .addHeader("Authorization", "Bearer " + ssoAccount!!.accessToken).delete()
            .build()
    }
        // Returning this lets a caller chain, as in InitSSoClient(id, url, data)().request.
        return this
    }
}
