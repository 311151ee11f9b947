// Stand-in for Google Mobile Ads, which the registry does not serve in a usable version: the request a mediation adapter gets.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
