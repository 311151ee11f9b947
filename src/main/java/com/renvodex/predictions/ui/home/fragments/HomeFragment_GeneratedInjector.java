/*
 * Declares one method through which a HomeFragment instance is handed over for injection.
 */
package com.renvodex.predictions.ui.home.fragments;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
