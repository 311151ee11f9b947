/*
 * Supplies NewServiceFactory to Dagger by delegating to
 * NetworkModule.INSTANCE.provideServiceFactory, both through the Factory get method and through
 * the static provideServiceFactory. The factory holds no state, so create returns one shared
 * instance, built on first use by the nested holder class.
 */
package com.renvodex.predictions.engine.di;

import com.renvodex.predictions.engine.servicefactory.NewServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideServiceFactoryFactory implements Factory<NewServiceFactory> {
  @Override
  public NewServiceFactory get() {
    return provideServiceFactory();
  }

  public static NetworkModule_ProvideServiceFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewServiceFactory provideServiceFactory() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceFactory());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServiceFactoryFactory INSTANCE = new NetworkModule_ProvideServiceFactoryFactory();
  }
}
