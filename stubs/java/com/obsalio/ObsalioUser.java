// Stand-in for the Obsalio push SDK, which no registry serves: the user the app binds to pushes.
package com.obsalio;

public class ObsalioUser {

    private String userId;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }
}
