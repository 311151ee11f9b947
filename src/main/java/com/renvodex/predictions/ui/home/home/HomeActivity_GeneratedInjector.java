/*
 * Declares the method a Hilt component implements to inject a HomeActivity.
 */
package com.renvodex.predictions.ui.home.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
