/*
 * Builds UnimplementedLocationProvider objects, each wired with a RemoteLogger taken from the
 * injected provider; get() resolves the logger and delegates to the static newInstance.
 */
package app.core2;

import com.ixtafen.core.logging.RemoteLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteLoggerFactory implements Factory<UnimplementedLocationProvider> {
    private final Provider<RemoteLogger> remoteLoggerProvider;

    public RemoteLoggerFactory(Provider<RemoteLogger> remoteLoggerProvider) {
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public UnimplementedLocationProvider get() {
        // Resolves the logger on each call and returns a new object wrapping it.
        return newInstance(remoteLoggerProvider.get());
    }

    public static RemoteLoggerFactory create(Provider<RemoteLogger> remoteLoggerProvider) {
        return new RemoteLoggerFactory(remoteLoggerProvider);
    }

    public static UnimplementedLocationProvider newInstance(RemoteLogger remoteLogger) {
        return new UnimplementedLocationProvider(remoteLogger);
    }
}
