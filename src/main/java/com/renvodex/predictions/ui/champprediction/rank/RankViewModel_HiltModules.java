package com.renvodex.predictions.ui.champprediction.rank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RankViewModel_HiltModules {
  private RankViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * ViewModel map entry under the class-name key. It must match the KeyModule string exactly.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.champprediction.rank.RankViewModel")
    public abstract ViewModel binds(RankViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the same key to the string set. Keep both literals identical.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.champprediction.rank.RankViewModel";
    }
  }
}
