// Stand-in for the Facebook Audience Network mediation adapter, which no registry serves: named only as a key for extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
