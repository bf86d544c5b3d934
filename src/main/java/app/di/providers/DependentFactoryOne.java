/*
 * Builds DependentOne objects for dependency injection, each from a StoresRepository fetched from
 * the held provider.
 */
package app.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DependentFactoryOne implements Factory<DependentOne> {
    private final Provider<StoresRepository> dependencyProvider;

    public DependentFactoryOne(Provider<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryOne create(Provider<StoresRepository> dependencyProvider) {
        return new DependentFactoryOne(dependencyProvider);
    }

    public static DependentOne newInstance(StoresRepository dependency) {
        return new DependentOne(dependency);
    }

    @Override
    public DependentOne get() {
        // The repository is fetched at call time, so every get returns a new DependentOne built
        // with whatever the provider yields then.
        return newInstance(dependencyProvider.get());
    }
}
