package com.renvodex.predictions.ui.champprediction.rank;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a RankViewModel. Every get() makes a new instance and calls the provider again.
 */
public final class RankViewModel_Factory implements Factory<RankViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public RankViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public RankViewModel get() {
    // Lookup is deferred to call time, so sharing of the service factory depends only on its
    // provider's scope.
    return newInstance(serviceFactoryProvider.get());
  }

  public static RankViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new RankViewModel_Factory(serviceFactoryProvider);
  }

  /**
   * Direct construction path taking an already resolved service factory.
   */
  public static RankViewModel newInstance(NewServiceFactory serviceFactory) {
    return new RankViewModel(serviceFactory);
  }
}
