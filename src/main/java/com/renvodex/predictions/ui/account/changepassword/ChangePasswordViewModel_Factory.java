/*
 * Builds ChangePasswordViewModel instances for Dagger from a NewServiceFactory provider. The
 * static create and newInstance methods let callers build either the factory or the view model
 * without the instance path.
 */
package com.renvodex.predictions.ui.account.changepassword;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ChangePasswordViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is read again on every call and newInstance uses new, so each get returns a
    // fresh view model rather than a cached one.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ChangePasswordViewModel_Factory(serviceFactoryProvider);
  }

  public static ChangePasswordViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ChangePasswordViewModel(serviceFactory);
  }
}
