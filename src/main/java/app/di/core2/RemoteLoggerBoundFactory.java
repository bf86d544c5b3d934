/*
 * Supplies RemoteLoggerBound objects for dependency injection, built from a Context, an
 * ActivityTracker and a RemoteLogger, each held as a provider. get resolves all three and forwards
 * them to newInstance, which calls the constructor.
 */
package app.di.core2;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import app.di2.ActivityTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteLoggerBoundFactory implements Factory<RemoteLoggerBound> {
    private final Provider<Context> contextProvider;

    private final Provider<ActivityTracker> configProvider;

    private final Provider<RemoteLogger> loggerProvider;

    public RemoteLoggerBoundFactory(Provider<Context> contextProvider,
                                    Provider<ActivityTracker> configProvider,
                                    Provider<RemoteLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    public static RemoteLoggerBoundFactory create(Provider<Context> contextProvider,
                                                  Provider<ActivityTracker> configProvider,
                                                  Provider<RemoteLogger> loggerProvider) {
        return new RemoteLoggerBoundFactory(contextProvider, configProvider, loggerProvider);
    }

    /**
     * Parameter order is context, tracker, logger, the same order the fields are resolved in get;
     * the tracker is passed on under the name config.
     */
    public static RemoteLoggerBound newInstance(Context context, ActivityTracker config, RemoteLogger logger) {
        return new RemoteLoggerBound(context, config, logger);
    }

    @Override
    public RemoteLoggerBound get() {
        // A new object is built on each call; nothing is cached.
        return newInstance(contextProvider.get(), configProvider.get(), loggerProvider.get());
    }
}
