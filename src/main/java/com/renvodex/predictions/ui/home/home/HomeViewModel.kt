/*
 * Sends the home screen's remote requests. Each method hands its request map, a fixed integer code
 * and this view model to the injected NewServiceFactory, using its callServiceWithAuthNone,
 * callServiceWithPredictAuthToken or callServiceWithSSOAuthToken variant. None of the methods
 * returns anything, so results come back only through whatever the factory does with the view
 * model it is given.
 */
package com.renvodex.predictions.ui.home.home

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class HomeViewModel @Inject constructor(private val serviceFactory: NewServiceFactory): BaseViewModel() {

     fun getAppInfo(requestData: Hashtable<String, String>){
          serviceFactory.callServiceWithAuthNone(0,this,requestData)
     }

     fun getInvitations(requestData: Hashtable<String, String>) {
          serviceFactory!!.callServiceWithPredictAuthToken(31, this, requestData);
     }

     fun getActiveChampions(requestData: Hashtable<String, String>) {
         serviceFactory!!.callServiceWithPredictAuthToken(2, this, requestData);
     }

     fun getAccountDetails(requestData: Hashtable<String, String>) {
          serviceFactory!!.callServiceWithSSOAuthToken(29, this, requestData);
     }

     fun getSponsorshipDashboard(requestData: Hashtable<String, String>) {
          serviceFactory.callServiceWithAuthNone(50, this, requestData)
     }


}
