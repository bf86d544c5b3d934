/*
 * Supplies GetTicketsUseCase objects built from a CouponRepository and a StoresRepository. get()
 * resolves both through its providers, and createInstance passes them to the constructor in that
 * order, creating a new use case on every call.
 */
package dependencies;

import coupons.api.CouponRepository;

import javax.inject.Provider;
import app.di.providers.StoresRepository;
import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory<GetTicketsUseCase> {
  private final Provider<CouponRepository> storeProvider;

  /**
   * Yields the StoresRepository passed as the second constructor argument. The name configProvider
   * doesn't reflect the type.
   */
  private final Provider<StoresRepository> configProvider;

  public SessionStoreFactory(Provider<CouponRepository> storeProvider,
      Provider<StoresRepository> configProvider) {
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static SessionStoreFactory create(Provider<CouponRepository> storeProvider,
      Provider<StoresRepository> configProvider) {
    return new SessionStoreFactory(storeProvider, configProvider);
  }

  public static GetTicketsUseCase createInstance(CouponRepository tickets,
      StoresRepository config) {
    return new GetTicketsUseCase(tickets, config);
  }

  @Override
  public GetTicketsUseCase get() {
    return createInstance(storeProvider.get(), configProvider.get());
  }
}
