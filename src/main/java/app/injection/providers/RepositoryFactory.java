/*
 * Supplies the Cleanable binding to Dagger. ProviderModule.provideRepository receives the
 * AppPreferences from the stored provider, and its result is passed through ur.Preconditions.e and
 * returned. Each get resolves the provider again, while the module reference stays fixed from
 * construction.
 */
package app.injection.providers;

import app.store.contract.Cleanable;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<Cleanable> {
  private final ProviderModule module;

  private final Provider<AppPreferences> dataSourceProvider;

  public RepositoryFactory(ProviderModule module, Provider<AppPreferences> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public Cleanable get() {
    return newInstance(module, dataSourceProvider.get());
  }

  public static RepositoryFactory create(ProviderModule module,
      Provider<AppPreferences> dataSourceProvider) {
    return new RepositoryFactory(module, dataSourceProvider);
  }

  public static Cleanable newInstance(ProviderModule module, AppPreferences dataSource) {
    return ur.Preconditions.e(module.provideRepository(dataSource));
  }
}
