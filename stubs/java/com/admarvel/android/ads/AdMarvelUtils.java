// Stand-in for the AdMarvel SDK, which no registry serves: only the members the bridges call.
package com.admarvel.android.ads;

public class AdMarvelUtils {

    /** The user id for rewarded ads; none is known here. */
    public static String getUserId() { return null; }
}
