package com.renvodex.predictions.engine.entities.predictgateway;

/**
 * A player of a match squad. teamId is text, so it is compared with the match's team id as a
 * string; every field stays null when the JSON omits it.
 */
public class PlayerItem {

    /**
     * Boxed, so a missing value stays null rather than 0; check for null before unboxing.
     */
    private Integer personId;
    private String personName;
    private Integer personPositionId;
    private String personPositionName;
    /**
     * A String: an int team id has to become text first, and strings are compared with equals.
     */
    private String teamId;

    public Integer getPersonId() {
        return personId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * The player lists sort by this id, so every player of a squad needs one.
     */
    public Integer getPersonPositionId() {
        return personPositionId;
    }

    public void setPersonPositionId(Integer personPositionId) {
        this.personPositionId = personPositionId;
    }

    public String getPersonPositionName() {
        return personPositionName;
    }

    public void setPersonPositionName(String personPositionName) {
        this.personPositionName = personPositionName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
