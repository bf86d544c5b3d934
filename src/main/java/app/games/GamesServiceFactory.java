/*
 * Builds GamesRepositoryImpl objects for dependency injection. get pulls a GamesWebService and a
 * DispatcherProvider from the two providers and passes them to newInstance, which calls the
 * constructor. create is a static shortcut for this factory's constructor.
 */
package app.games;

import com.ixtafen.games.data.web.GamesWebService;

import app.dispatch.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GamesServiceFactory implements Factory<GamesRepositoryImpl> {
    private final Provider<GamesWebService> service;
    private final Provider<DispatcherProvider> dependency;

    public GamesServiceFactory(Provider<GamesWebService> service, Provider<DispatcherProvider> dependency) {
        this.service = service;
        this.dependency = dependency;
    }

    public static GamesServiceFactory create(Provider<GamesWebService> service, Provider<DispatcherProvider> dependency) {
        return new GamesServiceFactory(service, dependency);
    }

    public static GamesRepositoryImpl newInstance(GamesWebService service, DispatcherProvider appDispatchers) {
        return new GamesRepositoryImpl(service, appDispatchers);
    }

    @Override
    public GamesRepositoryImpl get() {
        // Both providers are queried on every call, and newInstance always constructs a new
        // repository, so this factory caches nothing.
        return newInstance(this.service.get(), this.dependency.get());
    }
}
