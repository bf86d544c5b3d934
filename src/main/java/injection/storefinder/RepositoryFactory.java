package injection.storefinder;

import app.store.contract.Cleanable;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import storefinder.StoreFinderDependency;

/**
 * Provides a Cleanable through the module method create, which receives the StoreFinderDependency.
 */
public final class RepositoryFactory implements Factory<Cleanable> {
  private final PreferencesAdapter module;

  private final Provider<StoreFinderDependency> dependencyProvider;

  public RepositoryFactory(PreferencesAdapter module,
      Provider<StoreFinderDependency> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Cleanable get() {
    return provideInstance(module, dependencyProvider.get());
  }

  public static RepositoryFactory create(PreferencesAdapter module,
      Provider<StoreFinderDependency> dependencyProvider) {
    return new RepositoryFactory(module, dependencyProvider);
  }

  public static Cleanable provideInstance(PreferencesAdapter module,
      StoreFinderDependency dependencyProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // is never handed into the graph.
    return Preconditions.checkNotNullFromProvides(module.create(dependencyProvider));
  }
}
