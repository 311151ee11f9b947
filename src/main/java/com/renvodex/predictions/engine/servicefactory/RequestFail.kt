/*
 * Holds a failed request's status code together with its service id.
 */
package com.renvodex.predictions.engine.servicefactory

data class RequestFail(val statusCode:Int, val serviceId:Int)
