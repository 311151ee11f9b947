/*
 * Hands the ChampionViewModel key string to Dagger as a Factory<String>. get delegates to provide,
 * which calls KeyModule.provide and rejects a null result through checkNotNullFromProvides. create
 * returns the one lazily built shared instance.
 */
package com.renvodex.predictions.ui.champprediction.champion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChampionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChampionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChampionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is initialized on first use, so INSTANCE is created only when create is
   * first called.
   */
  private static final class InstanceHolder {
    private static final ChampionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChampionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
