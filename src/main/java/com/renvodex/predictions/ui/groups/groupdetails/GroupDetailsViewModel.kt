/*
 * Sends group details requests through the injected NewServiceFactory. Each method passes the
 * caller's request table and the view model itself to callServiceWithPredictAuthToken under a
 * fixed service id.
 */
package com.renvodex.predictions.ui.groups.groupdetails

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory

import java.util.Hashtable

import javax.inject.Inject

class GroupDetailsViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun getGroupDetails(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(24, this, requestData)
    }

    /**
     * Same call as getGroupDetails, except that it uses service id 28 instead of 24.
     */
    fun getGroupRank(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(28, this, requestData)
    }
}
