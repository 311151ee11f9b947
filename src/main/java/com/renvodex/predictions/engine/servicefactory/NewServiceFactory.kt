package com.renvodex.predictions.engine.servicefactory

import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.servicefactory.clients.InitGetClient
import com.renvodex.predictions.engine.servicefactory.clients.InitPredictClient
import com.renvodex.predictions.engine.servicefactory.clients.InitSSoClient
import com.renvodex.predictions.engine.servicefactory.constants.Constants
import com.renvodex.predictions.engine.servicefactory.constants.OAuthConnectionConstants
import com.renvodex.predictions.engine.servicefactory.modules.PredictAccessToken
import com.renvodex.predictions.engine.servicefactory.modules.SSOAccount
import com.renvodex.predictions.engine.servicefactory.utils.Utils

import java.io.IOException
import java.util.Hashtable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Runs every service call on OkHttp's threads: ServiceHelper gives the URL and maps the body, the
 * Init*Client of the auth type builds the request. A 2xx answer goes to sendDataTobeShown with the
 * mapped object, any other status to handleException; both carry the requestId.
 */
class NewServiceFactory {

    /**
     * Full URLs (0, 17, 50) sent without any token.
     */
    fun callServiceWithAuthNone(requestId: Int, requestListener: NewRequestListener, requestData: Hashtable<String, String>) {
        val url = ServiceHelper.getServiceURL(Constants.AUTH_NONE, requestId, requestData)
        // The trailing () calls the builder's invoke. Client and request are then asserted with
        // !!, so a null throws here before anything is sent.
        val getClient = InitGetClient(Constants.AUTH_NONE, url)()
        send(getClient.client!!, getClient.request!!, requestId, requestListener) { response ->
            requestListener.sendDataTobeShown(ServiceHelper.getMappedObject(requestId, response), requestId)
        }
    }

    /**
     * Predict gate calls. The bearer token is kept in prefs and fetched again only once it has
     * expired (or was cleared on sign-in or sign-out).
     */
    fun callServiceWithPredictAuthToken(requestId: Int, requestListener: NewRequestListener, requestData: Hashtable<String, String>) {
        if (Utils.isAccessTokenExpired(Utils.getAuthAccessTokenForPredict(GApplication.getAppContext()))) {
            // onToken runs only for a 2xx token answer; a failed token request reports against
            // this requestId, and the service call is not made.
            requestPredictToken(requestId, requestListener) { callPredictService(requestId, requestListener, requestData) }
        } else {
            callPredictService(requestId, requestListener, requestData)
        }
    }

    /**
     * SSO calls made with the signed-in account's token (29).
     */
    fun callServiceWithSSOAuthToken(requestId: Int, requestListener: NewRequestListener, requestData: Hashtable<String, String>) {
        val url = ServiceHelper.getServiceURL(Constants.AUTH_ACCESS_TOKEN_SSO, requestId, requestData)
        val ssoClient = InitSSoClient(requestId, url, requestData)()
        send(ssoClient.client!!, ssoClient.request!!, requestId, requestListener) { response ->
            requestListener.sendDataTobeShown(ServiceHelper.getMappedObject(requestId, response), requestId)
        }
    }

    /**
     * Account actions on the SSO server (58-64). The method of each comes from InitSSoClient;
     * sign-in (58) is a password grant built here, as InitSSoClient has no request for it.
     */
    fun callPostServiceWithSSOAuthToken(requestId: Int, requestListener: NewRequestListener, requestData: Hashtable<String, String>) {
        val url = ServiceHelper.getServiceURL(Constants.AUTH_ACCESS_TOKEN_SSO, requestId, requestData)
        val client: OkHttpClient
        val request: Request
        if (requestId == Constants.ID_SSO_LOGIN) {
            // Form-encoded, as OAuth 2.0 token requests require. A missing username, password or
            // client id goes as an empty field rather than failing here.
            val form = FormBody.Builder()
                .add(OAuthConnectionConstants.GRANT_TYPE_VARIABLE, OAuthConnectionConstants.GRANT_TYPE_VALUE)
                .add(OAuthConnectionConstants.USERNAME_VARIABLE, requestData["username"] ?: "")
                .add(OAuthConnectionConstants.PASSWORD_VARIABLE, requestData["password"] ?: "")
                .add(OAuthConnectionConstants.CLIENT_ID_VARIABLE, GApplication.getSSOClientID() ?: "")
                .build()
            // The form carries the user's password, so it goes through the client that logs no
            // bodies.
            client = tokenClient()
            request = Request.Builder().url(url).post(form).build()
        } else {
            val ssoClient = InitSSoClient(requestId, url, requestData)()
            client = ssoClient.client!!
            request = ssoClient.request!!
        }
        send(client, request, requestId, requestListener) { response ->
            val data = ServiceHelper.getMappedObject(requestId, response)
            // A sign-in (58, 61) keeps the account, whose token the SSO calls send, and drops the
            // predict token issued for any earlier user.
            if (data is SSOAccount) {
                Utils.setSsoAccount(GApplication.getAppContext(), data)
                Utils.setAccessTokenForPredict(GApplication.getAppContext(), null)
            }
            // Reported only after the account is stored, in the same callback.
            requestListener.sendDataTobeShown(data, requestId)
        }
    }

