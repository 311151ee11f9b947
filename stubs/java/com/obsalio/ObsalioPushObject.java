// Stand-in for the Obsalio push SDK, which no registry serves: one push as PushMapper reads it.
package com.obsalio;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ObsalioPushObject {

    String title;
    String text;
    String contextText;
    String deepLink;
    String actionId;
    String customJson;
    List<ObsalioInteractiveAction> interactiveActions = new ArrayList<>();
    List<ObsalioCarouselObject> carouselObjects = new ArrayList<>();
    // The bundle it was read from, handed to the callbacks; left out of Gson output.
    transient Bundle bundle;

    public String getDeepLink() { return deepLink; }

    public String getActionId() { return actionId; }

    public void setActionId(String actionId) { this.actionId = actionId; }

    public void setCustomJson(String customJson) { this.customJson = customJson; }

    public List<ObsalioInteractiveAction> getInteractiveActions() { return interactiveActions; }
}
