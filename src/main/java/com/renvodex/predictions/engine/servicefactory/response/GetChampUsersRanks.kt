/*
 * Response that nests one GetUsersPrediction under champUsersRanks, null until set.
 */
package com.renvodex.predictions.engine.servicefactory.response

class GetChampUsersRanks{
    var champUsersRanks:GetUsersPrediction?=null
}
