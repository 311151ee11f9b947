/*
 * Serves the view model key string from KeyModule as a Dagger Factory, and shares one stateless
 * instance that the nested holder class creates on its first access.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key is never
    // passed on to the key set.
    return Preconditions.checkNotNullFromProvides(MatchStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
