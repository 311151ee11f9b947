/*
 * Registers MatchStatisticsViewModel with Hilt's view model lookup. KeyModule adds the class's
 * fully qualified name to the HiltViewModelMap key set, and BindsModule maps that same string to
 * the view model instance Dagger constructs, exposed as a plain ViewModel.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchStatisticsViewModel_HiltModules {
  private MatchStatisticsViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides

    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds

    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.winmore.matchstatistics.MatchStatisticsViewModel")
    public abstract ViewModel binds(MatchStatisticsViewModel vm);
  }
}
