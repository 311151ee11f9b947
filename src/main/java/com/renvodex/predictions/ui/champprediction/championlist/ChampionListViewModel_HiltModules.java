/*
 * Registers ChampionListViewModel through two Dagger modules. BindsModule places the view model
 * into a ViewModel map keyed by its fully qualified class name. KeyModule adds that identical name
 * to a string key set.
 */
package com.renvodex.predictions.ui.champprediction.championlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChampionListViewModel_HiltModules {
  private ChampionListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string in KeyModule.provide. If they differ, the map entry and
     * the key set refer to different names.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.champprediction.championlist.ChampionListViewModel")
    public abstract ViewModel binds(ChampionListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.champprediction.championlist.ChampionListViewModel";
    }
  }
}
