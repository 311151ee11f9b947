/*
 * Builds GroupListViewModel instances for Dagger: get pulls a NewServiceFactory from the held
 * provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider, so nothing is fetched until get runs.
 */
package com.renvodex.predictions.ui.groups.grouplist;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListViewModel_Factory implements Factory<GroupListViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public GroupListViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public GroupListViewModel get() {
    // The provider is asked again on every call, so sharing of one NewServiceFactory depends on
    // that provider's scope.
    return newInstance(serviceFactoryProvider.get());
  }

  public static GroupListViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new GroupListViewModel_Factory(serviceFactoryProvider);
  }

  public static GroupListViewModel newInstance(NewServiceFactory serviceFactory) {
    return new GroupListViewModel(serviceFactory);
  }
}
