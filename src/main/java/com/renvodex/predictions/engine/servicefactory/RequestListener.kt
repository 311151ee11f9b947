package com.renvodex.predictions.engine.servicefactory

import java.util.Hashtable

/**
 * Like NewRequestListener, but the listener also supplies per-service view settings through
 * getUiData, which may return null when a service has none.
 */
interface RequestListener {
    /**
     * To deliver the mapped data to be shown based on each service id
     *
     * @param data
     * @param serviceId
     */
    fun sendDataTobeShown(data: Any?, serviceId: Int)

    /**
     * Data specific to views, to be used as display parameters and configurations
     *
     * @param serviceId to get extra data for
     * @return table
     */
    fun getUiData(serviceId: Int): Hashtable<String, String>?

    /**
     * To deliver the failed status of the request
     *
     * @param statusCode
     * @param serviceId
     */
    fun handleException(statusCode:Int, serviceId: Int)
}
