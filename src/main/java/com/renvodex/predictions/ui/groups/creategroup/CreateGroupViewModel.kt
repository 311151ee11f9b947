/*
 * Forwards requests from the create-group screen to the injected NewServiceFactory. Each method
 * passes the caller's request table and the view model itself to callServiceWithPredictAuthToken
 * with a fixed service id.
 */
package com.renvodex.predictions.ui.groups.creategroup

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory

import java.util.Hashtable

import javax.inject.Inject

class CreateGroupViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun getActiveChampions(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(2, this, requestData)
    }

    /**
     * Differs from getActiveChampions only in the service id, which is 21 here instead of 2.
     */
    fun createGroup(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(21, this, requestData)
    }
}
