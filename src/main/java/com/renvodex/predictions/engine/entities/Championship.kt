package com.renvodex.predictions.engine.entities

/**
 * The championship a challenge or a group belongs to; the id also names its logo image.
 */
class Championship {
    var id: Int = 0
    /**
     * Null when the JSON leaves the name out.
     */
    var name: String? = null
}
