package com.renvodex.predictions.engine.servicefactory.requests;

/**
 * Request body removing the member with this SSO user id from the group; a member leaving sends
 * their own id.
 */
public class DeleteUserRequest {

    private int groupId;
    /**
     * An int here, while SSOAccount keeps userId as a String, so the id has to be converted.
     */
    private int ssoUserId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSsoUserId() {
        return ssoUserId;
    }

    public void setSsoUserId(int ssoUserId) {
        this.ssoUserId = ssoUserId;
    }
}
