/*
 * Declares one method through which Dagger injects a ManageGroupActivity's members.
 */
package com.renvodex.predictions.ui.groups.managegroup;

public interface ManageGroupActivity_GeneratedInjector {
  void injectManageGroupActivity(ManageGroupActivity manageGroupActivity);
}
