package app.alrorex;

import app.session.MemberChecker;
import app.store.StoreSource;
import hs.a_2;
import ur.d_2;

/**
 * Builds UpdateAlroRexUseCase from a StoreSource and a MemberChecker.
 */
public final class RepositoryAccessFactory implements d_2<UpdateAlroRexUseCase> {
  private final a_2<StoreSource> userStoreProvider;

  private final a_2<MemberChecker> networkProvider;

  public RepositoryAccessFactory(a_2<StoreSource> userStoreProvider,
      a_2<MemberChecker> networkProvider) {
    this.userStoreProvider = userStoreProvider;
    this.networkProvider = networkProvider;
  }

  public static RepositoryAccessFactory create(a_2<StoreSource> userStoreProvider,
      a_2<MemberChecker> networkProvider) {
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
    // A new use case per call, with dependencies taken fresh from the providers.
    return createInstance(userStoreProvider.get(), networkProvider.get());
  }
}
