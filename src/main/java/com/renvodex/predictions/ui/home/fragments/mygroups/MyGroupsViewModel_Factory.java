/*
 * Builds MyGroupsViewModel instances for Dagger. The get method asks the stored provider for a
 * NewServiceFactory and passes it to newInstance, which invokes the constructor. The static create
 * method wraps a provider in a new factory.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyGroupsViewModel_Factory implements Factory<MyGroupsViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MyGroupsViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MyGroupsViewModel get() {
    // A provider lookup and a new ViewModel on every call; no instance is kept.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MyGroupsViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MyGroupsViewModel_Factory(serviceFactoryProvider);
  }

  /**
   * Lets callers that already hold a NewServiceFactory build the ViewModel directly.
   */
  public static MyGroupsViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MyGroupsViewModel(serviceFactory);
  }
}
