/*
 * Produces a Cleanable preferences store by fetching AwarenessPreferences from its provider and
 * passing them to CoreProvidersModule.providePreferencesStore. Each get() repeats both steps, and
 * a null module result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.features.AwarenessPreferences;
import app.store.contract.Cleanable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreProviderFactory implements Factory<Cleanable> {
  private final CoreProvidersModule module;

  /**
   * Queried inside get(), so the preferences are only resolved when a store is requested.
   */
  private final Provider<AwarenessPreferences> preferencesProvider;

  public PreferencesStoreProviderFactory(CoreProvidersModule module,
      Provider<AwarenessPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public Cleanable get() {
    return providePreferencesStore(module, preferencesProvider.get());
  }

  public static PreferencesStoreProviderFactory create(CoreProvidersModule module,
      Provider<AwarenessPreferences> preferencesProvider) {
    return new PreferencesStoreProviderFactory(module, preferencesProvider);
  }

  /**
   * Static form for callers holding resolved preferences; it applies the same null check as get()
   * and keeps no copy of the store.
   */
  public static Cleanable providePreferencesStore(CoreProvidersModule instance,
      AwarenessPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStore(preferences));
  }
}
