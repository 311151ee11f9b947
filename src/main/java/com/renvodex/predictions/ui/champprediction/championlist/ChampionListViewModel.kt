/*
 * Asks the service factory to fetch the active champions with the predict auth token, passing this
 * view model as the receiver of the reply and the caller's table as the request data.
 */
package com.renvodex.predictions.ui.champprediction.championlist

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class ChampionListViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {


    fun getActiveChampions(
        requestData: Hashtable<String, String>
    ) {
        // 2 is the active champions service id
        serviceFactory.callServiceWithPredictAuthToken(
            2,
            this,
            requestData
        );
    }
}
