/*
 * Supplies a new ChainCatalogsUseCase on each get, built from a GetLeafletCatalogsUseCase, a
 * BlobView and a UserPropertiesStore taken from three providers. The static create builds the
 * factory, and newInstance builds the use case from values already resolved, passing the arguments
 * in the same order as get.
 */
package app.di.core;

import app.core2.UserPropertiesStore;
import app.di.providers.BlobView;

import factory.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ChainCatalogsUseCase> {
  private final Provider<GetLeafletCatalogsUseCase> repositoryProvider;

  private final Provider<BlobView> storageProvider;

  private final Provider<UserPropertiesStore> configProvider;

  public RepositoryFactory(Provider<GetLeafletCatalogsUseCase> repositoryProvider,
      Provider<BlobView> storageProvider, Provider<UserPropertiesStore> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChainCatalogsUseCase get() {
    // The providers are asked in argument order, once per get, so a provider that creates new
    // objects gives each use case its own.
    return newInstance(repositoryProvider.get(), storageProvider.get(), configProvider.get());
  }

  public static RepositoryFactory create(
      Provider<GetLeafletCatalogsUseCase> repositoryProvider, Provider<BlobView> storageProvider,
      Provider<UserPropertiesStore> configProvider) {
    return new RepositoryFactory(repositoryProvider, storageProvider, configProvider);
  }

  public static ChainCatalogsUseCase newInstance(GetLeafletCatalogsUseCase repository,
      BlobView storage, UserPropertiesStore config) {
    return new ChainCatalogsUseCase(repository, storage, config);
  }
}
