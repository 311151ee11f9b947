// Stand-in for the Obsalio push SDK, which no registry serves: an SDK event meant for its server.
package com.obsalio;

public class ObsalioLogEvent {

    final String type;
    final String message;

    public ObsalioLogEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
