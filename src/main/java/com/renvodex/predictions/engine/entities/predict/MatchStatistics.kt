/*
 * Head-to-head win and draw counts between two teams, with a percentage field for each outcome.
 */
package com.renvodex.predictions.engine.entities.predict

class MatchStatistics {
    var homeTeamId: Int = 0
    var awayTeamId: Int = 0
    var homeTeamName: String? = null
    var awayTeamName: String? = null
    var homeTeamWin: Int = 0
    var awayTeamWin: Int = 0
    var matchDraw: Int = 0
    /**
     * Percentages are stored on their own; nothing here computes them from the win and draw
     * counts.
     */
    var homeTeamWinPercentage: Float = 0.toFloat()
    var awayTeamWinPercentage: Float = 0.toFloat()
    var matchDrawPercentage: Float = 0.toFloat()
}
