/*
 * Declares the method through which the dependency graph fills a ChallengeDetailsActivity's
 * injected fields.
 */
package com.renvodex.predictions.ui.challenge.challengedetails;

public interface ChallengeDetailsActivity_GeneratedInjector {
  void injectChallengeDetailsActivity(ChallengeDetailsActivity challengeDetailsActivity);
}
