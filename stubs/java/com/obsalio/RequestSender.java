// Stand-in for the Obsalio push SDK, which no registry serves: there is no Obsalio server, so events go to the log.
package com.obsalio;

public class RequestSender {

    public void sendLogEvent(ObsalioLogEvent event) {
        ObsalioKoinJavaComponent.get(ObsalioLogger.class).i("log event [" + event.type + "] " + event.message);
    }
}
