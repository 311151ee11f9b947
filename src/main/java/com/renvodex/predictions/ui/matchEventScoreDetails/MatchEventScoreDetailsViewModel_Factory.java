/*
 * Dagger Factory for MatchEventScoreDetailsViewModel that stores a provider of NewServiceFactory
 * and hands each new view model the service factory that provider returns.
 */
package com.renvodex.predictions.ui.matchEventScoreDetails;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchEventScoreDetailsViewModel_Factory implements Factory<MatchEventScoreDetailsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MatchEventScoreDetailsViewModel_Factory(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MatchEventScoreDetailsViewModel get() {
    // Builds a new view model on every call; the provider is queried each time and its result is
    // not cached.
    return newInstance(serviceFactoryProvider.get());
  }

  // create only wraps the provider, so no view model exists until get is called.
  public static MatchEventScoreDetailsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MatchEventScoreDetailsViewModel_Factory(serviceFactoryProvider);
  }

  public static MatchEventScoreDetailsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MatchEventScoreDetailsViewModel(serviceFactory);
  }
}
