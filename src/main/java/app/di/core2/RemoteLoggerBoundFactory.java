package app.di.core2;

import android.content.Context;

import com.ixtafen.core.logging.RemoteLogger;

import app.di2.ActivityTracker;

import hs.a_2;

import ur.d_2;

/**
 * Each get() pulls context, activity tracker and logger from their providers in that order and
 * builds a new RemoteLoggerBound.
 */
public final class RemoteLoggerBoundFactory implements d_2<RemoteLoggerBound> {
    private final a_2<Context> contextProvider;

    private final a_2<ActivityTracker> configProvider;

    private final a_2<RemoteLogger> loggerProvider;

    public RemoteLoggerBoundFactory(a_2<Context> contextProvider,
                                    a_2<ActivityTracker> configProvider,
                                    a_2<RemoteLogger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    public static RemoteLoggerBoundFactory create(a_2<Context> contextProvider,
                                                  a_2<ActivityTracker> configProvider,
                                                  a_2<RemoteLogger> loggerProvider) {
        return new RemoteLoggerBoundFactory(contextProvider, configProvider, loggerProvider);
    }

    /**
     * Parameter order mirrors the RemoteLoggerBound constructor; swapping the providers would not
     * compile because the types differ.
     */
    public static RemoteLoggerBound newInstance(Context context, ActivityTracker config, RemoteLogger logger) {
        return new RemoteLoggerBound(context, config, logger);
    }

    @Override
    public RemoteLoggerBound get() {
        return newInstance(contextProvider.get(), configProvider.get(), loggerProvider.get());
    }
}
