package com.renvodex.predictions.engine.entities

/**
 * A prize filter for the championship ranking; query is appended to the rank request as it is.
 */
class Prizes {
    var name: String? = null
    var query: String? = null

    /**
     * The spinner shows items through toString, so a prize is listed by its name.
     */
    override fun toString(): String {
        // A null name lists as an empty row instead of the text "null".
        return name ?: ""
    }
}
