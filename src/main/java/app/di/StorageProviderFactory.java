/*
 * Produces a CurrencyProvider by fetching a Strings instance from its provider and passing it to
 * BaseAppModule.provideStringProvider. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package app.di;

import app.ui.text.Strings;
import currency.CurrencyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageProviderFactory implements Factory<CurrencyProvider> {
  private final BaseAppModule module;

  /**
   * Supplies the Strings dependency; it is queried on each get().
   */
  private final Provider<Strings> provider;

  public StorageProviderFactory(BaseAppModule module, Provider<Strings> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public CurrencyProvider get() {
    return provideStorage(module, provider.get());
  }

  public static StorageProviderFactory create(BaseAppModule module,
      Provider<Strings> provider) {
    return new StorageProviderFactory(module, provider);
  }

  /**
   * Static form taking a resolved Strings; it applies the same null check as get().
   */
  public static CurrencyProvider provideStorage(BaseAppModule instance, Strings strings) {
    return Preconditions.checkNotNullFromProvides(instance.provideStringProvider(strings));
  }
}
