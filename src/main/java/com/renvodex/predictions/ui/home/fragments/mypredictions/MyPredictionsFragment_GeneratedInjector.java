/*
 * Declares one method through which a MyPredictionsFragment instance is handed over for injection.
 */
package com.renvodex.predictions.ui.home.fragments.mypredictions;

public interface MyPredictionsFragment_GeneratedInjector {
  void injectMyPredictionsFragment(MyPredictionsFragment myPredictionsFragment);
}
