/*
 * Builds MatchStatisticsViewModel instances for Dagger. get pulls a NewServiceFactory from the
 * held provider on each call and hands it to newInstance, so every call produces a fresh view
 * model, and create and newInstance allow the same construction without an instance of this
 * factory.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchStatisticsViewModel_Factory implements Factory<MatchStatisticsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MatchStatisticsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MatchStatisticsViewModel get() {
    // The provider is resolved here at call time, not when the factory is constructed.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MatchStatisticsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MatchStatisticsViewModel_Factory(serviceFactoryProvider);
  }

  public static MatchStatisticsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MatchStatisticsViewModel(serviceFactory);
  }
}
