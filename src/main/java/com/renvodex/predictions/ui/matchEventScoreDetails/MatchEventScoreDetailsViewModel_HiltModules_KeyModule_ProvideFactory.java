/*
 * Supplies KeyModule's key string to Dagger through one shared Factory instance, with a null check
 * on the provided value.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchEventScoreDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // The holder idiom builds INSTANCE when InstanceHolder is first touched, so every create call
  // returns the same object.
  public static MatchEventScoreDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result, which this constant string never is.
    return Preconditions.checkNotNullFromProvides(MatchEventScoreDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchEventScoreDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchEventScoreDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
