/*
 * Declares the method through which the dependency graph fills a RegisterActivity's injected
 * fields.
 */
package com.renvodex.predictions.ui.account.register;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
