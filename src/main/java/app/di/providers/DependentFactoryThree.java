package app.di.providers;

import hs.a_2;

import ur.d_2;

/**
 * Each get() wraps the current StoresRepository from the provider in a new DependentThree.
 */
public final class DependentFactoryThree implements d_2<DependentThree> {
    private final a_2<StoresRepository> dependencyProvider;

    public DependentFactoryThree(a_2<StoresRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public static DependentFactoryThree create(a_2<StoresRepository> dependencyProvider) {
        return new DependentFactoryThree(dependencyProvider);
    }

    public static DependentThree newInstance(StoresRepository dependency) {
        return new DependentThree(dependency);
    }

    @Override
    public DependentThree get() {
        return newInstance(dependencyProvider.get());
    }
}
