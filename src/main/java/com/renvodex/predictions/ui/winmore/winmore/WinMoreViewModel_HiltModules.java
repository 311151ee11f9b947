/*
 * Registers WinMoreViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to the HiltViewModelMap key set, and BindsModule maps that same string to the
 * view model instance Dagger constructs, exposed as a plain ViewModel.
 */
package com.renvodex.predictions.ui.winmore.winmore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WinMoreViewModel_HiltModules {
  private WinMoreViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides

    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.winmore.winmore.WinMoreViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds

    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.winmore.winmore.WinMoreViewModel")
    public abstract ViewModel binds(WinMoreViewModel vm);
  }
}
