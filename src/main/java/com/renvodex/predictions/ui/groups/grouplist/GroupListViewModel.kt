/*
 * Has one method, which passes the caller's request table and the view model itself to the
 * injected NewServiceFactory's callServiceWithPredictAuthToken under service id 32.
 */
package com.renvodex.predictions.ui.groups.grouplist

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory

import java.util.Hashtable

import javax.inject.Inject

class GroupListViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun getMyGroups(requestData: Hashtable<String, String>) {
        serviceFactory.callServiceWithPredictAuthToken(32, this, requestData)
    }
}
