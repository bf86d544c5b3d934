/*
 * Supplies PermissionManager instances through Dagger's Factory. get resolves the ActivityTracker,
 * OverlayQueue and TrackingManager providers in that order on every call and passes the three
 * values to newInstance. Code that already holds the dependencies can call newInstance directly.
 */
package app.permission;

import app.di2.ActivityTracker;
import app.di2.OverlayQueue;
import app.menu.model.TrackingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ComponentFactory implements Factory<PermissionManager> {
    private final Provider<ActivityTracker> configProvider;
    private final Provider<OverlayQueue> stateProvider;
    private final Provider<TrackingManager> schedulerProvider;

    /**
     * The three parameters must keep the order of the PermissionManager constructor arguments,
     * because newInstance forwards them positionally.
     */
    public ComponentFactory(Provider<ActivityTracker> provider, Provider<OverlayQueue> provider2, Provider<TrackingManager> provider3) {
        this.configProvider = provider;
        this.stateProvider = provider2;
        this.schedulerProvider = provider3;
    }

    public static ComponentFactory create(Provider<ActivityTracker> provider, Provider<OverlayQueue> provider2, Provider<TrackingManager> provider3) {
        return new ComponentFactory(provider, provider2, provider3);
    }

    public static PermissionManager newInstance(ActivityTracker activityTracker, OverlayQueue overlayQueue, TrackingManager trackingManager) {
        return new PermissionManager(activityTracker, overlayQueue, trackingManager);
    }

    @Override
    public PermissionManager get() {
        // Dependencies are fetched each time get runs, not at construction, so this factory keeps
        // no built manager between calls.
        return newInstance(this.configProvider.get(), this.stateProvider.get(), this.schedulerProvider.get());
    }
}
