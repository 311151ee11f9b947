/*
 * Builds RegisterViewModel instances for Dagger from a NewServiceFactory provider. The static
 * create and newInstance methods let callers build either the factory or the view model directly.
 */
package com.renvodex.predictions.ui.account.register;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public RegisterViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call reads the provider again and constructs a new view model, so no instance is
    // shared between get calls here.
    return newInstance(serviceFactoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new RegisterViewModel_Factory(serviceFactoryProvider);
  }

  public static RegisterViewModel newInstance(NewServiceFactory serviceFactory) {
    return new RegisterViewModel(serviceFactory);
  }
}
