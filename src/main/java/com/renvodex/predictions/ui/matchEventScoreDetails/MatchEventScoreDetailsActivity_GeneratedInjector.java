/*
 * Declares the method a Hilt component implements to inject a MatchEventScoreDetailsActivity.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails;

public interface MatchEventScoreDetailsActivity_GeneratedInjector {
  void injectMatchEventScoreDetailsActivity(MatchEventScoreDetailsActivity matchEventScoreDetailsActivity);
}
