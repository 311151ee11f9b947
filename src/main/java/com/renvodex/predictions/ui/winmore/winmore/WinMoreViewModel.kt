/*
 * Sends user and bulk prediction requests through the service factory's prediction-auth-token
 * call, passing this view model along with each request.
 */
package com.renvodex.predictions.ui.winmore.winmore

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory

import java.util.Hashtable

import javax.inject.Inject

class WinMoreViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    /**
     * The request table goes to the factory untouched; this method adds no keys.
     */
    fun insertUserPrediction(requestData: Hashtable<String, String>) {
        // 9: insert user prediction service tag
        serviceFactory.callServiceWithPredictAuthToken(9, this, requestData)
    }

    /**
     * Follows the same path as insertUserPrediction and differs only in the service tag.
     */
    fun getBulkPrediction(requestData: Hashtable<String, String>) {
        // 20: bulk prediction service tag
        serviceFactory.callServiceWithPredictAuthToken(20, this, requestData)
    }

}
