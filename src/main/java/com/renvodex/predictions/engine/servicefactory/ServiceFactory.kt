package com.renvodex.predictions.engine.servicefactory

import android.os.Handler
import android.os.Looper
import java.util.Hashtable

/**
 * Older entry point used by adapters and dialogs: the listener supplies the request data through
 * getUiData, and its callbacks run on the main thread, since they update views directly.
 */
class ServiceFactory {

    /**
     * A new Handler per call; every callback is re-posted to the main looper in the order
     * NewServiceFactory reports it.
     */
    fun callServiceWithPredictAuthToken(serviceId: Int, listener: RequestListener) {
        val mainHandler = Handler(Looper.getMainLooper())
        // getUiData is read once, on the calling thread, before the call starts. A null result
        // becomes an empty Hashtable.
        NewServiceFactory().callServiceWithPredictAuthToken(serviceId, object : NewRequestListener {
            override fun sendDataTobeShown(data: Any?, serviceId: Int) {
                mainHandler.post { listener.sendDataTobeShown(data, serviceId) }
            }

            override fun handleException(statusCode: Int, serviceId: Int) {
                mainHandler.post { listener.handleException(statusCode, serviceId) }
            }
        }, listener.getUiData(serviceId) ?: Hashtable())
    }
}
