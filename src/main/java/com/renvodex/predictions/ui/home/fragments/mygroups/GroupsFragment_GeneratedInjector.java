/*
 * Declares one method through which a GroupsFragment instance is handed over for injection.
 */
package com.renvodex.predictions.ui.home.fragments.mygroups;

public interface GroupsFragment_GeneratedInjector {
  void injectGroupsFragment(GroupsFragment groupsFragment);
}
