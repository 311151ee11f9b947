/*
 * Builds LoginViewModel instances for Dagger from a NewServiceFactory provider. The static create
 * and newInstance methods let callers build either the factory or the view model directly.
 */
package com.renvodex.predictions.ui.account.login;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public LoginViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is read on each call and a new view model is constructed every time, so this
    // factory caches nothing.
    return newInstance(serviceFactoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new LoginViewModel_Factory(serviceFactoryProvider);
  }

  public static LoginViewModel newInstance(NewServiceFactory serviceFactory) {
    return new LoginViewModel(serviceFactory);
  }
}
