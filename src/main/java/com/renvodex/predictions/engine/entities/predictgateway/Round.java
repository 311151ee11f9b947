package com.renvodex.predictions.engine.entities.predictgateway;

/**
 * A round (or week) of a championship, used as a matches filter.
 */
public class Round {

    /**
     * 0 when the JSON omits the id.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The filter spinner shows items through toString, so a round is listed by its name.
     */
    @Override
    public String toString() {
        // A null name lists as an empty row, not the text "null".
        return name == null ? "" : name;
    }
}
