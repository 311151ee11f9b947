/*
 * Holds one user's prediction for a match: the match, team, championship and round ids, four
 * optional sub-models (result, cards, penalties and goal timing) and the event details. Every
 * setter follows one pattern. It creates the matching sub-model only while that field is null,
 * then writes a single field into it. So a sub-model stays null until something in its area is
 * set, and setters can be called in any order without clearing values set earlier. Setters that
 * take lists pass them through a UIUtilities filter before storing them.
 */
package com.renvodex.predictions.engine.entities.predict

import com.google.gson.annotations.SerializedName
import com.renvodex.predictions.engine.entities.MatchEventScoreDetails
import com.renvodex.predictions.ui.utilities.UIUtilities
import java.util.ArrayList

class UserPredictionFullItem {

	var matchId: Int? = null
    var matchGoalsTimeModel: MatchGoalsTimeModel? = null
    var matchPenaltiesModel: MatchPenaltiesModel? = null
    var matchCardsModel: MatchCardsModel? = null
    var matchResultModel: MatchResultModel? = null
	var homeTeamId: Int? = null
	var awayTeamId: Int? = null
    var championshipId: Int? = null
	var roundId: Int? = null
	/**
	 * When Gson reads or writes this class, this property uses the JSON key "mobileEvents" instead
	 * of its Kotlin name; the other properties keep their own names.
	 */
	@SerializedName("mobileEvents")
	var events: MatchEventScoreDetails? = null

	/**
	 * The existing result model is reused if present, so an away score or scorer list set earlier
	 * survives; the !! relies on the null check just above having filled the field.
	 */
	fun setMatchHomeTeamScore(homeTeamResult: Int?) {
		if (matchResultModel == null)
			matchResultModel = MatchResultModel()
		matchResultModel!!.homeTeamResult = homeTeamResult
	}

	fun setMatchAwayTeamScore(awayTeamResult: Int?) {
		if (matchResultModel == null)
			matchResultModel = MatchResultModel()
		matchResultModel!!.awayTeamResult = awayTeamResult
	}

	/**
	 * Yellow and red counts and player lists for both teams all share one MatchCardsModel, so
	 * setting a count here leaves any card player list already stored untouched.
	 */
	fun setMatchHomeTeamYellowCards(homeTeamYellowCardsNum: Int?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.homeTeamYellowCardsNum = homeTeamYellowCardsNum
	}

	fun setMatchAwayTeamYellowCards(awayTeamYellowCardsNum: Int?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.awayTeamYellowCardsNum = awayTeamYellowCardsNum
	}

	fun setMatchHomeTeamRedCards(homeTeamRedCardsNum: Int?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.homeTeamRedCardsNum = homeTeamRedCardsNum
	}

	fun setMatchAwayTeamRedCards(awayTeamRedCardsNum: Int?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.awayTeamRedCardsNum = awayTeamRedCardsNum
	}

	/**
	 * The value goes to homeTeamPenaltiesNum in the penalties model, not to the match result, even
	 * though the parameter has the same name as the one in setMatchHomeTeamScore.
	 */
	fun setMatchHomeTeamPenalties(homeTeamResult: Int?) {
		if (matchPenaltiesModel == null)
			matchPenaltiesModel = MatchPenaltiesModel()
		matchPenaltiesModel!!.homeTeamPenaltiesNum = homeTeamResult
	}

	fun setMatchAwayTeamPenalties(awayTeamResult: Int?) {
		if (matchPenaltiesModel == null)
			matchPenaltiesModel = MatchPenaltiesModel()
		matchPenaltiesModel!!.awayTeamPenaltiesNum = awayTeamResult
	}

	fun setMatchHomeTeamScorersList(scorersList: ArrayList<Int?>?) {
		if (matchResultModel == null)
			matchResultModel = MatchResultModel()
		// Scorer ids are stored in the same MatchResultModel as the scores. The list goes through
		// UIUtilities.excludeNullItems, and the result is cast to ArrayList<Int> to fit the field
		// type.
		matchResultModel!!.homeTeamGoalsScoredPlayers = UIUtilities.excludeNullItems(scorersList) as ArrayList<Int>
	}

