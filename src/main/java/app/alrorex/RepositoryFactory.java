package app.alrorex;

import app.session.MemberChecker;
import app.store.StoreSource;
import hs.a_2;
import ur.d_2;

/**
 * Builds GetAlroRexIdUseCase from a StoreSource and a MemberChecker.
 */
public final class RepositoryFactory implements d_2<GetAlroRexIdUseCase> {
  private final a_2<StoreSource> userStoreProvider;

  private final a_2<MemberChecker> networkProvider;

  public RepositoryFactory(a_2<StoreSource> userStoreProvider,
      a_2<MemberChecker> networkProvider) {
    this.userStoreProvider = userStoreProvider;
    this.networkProvider = networkProvider;
  }

  public static RepositoryFactory create(a_2<StoreSource> userStoreProvider,
      a_2<MemberChecker> networkProvider) {
    return new RepositoryFactory(userStoreProvider, networkProvider);
  }

  /**
   * Order follows the use case constructor: store source first, then member checker.
   */
  public static GetAlroRexIdUseCase createInstance(StoreSource userStore,
      MemberChecker network) {
    return new GetAlroRexIdUseCase(userStore, network);
  }

  @Override
  public GetAlroRexIdUseCase get() {
    // Both providers are asked on every call; the factory keeps no instance.
    return createInstance(userStoreProvider.get(), networkProvider.get());
  }
}
