/*
 * Asks for the active champions by passing the given request fields to NewServiceFactory, which
 * sends them with the predict auth token, and passes this view model along with them.
 */
package com.renvodex.predictions.ui.champprediction.champion

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory

import java.util.Hashtable

import javax.inject.Inject

class ChampionViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) :
    BaseViewModel() {

    fun getActiveChampions(requestData: Hashtable<String, String>){
        // 2 is the active champions service id
        serviceFactory.callServiceWithPredictAuthToken(2, this, requestData)
    }


}
