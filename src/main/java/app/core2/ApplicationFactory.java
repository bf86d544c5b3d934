/*
 * Builds ForegroundTracker objects for Dagger from an Application provider: get() pulls the
 * Application and hands it to newInstance, which constructs a fresh tracker each time.
 */
package app.core2;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<ForegroundTracker> {
    private final Provider<Application> applicationContextProvider;

    public ApplicationFactory(Provider<Application> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public ForegroundTracker get() {
        // The provider is read on every call, not when the factory is built, so the Application is
        // looked up only when a tracker is made.
        return newInstance(applicationContextProvider.get());
    }

    public static ApplicationFactory create(Provider<Application> applicationContextProvider) {
        return new ApplicationFactory(applicationContextProvider);
    }

    public static ForegroundTracker newInstance(Application applicationContext) {
        return new ForegroundTracker(applicationContext);
    }
}
