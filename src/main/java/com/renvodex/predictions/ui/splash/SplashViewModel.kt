/*
 * Sends the splash screen's three requests through NewServiceFactory with no authentication,
 * passing the view model itself as the receiver. The ids 0, 17 and 50 are the serviceId values
 * that SplashActivity's observer switches on.
 */
package com.renvodex.predictions.ui.splash

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val newServiceFactory: NewServiceFactory) :
    BaseViewModel() {

    fun getAppInfo(uiData: Hashtable<String, String>) {
        newServiceFactory.callServiceWithAuthNone(
            0, this, uiData
        )
    }

    fun getCountryTimeZone(uiData: Hashtable<String, String>){
        newServiceFactory.callServiceWithAuthNone(
            17, this, uiData
        )
    }

    fun getSponsorshipDashboard(uiData: Hashtable<String, String>){
        newServiceFactory.callServiceWithAuthNone(
            50, this, uiData
        )
    }
}
