package app.di.platform;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Builds a new HuaweiPreferences on every get(); ScreenFactory consumes the result through its
 * provider.
 */
public final class PrefsFactory implements d_2<HuaweiPreferences> {
    private final a_2<Context> applicationContextProvider;

    public PrefsFactory(a_2<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiPreferences get() {
        return newInstance(applicationContextProvider.get());
    }

    public static PrefsFactory create(a_2<Context> applicationContextProvider) {
        return new PrefsFactory(applicationContextProvider);
    }

    public static HuaweiPreferences newInstance(Context applicationContext) {
        return new HuaweiPreferences(applicationContext);
    }
}
