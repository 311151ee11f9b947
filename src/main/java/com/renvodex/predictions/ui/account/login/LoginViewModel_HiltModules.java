/*
 * Registers LoginViewModel with Hilt's view-model lookup. BindsModule maps its class-name key to
 * the view model in the HiltViewModelMap, while KeyModule adds the same name to the key set, so
 * both entries describe one view model.
 */
package com.renvodex.predictions.ui.account.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must stay identical to the string KeyModule.provide returns, since both name this
     * view model.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @StringKey("com.renvodex.predictions.ui.account.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the set of Hilt view-model keys.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.renvodex.predictions.ui.account.login.LoginViewModel";
    }
  }
}
