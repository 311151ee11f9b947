package com.renvodex.predictions.engine.entities.predictgateway;

/**
 * A team of a championship, used as a matches filter.
 */
public class TeamDetails {

    /**
     * An int here, while PlayerItem keeps teamId as text; convert before comparing the two.
     */
    private int teamId;
    private String teamName;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * The filter spinner shows items through toString, so a team is listed by its name.
     */
    @Override
    public String toString() {
        // A null name gives empty text.
        return teamName == null ? "" : teamName;
    }
}
