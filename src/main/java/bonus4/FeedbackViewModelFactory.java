/*
 * Builds a new BonusSegmentationOverviewViewModel on every get from seven providers: a bonus
 * navigator, feature callbacks, a bonus-balance observer use case, a dialog manager, a currency
 * provider, strings and a bonus-list use case. get resolves each provider at call time and passes
 * the results by position to newInstance, which calls the view model constructor. create only
 * wraps the providers. Nothing is cached, so sharing of collaborators comes from the providers'
 * own scopes. The type it produces matches the provider that BonusSegmentationMembersInjector
 * stores in the fragment.
 */
package bonus4;

import app.bonus.GetBonusListUseCase;
import app.bonus.ObserveBonusBalanceUseCase;
import app.di2.DialogManager;
import app.nav.transition.BonusNavigator;
import app.ui.text.Strings;
import callbacks.FeatureCallbacks;
import currency.CurrencyProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackViewModelFactory implements Factory<BonusSegmentationOverviewViewModel> {
    //region vars
    private final Provider<BonusNavigator> navigatorProvider;
    private final Provider<FeatureCallbacks> featureCallbacksProvider;
    private final Provider<ObserveBonusBalanceUseCase> observeBonusBalanceUseCaseProvider;
    private final Provider<DialogManager> dialogManagerProvider;
    /**
     * Calling get on this provider yields a CurrencyProvider object, which newInstance passes on
     * unchanged.
     */
    private final Provider<CurrencyProvider> currencyProviderProvider;
    private final Provider<Strings> stringsProvider;
    private final Provider<GetBonusListUseCase> getBonusListUseCaseProvider;
    //endregion

    //region constructor
    public FeedbackViewModelFactory(
            Provider<BonusNavigator> navigatorProvider,
            Provider<FeatureCallbacks> featureCallbacksProvider,
            Provider<ObserveBonusBalanceUseCase> observeBonusBalanceUseCaseProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<CurrencyProvider> currencyProviderProvider,
            Provider<Strings> stringsProvider,
            Provider<GetBonusListUseCase> getBonusListUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.featureCallbacksProvider = featureCallbacksProvider;
        this.observeBonusBalanceUseCaseProvider = observeBonusBalanceUseCaseProvider;
        this.dialogManagerProvider = dialogManagerProvider;
        this.currencyProviderProvider = currencyProviderProvider;
        this.stringsProvider = stringsProvider;
        this.getBonusListUseCaseProvider = getBonusListUseCaseProvider;
    }
    //endregion

    //region getters
    @Override
    public BonusSegmentationOverviewViewModel get() {
        // The seven get calls run in constructor-parameter order, and one that throws stops
        // construction before the view model exists.
        return newInstance(
                navigatorProvider.get(),
                featureCallbacksProvider.get(),
                observeBonusBalanceUseCaseProvider.get(),
                dialogManagerProvider.get(),
                currencyProviderProvider.get(),
                stringsProvider.get(),
                getBonusListUseCaseProvider.get());
    }
    //endregion

    //region statics
    public static FeedbackViewModelFactory create(
            Provider<BonusNavigator> navigatorProvider,
            Provider<FeatureCallbacks> featureCallbacksProvider,
            Provider<ObserveBonusBalanceUseCase> observeBonusBalanceUseCaseProvider,
            Provider<DialogManager> dialogManagerProvider,
            Provider<CurrencyProvider> currencyProviderProvider,
            Provider<Strings> stringsProvider,
            Provider<GetBonusListUseCase> getBonusListUseCaseProvider) {
        // Stores the providers only; nothing is resolved until get.
        return new FeedbackViewModelFactory(
                navigatorProvider,
                featureCallbacksProvider,
                observeBonusBalanceUseCaseProvider,
                dialogManagerProvider,
                currencyProviderProvider,
                stringsProvider,
                getBonusListUseCaseProvider);
    }

    /**
     * Takes resolved collaborators, so code that already holds them can build the view model
     * without providers. The argument order must follow the view model constructor.
     */
    public static BonusSegmentationOverviewViewModel newInstance(
            BonusNavigator navigator,
            FeatureCallbacks featureCallbacks,
            ObserveBonusBalanceUseCase observeBonusBalanceUseCase,
            DialogManager dialogManager,
            CurrencyProvider currencyProvider,
            Strings strings,
            GetBonusListUseCase getBonusListUseCase) {
        return new BonusSegmentationOverviewViewModel(
                navigator,
                featureCallbacks,
                observeBonusBalanceUseCase,
                dialogManager,
                currencyProvider,
                strings,
                getBonusListUseCase);
    }
    //endregion
}
