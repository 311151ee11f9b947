/*
 * Declares the method through which the dependency graph fills an EditProfileActivity's injected
 * fields.
 */
package com.renvodex.predictions.ui.account.editprofile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
