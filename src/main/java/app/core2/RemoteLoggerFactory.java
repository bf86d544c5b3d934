package app.core2;

import com.ixtafen.core.logging.RemoteLogger;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory produces an UnimplementedLocationProvider; the RemoteLogger is its
 * only dependency.
 */
public final class RemoteLoggerFactory implements d_2<UnimplementedLocationProvider> {
    private final a_2<RemoteLogger> remoteLoggerProvider;

    public RemoteLoggerFactory(a_2<RemoteLogger> remoteLoggerProvider) {
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public UnimplementedLocationProvider get() {
        // A new instance per call, each given the logger the provider returns.
        return newInstance(remoteLoggerProvider.get());
    }

    public static RemoteLoggerFactory create(a_2<RemoteLogger> remoteLoggerProvider) {
        return new RemoteLoggerFactory(remoteLoggerProvider);
    }

    public static UnimplementedLocationProvider newInstance(RemoteLogger remoteLogger) {
        return new UnimplementedLocationProvider(remoteLogger);
    }
}
