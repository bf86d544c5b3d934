/*
 * Dagger factory that builds a ToolbarBubbleViewModel from seven dependencies: a bonus navigator,
 * a bonus balance observer, a dialog manager, a currency provider, strings, a bonus list use case
 * and feature callbacks. get resolves every provider on each call and constructs a new view model,
 * so repeated calls give separate instances. create wraps the providers, and provide does the same
 * construction from already resolved values.
 */
package injection;

import app.bonus.GetBonusListUseCase;

import app.bonus.ObserveBonusBalanceUseCase;

import app.di2.DialogManager;

import app.nav.transition.BonusNavigator;

import app.ui.text.Strings;

import currency.CurrencyProvider;

import features.FeatureCallbacks;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FreemiumOverviewPresenterFactory implements Factory<ToolbarBubbleViewModel> {
  private final Provider<BonusNavigator> contentRepository;

  private final Provider<ObserveBonusBalanceUseCase> configRepository;

  private final Provider<DialogManager> analyticsTracker;

  private final Provider<CurrencyProvider> sessionStore;

  private final Provider<Strings> customerFeedbackRepository;

  private final Provider<GetBonusListUseCase> feedbackCache;

  private final Provider<FeatureCallbacks> navigator;

  public FreemiumOverviewPresenterFactory(Provider<BonusNavigator> contentRepository,
      Provider<ObserveBonusBalanceUseCase> configRepository,
      Provider<DialogManager> analyticsTracker, Provider<CurrencyProvider> sessionStore,
      Provider<Strings> customerFeedbackRepository, Provider<GetBonusListUseCase> feedbackCache,
      Provider<FeatureCallbacks> navigator) {
    this.contentRepository = contentRepository;
    this.configRepository = configRepository;
    this.analyticsTracker = analyticsTracker;
    this.sessionStore = sessionStore;
    this.customerFeedbackRepository = customerFeedbackRepository;
    this.feedbackCache = feedbackCache;
    this.navigator = navigator;
  }

  @Override
  public ToolbarBubbleViewModel get() {
    // The field names do not describe their types (contentRepository holds the BonusNavigator,
    // feedbackCache the GetBonusListUseCase), so when editing, match each value by its type and
    // position.
    return provide(contentRepository.get(), configRepository.get(), analyticsTracker.get(), sessionStore.get(), customerFeedbackRepository.get(), feedbackCache.get(), navigator.get());
  }

  public static FreemiumOverviewPresenterFactory create(
      Provider<BonusNavigator> contentRepository,
      Provider<ObserveBonusBalanceUseCase> configRepository,
      Provider<DialogManager> analyticsTracker, Provider<CurrencyProvider> sessionStore,
      Provider<Strings> customerFeedbackRepository, Provider<GetBonusListUseCase> feedbackCache,
      Provider<FeatureCallbacks> navigator) {
    return new FreemiumOverviewPresenterFactory(contentRepository, configRepository, analyticsTracker, sessionStore, customerFeedbackRepository, feedbackCache, navigator);
  }

  public static ToolbarBubbleViewModel provide(BonusNavigator contentRepository,
      ObserveBonusBalanceUseCase configRepository, DialogManager analyticsTracker,
      CurrencyProvider sessionStore, Strings customerFeedbackRepository,
      GetBonusListUseCase feedbackCache, FeatureCallbacks navigator) {
    // The argument order mirrors the ToolbarBubbleViewModel constructor; because all seven
    // parameter types differ, a swapped argument fails to compile instead of passing silently.
    return new ToolbarBubbleViewModel(contentRepository, configRepository, analyticsTracker, sessionStore, customerFeedbackRepository, feedbackCache, navigator);
  }
}
