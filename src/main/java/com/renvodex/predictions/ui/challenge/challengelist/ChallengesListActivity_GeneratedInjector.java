/*
 * Declares one method, injectChallengesListActivity, which an implementing class uses to inject a
 * ChallengesListActivity.
 */
package com.renvodex.predictions.ui.challenge.challengelist;

public interface ChallengesListActivity_GeneratedInjector {
  void injectChallengesListActivity(ChallengesListActivity challengesListActivity);
}
