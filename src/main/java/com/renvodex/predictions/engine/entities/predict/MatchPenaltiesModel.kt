/*
 * Per-team penalty counts stored next to lists of Penalty entries; nothing here keeps the counts
 * and the lists in step.
 */
package com.renvodex.predictions.engine.entities.predict

import java.util.ArrayList

class MatchPenaltiesModel {
    var homeTeamPenaltiesNum: Int? = null
    var awayTeamPenaltiesNum: Int? = null
    var homeTeamPenalties: ArrayList<Penalty>? = null
    var awayTeamPenalties: ArrayList<Penalty>? = null

}
