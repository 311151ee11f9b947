/*
 * Registers ChallengeListViewModel through two Dagger modules. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same name to a
 * string set.
 */
package com.renvodex.predictions.ui.challenge.challengelist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChallengeListViewModel_HiltModules {
  private ChallengeListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the one returned by KeyModule.provide character for character, or
     * the map entry and the key set would name different classes.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.challenge.challengelist.ChallengeListViewModel")
    public abstract ViewModel binds(ChallengeListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.challenge.challengelist.ChallengeListViewModel";
    }
  }
}
