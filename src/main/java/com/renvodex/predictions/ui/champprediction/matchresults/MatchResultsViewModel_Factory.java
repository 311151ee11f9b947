/*
 * Builds MatchResultsViewModel instances for Dagger. get obtains a NewServiceFactory from the
 * stored Provider each time and passes it to newInstance, which calls the view model constructor.
 * create wraps a provider in a new factory object.
 */
package com.renvodex.predictions.ui.champprediction.matchresults;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchResultsViewModel_Factory implements Factory<MatchResultsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MatchResultsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MatchResultsViewModel get() {
    // Queries the provider anew on each call and always constructs a new MatchResultsViewModel.
    // Whether the service factory is shared rests on the provider's binding.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MatchResultsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MatchResultsViewModel_Factory(serviceFactoryProvider);
  }

  public static MatchResultsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MatchResultsViewModel(serviceFactory);
  }
}
