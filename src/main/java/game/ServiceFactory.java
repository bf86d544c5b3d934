/*
 * Builds a LatestGameIdUseCase from a GameRepository for the Dagger graph. Each get() resolves the
 * repository provider and constructs a new use case through the static provideService, so nothing
 * is cached here.
 */
package game;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<LatestGameIdUseCase> {
    private final Provider<GameRepository> dependencyProvider;
    public ServiceFactory(Provider<GameRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
    public static ServiceFactory create(Provider<GameRepository> dependencyProvider) {
        return new ServiceFactory(dependencyProvider);
    }
    public static LatestGameIdUseCase provideService(GameRepository dependency) {
        return new LatestGameIdUseCase(dependency);
    }
    @Override
    public LatestGameIdUseCase get() {
        return provideService(dependencyProvider.get());
    }
}
