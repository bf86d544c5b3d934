/*
 * Builds DependentThree objects for dependency injection, each one wrapping a StoresRepository
 * obtained from the stored provider.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DependentFactoryThree implements Factory<DependentThree> {
    private final Provider<StoresRepository> dependencyProvider;

    public DependentFactoryThree(Provider<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryThree create(Provider<StoresRepository> dependencyProvider) {
        return new DependentFactoryThree(dependencyProvider);
    }

    public static DependentThree newInstance(StoresRepository dependency) {
        return new DependentThree(dependency);
    }

    @Override
    public DependentThree get() {
        // The provider is asked on each call, so every get produces a separate DependentThree
        // built from the repository returned at that moment.
        return newInstance(dependencyProvider.get());
    }
}