    private fun callPredictService(requestId: Int, requestListener: NewRequestListener, requestData: Hashtable<String, String>) {
        // Built after any token refresh, so InitPredictClient is created once the new token has
        // been stored.
        val url = ServiceHelper.getServiceURL(Constants.AUTH_ACCESS_TOKEN_PREDICT, requestId, requestData)
        val predictClient = InitPredictClient(requestId, url, requestData)()
        send(predictClient.client!!, predictClient.request!!, requestId, requestListener) { response ->
            requestListener.sendDataTobeShown(ServiceHelper.getMappedObject(requestId, response), requestId)
        }
    }

    /**
     * Password grant on the predict gate. The signed-in account's SSO token and id go along, so
     * the token issued stands for that user. A failure is reported against requestId.
     */
    private fun requestPredictToken(requestId: Int, requestListener: NewRequestListener, onToken: () -> Unit) {
        val form = FormBody.Builder()
            .add(OAuthConnectionConstants.GRANT_TYPE_VARIABLE_PREDICT, OAuthConnectionConstants.GRANT_TYPE_VALUE_PREDICT)
            .add(OAuthConnectionConstants.USERNAME_VARIABLE_PREDICT, OAuthConnectionConstants.USERNAME_VALUE_PREDICT)
            .add(OAuthConnectionConstants.PASSWORD_VARIABLE_PREDICT, OAuthConnectionConstants.PASSWORD_VALUE_PREDICT)
            .add(OAuthConnectionConstants.CLIENT_ID_VARIABLE_PREDICT, OAuthConnectionConstants.CLIENT_ID_VALUE_PREDICT)
            .add(OAuthConnectionConstants.CLIENT_SECRET_VARIABLE_PREDICT, OAuthConnectionConstants.CLIENT_SECRET_VALUE_PREDICT)
        // Without a signed-in account, the grant goes without the SSO fields.
        val ssoAccount = Utils.getSsoAccount(GApplication.getAppContext())
        if (ssoAccount != null) {
            // A null token or user id is sent as an empty value, not left out.
            form.add(OAuthConnectionConstants.SSO_TOKEN, ssoAccount.accessToken ?: "")
            form.add(OAuthConnectionConstants.SSO_USER_ID, ssoAccount.userId ?: "")
        }
        val request = Request.Builder()
            .url(GApplication.predictBaseUrl + Constants.API_PredictTokenServiceUrl)
            .post(form.build())
            .build()
        send(tokenClient(), request, requestId, requestListener) { response ->
            val token = Gson().fromJson(response.body!!.string(), PredictAccessToken::class.java)
            Utils.setAccessTokenForPredict(GApplication.getAppContext(), token)
            // Runs on OkHttp's thread, so the service call is enqueued from inside the token
            // callback.
            onToken()
        }
    }

    /**
     * Client for the two token requests; their bodies carry passwords, so only the request line
     * and status are logged.
     */
    private fun tokenClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only method, URL, status and size; BODY would write the password forms to the
        // log.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        return OkHttpClient.Builder()
            .connectTimeout(Constants.API_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.API_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Constants.API_TIMEOUT, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(logging)
            .build()
    }

    /**
     * Enqueues the call; onSuccess runs on OkHttp's thread for a 2xx answer. Any other status goes
     * to handleException, and a call that got no answer at all (no connection, timeout) as 0.
     */
    private fun send(client: OkHttpClient, request: Request, requestId: Int, requestListener: NewRequestListener,
                     onSuccess: (Response) -> Unit) {
        // Every request, token requests included, passes through GApplication.localRequest before
        // it is enqueued.
        client.newCall(GApplication.localRequest(request)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // No HTTP answer at all; 0 is no real status, so listeners can tell it apart from
                // server errors.
                requestListener.handleException(0, requestId)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after either branch, so onSuccess must read the body
                // before it returns.
                response.use {
                    // True for codes 200-299 only; anything else, 3xx included, goes to
                    // handleException.
                    if (response.isSuccessful) {
                        onSuccess(response)
                    } else {
                        // The body of an error answer is not read; only its status reaches the
                        // listener.
                        requestListener.handleException(response.code, requestId)
                    }
                }
            }
        })
    }
}
