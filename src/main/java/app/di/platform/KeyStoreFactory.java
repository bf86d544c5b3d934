/*
 * Builds HuaweiLocationProvider objects from three dependencies: the application Context, a
 * ThreadSafeStore and a RemoteLogger. The factory stores only their providers. get() resolves all
 * three in declaration order and passes them to newInstance, which calls the location provider's
 * constructor. A new location provider is created on each get().
 */
package app.di.platform;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di2.ThreadSafeStore;

public final class KeyStoreFactory implements Factory<HuaweiLocationProvider> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<ThreadSafeStore> threadSafeStoreProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    public KeyStoreFactory(Provider<Context> applicationContextProvider,
                           Provider<ThreadSafeStore> threadSafeStoreProvider,
                           Provider<RemoteLogger> remoteLoggerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public HuaweiLocationProvider get() {
        // Providers are resolved left to right, so the Context lookup happens before the store and
        // the logger.
        return newInstance(applicationContextProvider.get(), threadSafeStoreProvider.get(), remoteLoggerProvider.get());
    }

    public static KeyStoreFactory create(Provider<Context> applicationContextProvider,
                                         Provider<ThreadSafeStore> threadSafeStoreProvider,
                                         Provider<RemoteLogger> remoteLoggerProvider) {
        return new KeyStoreFactory(applicationContextProvider, threadSafeStoreProvider, remoteLoggerProvider);
    }

    public static HuaweiLocationProvider newInstance(Context applicationContext,
                                                     ThreadSafeStore threadSafeStore,
                                                     RemoteLogger remoteLogger) {
        // Parameters follow the same Context, store, logger order as the constructor.
        return new HuaweiLocationProvider(applicationContext, threadSafeStore, remoteLogger);
    }
}
