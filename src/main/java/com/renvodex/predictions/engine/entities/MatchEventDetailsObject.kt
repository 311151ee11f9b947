/*
 * Holds an event title, points and home and away rows. appendPoints adds to points; equals and
 * copy use only title and points.
 */
package com.renvodex.predictions.engine.entities

data class MatchEventDetailsObject(var title: String, var points: Int) {
    var eventId = 0
    var homeEvents: ArrayList<TitlePointsObject>? = ArrayList()
    var awayEvents: ArrayList<TitlePointsObject>? = ArrayList()

    fun appendPoints(points: Int) {
        this.points += points
    }
}
