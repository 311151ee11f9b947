/*
 * Declares the method through which the dependency graph fills a ChangePasswordActivity's injected
 * fields.
 */
package com.renvodex.predictions.ui.account.changepassword;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
