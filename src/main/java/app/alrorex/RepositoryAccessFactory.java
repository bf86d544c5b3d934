/*
 * Supplies UpdateAlroRexUseCase objects for dependency injection. get() pulls a StoreSource and a
 * MemberChecker from the two held providers and hands them to the static createInstance, which
 * calls the constructor. Each get() call builds a new use case, and nothing is cached here.
 */
package app.alrorex;

import app.session.MemberChecker;
import app.store.StoreSource;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds UpdateAlroRexUseCase from a StoreSource and a MemberChecker.
 */
public final class RepositoryAccessFactory implements Factory<UpdateAlroRexUseCase> {
  private final Provider<StoreSource> userStoreProvider;

  private final Provider<MemberChecker> networkProvider;

  public RepositoryAccessFactory(Provider<StoreSource> userStoreProvider,
      Provider<MemberChecker> networkProvider) {
    this.userStoreProvider = userStoreProvider;
    this.networkProvider = networkProvider;
  }

  public static RepositoryAccessFactory create(Provider<StoreSource> userStoreProvider,
      Provider<MemberChecker> networkProvider) {
    return new RepositoryAccessFactory(userStoreProvider, networkProvider);
  }

  /**
   * Takes the same inputs as GetAlroRexIdUseCase, in the same order: store source, then
   * member checker.
   */
  public static UpdateAlroRexUseCase createInstance(StoreSource userStore,
      MemberChecker network) {
    return new UpdateAlroRexUseCase(userStore, network);
  }

  @Override
  public UpdateAlroRexUseCase get() {
    // The providers are queried only when get() runs, in argument order, so building the factory
    // itself resolves nothing.
    return createInstance(userStoreProvider.get(), networkProvider.get());
  }
}
