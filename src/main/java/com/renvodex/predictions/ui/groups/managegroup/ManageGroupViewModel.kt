/*
 * Forwards group requests from the screen to the shared service factory. Each method passes the
 * caller-built key/value map, a fixed numeric service id and this view model as the second
 * argument. Nothing is returned, so results never come back as return values from these methods.
 * The four ids run 22 to 25 and no two methods share one.
 */
package com.renvodex.predictions.ui.groups.managegroup

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class ManageGroupViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun getGroup(requestData : Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(24, this, requestData)
    }

    fun inviteUser(requestData : Hashtable<String, String>){
        serviceFactory.callServiceWithPredictAuthToken(25, this, requestData)
    }

    fun createGroup(requestData : Hashtable<String, String>){
        serviceFactory.callServiceWithPredictAuthToken(22, this, requestData)
    }
    fun generateGroupCode(requestData : Hashtable<String, String>){
        serviceFactory.callServiceWithPredictAuthToken(23, this, requestData)
    }
}
