/*
 * Sends a forgot-password request by passing the caller's Hashtable, code 60 and this view model
 * to the factory's POST call. The activity observes the inherited LiveData for the outcome.
 */
package com.renvodex.predictions.ui.account.forgetpassword

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class ForgetPasswordViewModel @Inject constructor(
    private val serviceFactory: NewServiceFactory
) : BaseViewModel() {

    fun forgetPassword(requestData:Hashtable<String,String>){
        serviceFactory.callPostServiceWithSSOAuthToken(60, this, requestData)
    }
}
