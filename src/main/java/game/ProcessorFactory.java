/*
 * Builds a GameTitleUseCase from a GameRepository for the Dagger graph. Each get() resolves the
 * repository provider and constructs a new use case through the static provideProcessor, so
 * nothing is cached here.
 */
package game;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<GameTitleUseCase> {
    private final Provider<GameRepository> dependencyProvider;
    public ProcessorFactory(Provider<GameRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }
    public static ProcessorFactory create(Provider<GameRepository> dependencyProvider) {
        return new ProcessorFactory(dependencyProvider);
    }
    public static GameTitleUseCase provideProcessor(GameRepository dependency) {
        return new GameTitleUseCase(dependency);
    }
    @Override
    public GameTitleUseCase get() {
        return provideProcessor(dependencyProvider.get());
    }
}
