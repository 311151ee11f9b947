/*
 * Exposes the MyGroupsViewModel key string from KeyModule as a Dagger Factory. All callers share
 * one lazily created instance.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyGroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyGroupsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provides method returns null, keeping null out of the key
    // set.
    return Preconditions.checkNotNullFromProvides(MyGroupsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created the first time create loads this holder class.
   */
  private static final class InstanceHolder {
    private static final MyGroupsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyGroupsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
