/*
 * Declares one method through which Dagger injects a GroupDetailsActivity's members.
 */
package com.renvodex.predictions.ui.groups.groupdetails;

public interface GroupDetailsActivity_GeneratedInjector {
  void injectGroupDetailsActivity(GroupDetailsActivity groupDetailsActivity);
}
