/*
 * Wraps KeyModule.provide as a Factory<String> and hands out one shared instance, since the
 * factory keeps no state of its own.
 */
package com.renvodex.predictions.ui.challenge.challengedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder lazily and thread-safely on first access, so every caller
    // receives the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ChallengeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
