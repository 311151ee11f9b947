/*
 * Exposes the MyPredictionsViewModel key string from KeyModule as a Dagger Factory. All callers of
 * create share a single lazily created instance.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPredictionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPredictionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null, instead of letting null reach the key set.
    return Preconditions.checkNotNullFromProvides(MyPredictionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create first touches this class, via JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final MyPredictionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPredictionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
