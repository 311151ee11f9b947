/*
 * Requests a ranking by passing the given parameters and this view model to the service factory's
 * predict-auth-token call under service number 13.
 */
package com.renvodex.predictions.ui.champprediction.rank

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class RankViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel()  {

    fun getChampRank(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(13, this, requestData)
    }
}
