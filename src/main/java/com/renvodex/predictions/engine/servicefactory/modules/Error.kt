package com.renvodex.predictions.engine.servicefactory.modules

/**
 * A failed call reduced to its HTTP status code, e.g. 400 when the response could not be read.
 */
class Error {
    /**
     * Zero until a status is set; no HTTP status uses 0.
     */
    var code: Int = 0
}
