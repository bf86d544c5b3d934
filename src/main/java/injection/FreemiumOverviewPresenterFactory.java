package injection;

import app.bonus.GetBonusListUseCase;

import app.bonus.ObserveBonusBalanceUseCase;

import app.di2.DialogManager;

import app.nav.transition.BonusNavigator;

import app.ui.text.Strings;

import currency.CurrencyProvider;

import features.FeatureCallbacks;

import hs.a_2;

import ur.d_2;

/**
 * Builds a ToolbarBubbleViewModel from seven providers. Field names do not match their types:
 * contentRepository holds the BonusNavigator, configRepository the balance use case, and so on.
 */
public final class FreemiumOverviewPresenterFactory implements d_2<ToolbarBubbleViewModel> {
  private final a_2<BonusNavigator> contentRepository;

  private final a_2<ObserveBonusBalanceUseCase> configRepository;

  private final a_2<DialogManager> analyticsTracker;

  private final a_2<CurrencyProvider> sessionStore;

  private final a_2<Strings> customerFeedbackRepository;

  private final a_2<GetBonusListUseCase> feedbackCache;

  private final a_2<FeatureCallbacks> navigator;

  public FreemiumOverviewPresenterFactory(a_2<BonusNavigator> contentRepository,
      a_2<ObserveBonusBalanceUseCase> configRepository,
      a_2<DialogManager> analyticsTracker, a_2<CurrencyProvider> sessionStore,
      a_2<Strings> customerFeedbackRepository, a_2<GetBonusListUseCase> feedbackCache,
      a_2<FeatureCallbacks> navigator) {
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
    // Each get() resolves every provider afresh and builds a new view model, so instances are
    // never shared by this class.
    return provide(contentRepository.get(), configRepository.get(), analyticsTracker.get(), sessionStore.get(), customerFeedbackRepository.get(), feedbackCache.get(), navigator.get());
  }

  public static FreemiumOverviewPresenterFactory create(
      a_2<BonusNavigator> contentRepository,
      a_2<ObserveBonusBalanceUseCase> configRepository,
      a_2<DialogManager> analyticsTracker, a_2<CurrencyProvider> sessionStore,
      a_2<Strings> customerFeedbackRepository, a_2<GetBonusListUseCase> feedbackCache,
      a_2<FeatureCallbacks> navigator) {
    return new FreemiumOverviewPresenterFactory(contentRepository, configRepository, analyticsTracker, sessionStore, customerFeedbackRepository, feedbackCache, navigator);
  }

  /**
   * Argument order must match the ToolbarBubbleViewModel constructor exactly; several parameters
   * share no type, but reordering same-typed ones would compile and silently swap them.
   */
  public static ToolbarBubbleViewModel provide(BonusNavigator contentRepository,
      ObserveBonusBalanceUseCase configRepository, DialogManager analyticsTracker,
      CurrencyProvider sessionStore, Strings customerFeedbackRepository,
      GetBonusListUseCase feedbackCache, FeatureCallbacks navigator) {
    return new ToolbarBubbleViewModel(contentRepository, configRepository, analyticsTracker, sessionStore, customerFeedbackRepository, feedbackCache, navigator);
  }
}
