/*
 * Holds one match row for bulk predicting. The ids, week and status id default to 0, while the
 * predicted and actual scores, names, date, score, round and squads stay null until set.
 */
package com.renvodex.predictions.engine.entities.predictgateway

import java.util.ArrayList

class BulkMatch {

	var id: Int = 0
	var championshipId: Int = 0
	var week: Int = 0
	var matchStatusId: Int = 0
	var matchStatusString: String? = null
	var matchId: Int = 0
	var homeTeamId: Int = 0
	var awayTeamId: Int = 0
	var predictedHomeTeamResult: Int? = null
	var predictedAwayTeamResult: Int? = null
	var homeTeamName: String? = null
	var awayTeamName: String? = null
	var homeTeamScore: Int? = null
	var awayTeamScore: Int? = null
	var date: String? = null
	var score: Int? = null
	var roundId: Int? = null
	var matchTeamsSquads: ArrayList<PlayerItem>? = null

}
