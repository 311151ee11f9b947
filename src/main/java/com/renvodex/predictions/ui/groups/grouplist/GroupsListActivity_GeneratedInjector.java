/*
 * Declares one method through which Dagger injects a GroupsListActivity's members.
 */
package com.renvodex.predictions.ui.groups.grouplist;

public interface GroupsListActivity_GeneratedInjector {
  void injectGroupsListActivity(GroupsListActivity groupsListActivity);
}
