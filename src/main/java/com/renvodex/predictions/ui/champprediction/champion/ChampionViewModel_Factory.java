/*
 * Builds ChampionViewModel instances for Dagger. get asks the stored Provider for a
 * NewServiceFactory on each call and hands it to newInstance, which calls the constructor. The
 * static create builds a new factory around a given provider.
 */
package com.renvodex.predictions.ui.champprediction.champion;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionViewModel_Factory implements Factory<ChampionViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ChampionViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChampionViewModel get() {
    // Each call constructs a new ChampionViewModel. Any sharing of the NewServiceFactory comes
    // only from how its provider is bound.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ChampionViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ChampionViewModel_Factory(serviceFactoryProvider);
  }

  public static ChampionViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ChampionViewModel(serviceFactory);
  }
}
