/*
 * Sends the sign-up form, as a string table, to the injected service factory through its POST call
 * with the SSO auth token. This view model is passed along with it, and no input is checked here.
 */
package com.renvodex.predictions.ui.account.register

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class RegisterViewModel @Inject constructor(private val serviceFactory: NewServiceFactory): BaseViewModel() {

    // 59 is the service factory's sign-up request id.
    fun register(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(59, this, requestData)
    }

}
