/*
 * Sends the match results screen's two network requests. Each passes the caller's parameters and
 * this view model to the service factory's predict-auth-token call, differing only in the fixed
 * service number.
 */
package com.renvodex.predictions.ui.champprediction.matchresults

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MatchResultsViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel()  {

    /**
     * Service number 7; getPredictions uses 19 with the same auth-token path.
     */
    fun insertUserPrediction(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(7, this, requestData)
    }

    fun getPredictions(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(19, this, requestData)
    }
}
