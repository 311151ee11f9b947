/*
 * Declares one method, injectMatchesResultsFragment, which an implementing class uses to inject a
 * MatchesResultsFragment.
 */
package com.renvodex.predictions.ui.champprediction.matchresults;

public interface MatchesResultsFragment_GeneratedInjector {
  void injectMatchesResultsFragment(MatchesResultsFragment matchesResultsFragment);
}
