package com.renvodex.predictions.engine.entities

/**
 * This class holds a group, its championship, its members and the user's rank in it. Lists use id
 * -99 for the loading row.
 */
class GroupDetails {
    var id: Int = 0
    var groupName: String? = null
    var groupImage: String? = null
    /**
     * The join code members share to enter the group.
     */
    var code: String? = null
    var ownerSSOUserId: Int? = null
    /**
     * Null when missing, which is distinct from false.
     */
    var isChampActive: Boolean? = null
    var championship: Championship? = null
    var groupRank: GroupRank? = null
    /**
     * groupUsers and groupUserData are separate lists; either is null when the JSON omits it.
     */
    var groupUsers: ArrayList<GroupUser>? = null
    /**
     * Member details, used to find the owner's name in an invitation.
     */
    var groupUserData: ArrayList<GroupUser>? = null
}
