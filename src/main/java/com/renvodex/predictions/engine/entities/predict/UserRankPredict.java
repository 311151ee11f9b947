/*
 * Holds one ranking entry: the member's id, name, email, image, rank and score, plus two flags
 * that mark rows added on the device rather than returned by the server. Plain getters and setters
 * expose each field without checks.
 */
package com.renvodex.predictions.engine.entities.predict;

/**
 * One row of a ranking. Rows made on the device use ssoUserId -22 or the ads flag for ad slots,
 * and the loadMore flag for the loading footer.
 */
public class UserRankPredict {

    /**
     * Primitive fields default to 0 and false, so a device-made row with only its flag set reads
     * as rank 0 and score 0.
     */
    private int ssoUserId;
    private String name;
    private String email;
    private String image;
    private int rank;
    private int score;
    /**
     * loadMore and ads are independent booleans; nothing here clears one when the other is set.
     */
    private boolean loadMore;
    private boolean ads;

    public int getSsoUserId() {
        return ssoUserId;
    }

    public void setSsoUserId(int ssoUserId) {
        this.ssoUserId = ssoUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public boolean isAds() {
        return ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }
}
