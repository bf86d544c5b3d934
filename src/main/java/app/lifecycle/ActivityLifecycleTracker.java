/*
 * Tracks which activity is current for the whole application and forwards lifecycle, configuration
 * and memory events to registered listeners. The constructor registers one inner Callbacks object
 * with the Application for both activity lifecycle and component callbacks. Callbacks keeps
 * currentActivity up to date and calls the notify methods, which snapshot the listener set and
 * call each listener outside the lock. When the current activity stops, a delayed task on the main
 * handler clears it and reports it inactive, unless a new activity arrives first.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Collection;
import java.util.HashSet;

import sdk.App;

import util.Tags;

public class ActivityLifecycleTracker {
    public static final String TAG = Tags.forClass(ActivityLifecycleTracker.class);

    /**
     * A set, so adding the same listener twice keeps one entry, and notification order is the
     * HashSet's rather than registration order. Guarded by its own monitor.
     */
    private final Collection<Listener> listeners = new HashSet<>();
    private Callbacks callbacks = new Callbacks();

    public ActivityLifecycleTracker(Application app) {
        app.registerActivityLifecycleCallbacks(this.callbacks);
        app.registerComponentCallbacks(this.callbacks);
    }

    // Copies the listeners so they can be notified outside the lock; null when there are none.
    private Listener[] snapshotListeners() {
        // Because callers iterate this copy, a listener that calls addListener during a
        // notification cannot cause a ConcurrentModificationException.
        Listener[] obs = null;
        synchronized (this.listeners) {
            if (this.listeners.size() > 0) {
                Collection<Listener> collection = this.listeners;
                obs = collection.toArray(new Listener[collection.size()]);
            }
        }
        return obs;
    }

    private void notifyConfigurationChanged(Configuration config) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            // Every notify method follows this same loop. A listener that throws ends the loop, so
            // later listeners in the snapshot miss that event.
            while (i < length) {
                obs[i].onConfigurationChanged(config);
                i++;
            }
        }
    }

    private void notifyActivityCreated(Activity activity) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            while (i < length) {
                obs[i].onActivityCreated(activity);
                i++;
            }
        }
    }

    private void notifyActivityInactive(Activity activity) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            while (i < length) {
                obs[i].onActivityInactive(activity);
                i++;
            }
        }
    }

    private void notifyActivityStarted(Activity activity) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            while (i < length) {
                obs[i].onActivityStarted(activity);
                i++;
            }
        }
    }

    private void notifyActivityStopped(Activity activity) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            while (i < length) {
                obs[i].onActivityStopped(activity);
                i++;
            }
        }
    }

    private void notifyTrimMemory(int level) {
        Listener[] obs = snapshotListeners();
        if (obs != null) {
            int i = 0;
            int length = obs.length;
            while (i < length) {
                obs[i].onTrimMemory(level);
                i++;
            }
        }
    }

    /**
     * Returns false when the listener is already registered. A listener added during a
     * notification first hears the next event, since the running snapshot predates it.
     */
    public boolean addListener(Listener listener) {
        boolean add;
        synchronized (this.listeners) {
            add = this.listeners.add(listener);
        }
        return add;
    }

    /**
     * May be null before any activity has been created or started, and after the delayed clear has
     * run.
     */
    public Activity getCurrentActivity() {
        return this.callbacks.currentActivity;
    }

    public boolean hasCurrentActivity() {
        return this.callbacks.currentActivity != null;
    }

    /**
     * Every method does nothing, so a subclass can override only the events it needs.
     */
    public static class EmptyListener implements Listener {
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity) {
        }

        @Override
        public void onActivityInactive(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onTrimMemory(int level) {
        }
    }

    public interface Listener {
        void onActivityStopped(Activity activity);

        void onActivityCreated(Activity activity);

        void onActivityInactive(Activity activity);

        void onActivityStarted(Activity activity);

        void onConfigurationChanged(Configuration configuration);

        void onTrimMemory(int i);
    }

    /**
     * Being a Runnable lets this same object be posted as the delayed clear and cancelled with
     * removeCallbacks(this).
     */
    private class Callbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, Runnable {
        Activity currentActivity;

        Callbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle b) {
            // Cancels a pending clear. Example: A stops and the clear is posted for 3000 ms, then
            // B is created within that time. The clear is dropped and currentActivity is still A,
            // so no created event fires; created is reported only when nothing was current.
            App.getInstance().getMainHandler().removeCallbacks(this);
            if (this.currentActivity == null) {
                this.currentActivity = activity;
                ActivityLifecycleTracker.this.notifyActivityCreated(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == null) {
                throw new IllegalStateException("Activity passed in Application.ActivityLifecycleCallbacks.onActivityResumed is null");
            }
            this.currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Reuses the create path so a pending clear is cancelled and a created event fires if
            // nothing was current; the started activity then always becomes current.
            onActivityCreated(activity, null);
            this.currentActivity = activity;
            ActivityLifecycleTracker.this.notifyActivityStarted(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == null) {
                throw new IllegalStateException("Activity passed in Application.ActivityLifecycleCallbacks.onActivityStopped is null");
            } else if (activity == this.currentActivity) {
                ActivityLifecycleTracker.this.notifyActivityStopped(activity);
                // Clears the current activity unless another one starts within three seconds.
                App.getInstance().getMainHandler().postDelayed(this, 3000);
            }
        }

        @Override
        public void run() {
            // The old activity is read before clearing so listeners receive it as the inactive
            // one.
            Activity a = this.currentActivity;
            this.currentActivity = null;
            ActivityLifecycleTracker.this.notifyActivityInactive(a);
        }

        @Override
        public void onConfigurationChanged(Configuration config) {
            ActivityLifecycleTracker.this.notifyConfigurationChanged(config);
        }

        @Override
        public void onLowMemory() {
            // Forwards a fixed level of 80 through the trim path, so listeners see low memory only
            // as onTrimMemory.
            onTrimMemory(80);
        }

        @Override
        public void onTrimMemory(int level) {
            ActivityLifecycleTracker.this.notifyTrimMemory(level);
        }
    }
}
