/*
 * Supplies HuaweiInstanceIdProvider objects to Dagger, each built around the application Context
 * fetched from the wrapped provider when get() runs, not when the factory is created.
 */
package app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EngineFactory implements Factory<HuaweiInstanceIdProvider> {
    private final Provider<Context> applicationContextProvider;

    public EngineFactory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiInstanceIdProvider get() {
        return newInstance(applicationContextProvider.get());
    }

    public static EngineFactory create(Provider<Context> applicationContextProvider) {
        return new EngineFactory(applicationContextProvider);
    }

    /**
     * Static entry, so the object can be built without a factory when the Context is already
     * known.
     */
    public static HuaweiInstanceIdProvider newInstance(Context applicationContext) {
        return new HuaweiInstanceIdProvider(applicationContext);
    }
}
