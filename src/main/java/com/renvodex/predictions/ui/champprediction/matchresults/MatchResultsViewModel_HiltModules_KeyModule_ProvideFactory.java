/*
 * Delivers the MatchResultsViewModel key string to Dagger as a Factory<String>. get calls provide,
 * which calls KeyModule.provide and fails through checkNotNullFromProvides on a null result.
 * create returns a single shared instance.
 */
package com.renvodex.predictions.ui.champprediction.matchresults;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchResultsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until the first call to create touches it.
   */
  private static final class InstanceHolder {
    private static final MatchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
