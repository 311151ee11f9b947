package com.renvodex.predictions;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of the @HiltAndroidApp GApplication: owns the singleton component and injects
 * the application. Without Hilt's Gradle plugin GApplication names this class as its superclass.
 */
public abstract class Hilt_GApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps hiltInternalInject to a single injection per application object.
   */
  private boolean injected = false;

  // Built on first use. Dagger generates the builder's class from GApplication_HiltComponents.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerGApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before Application.onCreate, so the body of GApplication.onCreate, which
    // runs after super.onCreate(), sees injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // A repeat call does nothing.
    if (!injected) {
      injected = true;
      // Safe only because GApplication is the one subclass.
      ((GApplication_GeneratedInjector) generatedComponent()).injectGApplication(UnsafeCasts.<GApplication>unsafeCast(this));
    }
  }
}
