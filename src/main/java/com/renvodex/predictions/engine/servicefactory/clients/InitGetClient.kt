/*
 * Builds an OkHttp client and a GET request for one URL. The constructor only stores authType and
 * the URL. Nothing is built until invoke() runs, so client and request read null before that call.
 * Returning this lets callers write InitGetClient(type, url)() and then read both properties.
 */
package com.renvodex.predictions.engine.servicefactory.clients

import com.renvodex.predictions.GApplication
import com.renvodex.predictions.engine.servicefactory.modules.AccessToken
import com.renvodex.predictions.engine.servicefactory.utils.Utils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class InitGetClient(authType: Int, fullURL: String) {

    var request: Request? = null
        private set
     var client: OkHttpClient? = null
        private set

    private var authType: Int = 1
    private var fullURL: String

    init {
        this.authType = authType
        this.fullURL = fullURL
    }

    operator fun invoke(): InitGetClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // BODY level logs headers and bodies, so the bearer token's value is hidden from the log
        // output.
        logging.redactHeader("Authorization")

        client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cache(null)
            .addInterceptor(logging)
            .build()
        // With authType 1, the request carries a bearer token read from stored app data; if no
        // token is stored, request is not assigned. Any other authType builds an unauthenticated
        // request that tells caches not to serve a stored response.
        if (authType == 1) {
            val AccessToken: AccessToken? =
                Utils.getAuthAccessToken(GApplication.getAppContext())
            if (AccessToken != null) {
                request = Request.Builder()
                    .url(fullURL)
                    .addHeader("Accept-Language", "ar-EG")
                    .addHeader("Authorization", "Bearer " + AccessToken.accessToken)
                    .build()
            }
        } else {
            request = Request.Builder()
                .url(fullURL)
                .addHeader("Cache-Control", "no-cache")
                .build()
        }
        return this
    }

}
