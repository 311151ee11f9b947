/*
 * Describes one scored event for players A and B on a team. The full constructor sets the name and
 * score. The shorter one sets an empty name and a score of 0. Neither sets count, so it stays null
 * until assigned.
 */
package com.renvodex.predictions.engine.entities

class MatchEventScoreDetailsEvent {
    var eventName: String? = null
    var playerAId: Int? = null
    var playerBId: Int? = null
    var teamId: Int? = null
    var count: Int? = null
    var score: Int? = null
    var eventId: Int? = null

    constructor(
        eventName: String?,
        playerAId: Int,
        playerBId: Int,
        teamId: Int,
        score: Int,
        eventId: Int
    ) {
        this.eventName = eventName
        this.playerAId = playerAId
        this.playerBId = playerBId
        this.teamId = teamId
        this.score = score
        this.eventId = eventId
    }

    constructor(playerAId: Int, playerBId: Int, teamId: Int, eventId: Int) {
        this.eventName = ""
        this.playerAId = playerAId
        this.playerBId = playerBId
        this.teamId = teamId
        this.score = 0
        this.eventId = eventId
    }
}
