/*
 * Registers MemberViewModel with Hilt's view-model lookup: BindsModule maps the injected instance
 * as a ViewModel under its class name, and KeyModule adds the same name to the key set.
 */
package com.renvodex.predictions.ui.members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberViewModel_HiltModules {
  private MemberViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.members.MemberViewModel")
    public abstract ViewModel binds(MemberViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule so that the key set and the map agree.
      return "com.renvodex.predictions.ui.members.MemberViewModel";
    }
  }
}
