/*
 * Forwards login, Facebook login and account-detail requests to the injected service factory. Each
 * request goes as a fixed request id, this view model and the caller's string table, and the view
 * model keeps no state of its own.
 */
package com.renvodex.predictions.ui.account.login

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class LoginViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    // The numeric arguments are the service factory's request ids.
    fun login(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(58, this, requestData)
    }

    fun loginWithFaceBook(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(61, this, requestData)
    }

    /**
     * Unlike the two login calls, this uses the factory's non-POST SSO-token call.
     */
    fun getAccountDetails(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithSSOAuthToken(29, this, requestData)
    }
}
