/*
 * Exposes the MemberProfileViewModel key string from KeyModule as a Dagger Factory. All callers of
 * create share one lazily created instance.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method ever returns null, rather than letting null enter the key set.
    return Preconditions.checkNotNullFromProvides(MemberProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create first touches this class, relying on JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final MemberProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
