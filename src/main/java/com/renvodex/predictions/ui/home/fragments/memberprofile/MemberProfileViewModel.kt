/*
 * Makes two requests through the injected service factory, each passing the caller's parameters
 * and this view model as the listener.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MemberProfileViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel(){

    fun getUserProfile(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(requestId = 38, requestListener = this, requestData = requestData)
    }

    /**
     * Unlike the profile fetch, this one goes out as a POST with the SSO auth token instead of the
     * predict token.
     */
    fun deleteAccount(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(requestId = 64, requestListener = this, requestData = requestData)
    }
}
