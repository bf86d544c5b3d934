package app.di.platform;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory yields HuaweiTokenProvider, newly built from the application
 * context on each get().
 */
public final class ClockFactory implements d_2<HuaweiTokenProvider> {
    private final a_2<Context> applicationContextProvider;

    public ClockFactory(a_2<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiTokenProvider get() {
        return newInstance(applicationContextProvider.get());
    }

    public static ClockFactory create(a_2<Context> applicationContextProvider) {
        return new ClockFactory(applicationContextProvider);
    }

    public static HuaweiTokenProvider newInstance(Context applicationContext) {
        return new HuaweiTokenProvider(applicationContext);
    }
}
