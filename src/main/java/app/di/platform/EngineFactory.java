package app.di.platform;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory yields HuaweiInstanceIdProvider; each get() builds one from the
 * application context.
 */
public final class EngineFactory implements d_2<HuaweiInstanceIdProvider> {
    private final a_2<Context> applicationContextProvider;

    public EngineFactory(a_2<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiInstanceIdProvider get() {
        return newInstance(applicationContextProvider.get());
    }

    public static EngineFactory create(a_2<Context> applicationContextProvider) {
        return new EngineFactory(applicationContextProvider);
    }

    public static HuaweiInstanceIdProvider newInstance(Context applicationContext) {
        return new HuaweiInstanceIdProvider(applicationContext);
    }
}
