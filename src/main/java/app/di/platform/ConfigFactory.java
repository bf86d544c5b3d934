package app.di.platform;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory produces HuaweiMapProvider, built anew from the application
 * context on each get().
 */
public final class ConfigFactory implements d_2<HuaweiMapProvider> {
    private final a_2<Context> applicationContextProvider;

    public ConfigFactory(a_2<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiMapProvider get() {
        return newInstance(applicationContextProvider.get());
    }

    public static ConfigFactory create(a_2<Context> applicationContextProvider) {
        return new ConfigFactory(applicationContextProvider);
    }

    public static HuaweiMapProvider newInstance(Context applicationContext) {
        return new HuaweiMapProvider(applicationContext);
    }
}
