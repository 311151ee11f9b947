package com.renvodex.predictions.engine.servicefactory

/**
 * Callback pair keyed by serviceId: a result goes to sendDataTobeShown, a failure status to
 * handleException, so one listener can serve several services.
 */
interface NewRequestListener {

    /**
     * to deliver data to the UI
     *
     * @param data
     * @param serviceId
     */
    fun sendDataTobeShown(data: Any?, serviceId: Int)

    /**
     * to handle a failed status in the service call
     *
     * @param statusCode
     * @param serviceId
     */
    fun handleException(statusCode: Int, serviceId: Int)
}
