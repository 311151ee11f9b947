package com.renvodex.predictions.engine.entities;

/**
 * The looked-up address; its ip is sent again when the time zone is refreshed.
 */
public class CountryObject {

    /**
     * Null when the lookup answer carries no ip.
     */
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
