package app.coupons.activated;

import feature.access.FeatureAccess;
import config.CouponsConfig;
import coupon.GetCouponsUseCase;
import hs.a_2;
import app.offers.navigation.OffersNavigator;
import app.ui.text.Strings;
import ur.d_2;

public final class DependencyFactory implements d_2<ActivatedCouponsPresenter> {
  private final a_2<CouponsConfig> configProvider;

  /**
   * This field holds the FeatureAccess source, whatever its name suggests. The same goes for the
   * navigator, use case and strings fields below.
   */
  private final a_2<FeatureAccess> cacheProvider;

  private final a_2<OffersNavigator> storeProvider;

  private final a_2<GetCouponsUseCase> clientProvider;

  private final a_2<Strings> pagesProvider;

  public DependencyFactory(a_2<CouponsConfig> configProvider,
      a_2<FeatureAccess> cacheProvider, a_2<OffersNavigator> storeProvider,
      a_2<GetCouponsUseCase> clientProvider, a_2<Strings> pagesProvider) {
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.pagesProvider = pagesProvider;
  }

  public static DependencyFactory create(a_2<CouponsConfig> configProvider,
      a_2<FeatureAccess> cacheProvider, a_2<OffersNavigator> storeProvider,
      a_2<GetCouponsUseCase> clientProvider, a_2<Strings> pagesProvider) {
    return new DependencyFactory(configProvider, cacheProvider, storeProvider, clientProvider, pagesProvider);
  }

  /**
   * Builds the presenter straight from ready instances, without any providers.
   */
  public static ActivatedCouponsPresenter construct(CouponsConfig config,
      FeatureAccess featureAccess, OffersNavigator offersNavigator, GetCouponsUseCase useCase,
      Strings strings) {
    return new ActivatedCouponsPresenter(config, featureAccess, offersNavigator, useCase, strings);
  }

  @Override
  public ActivatedCouponsPresenter get() {
    // Each call builds a new presenter from fresh get() results, so nothing is shared between
    // calls. The argument order must match the constructor of ActivatedCouponsPresenter exactly.
    return construct(configProvider.get(), cacheProvider.get(), storeProvider.get(), clientProvider.get(), pagesProvider.get());
  }
}
