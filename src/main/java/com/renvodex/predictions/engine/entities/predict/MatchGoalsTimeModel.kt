/*
 * Nullable flags for whether each team scored in the first or last 15 minutes; null means not yet
 * set.
 */
package com.renvodex.predictions.engine.entities.predict

class MatchGoalsTimeModel {
    var homeTeamFirst15MinsGoalsScored: Boolean? = null
    var awayTeamFirst15MinsGoalsScored: Boolean? = null
    var homeTeamLast15MinsGoalsScored: Boolean? = null
    var awayTeamLast15MinsGoalsScored: Boolean? = null
}
