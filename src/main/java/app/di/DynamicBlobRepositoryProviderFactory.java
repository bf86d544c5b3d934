/*
 * Produces a BlobCoordinator by fetching a RemoteConfigDynamicBlobRepository from its provider and
 * passing it to CoreProvidersModule.provideDynamicBlobRepository. Each get() repeats both steps,
 * and a null module result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import factories.coordinators.BlobCoordinator;
import factories.coordinators.RemoteConfigDynamicBlobRepository;
import javax.inject.Provider;

public final class DynamicBlobRepositoryProviderFactory implements Factory<BlobCoordinator> {
  private final CoreProvidersModule module;

  /**
   * Queried on each get(); whether the same repository comes back each time depends on this
   * provider's own scoping.
   */
  private final Provider<RemoteConfigDynamicBlobRepository> repositoryProvider;

  public DynamicBlobRepositoryProviderFactory(CoreProvidersModule module,
      Provider<RemoteConfigDynamicBlobRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public BlobCoordinator get() {
    return provideDynamicBlobRepository(module, repositoryProvider.get());
  }

  public static DynamicBlobRepositoryProviderFactory create(CoreProvidersModule module,
      Provider<RemoteConfigDynamicBlobRepository> repositoryProvider) {
    return new DynamicBlobRepositoryProviderFactory(module, repositoryProvider);
  }

  /**
   * Takes an already-resolved repository, so callers can bypass the provider; the null check still
   * applies.
   */
  public static BlobCoordinator provideDynamicBlobRepository(CoreProvidersModule instance,
      RemoteConfigDynamicBlobRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicBlobRepository(repository));
  }
}
