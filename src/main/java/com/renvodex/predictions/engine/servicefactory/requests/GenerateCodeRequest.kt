package com.renvodex.predictions.engine.servicefactory.requests

/**
 * Request body asking for a new join code for the group with this id.
 */
class GenerateCodeRequest {
    /**
     * A primitive Int, so a caller that never sets it sends 0.
     */
    var groupId: Int = 0
}
