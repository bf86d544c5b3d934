/*
 * Builds ActivatedCouponsPresenter instances for Dagger injection from five stored providers.
 * Providers are only kept at creation; each get call resolves them and hands the results, in
 * parameter order, to the static construct method, which calls the presenter constructor.
 */
package app.coupons.activated;

import feature.access.FeatureAccess;
import campaign.CampaignContentParser;
import coupon.GetCouponsUseCase;
import javax.inject.Provider;
import app.offers.navigation.OffersNavigator;
import app.ui.text.Strings;
import dagger.internal.Factory;

public final class DependencyFactory implements Factory<ActivatedCouponsPresenter> {
  private final Provider<CampaignContentParser> configProvider;

  private final Provider<FeatureAccess> cacheProvider;

  private final Provider<OffersNavigator> storeProvider;

  private final Provider<GetCouponsUseCase> clientProvider;

  private final Provider<Strings> pagesProvider;

  public DependencyFactory(Provider<CampaignContentParser> configProvider,
      Provider<FeatureAccess> cacheProvider, Provider<OffersNavigator> storeProvider,
      Provider<GetCouponsUseCase> clientProvider, Provider<Strings> pagesProvider) {
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.pagesProvider = pagesProvider;
  }

  /**
   * Only stores the providers, so no dependency is resolved until get is called.
   */
  public static DependencyFactory create(Provider<CampaignContentParser> configProvider,
      Provider<FeatureAccess> cacheProvider, Provider<OffersNavigator> storeProvider,
      Provider<GetCouponsUseCase> clientProvider, Provider<Strings> pagesProvider) {
    return new DependencyFactory(configProvider, cacheProvider, storeProvider, clientProvider, pagesProvider);
  }

  /**
   * Lets callers build a presenter from already resolved objects without going through providers.
   */
  public static ActivatedCouponsPresenter construct(CampaignContentParser config,
      FeatureAccess featureAccess, OffersNavigator offersNavigator, GetCouponsUseCase useCase,
      Strings strings) {
    return new ActivatedCouponsPresenter(config, featureAccess, offersNavigator, useCase, strings);
  }

  @Override
  public ActivatedCouponsPresenter get() {
    // Every call queries each provider again, so whether presenters share dependency instances
    // depends on how those providers are scoped.
    return construct(configProvider.get(), cacheProvider.get(), storeProvider.get(), clientProvider.get(), pagesProvider.get());
  }
}
