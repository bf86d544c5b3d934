package app.core2;

import android.app.Application;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory yields a ForegroundTracker, built from the Application provider on
 * every get().
 */
public final class ApplicationFactory implements d_2<ForegroundTracker> {
    private final a_2<Application> applicationContextProvider;

    public ApplicationFactory(a_2<Application> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public ForegroundTracker get() {
        return newInstance(applicationContextProvider.get());
    }

    public static ApplicationFactory create(a_2<Application> applicationContextProvider) {
        return new ApplicationFactory(applicationContextProvider);
    }

    /**
     * Takes an Application rather than a plain Context, so only the application object can be
     * passed.
     */
    public static ForegroundTracker newInstance(Application applicationContext) {
        return new ForegroundTracker(applicationContext);
    }
}
