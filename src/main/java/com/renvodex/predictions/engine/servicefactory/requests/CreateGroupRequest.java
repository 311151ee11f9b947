package com.renvodex.predictions.engine.servicefactory.requests;

/**
 * Request body for creating or updating a group; groupImage is a data URI of the picture and stays
 * empty when none was picked.
 */
public class CreateGroupRequest {

    private String groupName;
    /**
     * A data URI, not a path or URL. An empty string, not null, means no picture was picked.
     */
    private String groupImage;
    /**
     * A primitive int, so it is sent as 0 when it is never set.
     */
    private int championshipId;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public int getChampionshipId() {
        return championshipId;
    }

    public void setChampionshipId(int championshipId) {
        this.championshipId = championshipId;
    }
}
