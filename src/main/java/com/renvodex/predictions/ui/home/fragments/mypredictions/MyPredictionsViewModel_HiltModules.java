/*
 * Adds MyPredictionsViewModel to Hilt's ViewModel map and key set. BindsModule binds the instance
 * under its fully qualified class name, and KeyModule contributes the identical name as a key.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPredictionsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the two nested modules.
   */
  private MyPredictionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.home.fragments.mypredictions.MyPredictionsViewModel")
    public abstract ViewModel binds(MyPredictionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Duplicates the map key above; both must change together if the class moves.
      return "com.renvodex.predictions.ui.home.fragments.mypredictions.MyPredictionsViewModel";
    }
  }
}
