/*
 * Supplies KeyModule's key string to Dagger through one shared instance with no state; get and
 * provide both delegate to KeyModule.provide.
 */
package com.renvodex.predictions.ui.groups.groupdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null, so a null key fails here and never enters the
    // key set.
    return Preconditions.checkNotNullFromProvides(GroupDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create first touches this holder, through lazy class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
