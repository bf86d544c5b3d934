package dependencies;

import coupons.api.CouponRepository;

import hs.a_2;
import app.di.providers.StoresRepository;
import ur.d_2;

/**
 * Builds GetTicketsUseCase from a CouponRepository and a StoresRepository.
 */
public final class SessionStoreFactory implements d_2<GetTicketsUseCase> {
  private final a_2<CouponRepository> storeProvider;

  private final a_2<StoresRepository> configProvider;

  public SessionStoreFactory(a_2<CouponRepository> storeProvider,
      a_2<StoresRepository> configProvider) {
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
  }

  public static SessionStoreFactory create(a_2<CouponRepository> storeProvider,
      a_2<StoresRepository> configProvider) {
    return new SessionStoreFactory(storeProvider, configProvider);
  }

  /**
   * Argument order follows the GetTicketsUseCase constructor: coupon repository, then stores
   * repository.
   */
  public static GetTicketsUseCase createInstance(CouponRepository tickets,
      StoresRepository config) {
    return new GetTicketsUseCase(tickets, config);
  }

  @Override
  public GetTicketsUseCase get() {
    // Each call asks both providers again and returns a new use case.
    return createInstance(storeProvider.get(), configProvider.get());
  }
}
