/*
 * Declares the method a Hilt component implements to inject a SplashActivity.
 */
package com.renvodex.predictions.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
