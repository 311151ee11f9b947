/*
 * Declares the method through which the dependency graph fills a LoginActivity's injected fields.
 */
package com.renvodex.predictions.ui.account.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
