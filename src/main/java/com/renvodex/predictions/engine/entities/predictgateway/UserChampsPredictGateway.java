package com.renvodex.predictions.engine.entities.predictgateway;

/**
 * A championship as the prediction server lists it, with the user's rank and score in it.
 * coverageTypeId 2 means match results only; championshipTypeId 1 means the matches are grouped by
 * week, any other type by round.
 */
public class UserChampsPredictGateway {

    private int champId;
    private String champName;
    /**
     * 0 when the JSON omits it, which is not the results-only value 2.
     */
    private int coverageTypeId;
    /**
     * 0 when missing, so such a championship falls under round grouping.
     */
    private int championshipTypeId;
    /**
     * Gson maps the field name, so the JSON key must be isActive; the setter's name plays no part.
     */
    private boolean isActive;

    /**
     * Rank and score stay null when the user has not predicted in this championship.
     */
    private Integer rank;
    private Integer score;

    public int getChampId() {
        return champId;
    }

    public void setChampId(int champId) {
        this.champId = champId;
    }

    public String getChampName() {
        return champName;
    }

    public void setChampName(String champName) {
        this.champName = champName;
    }

    public int getCoverageTypeId() {
        return coverageTypeId;
    }

    public void setCoverageTypeId(int coverageTypeId) {
        this.coverageTypeId = coverageTypeId;
    }

    public int getChampionshipTypeId() {
        return championshipTypeId;
    }

    public void setChampionshipTypeId(int championshipTypeId) {
        this.championshipTypeId = championshipTypeId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * The name, which the championship spinner of CreateGroupActivity shows for each item.
     */
    @Override
    public String toString() {
        // Returns null, not empty text, when champName is missing, unlike Round and TeamDetails.
        return champName;
    }
}
