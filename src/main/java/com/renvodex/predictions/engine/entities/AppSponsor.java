package com.renvodex.predictions.engine.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Where the main sponsor shows: the app bar, the splash, or both. Gson reads each field from the
 * snake_case key in its annotation, like the other sponsor entities.
 */
public class AppSponsor {

    /**
     * Primitive, so a key missing from the JSON leaves the flag false.
     */
    @SerializedName("is_app_bar_active")
    private boolean isAppBarActive;

    @SerializedName("is_splash_active")
    private boolean isSplashActive;

    /**
     * Opened in the external browser when the app bar sponsor is tapped; may be null or empty.
     */
    @SerializedName("app_bar_url")
    private String appBarUrl;

    public boolean isAppBarActive() {
        return isAppBarActive;
    }

    /**
     * Setters drop the is prefix; Gson ignores them and writes the fields directly.
     */
    public void setAppBarActive(boolean appBarActive) {
        isAppBarActive = appBarActive;
    }

    public boolean isSplashActive() {
        return isSplashActive;
    }

    public void setSplashActive(boolean splashActive) {
        isSplashActive = splashActive;
    }

    public String getAppBarUrl() {
        return appBarUrl;
    }

    public void setAppBarUrl(String appBarUrl) {
        this.appBarUrl = appBarUrl;
    }
}
