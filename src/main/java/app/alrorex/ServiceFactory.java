package app.alrorex;

import hs.a_2;
import app.di.providers.StoresRepository;
import ur.d_2;

/**
 * Builds SetStoreAssociationUseCase from a StoresRepository and an UpdateAlroRexUseCase.
 */
public final class ServiceFactory implements d_2<SetStoreAssociationUseCase> {
  private final a_2<StoresRepository> configProvider;

  private final a_2<UpdateAlroRexUseCase> repositoryProvider;

  public ServiceFactory(a_2<StoresRepository> configProvider,
      a_2<UpdateAlroRexUseCase> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ServiceFactory create(a_2<StoresRepository> configProvider,
      a_2<UpdateAlroRexUseCase> repositoryProvider) {
    return new ServiceFactory(configProvider, repositoryProvider);
  }

  /**
   * Constructor order: stores repository first, then the update use case that applies the
   * association.
   */
  public static SetStoreAssociationUseCase createInstance(StoresRepository config,
      UpdateAlroRexUseCase alroRex) {
    return new SetStoreAssociationUseCase(config, alroRex);
  }

  @Override
  public SetStoreAssociationUseCase get() {
    // Both providers are queried each call, giving a new use case every time.
    return createInstance(configProvider.get(), repositoryProvider.get());
  }
}
