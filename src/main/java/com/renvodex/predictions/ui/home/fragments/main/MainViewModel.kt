/*
 * Sends the caller's parameters unchanged through the injected service factory with the predict
 * auth token, and passes this view model as the listener for the call.
 */
package com.renvodex.predictions.ui.home.fragments.main

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MainViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {
    fun getHome(requestData : Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(requestId = 37, requestListener = this, requestData = requestData)

    }

}
