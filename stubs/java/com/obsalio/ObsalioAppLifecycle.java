// Stand-in for the Obsalio push SDK, which no registry serves: the app-wide lifecycle that
// ObsalioLifeCycleObserver watches (lifecycle-process is not served), and what it reports to.
package com.obsalio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** Created once the app starts; started while any of its activities is, stopped when none is. */
class ObsalioAppLifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks, ObsalioCallbacks {

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private final ObsalioLogger logger = ObsalioKoinJavaComponent.get(ObsalioLogger.class);
    private int started;

    ObsalioAppLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        registry.addObserver(new ObsalioLifeCycleObserver(this));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return registry; }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (started++ == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (started > 0 && --started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override public void onActivityCreated(@NonNull Activity activity, Bundle state) { }
    @Override public void onActivityResumed(@NonNull Activity activity) { }
    @Override public void onActivityPaused(@NonNull Activity activity) { }
    @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) { }
    @Override public void onActivityDestroyed(@NonNull Activity activity) { }

    @Override public void onForeground() { logger.d("app in foreground"); }
    @Override public void onBackground() { logger.d("app in background"); }
    @Override public void somethingStarted() { }
    @Override public void somethingStopped() { }
}
