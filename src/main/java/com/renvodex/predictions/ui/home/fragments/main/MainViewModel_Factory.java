/*
 * Builds MainViewModel instances for Dagger. Each call to get takes a NewServiceFactory from the
 * stored provider and passes it to newInstance, which calls the constructor directly. The static
 * create method lets callers build this factory without naming its constructor.
 */
package com.renvodex.predictions.ui.home.fragments.main;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Queried on every get call, so the factory's lifetime is whatever this provider hands back.
   */
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MainViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(serviceFactoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MainViewModel_Factory(serviceFactoryProvider);
  }

  /**
   * Bypasses any provider, so callers holding a NewServiceFactory can build the ViewModel
   * directly.
   */
  public static MainViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MainViewModel(serviceFactory);
  }
}
