/*
 * Lets Dagger obtain the RegisterViewModel key string; get and the static provide return the same
 * KeyModule value, and create reuses one factory instance.
 */
package com.renvodex.predictions.ui.account.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that supplies the RegisterViewModel key string for the Hilt key set.
 */
public final class RegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException when KeyModule returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(RegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
