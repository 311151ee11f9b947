/*
 * Provides the ChampionListViewModel key string to Dagger as a Factory<String>. Both get and
 * provide route through KeyModule.provide, and checkNotNullFromProvides throws if that returns
 * null. create always returns one shared instance.
 */
package com.renvodex.predictions.ui.champprediction.championlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChampionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChampionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChampionListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first touched, which happens on the
   * first call to create.
   */
  private static final class InstanceHolder {
    private static final ChampionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChampionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
