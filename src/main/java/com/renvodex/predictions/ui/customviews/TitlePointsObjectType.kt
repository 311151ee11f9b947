package com.renvodex.predictions.ui.customviews

/**
 * Enum class for title points view type.
 */
enum class TitlePointsObjectType {
    /**
     * Whether the view shows a text label or a large number, each with points.
     */
    TEXT_AND_POINTS, LARGE_NUMBER_AND_POINTS
}
