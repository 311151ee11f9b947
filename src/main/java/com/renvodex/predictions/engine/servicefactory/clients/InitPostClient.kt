/*
 * Builds an OkHttp client and a form-encoded POST for one URL, taking the form fields from a table
 * the caller passes in. The constructor only holds the arguments, and nothing is built until
 * invoke() runs. invoke() fills client and request and returns this for chaining. A request is
 * produced only when authType is 1 and a stored access token exists; otherwise request keeps
 * whatever it held before, which is null on the first call.
 */
package com.renvodex.predictions.engine.servicefactory.clients

import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.servicefactory.modules.AccessToken
import com.renvodex.predictions.engine.servicefactory.utils.Utils

import java.util.Hashtable
import java.util.concurrent.TimeUnit

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

class InitPostClient(authType: Int, fullURL: String, queryData: Hashtable<String, String>?) {

    var request: Request? = null
        private set
    var client: OkHttpClient? = null
        private set

    private var authType: Int = 1
    private var fullURL: String
    private var queryData: Hashtable<String, String>?

    init {
        this.authType = authType
        this.fullURL = fullURL
        this.queryData = queryData
    }

    operator fun invoke(): InitPostClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")

        client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(logging)
            .build()

        val body: RequestBody
        val formBuilder: FormBody.Builder = FormBody.Builder()
        // A null table yields an empty form. Because entries are removed while copied, the
        // caller's table is empty afterwards, and a second invoke() would post no fields.
        if (queryData != null) {
            // Each entry is moved into the form and removed from the table.
            val it = queryData!!.entries.iterator()
            while (it.hasNext()) {
                val entry: MutableMap.MutableEntry<String, String> = it.next()
                formBuilder.add(entry.key, entry.value)
                it.remove()
            }
        }
        body = formBuilder.build()

        // Any authType other than 1 builds no request at all, even though the client and form body
        // were already made.
        if (authType == 1) {
            val AccessToken: AccessToken? =
                Utils.getAuthAccessToken(GApplication.getAppContext())
            if (AccessToken != null) {
                request = Request.Builder()
                    .url(fullURL)
                    .addHeader("Accept-Language", "ar-EG")
                    .addHeader("Authorization", "Bearer " + AccessToken.accessToken)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .post(body)
                    .build()
            }
        }
        return this
    }

}
