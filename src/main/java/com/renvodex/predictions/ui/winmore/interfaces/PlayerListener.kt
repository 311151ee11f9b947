/*
 * Declares one callback that hands a possibly null PlayerItem to its implementer.
 */
package com.renvodex.predictions.ui.winmore.interfaces

import com.renvodex.predictions.engine.entities.predictgateway.PlayerItem

interface PlayerListener {
    fun sendDataTobeShown(playerItem: PlayerItem?)
}
