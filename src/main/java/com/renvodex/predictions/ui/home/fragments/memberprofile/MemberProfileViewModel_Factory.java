/*
 * Builds MemberProfileViewModel instances for Dagger. The get method pulls a NewServiceFactory
 * from the stored provider and hands it to newInstance, which calls the constructor. The static
 * create method wraps a provider in a new factory.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberProfileViewModel_Factory implements Factory<MemberProfileViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public MemberProfileViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MemberProfileViewModel get() {
    // Each call performs a fresh provider lookup and constructs a new ViewModel; nothing is cached
    // here.
    return newInstance(serviceFactoryProvider.get());
  }

  public static MemberProfileViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new MemberProfileViewModel_Factory(serviceFactoryProvider);
  }

  /**
   * Static entry point that skips the provider when a NewServiceFactory is already at hand.
   */
  public static MemberProfileViewModel newInstance(NewServiceFactory serviceFactory) {
    return new MemberProfileViewModel(serviceFactory);
  }
}
