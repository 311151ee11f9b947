/*
 * Mutable holder of red and yellow card counts and per-team Int player lists for one match; every
 * field starts null.
 */
package com.renvodex.predictions.engine.entities.predict

import java.util.ArrayList

class MatchCardsModel {
    var homeTeamRedCardsNum: Int? = null
    var awayTeamRedCardsNum: Int? = null
    var homeTeamYellowCardsNum: Int? = null
    var awayTeamYellowCardsNum: Int? = null
    /**
     * These lists are separate from the counts above, and nothing here keeps their sizes equal to
     * those counts.
     */
    var homeTeamRedCardsPlayers: ArrayList<Int>? = null
    var homeTeamYellowCardsPlayers: ArrayList<Int>? = null
    var awayTeamRedCardsPlayers: ArrayList<Int>? = null
    var awayTeamYellowCardsPlayers: ArrayList<Int>? = null
}
