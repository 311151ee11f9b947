/*
 * Builds CreateGroupViewModel instances for Dagger: get pulls a NewServiceFactory from the held
 * provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is fetched until get runs.
 */
package com.renvodex.predictions.ui.groups.creategroup;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGroupViewModel_Factory implements Factory<CreateGroupViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public CreateGroupViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CreateGroupViewModel get() {
    // The provider is asked again on every call, so whether instances share one NewServiceFactory
    // depends on that provider's scope.
    return newInstance(serviceFactoryProvider.get());
  }

  public static CreateGroupViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new CreateGroupViewModel_Factory(serviceFactoryProvider);
  }

  public static CreateGroupViewModel newInstance(NewServiceFactory serviceFactory) {
    return new CreateGroupViewModel(serviceFactory);
  }
}
