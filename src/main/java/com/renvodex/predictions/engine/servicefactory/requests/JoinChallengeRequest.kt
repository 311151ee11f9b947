/*
 * Request body with one nullable challenge id, null until the caller sets it.
 */
package com.renvodex.predictions.engine.servicefactory.requests

class JoinChallengeRequest {
    var challengeId: String? = null
}
