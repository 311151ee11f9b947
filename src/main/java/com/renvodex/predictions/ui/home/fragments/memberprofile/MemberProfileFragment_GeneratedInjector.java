/*
 * Declares one method through which a MemberProfileFragment instance is handed over for injection.
 */
package com.renvodex.predictions.ui.home.fragments.memberprofile;

public interface MemberProfileFragment_GeneratedInjector {
  void injectMemberProfileFragment(MemberProfileFragment memberProfileFragment);
}
