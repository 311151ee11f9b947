/*
 * Request body with one nullable group code string, null until the caller sets it.
 */
package com.renvodex.predictions.engine.servicefactory.requests

class JoinGroupRequest {
    var groupCode: String? = null
}
