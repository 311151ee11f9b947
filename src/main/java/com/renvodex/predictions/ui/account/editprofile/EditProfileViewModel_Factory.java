/*
 * Builds EditProfileViewModel instances for Dagger from a NewServiceFactory provider. The static
 * create and newInstance methods let callers build either the factory or the view model directly.
 */
package com.renvodex.predictions.ui.account.editprofile;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<NewServiceFactory> serviceFactoryProvider;

  public EditProfileViewModel_Factory(Provider<NewServiceFactory> serviceFactoryProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // The provider is consulted on every call and a new view model is constructed each time, so
    // nothing is cached in this factory.
    return newInstance(serviceFactoryProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<NewServiceFactory> serviceFactoryProvider) {
    return new EditProfileViewModel_Factory(serviceFactoryProvider);
  }

  public static EditProfileViewModel newInstance(NewServiceFactory serviceFactory) {
    return new EditProfileViewModel(serviceFactory);
  }
}
