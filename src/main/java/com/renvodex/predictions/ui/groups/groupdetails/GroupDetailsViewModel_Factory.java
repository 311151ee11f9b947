/*
 * Builds GroupDetailsViewModel instances for Dagger: get pulls a NewServiceFactory from the held
 * provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is fetched until get runs.
 */
package com.renvodex.predictions.ui.groups.groupdetails;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailsViewModel_Factory implements Factory<GroupDetailsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public GroupDetailsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public GroupDetailsViewModel get() {
    // The provider is asked again on every call, so whether instances share one NewServiceFactory
    // depends on that provider's scope.
    return newInstance(serviceFactoryProvider.get());
  }

  public static GroupDetailsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new GroupDetailsViewModel_Factory(serviceFactoryProvider);
  }

  public static GroupDetailsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new GroupDetailsViewModel(serviceFactory);
  }
}
