package com.renvodex.predictions.ui.champprediction.rank;

/**
 * Hilt calls this to inject fields into a RankFragment.
 */
public interface RankFragment_GeneratedInjector {
  void injectRankFragment(RankFragment rankFragment);
}
