package com.renvodex.predictions.ui.customviews

/**
 * Enum class for recycler view list direction
 */
enum class RecyclerListDirection {
    /**
     * Which way a recycler list runs.
     */
    LEFT, RIGHT
}
