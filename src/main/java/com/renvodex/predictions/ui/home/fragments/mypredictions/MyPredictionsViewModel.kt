/*
 * Forwards the fragment's request data to the service factory as service 3, with this view model
 * passed as the target for the result.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MyPredictionsViewModel @Inject constructor(
    private val serviceFactory: NewServiceFactory
) : BaseViewModel() {
    fun getScoreRank(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(3, this, requestData)
    }
}
