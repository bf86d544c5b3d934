/*
 * Builds BonusOverviewViewModel instances from nine injected Providers: get() pulls one value from
 * each and hands them to newInstance, which calls the view-model constructor. create is a static
 * equivalent of the constructor, and newInstance can be called with ready objects when no
 * Providers are at hand. Field names do not describe their types; dataProvider, for example,
 * supplies an ObserveBonusBalanceUseCase.
 */
package bonus.overview;

import app.bonus.GetBonusRewardsUseCase;

import app.bonus.GetBonusSummaryUseCase;

import app.bonus.ObserveBonusBalanceUseCase;

import app.di2.DialogManager;

import app.nav.transition.BonusNavigator;

import app.ui.text.Strings;

import callbacks.FeatureCallbacks;

import currency.CurrencyProvider;

import dagger.internal.Factory;

import feature.access.FeatureAccess;

import javax.inject.Provider;

public final class BonusPresenterFactory implements Factory<BonusOverviewViewModel> {
  private final Provider<ObserveBonusBalanceUseCase> dataProvider;

  private final Provider<GetBonusRewardsUseCase> configProvider;

  private final Provider<GetBonusSummaryUseCase> cacheProvider;

  private final Provider<BonusNavigator> sessionProvider;

  private final Provider<FeatureCallbacks> pricingProvider;

  private final Provider<FeatureAccess> timeProvider;

  private final Provider<DialogManager> userProvider;

  private final Provider<Strings> loggerProvider;

  private final Provider<CurrencyProvider> networkProvider;

  public BonusPresenterFactory(Provider<ObserveBonusBalanceUseCase> dataProvider,
      Provider<GetBonusRewardsUseCase> configProvider, Provider<GetBonusSummaryUseCase> cacheProvider,
      Provider<BonusNavigator> sessionProvider, Provider<FeatureCallbacks> pricingProvider,
      Provider<FeatureAccess> timeProvider, Provider<DialogManager> userProvider,
      Provider<Strings> loggerProvider, Provider<CurrencyProvider> networkProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.pricingProvider = pricingProvider;
    this.timeProvider = timeProvider;
    this.userProvider = userProvider;
    this.loggerProvider = loggerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public BonusOverviewViewModel get() {
    // Each call asks every Provider for a value, in constructor parameter order, and constructs a
    // new view model, so nothing is cached here; whether the dependencies themselves are shared
    // depends on how each Provider was bound.
    return newInstance(dataProvider.get(), configProvider.get(), cacheProvider.get(), sessionProvider.get(), pricingProvider.get(), timeProvider.get(), userProvider.get(), loggerProvider.get(), networkProvider.get());
  }

  public static BonusPresenterFactory create(Provider<ObserveBonusBalanceUseCase> dataProvider,
      Provider<GetBonusRewardsUseCase> configProvider,
      Provider<GetBonusSummaryUseCase> cacheProvider, Provider<BonusNavigator> sessionProvider,
      Provider<FeatureCallbacks> pricingProvider, Provider<FeatureAccess> timeProvider,
      Provider<DialogManager> userProvider, Provider<Strings> loggerProvider,
      Provider<CurrencyProvider> networkProvider) {
    // The nine parameter types are all different, so passing two of them in swapped positions
    // fails to compile unless one type is assignable to the other.
    return new BonusPresenterFactory(dataProvider, configProvider, cacheProvider, sessionProvider, pricingProvider, timeProvider, userProvider, loggerProvider, networkProvider);
  }

  public static BonusOverviewViewModel newInstance(ObserveBonusBalanceUseCase dataProvider,
      GetBonusRewardsUseCase configProvider, GetBonusSummaryUseCase cacheProvider,
      BonusNavigator sessionProvider, FeatureCallbacks pricingProvider, FeatureAccess timeProvider,
      DialogManager userProvider, Strings loggerProvider, CurrencyProvider networkProvider) {
    // Argument order matches the view-model constructor, and this is the only place this factory
    // constructs the view model.
    return new BonusOverviewViewModel(dataProvider, configProvider, cacheProvider, sessionProvider, pricingProvider, timeProvider, userProvider, loggerProvider, networkProvider);
  }
}
