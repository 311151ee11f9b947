/*
 * Requests either the full challenge list or the user's own challenges from the injected service
 * factory. Both go through its Predict-token call with a fixed request id, this view model and the
 * caller's string table, and nothing is stored or checked here.
 */
package com.renvodex.predictions.ui.challenge.challengelist

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

// The numeric arguments are the service factory's request ids.
class ChallengeListViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {
    fun getChallenges(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(33, this, requestData)
    }

    fun getMyChallenges(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(41, this, requestData)
    }
}
