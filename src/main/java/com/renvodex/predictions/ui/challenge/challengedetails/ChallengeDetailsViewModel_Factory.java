/*
 * Builds ChallengeDetailsViewModel instances for Dagger from a NewServiceFactory provider. The
 * static create and newInstance methods let callers build either the factory or the view model
 * without going through an instance.
 */
package com.renvodex.predictions.ui.challenge.challengedetails;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeDetailsViewModel_Factory implements Factory<ChallengeDetailsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ChallengeDetailsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChallengeDetailsViewModel get() {
    // The provider is consulted on every call and newInstance uses new, so each get yields a
    // separate view model and this factory holds none.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ChallengeDetailsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ChallengeDetailsViewModel_Factory(serviceFactoryProvider);
  }

  public static ChallengeDetailsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ChallengeDetailsViewModel(serviceFactory);
  }
}
