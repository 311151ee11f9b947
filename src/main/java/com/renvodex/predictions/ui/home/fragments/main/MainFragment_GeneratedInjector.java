/*
 * Declares one method through which a MainFragment instance is handed over for injection.
 */
package com.renvodex.predictions.ui.home.fragments.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
