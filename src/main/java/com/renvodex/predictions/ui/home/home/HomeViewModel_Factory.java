/*
 * Dagger Factory for HomeViewModel that keeps a provider of NewServiceFactory and builds a fresh
 * view model each time get runs.
 */
package com.renvodex.predictions.ui.home.home;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public HomeViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The provider is asked again on every call and nothing is cached here, so each view model
    // gets whatever that binding yields at that moment.
    return newInstance(serviceFactoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new HomeViewModel_Factory(serviceFactoryProvider);
  }

  public static HomeViewModel newInstance(NewServiceFactory serviceFactory) {
    return new HomeViewModel(serviceFactory);
  }
}
