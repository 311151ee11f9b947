/*
 * Declares the method through which the dependency graph fills a ForgotPasswordActivity's injected
 * fields.
 */
package com.renvodex.predictions.ui.account.forgetpassword;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
