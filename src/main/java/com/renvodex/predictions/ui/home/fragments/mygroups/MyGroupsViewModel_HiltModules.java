/*
 * Adds MyGroupsViewModel to Hilt's ViewModel map and key set. BindsModule binds the instance under
 * its fully qualified class name, and KeyModule supplies that same string as a key.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyGroupsViewModel_HiltModules {
  /**
   * Not meant to be instantiated; it only groups the nested modules.
   */
  private MyGroupsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.home.fragments.mygroups.MyGroupsViewModel")
    public abstract ViewModel binds(MyGroupsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Duplicates the map key above; renaming the class means updating both.
      return "com.renvodex.predictions.ui.home.fragments.mygroups.MyGroupsViewModel";
    }
  }
}
