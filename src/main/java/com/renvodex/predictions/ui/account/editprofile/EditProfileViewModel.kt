/*
 * Wraps three account requests, each passing the caller's Hashtable unchanged, a fixed numeric
 * code and this view model to the injected NewServiceFactory. Reading details uses the
 * token-authenticated call, while editing and deleting use its POST variant.
 */
package com.renvodex.predictions.ui.account.editprofile

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class EditProfileViewModel @Inject constructor(
    private val serviceFactory: NewServiceFactory
) : BaseViewModel() {


    fun getAccountDetails(requestData: Hashtable<String, String>){
        serviceFactory.callServiceWithSSOAuthToken(29, this, requestData)
    }

    fun editProfile(requestData:Hashtable<String,String>){
        serviceFactory.callPostServiceWithSSOAuthToken(63, this, requestData)
    }

    fun deleteAccount(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(64, this, requestData)
    }

}
