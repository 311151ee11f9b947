package com.renvodex.predictions.engine.entities

import java.util.Date

//default value for versionCode should be less than 1
class LastUpdateMsgPrefs {
    /**
     * Starts at 0, so any real version code compares as newer.
     */
    var versionCode: Int = 0
    var lastShowedDate: Date? = null
}
