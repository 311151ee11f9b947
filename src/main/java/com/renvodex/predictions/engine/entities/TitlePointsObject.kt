/*
 * Holds a title, a point value and a TitlePointsObjectType.
 */
package com.renvodex.predictions.engine.entities

import com.renvodex.predictions.ui.customviews.TitlePointsObjectType

class TitlePointsObject(var title: String, var points: Int, var type: TitlePointsObjectType)
