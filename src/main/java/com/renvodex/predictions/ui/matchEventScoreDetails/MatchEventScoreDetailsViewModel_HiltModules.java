/*
 * Adds MatchEventScoreDetailsViewModel to Hilt's view-model lookup in two parts: BindsModule binds
 * the injected instance as a ViewModel into a map keyed by the class name, and KeyModule
 * contributes the same name to the key set.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchEventScoreDetailsViewModel_HiltModules {
  private MatchEventScoreDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsViewModel")
    public abstract ViewModel binds(MatchEventScoreDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so that both bindings refer to one entry.
      return "com.renvodex.predictions.ui.matchEventScoreDetails.MatchEventScoreDetailsViewModel";
    }
  }
}
