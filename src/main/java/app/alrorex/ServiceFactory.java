/*
 * Supplies SetStoreAssociationUseCase objects. get() resolves a StoresRepository and an
 * UpdateAlroRexUseCase from its providers and hands them to createInstance, which builds a new use
 * case on each call.
 */
package app.alrorex;

import javax.inject.Provider;
import app.di.providers.StoresRepository;
import dagger.internal.Factory;

/**
 * Builds SetStoreAssociationUseCase from a StoresRepository and an UpdateAlroRexUseCase.
 */
public final class ServiceFactory implements Factory<SetStoreAssociationUseCase> {
  /**
   * Named configProvider, but it yields the StoresRepository that becomes the constructor's first
   * argument.
   */
  private final Provider<StoresRepository> configProvider;

  /**
   * Yields the UpdateAlroRexUseCase passed second. The field name says repository, but the type is
   * the use case.
   */
  private final Provider<UpdateAlroRexUseCase> repositoryProvider;

  public ServiceFactory(Provider<StoresRepository> configProvider,
      Provider<UpdateAlroRexUseCase> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ServiceFactory create(Provider<StoresRepository> configProvider,
      Provider<UpdateAlroRexUseCase> repositoryProvider) {
    return new ServiceFactory(configProvider, repositoryProvider);
  }

  public static SetStoreAssociationUseCase createInstance(StoresRepository config,
      UpdateAlroRexUseCase alroRex) {
    return new SetStoreAssociationUseCase(config, alroRex);
  }

  @Override
  public SetStoreAssociationUseCase get() {
    return createInstance(configProvider.get(), repositoryProvider.get());
  }
}
