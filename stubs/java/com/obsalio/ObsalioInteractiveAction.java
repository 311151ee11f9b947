// Stand-in for the Obsalio push SDK, which no registry serves: a button of a push.
package com.obsalio;

public class ObsalioInteractiveAction {

    String id;
    String title;
    String deepLink;
    String customJson;

    public String getId() { return id; }

    public String getCustomJson() { return customJson; }
}
