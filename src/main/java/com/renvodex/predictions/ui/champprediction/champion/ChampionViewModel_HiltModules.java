/*
 * Registers ChampionViewModel through two Dagger modules. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name. KeyModule contributes the same name to a
 * string key set.
 */
package com.renvodex.predictions.ui.champprediction.champion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChampionViewModel_HiltModules {
  private ChampionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text and the string returned by KeyModule.provide must stay identical, or the
     * map and the key set would name different classes.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.champprediction.champion.ChampionViewModel")
    public abstract ViewModel binds(ChampionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.champprediction.champion.ChampionViewModel";
    }
  }
}
