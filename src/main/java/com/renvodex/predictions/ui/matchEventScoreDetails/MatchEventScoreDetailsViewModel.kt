/*
 * Sends the match event details request by passing its request map, a fixed integer code and this
 * view model to the factory's predict-token call, and returns nothing.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MatchEventScoreDetailsViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

     fun getMatchEventDetails(requestData : Hashtable<String, String>){
          serviceFactory.callServiceWithPredictAuthToken(11, this, requestData)
     }
}
