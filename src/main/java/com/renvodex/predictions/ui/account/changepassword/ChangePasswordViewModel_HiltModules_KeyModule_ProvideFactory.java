/*
 * Supplies Dagger with the ChangePasswordViewModel key string: get and the static provide both
 * read it from KeyModule, and create hands out one shared factory instead of making a new one per
 * call.
 */
package com.renvodex.predictions.ui.account.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that supplies the ChangePasswordViewModel key string for the Hilt key set.
 */
public final class ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if KeyModule returns null.
    return Preconditions.checkNotNullFromProvides(ChangePasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
