/*
 * Builds an OkHttp client and one JSON request for a prediction service call, choosing the
 * request's shape by serviceId. For most listed ids, the JSON payload arrives as a string under a
 * fixed key of queryData; Gson parses it into a request class and serializes it again as the body.
 * Id 36 instead builds its request object from a single value, and any unlisted id produces a GET
 * with no body. Every branch authenticates with a token read by
 * Utils.getAuthAccessTokenForPredict. invoke() must run before client and request are read, and it
 * returns this.
 */
package com.renvodex.predictions.engine.servicefactory.clients

import com.google.gson.Gson
import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.entities.predict.UserPredictionFullItem
import com.renvodex.predictions.engine.servicefactory.modules.PredictAccessToken
import com.renvodex.predictions.engine.servicefactory.requests.CreateGroupRequest
import com.renvodex.predictions.engine.servicefactory.requests.DeleteUserRequest
import com.renvodex.predictions.engine.servicefactory.requests.GenerateCodeRequest
import com.renvodex.predictions.engine.servicefactory.requests.HandleInviteRequest
import com.renvodex.predictions.engine.servicefactory.requests.InviteUserRequest
import com.renvodex.predictions.engine.servicefactory.requests.JoinChallengeRequest
import com.renvodex.predictions.engine.servicefactory.requests.JoinGroupRequest
import com.renvodex.predictions.engine.servicefactory.requests.PostUserPredictionBulkRequest
import com.renvodex.predictions.engine.servicefactory.utils.Utils

import java.util.Hashtable
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

class InitPredictClient(serviceId: Int, fullURL: String, queryData: Hashtable<String, String>?) {

    var request: Request? = null
        private set
     var client: OkHttpClient? = null
        private set

    private var serviceId: Int = 1
    private var fullURL: String
    private var queryData: Hashtable<String, String>?

    init {
        this.serviceId = serviceId
        this.fullURL = fullURL
        this.queryData = queryData
    }

    operator fun invoke(): InitPredictClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")

        // Logging at BODY level prints request bodies, including the prediction payloads, while
        // the Authorization value is redacted.
        client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(logging)
            .build()


        // The token is read once for all branches. If none is stored, the !! in whichever branch
        // runs throws NullPointerException, so a token must exist before invoke().
        val PredictAccessToken: PredictAccessToken? =
            Utils.getAuthAccessTokenForPredict(GApplication.getAppContext())
        // toMediaTypeOrNull returns null only for a malformed string; this constant parses, so
        // bodies are sent as UTF-8 JSON.
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody

        // Every body branch dereferences queryData with !!, so callers must pass a table for those
        // ids. A missing key hands Gson a null string, which parses to null.
        if (serviceId == 7) {
            val putRequest: PostUserPredictionBulkRequest? = Gson().fromJson(
                queryData!!.get("predictions_bulk"),
                PostUserPredictionBulkRequest::class.java
            )
            // Only the items list is sent, so the server receives a bare JSON array rather than
            // the wrapper object. A missing predictions_bulk entry makes putRequest null, and the
            // !! here throws.
            body = RequestBody.create(JSON, Gson().toJson(putRequest!!.items))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 9) {
            // Parsing into a typed class and serializing again drops any JSON fields the class
            // does not declare, since Gson ignores unknown fields by default. Only declared fields
            // reach the server.
            val putRequest: UserPredictionFullItem? = Gson().fromJson(
                queryData!!.get("predictions"),
                UserPredictionFullItem::class.java
            )
            // If the key is absent, putRequest is null, Gson serializes it as the literal null,
            // and that text is sent as the body.
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 23) {
            // Ids 23, 25, 30, 26 and 27 all read their payload from the DATA key and differ only
            // in the class it is parsed into.
            val putRequest: GenerateCodeRequest? = Gson().fromJson(
                queryData!!.get("DATA"),
                GenerateCodeRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 25) {
            val putRequest: InviteUserRequest? = Gson().fromJson(
                queryData!!.get("DATA"),
                InviteUserRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 30) {
            val putRequest: HandleInviteRequest? = Gson().fromJson(
                queryData!!.get("DATA"),
                HandleInviteRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 26) {
            val putRequest: JoinGroupRequest? = Gson().fromJson(
                queryData!!.get("DATA"),
                JoinGroupRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 36) {
            // This branch builds its body from the plain challenge_id string rather than parsing a
            // JSON payload.
            val putRequest: JoinChallengeRequest = JoinChallengeRequest()
            putRequest.challengeId = queryData!!.get("challenge_id")
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 27) {
            val putRequest: DeleteUserRequest? = Gson().fromJson(
                queryData!!.get("DATA"),
                DeleteUserRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 21) {
            // Ids 21 and 22 parse the same group payload into CreateGroupRequest; 21 sends it with
            // POST and 22 with PUT.
            val putRequest: CreateGroupRequest? = Gson().fromJson(
                queryData!!.get("group"),
                CreateGroupRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).post(body)
                    .build()
        } else if (serviceId == 22) {
            val putRequest: CreateGroupRequest? = Gson().fromJson(
                queryData!!.get("group"),
                CreateGroupRequest::class.java
            )
            body = RequestBody.create(JSON, Gson().toJson(putRequest))
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json; charset=utf-8")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).put(body)
                    .build()
        } else {
            // Unlisted ids build a GET, the builder's default method, with no body; queryData is
            // not read here and may be null.
            request =
                Request.Builder().url(fullURL).addHeader("content-type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + PredictAccessToken!!.accessToken).build()
        }
        return this
    }

}
