/*
 * Builds ChallengeListViewModel instances for Dagger. Each get call asks the stored Provider for a
 * NewServiceFactory and passes it to newInstance, which runs the view model's constructor. create
 * wraps a provider in a new factory object.
 */
package com.renvodex.predictions.ui.challenge.challengelist;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeListViewModel_Factory implements Factory<ChallengeListViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ChallengeListViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChallengeListViewModel get() {
    // Asks the provider again on every call, so each get returns a new view model. Whether the
    // service factory is shared depends on the provider's own binding.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ChallengeListViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ChallengeListViewModel_Factory(serviceFactoryProvider);
  }

  public static ChallengeListViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ChallengeListViewModel(serviceFactory);
  }
}
