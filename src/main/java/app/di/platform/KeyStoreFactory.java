package app.di.platform;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import hs.a_2;

import ur.d_2;

import app.di2.ThreadSafeStore;

/**
 * Despite its name this factory builds HuaweiLocationProvider from the context, the shared store
 * and the logger. Each get() creates a new provider from the current provider values.
 */
public final class KeyStoreFactory implements d_2<HuaweiLocationProvider> {
    private final a_2<Context> applicationContextProvider;

    private final a_2<ThreadSafeStore> threadSafeStoreProvider;

    private final a_2<RemoteLogger> remoteLoggerProvider;

    public KeyStoreFactory(a_2<Context> applicationContextProvider,
                           a_2<ThreadSafeStore> threadSafeStoreProvider,
                           a_2<RemoteLogger> remoteLoggerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.threadSafeStoreProvider = threadSafeStoreProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public HuaweiLocationProvider get() {
        // Argument order here is context, store, logger, matching newInstance.
        return newInstance(applicationContextProvider.get(), threadSafeStoreProvider.get(), remoteLoggerProvider.get());
    }

    public static KeyStoreFactory create(a_2<Context> applicationContextProvider,
                                         a_2<ThreadSafeStore> threadSafeStoreProvider,
                                         a_2<RemoteLogger> remoteLoggerProvider) {
        return new KeyStoreFactory(applicationContextProvider, threadSafeStoreProvider, remoteLoggerProvider);
    }

    public static HuaweiLocationProvider newInstance(Context applicationContext,
                                                     ThreadSafeStore threadSafeStore,
                                                     RemoteLogger remoteLogger) {
        return new HuaweiLocationProvider(applicationContext, threadSafeStore, remoteLogger);
    }
}
