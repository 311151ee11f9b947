/*
 * Adds MemberProfileViewModel to Hilt's ViewModel map and key set. BindsModule binds the instance
 * under its fully qualified class name, and KeyModule contributes the same name as a key.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberProfileViewModel_HiltModules {
  /**
   * Private constructor keeps this a pure holder for the nested modules.
   */
  private MemberProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileViewModel")
    public abstract ViewModel binds(MemberProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      // Duplicates the map key above; renaming or moving the class requires changing both.
      return "com.renvodex.predictions.ui.home.fragments.memberprofile.MemberProfileViewModel";
    }
  }
}
