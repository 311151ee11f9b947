/*
 * Records whether tutorials were shown, together with a version name.
 */
package com.renvodex.predictions.engine.entities

class ShowTutorials {
    var isTutorialsShowed: Boolean = false
    var versionName: String? = null
}
