/*
 * Declares the method Hilt uses to inject dependencies into WinMoreActivity.
 */
package com.renvodex.predictions.ui.winmore.winmore;

public interface WinMoreActivity_GeneratedInjector {
  void injectWinMoreActivity(WinMoreActivity winmoreActivity);
}
