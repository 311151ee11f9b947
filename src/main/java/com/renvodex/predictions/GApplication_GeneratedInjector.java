/*
 * Declares the single hook through which the root component injects GApplication.
 */
package com.renvodex.predictions;

public interface GApplication_GeneratedInjector {
  void injectGApplication(GApplication gApplication);
}
