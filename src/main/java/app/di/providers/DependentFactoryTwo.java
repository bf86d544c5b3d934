package app.di.providers;

import hs.a_2;

import ur.d_2;

/**
 * Each get() wraps the current StoresRepository from the provider in a new DependentTwo.
 */
public final class DependentFactoryTwo implements d_2<DependentTwo> {
    private final a_2<StoresRepository> dependencyProvider;

    public DependentFactoryTwo(a_2<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryTwo create(a_2<StoresRepository> dependencyProvider) {
        return new DependentFactoryTwo(dependencyProvider);
    }

    public static DependentTwo newInstance(StoresRepository dependency) {
        return new DependentTwo(dependency);
    }

    @Override
    public DependentTwo get() {
        return newInstance(dependencyProvider.get());
    }
}
