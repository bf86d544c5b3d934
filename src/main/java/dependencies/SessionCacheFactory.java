/*
 * Supplies GetTicketForCampaignUseCase objects. get() takes a CouponRepository from the provider
 * held in storeProvider and passes it to createInstance, which constructs a new use case on every
 * call. The repository is the only dependency.
 */
package dependencies;

import coupons.api.CouponRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionCacheFactory implements Factory<GetTicketForCampaignUseCase> {
  private final Provider<CouponRepository> storeProvider;

  public SessionCacheFactory(Provider<CouponRepository> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static SessionCacheFactory create(Provider<CouponRepository> storeProvider) {
    return new SessionCacheFactory(storeProvider);
  }

  public static GetTicketForCampaignUseCase createInstance(CouponRepository tickets) {
    return new GetTicketForCampaignUseCase(tickets);
  }

  @Override
  public GetTicketForCampaignUseCase get() {
    return createInstance(storeProvider.get());
  }
}
