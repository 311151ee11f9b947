package com.renvodex.predictions.engine.entities;

/**
 * The special sponsor link for one championship: id is the champ id the url belongs to.
 */
public class SponsorUrl {

    /**
     * A champ id, not the sponsor's own; 0 when the JSON omits it.
     */
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