	fun setMatchAwayTeamScorersList(scorersList: ArrayList<Int?>?) {
		if (matchResultModel == null)
			matchResultModel = MatchResultModel()
		matchResultModel!!.awayTeamGoalsScoredPlayers = UIUtilities.excludeNullItems(scorersList) as ArrayList<Int>
	}

	fun setMatchHomeTeamYellowCardsPlayersList(playersList: ArrayList<Int?>?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.homeTeamYellowCardsPlayers = UIUtilities.excludeNullItems(playersList) as ArrayList<Int>
	}

	fun setMatchAwayTeamYellowCardsPlayersList(playersList: ArrayList<Int?>?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.awayTeamYellowCardsPlayers = UIUtilities.excludeNullItems(playersList) as ArrayList<Int>
	}

	fun setMatchHomeTeamRedCardsPlayersList(playersList: ArrayList<Int?>?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.homeTeamRedCardsPlayers = UIUtilities.excludeNullItems(playersList) as ArrayList<Int>
	}

	fun setMatchAwayTeamRedCardsPlayersList(playersList: ArrayList<Int?>?) {
		if (matchCardsModel == null)
			matchCardsModel = MatchCardsModel()
		matchCardsModel!!.awayTeamRedCardsPlayers = UIUtilities.excludeNullItems(playersList) as ArrayList<Int>
	}

	fun setMatchHomeTeamPenaltiesPlayersList(penaltiesList: ArrayList<Penalty?>?) {
		if (matchPenaltiesModel == null)
			matchPenaltiesModel = MatchPenaltiesModel()
		// Penalty elements go through excludeNullPenaltyItems instead of the Int filter that the
		// scorer and card player lists use.
		matchPenaltiesModel!!.homeTeamPenalties = UIUtilities.excludeNullPenaltyItems(penaltiesList) as ArrayList<Penalty>
	}

	fun setMatchAwayTeamPenaltiesPlayersList(penaltiesList: ArrayList<Penalty?>?) {
		if (matchPenaltiesModel == null)
			matchPenaltiesModel = MatchPenaltiesModel()
		matchPenaltiesModel!!.awayTeamPenalties = UIUtilities.excludeNullPenaltyItems(penaltiesList) as ArrayList<Penalty>
	}

	/**
	 * The four goal-time flags are nullable Booleans. For example, calling only
	 * setMatchHomeTeamGoalsTimeFirst15(true) sets that one flag and leaves the other three as
	 * MatchGoalsTimeModel() created them.
	 */
	fun setMatchHomeTeamGoalsTimeFirst15(isGoal: Boolean?) {
		if (matchGoalsTimeModel == null)
			matchGoalsTimeModel = MatchGoalsTimeModel()
		matchGoalsTimeModel!!.homeTeamFirst15MinsGoalsScored = isGoal
	}

	fun setMatchHomeTeamGoalsTimeLast15(isGoal: Boolean?) {
		if (matchGoalsTimeModel == null)
			matchGoalsTimeModel = MatchGoalsTimeModel()
		matchGoalsTimeModel!!.homeTeamLast15MinsGoalsScored = isGoal
	}

	fun setMatchAwayTeamGoalsTimeFirst15(isGoal: Boolean?) {
		if (matchGoalsTimeModel == null)
			matchGoalsTimeModel = MatchGoalsTimeModel()
		matchGoalsTimeModel!!.awayTeamFirst15MinsGoalsScored = isGoal
	}

	fun setMatchAwayTeamGoalsTimeLast15(isGoal: Boolean?) {
		if (matchGoalsTimeModel == null)
			matchGoalsTimeModel = MatchGoalsTimeModel()
		matchGoalsTimeModel!!.awayTeamLast15MinsGoalsScored = isGoal
	}

}
