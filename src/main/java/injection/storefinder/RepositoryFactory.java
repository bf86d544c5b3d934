/*
 * Supplies a Cleanable by resolving AwarenessPreferences from its Provider and passing it to the
 * PreferencesAdapter module; the same module object is reused for every get().
 */
package injection.storefinder;

import app.features.AwarenessPreferences;
import app.store.contract.Cleanable;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a Cleanable through the module method asCleanable, which receives the
 * AwarenessPreferences.
 */
public final class RepositoryFactory implements Factory<Cleanable> {
  private final PreferencesAdapter module;

  private final Provider<AwarenessPreferences> dependencyProvider;

  public RepositoryFactory(PreferencesAdapter module,
      Provider<AwarenessPreferences> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Cleanable get() {
    // The Provider is asked on every call; whether the Cleanable is new each time depends on
    // asCleanable.
    return provideInstance(module, dependencyProvider.get());
  }

  public static RepositoryFactory create(PreferencesAdapter module,
      Provider<AwarenessPreferences> dependencyProvider) {
    return new RepositoryFactory(module, dependencyProvider);
  }

  public static Cleanable provideInstance(PreferencesAdapter module,
      AwarenessPreferences dependencyProvider) {
    // checkNotNullFromProvides throws a NullPointerException if asCleanable returns null, so
    // callers never receive a null Cleanable from this factory.
    return Preconditions.checkNotNullFromProvides(module.asCleanable(dependencyProvider));
  }
}
