/*
 * Builds WinMoreViewModel instances for Dagger. get pulls a NewServiceFactory from the held
 * provider on each call and hands it to newInstance, so every call produces a fresh view model,
 * while the static methods allow construction without an instance.
 */
package com.renvodex.predictions.ui.winmore.winmore;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinMoreViewModel_Factory implements Factory<WinMoreViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public WinMoreViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public WinMoreViewModel get() {
    // The provider is resolved here at call time, not when the factory is constructed.
    return newInstance(serviceFactoryProvider.get());
  }

  public static WinMoreViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new WinMoreViewModel_Factory(serviceFactoryProvider);
  }

  public static WinMoreViewModel newInstance(NewServiceFactory serviceFactory) {
    return new WinMoreViewModel(serviceFactory);
  }
}
