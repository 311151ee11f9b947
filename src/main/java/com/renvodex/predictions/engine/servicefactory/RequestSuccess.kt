/*
 * Holds a request's result data, null by default, with its service id.
 */
package com.renvodex.predictions.engine.servicefactory

data class RequestSuccess(val data: Any? = null, val serviceId:Int)
