/*
 * Builds DependentTwo objects for dependency injection, passing each a StoresRepository drawn from
 * the provider kept in this factory.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DependentFactoryTwo implements Factory<DependentTwo> {
    private final Provider<StoresRepository> dependencyProvider;

    public DependentFactoryTwo(Provider<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryTwo create(Provider<StoresRepository> dependencyProvider) {
        return new DependentFactoryTwo(dependencyProvider);
    }

    public static DependentTwo newInstance(StoresRepository dependency) {
        return new DependentTwo(dependency);
    }

    @Override
    public DependentTwo get() {
        // No instance is kept: each get fetches the repository from the provider again and
        // constructs a new DependentTwo around it.
        return newInstance(dependencyProvider.get());
    }
}
