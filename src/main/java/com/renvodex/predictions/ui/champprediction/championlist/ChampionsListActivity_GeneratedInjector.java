/*
 * Declares one method, injectChampionsListActivity, which an implementing class uses to inject a
 * ChampionsListActivity.
 */
package com.renvodex.predictions.ui.champprediction.championlist;

public interface ChampionsListActivity_GeneratedInjector {
  void injectChampionsListActivity(ChampionsListActivity championsListActivity);
}
