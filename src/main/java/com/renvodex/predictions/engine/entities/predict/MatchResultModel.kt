/*
 * Home and away result numbers plus Int lists of goal scorers for each team; every field starts
 * null.
 */
package com.renvodex.predictions.engine.entities.predict

import java.util.ArrayList

class MatchResultModel {
    var homeTeamResult: Int? = null
    var awayTeamResult: Int? = null
    var homeTeamGoalsScoredPlayers: ArrayList<Int>? = null
    var awayTeamGoalsScoredPlayers: ArrayList<Int>? = null
}
