package app.di.providers;

import hs.a_2;

import ur.d_2;

/**
 * Each get() wraps the current StoresRepository from the provider in a new DependentOne.
 */
public final class DependentFactoryOne implements d_2<DependentOne> {
    private final a_2<StoresRepository> dependencyProvider;

    public DependentFactoryOne(a_2<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryOne create(a_2<StoresRepository> dependencyProvider) {
        return new DependentFactoryOne(dependencyProvider);
    }

    public static DependentOne newInstance(StoresRepository dependency) {
        return new DependentOne(dependency);
    }

    @Override
    public DependentOne get() {
        return newInstance(dependencyProvider.get());
    }
}
