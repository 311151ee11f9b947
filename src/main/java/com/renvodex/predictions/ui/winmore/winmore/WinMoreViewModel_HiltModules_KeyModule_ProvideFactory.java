/*
 * Serves the view model key string from KeyModule as a Dagger Factory, sharing one stateless
 * instance that the nested holder class creates on its first access.
 */
package com.renvodex.predictions.ui.winmore.winmore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WinMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WinMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key is never
    // passed on.
    return Preconditions.checkNotNullFromProvides(WinMoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WinMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WinMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
