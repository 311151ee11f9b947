/*
 * Declares the method Hilt uses to inject dependencies into MatchStatisticsActivity.
 */
package com.renvodex.predictions.ui.winmore.matchstatistics;

public interface MatchStatisticsActivity_GeneratedInjector {
  void injectMatchStatisticsActivity(MatchStatisticsActivity matchstatisticsActivity);
}
