/*
 * Supplies the ChallengeListViewModel key string to Dagger as a Factory<String>. get and provide
 * both call KeyModule.provide and pass the result through checkNotNullFromProvides, which throws
 * on null. create always returns one shared instance.
 */
package com.renvodex.predictions.ui.challenge.challengelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access, so the single INSTANCE is built only when
   * create is first called.
   */
  private static final class InstanceHolder {
    private static final ChallengeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
