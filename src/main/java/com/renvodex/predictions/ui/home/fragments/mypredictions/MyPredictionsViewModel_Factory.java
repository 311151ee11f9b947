/*
 * Builds MyPredictionsViewModel instances for Dagger. The get method obtains a NewServiceFactory
 * from the stored provider and forwards it to newInstance, which calls the constructor. The static
 * create method builds this factory from a provider.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPredictionsViewModel_Factory implements Factory<MyPredictionsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MyPredictionsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MyPredictionsViewModel get() {
    // Each call asks the provider again and returns a new ViewModel; nothing is cached.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MyPredictionsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MyPredictionsViewModel_Factory(serviceFactoryProvider);
  }

  /**
   * Static path for callers that already have a NewServiceFactory and need no provider.
   */
  public static MyPredictionsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MyPredictionsViewModel(serviceFactory);
  }
}
