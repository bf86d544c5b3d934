/*
 * Dagger factory that builds a new BonusStatementsPresenter on each get() call. Its eight
 * dependencies include a BonusProgressItemProvider, the type BonusRepositoryFactory in this
 * package builds, alongside a DialogManager, BonusStatementsPager, MemberChecker, BonusNavigator,
 * FeatureCallbacks, FeatureAccess and Strings. The constructor and create only keep the providers.
 * get() resolves them and passes the values through provideBonusPresenter to the presenter
 * constructor in the same order.
 */
package bonus3;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.bonus.BonusStatementsPager;
import app.di2.DialogManager;
import feature.access.FeatureAccess;
import app.res.FeatureCallbacks;
import app.nav.transition.BonusNavigator;
import app.session.MemberChecker;
import app.ui.text.Strings;

public final class BonusPresenterFactory implements Factory<BonusStatementsPresenter> {

    private final Provider<DialogManager> apiProvider;

    /**
     * Supplies the BonusProgressItemProvider passed second; that type is built by
     * BonusRepositoryFactory from a GetBonusSummaryUseCase, a MemberChecker and a Strings.
     */
    private final Provider<BonusProgressItemProvider> repositoryProvider;

    private final Provider<BonusStatementsPager> mapperProvider;

    /**
     * Field names track position, not type: tokenProvider gives the MemberChecker, accountProvider
     * the BonusNavigator, clockProvider the FeatureCallbacks, settingsProvider the FeatureAccess
     * and loggerProvider the Strings.
     */
    private final Provider<MemberChecker> tokenProvider;

    private final Provider<BonusNavigator> accountProvider;

    private final Provider<FeatureCallbacks> clockProvider;

    private final Provider<FeatureAccess> settingsProvider;

    private final Provider<Strings> loggerProvider;

    public BonusPresenterFactory(Provider<DialogManager> apiProvider,
                                 Provider<BonusProgressItemProvider> repositoryProvider,
                                 Provider<BonusStatementsPager> mapperProvider,
                                 Provider<MemberChecker> tokenProvider,
                                 Provider<BonusNavigator> accountProvider,
                                 Provider<FeatureCallbacks> clockProvider,
                                 Provider<FeatureAccess> settingsProvider,
                                 Provider<Strings> loggerProvider) {
        // Storing providers defers every lookup until get(), so no dependency is created while the
        // factory itself is built.
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.tokenProvider = tokenProvider;
        this.accountProvider = accountProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static creation path for generated component code, identical in effect to the constructor.
     */
    public static BonusPresenterFactory create(Provider<DialogManager> apiProvider,
                                               Provider<BonusProgressItemProvider> repositoryProvider,
                                               Provider<BonusStatementsPager> mapperProvider,
                                               Provider<MemberChecker> tokenProvider,
                                               Provider<BonusNavigator> accountProvider,
                                               Provider<FeatureCallbacks> clockProvider,
                                               Provider<FeatureAccess> settingsProvider,
                                               Provider<Strings> loggerProvider) {
        return new BonusPresenterFactory(
                apiProvider,
                repositoryProvider,
                mapperProvider,
                tokenProvider,
                accountProvider,
                clockProvider,
                settingsProvider,
                loggerProvider);
    }

    /**
     * Parameters go positionally to the BonusStatementsPresenter constructor without checks, so
     * any null a provider returns reaches the presenter.
     */
    public static BonusStatementsPresenter provideBonusPresenter(DialogManager featureProvider,
                                                                 BonusProgressItemProvider dataProvider,
                                                                 BonusStatementsPager bonusMapper,
                                                                 MemberChecker navigator,
                                                                 BonusNavigator navProvider,
                                                                 FeatureCallbacks eventSource,
                                                                 FeatureAccess type,
                                                                 Strings appSettings) {
        return new BonusStatementsPresenter(
                featureProvider,
                dataProvider,
                bonusMapper,
                navigator,
                navProvider,
                eventSource,
                type,
                appSettings);
    }

    /**
     * All eight providers are resolved on every call, in field order, and a fresh presenter is
     * returned. Whether the underlying instances are shared depends on their bindings.
     */
    @Override
    public BonusStatementsPresenter get() {
        return provideBonusPresenter(
                apiProvider.get(),
                repositoryProvider.get(),
                mapperProvider.get(),
                tokenProvider.get(),
                accountProvider.get(),
                clockProvider.get(),
                settingsProvider.get(),
                loggerProvider.get());
    }
}
