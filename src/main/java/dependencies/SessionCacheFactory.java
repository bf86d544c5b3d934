package dependencies;

import coupons.api.CouponRepository;

import hs.a_2;
import ur.d_2;

/**
 * Builds GetTicketForCampaignUseCase from a CouponRepository provider.
 */
public final class SessionCacheFactory implements d_2<GetTicketForCampaignUseCase> {
  private final a_2<CouponRepository> storeProvider;

  public SessionCacheFactory(a_2<CouponRepository> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static SessionCacheFactory create(a_2<CouponRepository> storeProvider) {
    return new SessionCacheFactory(storeProvider);
  }

  public static GetTicketForCampaignUseCase createInstance(CouponRepository tickets) {
    return new GetTicketForCampaignUseCase(tickets);
  }

  @Override
  public GetTicketForCampaignUseCase get() {
    // A new use case is created on every call; the repository comes from the provider each time.
    return createInstance(storeProvider.get());
  }
}
