/*
 * Declares the method a Hilt component implements to inject a MemberProfileActivity.
 */
package com.renvodex.predictions.ui.members;

public interface MemberProfileActivity_GeneratedInjector {
  void injectMemberProfileActivity(MemberProfileActivity memberProfileActivity);
}
