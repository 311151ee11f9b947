/*
 * Sends match statistics requests to the service factory under service id 12 with the predict auth
 * token, passing the view model itself to receive the result.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MatchStatisticsViewModel @Inject constructor(
    private val serviceFactory: NewServiceFactory
) : BaseViewModel() {

    fun getMatchStatisticsPrediction(requestData: Hashtable<String, String>) {

        serviceFactory.callServiceWithPredictAuthToken(
            12,
            this, requestData
        )
    }

}
