/*
 * Supplies GetAlroRexIdUseCase objects through the Factory interface. get() resolves a StoreSource
 * and a MemberChecker from its providers and passes them, in that order, to the static
 * createInstance, which builds a fresh use case on every call.
 */
package app.alrorex;

import app.session.MemberChecker;
import app.store.StoreSource;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds GetAlroRexIdUseCase from a StoreSource and a MemberChecker.
 */
public final class RepositoryFactory implements Factory<GetAlroRexIdUseCase> {
  private final Provider<StoreSource> userStoreProvider;

  private final Provider<MemberChecker> networkProvider;

  public RepositoryFactory(Provider<StoreSource> userStoreProvider,
      Provider<MemberChecker> networkProvider) {
    this.userStoreProvider = userStoreProvider;
    this.networkProvider = networkProvider;
  }

  public static RepositoryFactory create(Provider<StoreSource> userStoreProvider,
      Provider<MemberChecker> networkProvider) {
    return new RepositoryFactory(userStoreProvider, networkProvider);
  }

  /**
   * Code that already holds both dependencies can call this directly, without going through
   * providers.
   */
  public static GetAlroRexIdUseCase createInstance(StoreSource userStore,
      MemberChecker network) {
    return new GetAlroRexIdUseCase(userStore, network);
  }

  @Override
  public GetAlroRexIdUseCase get() {
    return createInstance(userStoreProvider.get(), networkProvider.get());
  }
}
