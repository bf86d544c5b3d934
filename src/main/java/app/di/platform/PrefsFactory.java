/*
 * Dagger factory that builds HuaweiPreferences from the application Context, resolving the Context
 * on each get() and constructing a fresh preferences object through newInstance.
 */
package app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PrefsFactory implements Factory<HuaweiPreferences> {
    private final Provider<Context> applicationContextProvider;

    public PrefsFactory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiPreferences get() {
        // No instance is cached here, so repeated calls return different objects.
        return newInstance(applicationContextProvider.get());
    }

    public static PrefsFactory create(Provider<Context> applicationContextProvider) {
        return new PrefsFactory(applicationContextProvider);
    }

    public static HuaweiPreferences newInstance(Context applicationContext) {
        return new HuaweiPreferences(applicationContext);
    }
}
