/*
 * Sends the two recent-match requests used by MemberLatestMatchesActivity. Each method passes its
 * service id, this view model and the caller's parameters to callServiceWithPredictAuthToken. The
 * activity watches success and failure fields that this class inherits from BaseViewModel.
 */
package com.renvodex.predictions.ui.members

import com.renvodex.predictions.engine.base.BaseViewModel
import com.renvodex.predictions.engine.servicefactory.NewServiceFactory
import java.util.Hashtable
import javax.inject.Inject

class MemberViewModel @Inject constructor(private val serviceFactory: NewServiceFactory) : BaseViewModel() {

    fun getRecentChampMatches(data: Hashtable<String, String>) {
        // 39: recent champ matches service
        serviceFactory.callServiceWithPredictAuthToken(
            39, this, data,
        )
    }

    fun getRecentChallengeMatches(data: Hashtable<String, String>) {
        // 40: recent challenge matches service
        serviceFactory.callServiceWithPredictAuthToken(
            40, this, data,
        )
    }
}
