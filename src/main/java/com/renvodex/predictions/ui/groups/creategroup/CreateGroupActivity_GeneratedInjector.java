/*
 * Declares one method through which Dagger injects a CreateGroupActivity's members.
 */
package com.renvodex.predictions.ui.groups.creategroup;

public interface CreateGroupActivity_GeneratedInjector {
  void injectCreateGroupActivity(CreateGroupActivity createGroupActivity);
}
