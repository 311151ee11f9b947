/*
 * Sends challenge requests to the injected service factory: joining a challenge, loading it,
 * loading its ranking and saving a user prediction. Each method passes a fixed request id, this
 * view model and the caller's string table to the factory's Predict-token call. The view model
 * keeps no state and checks no input.
 */
package com.renvodex.predictions.ui.challenge.challengedetails

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

// The numeric arguments are the service factory's request ids.
class ChallengeDetailsViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {
    fun joinChallenge(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(
            36,
            this,
            requestData
        )
    }
    fun getChallenge(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(34, this, requestData)
    }
    fun getChallengeRank(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(
            35,
            this,
            requestData
        )
    }
    /**
     * Uses the same Predict-token call as the challenge requests.
     */
    fun insertUserPrediction(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(7, this, requestData)
    }
}
