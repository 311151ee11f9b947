/*
 * Registers MainViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * puts the instance into a map under its fully qualified class name. KeyModule adds that same name
 * to a key set.
 */
package com.renvodex.predictions.ui.home.fragments.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two nested modules.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.home.fragments.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must match the map key on the binds method above, character for character.
      return "com.renvodex.predictions.ui.home.fragments.main.MainViewModel";
    }
  }
}
