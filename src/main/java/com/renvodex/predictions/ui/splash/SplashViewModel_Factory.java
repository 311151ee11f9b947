/*
 * Dagger Factory for SplashViewModel that holds a provider of NewServiceFactory and builds a new
 * view model from it each time get runs.
 */
package com.renvodex.predictions.ui.splash;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public SplashViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is asked again on each call and nothing is cached, so every view model gets
    // what the binding yields at that moment.
    return newInstance(serviceFactoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new SplashViewModel_Factory(serviceFactoryProvider);
  }

  public static SplashViewModel newInstance(NewServiceFactory serviceFactory) {
    return new SplashViewModel(serviceFactory);
  }
}
