/*
 * Dagger factory for HuaweiTokenProvider: it holds a provider of the application Context and, on
 * each get(), resolves that Context and constructs a new token provider through newInstance.
 */
package app.di.platform;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<HuaweiTokenProvider> {
    private final Provider<Context> applicationContextProvider;

    public ClockFactory(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    @Override
    public HuaweiTokenProvider get() {
        return newInstance(applicationContextProvider.get());
    }

    public static ClockFactory create(Provider<Context> applicationContextProvider) {
        return new ClockFactory(applicationContextProvider);
    }

    /**
     * The only place in this factory where the token provider is constructed.
     */
    public static HuaweiTokenProvider newInstance(Context applicationContext) {
        return new HuaweiTokenProvider(applicationContext);
    }
}
