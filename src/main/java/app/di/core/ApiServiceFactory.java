/*
 * Supplies a new GetLeafletCatalogsUseCase on each get, asking the provider for a DealerRepository
 * at every call. create wraps a provider in a factory, and newInstance builds the use case
 * directly from a repository.
 */
package app.di.core;

import dealers.DealerRepository;

import factory.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<GetLeafletCatalogsUseCase> {
  private final Provider<DealerRepository> apiProvider;

  public ApiServiceFactory(Provider<DealerRepository> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetLeafletCatalogsUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ApiServiceFactory create(Provider<DealerRepository> apiProvider) {
    return new ApiServiceFactory(apiProvider);
  }

  public static GetLeafletCatalogsUseCase newInstance(DealerRepository api) {
    return new GetLeafletCatalogsUseCase(api);
  }
}
