/*
 * Declares one method, injectChampionActivity, which an implementing class uses to inject a
 * ChampionActivity.
 */
package com.renvodex.predictions.ui.champprediction.champion;

public interface ChampionActivity_GeneratedInjector {
  void injectChampionActivity(ChampionActivity championActivity);
}
