/*
 * Builds ChampionListViewModel instances for Dagger. Each get call pulls a NewServiceFactory from
 * the stored Provider and passes it to newInstance, which invokes the view model constructor.
 * create returns a fresh factory wrapping the given provider.
 */
package com.renvodex.predictions.ui.champprediction.championlist;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChampionListViewModel_Factory implements Factory<ChampionListViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ChampionListViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChampionListViewModel get() {
    // The provider is queried on every get, and every call yields a new ChampionListViewModel. The
    // service factory is shared only if its provider's binding shares it.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ChampionListViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ChampionListViewModel_Factory(serviceFactoryProvider);
  }

  public static ChampionListViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ChampionListViewModel(serviceFactory);
  }
}
