package com.renvodex.predictions.engine.entities

/**
 * This class holds Terms and conditions data
 */
class TermsAndConditions {
    /**
     * Defaults to false, so terms count as not accepted until this is set.
     */
    var isAccept: Boolean = false
}
