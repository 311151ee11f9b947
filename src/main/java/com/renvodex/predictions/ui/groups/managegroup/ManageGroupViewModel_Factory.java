/*
 * Builds ManageGroupViewModel instances for Dagger: get pulls a NewServiceFactory from the held
 * provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is fetched until get runs.
 */
package com.renvodex.predictions.ui.groups.managegroup;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageGroupViewModel_Factory implements Factory<ManageGroupViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public ManageGroupViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ManageGroupViewModel get() {
    // The provider is asked again on every call, so whether instances share one NewServiceFactory
    // depends on that provider's scope.
    return newInstance(serviceFactoryProvider.get());
  }

  public static ManageGroupViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new ManageGroupViewModel_Factory(serviceFactoryProvider);
  }

  public static ManageGroupViewModel newInstance(NewServiceFactory serviceFactory) {
    return new ManageGroupViewModel(serviceFactory);
  }
}
