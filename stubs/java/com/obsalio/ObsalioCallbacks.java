// Stand-in for the Obsalio push SDK, which no registry serves: what ObsalioLifeCycleObserver reports to.
package com.obsalio;

interface ObsalioCallbacks {

    void onForeground();

    void onBackground();

    void somethingStarted();

    void somethingStopped();
}
