/*
 * Forwards the fragment's request data to NewServiceFactory, passing itself. The fragment reads
 * results from the dataToBeShownObserver and handleExceptionObserver streams inherited from
 * BaseViewModel.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MyGroupsViewModel @Inject constructor(
    private val serviceFactory: NewServiceFactory
) : BaseViewModel() {

  fun getMyGroups(requestData: Hashtable<String, String>){
    // 32 is the my groups service id
    serviceFactory.callServiceWithPredictAuthToken(32, this, requestData)
  }
}
