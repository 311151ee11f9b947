/*
 * Dagger Factory for MemberViewModel that holds a provider of NewServiceFactory and constructs a
 * new view model from it on each get call.
 */
package com.renvodex.predictions.ui.members;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MemberViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MemberViewModel get() {
    // Queries the provider on every call with no caching, so each view model receives whatever
    // service factory the binding returns then.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MemberViewModel_Factory create(Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MemberViewModel_Factory(serviceFactoryProvider);
  }

  public static MemberViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MemberViewModel(serviceFactory);
  }
}
