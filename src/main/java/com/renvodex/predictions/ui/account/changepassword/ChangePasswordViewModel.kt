/*
 * Passes the screen's password table to NewServiceFactory as an authenticated POST, with this view
 * model as the second argument.
 */
package com.renvodex.predictions.ui.account.changepassword

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun changePassword(requestData: Hashtable<String, String>) {
        serviceFactory.callPostServiceWithSSOAuthToken(62, this@ChangePasswordViewModel, requestData)
    }
}
