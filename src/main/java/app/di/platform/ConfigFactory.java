/*
 * Creates HuaweiMapProvider objects from the application Context; get() resolves the Context
 * lazily and newInstance builds one map provider per call.
 */
package app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory<HuaweiMapProvider> {
    private final Provider<Context> applicationContextProvider;

    public ConfigFactory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiMapProvider get() {
        // Each call yields a distinct HuaweiMapProvider, and this class keeps no reference to it.
        return newInstance(applicationContextProvider.get());
    }

    public static ConfigFactory create(Provider<Context> applicationContextProvider) {
        return new ConfigFactory(applicationContextProvider);
    }

    public static HuaweiMapProvider newInstance(Context applicationContext) {
        return new HuaweiMapProvider(applicationContext);
    }
}
