/*
 * Declares the method a Hilt component implements to inject a MemberLatestMatchesActivity.
 */
package com.renvodex.predictions.ui.members;

public interface MemberLatestMatchesActivity_GeneratedInjector {
  void injectMemberLatestMatchesActivity(MemberLatestMatchesActivity memberLatestMatchesActivity);
}
