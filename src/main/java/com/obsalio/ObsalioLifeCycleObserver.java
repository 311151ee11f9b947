/*
 * Turns lifecycle events into foreground and background callbacks, using the foreground flag so
 * that ON_CREATE reports foreground only once.
 */
package com.obsalio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class ObsalioLifeCycleObserver implements LifecycleObserver {
    ObsalioCallbacks callbacks;

    boolean foreground = false;
    public ObsalioLifeCycleObserver(ObsalioCallbacks obsalioCallbacks){
        callbacks=obsalioCallbacks;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createSomething(){
        if (!foreground) {
            callbacks.onForeground();
            foreground = true;
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startSomething(){
        callbacks.somethingStarted();
        // This branch leaves the flag false, so every start that follows a stop reports foreground
        // again.
        if(!foreground){
            callbacks.onForeground();
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopSomething(){
        callbacks.somethingStopped();
        // The flag is cleared before onBackground runs, so the next create or start reports
        // foreground.
        foreground=false;
        callbacks.onBackground();
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyLifecycle(){
    }
}
