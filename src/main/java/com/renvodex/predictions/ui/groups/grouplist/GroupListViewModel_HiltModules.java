/*
 * Registers GroupListViewModel with Hilt's ViewModel lookup in two halves. BindsModule puts the
 * instance into a string-keyed ViewModel map, and KeyModule adds a key string to a separate key
 * set. Both strings are the fully qualified class name and are kept identical, so both sides name
 * the same class.
 */
package com.renvodex.predictions.ui.groups.grouplist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only a holder for the two nested modules; the private constructor stops instantiation.
 */
public final class GroupListViewModel_HiltModules {
  private GroupListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.groups.grouplist.GroupListViewModel")
    public abstract ViewModel binds(GroupListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.groups.grouplist.GroupListViewModel";
    }
  }
}
