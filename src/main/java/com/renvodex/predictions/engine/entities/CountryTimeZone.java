package com.renvodex.predictions.engine.entities;

/**
 * The GeoIP answer for the device: country code (e.g. "EG") and UTC offset (e.g. "+03:00").
 */
public class CountryTimeZone {

    private String code;
    private String timezone;
    /**
     * Null unless set; Gson fills it only from a key named countryObject.
     */
    private CountryObject countryObject;

    /**
     * When this zone was stored; 0 means it was never stamped with a fetch time.
     */
    private long lastUpdateTimeMillSec;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public CountryObject getCountryObject() {
        return countryObject;
    }

    public void setCountryObject(CountryObject countryObject) {
        this.countryObject = countryObject;
    }

    public long getLastUpdateTimeMillSec() {
        return lastUpdateTimeMillSec;
    }

    /**
     * Takes epoch milliseconds such as System.currentTimeMillis(); 0 keeps the never-stamped
     * meaning.
     */
    public void setLastUpdateTimeMillSec(long lastUpdateTimeMillSec) {
        this.lastUpdateTimeMillSec = lastUpdateTimeMillSec;
    }
}
