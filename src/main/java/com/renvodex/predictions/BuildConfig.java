package com.renvodex.predictions;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.renvodex.predictions";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "playstore_version";
    public static final int VERSION_CODE = 33;
    public static final String VERSION_NAME = "2.9.7";
    public static final boolean IsPlayStore = true;
}
