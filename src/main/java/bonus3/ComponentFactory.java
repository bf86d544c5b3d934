/*
 * Dagger factory that builds a new BonusStatementItemViewModel on each get() from six
 * dependencies: a GetBonusTransactionUseCase, MoneyFormatProvider, BonusNavigator,
 * CurrencyProvider, DialogManager and Strings. The constructor and create just keep the providers.
 * get() resolves them left to right and passes the values through provideComponent, which calls
 * the view-model constructor in the same order.
 */
package bonus3;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.bonus.GetBonusTransactionUseCase;
import currency.CurrencyProvider;
import currency.MoneyFormatProvider;
import app.di2.DialogManager;
import app.nav.transition.BonusNavigator;
import app.ui.text.Strings;

public final class ComponentFactory implements Factory<BonusStatementItemViewModel> {

    /**
     * Each field feeds the view-model argument at its own position: statusProvider the use case,
     * accountProvider the MoneyFormatProvider, bonusProvider the BonusNavigator, clockProvider the
     * CurrencyProvider, settingsProvider the DialogManager and loggerProvider the Strings.
     */
    private final Provider<GetBonusTransactionUseCase> statusProvider;

    private final Provider<MoneyFormatProvider> accountProvider;

    private final Provider<BonusNavigator> bonusProvider;

    private final Provider<CurrencyProvider> clockProvider;

    private final Provider<DialogManager> settingsProvider;

    private final Provider<Strings> loggerProvider;

    public ComponentFactory(Provider<GetBonusTransactionUseCase> statusProvider,
                            Provider<MoneyFormatProvider> accountProvider,
                            Provider<BonusNavigator> bonusProvider,
                            Provider<CurrencyProvider> clockProvider,
                            Provider<DialogManager> settingsProvider,
                            Provider<Strings> loggerProvider) {
        // No provider is called while the factory is built; resolution waits for get().
        this.statusProvider = statusProvider;
        this.accountProvider = accountProvider;
        this.bonusProvider = bonusProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static creation path for generated component code, equal in effect to the constructor.
     */
    public static ComponentFactory create(Provider<GetBonusTransactionUseCase> statusProvider,
                                          Provider<MoneyFormatProvider> accountProvider,
                                          Provider<BonusNavigator> bonusProvider,
                                          Provider<CurrencyProvider> clockProvider,
                                          Provider<DialogManager> settingsProvider,
                                          Provider<Strings> loggerProvider) {
        return new ComponentFactory(
                statusProvider,
                accountProvider,
                bonusProvider,
                clockProvider,
                settingsProvider,
                loggerProvider);
    }

    /**
     * Arguments are forwarded positionally without checks, so a null from a binding reaches the
     * view model. Generated code may also call this directly with already-resolved values.
     */
    public static BonusStatementItemViewModel provideComponent(GetBonusTransactionUseCase type,
                                                               MoneyFormatProvider status,
                                                               BonusNavigator accountStatement,
                                                               CurrencyProvider bonusFormatter,
                                                               DialogManager viewProvider,
                                                               Strings bonusNavigator) {
        return new BonusStatementItemViewModel(
                type,
                status,
                accountStatement,
                bonusFormatter,
                viewProvider,
                bonusNavigator);
    }

    /**
     * No caching here: every call resolves all six providers and returns a distinct view model.
     */
    @Override
    public BonusStatementItemViewModel get() {
        return provideComponent(
                statusProvider.get(),
                accountProvider.get(),
                bonusProvider.get(),
                clockProvider.get(),
                settingsProvider.get(),
                loggerProvider.get());
    }
}
