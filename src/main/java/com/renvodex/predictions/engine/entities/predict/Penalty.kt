/*
 * Gson-mapped penalty entry with a playerId and whether the penalty was scored.
 */
package com.renvodex.predictions.engine.entities.predict

import com.google.gson.annotations.SerializedName

class Penalty {
    @SerializedName("playerId")
    var playerId: Int? = null
    /**
     * The JSON key is scored, while the Kotlin property is isScored.
     */
    @SerializedName("scored")
    var isScored: Boolean? = null
}
