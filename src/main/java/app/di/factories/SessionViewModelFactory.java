/*
 * Builds BonusItemDetailViewModel for dependency injection from six providers. get resolves each
 * provider once per call, in the order use case, money format, navigator, currency, dialog
 * manager, strings, and hands the values to newInstance, so every call returns a new view model.
 */
package app.di.factories;

import app.bonus.GetBonusTransactionUseCase;
import dagger.internal.Factory;
import app.di2.DialogManager;
import javax.inject.Provider;
import currency.CurrencyProvider;
import currency.MoneyFormatProvider;
import app.nav.transition.BonusNavigator;
import app.ui.text.Strings;

public final class SessionViewModelFactory implements Factory<BonusItemDetailViewModel> {
    private final Provider<GetBonusTransactionUseCase> bonusTransactionUseCaseProvider;
    private final Provider<MoneyFormatProvider> moneyFormatProvider;
    private final Provider<BonusNavigator> navigatorProvider;
    private final Provider<CurrencyProvider> currencyProvider;
    /**
     * This DialogManager is the app.di2 type, a different class from the dialogs.DialogManager
     * that BonusSummaryFactory injects, so a binding for one does not satisfy the other.
     */
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<Strings> stringsProvider;

    public SessionViewModelFactory(Provider<GetBonusTransactionUseCase> provider, Provider<MoneyFormatProvider> provider2, Provider<BonusNavigator> provider3, Provider<CurrencyProvider> provider4, Provider<DialogManager> provider5, Provider<Strings> provider6) {
        this.bonusTransactionUseCaseProvider = provider;
        this.moneyFormatProvider = provider2;
        this.navigatorProvider = provider3;
        this.currencyProvider = provider4;
        this.dialogManagerProvider = provider5;
        this.stringsProvider = provider6;
    }

    public static SessionViewModelFactory create(Provider<GetBonusTransactionUseCase> provider, Provider<MoneyFormatProvider> provider2, Provider<BonusNavigator> provider3, Provider<CurrencyProvider> provider4, Provider<DialogManager> provider5, Provider<Strings> provider6) {
        return new SessionViewModelFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Argument order must match the view model constructor; because MoneyFormatProvider and
     * CurrencyProvider are distinct types, swapping them fails to compile instead of misbinding.
     */
    public static BonusItemDetailViewModel newInstance(GetBonusTransactionUseCase getBonusTransactionUseCase, MoneyFormatProvider moneyFormatProvider, BonusNavigator bonusNavigator, CurrencyProvider currencyProvider, DialogManager dialogManager, Strings strings) {
        return new BonusItemDetailViewModel(getBonusTransactionUseCase, moneyFormatProvider, bonusNavigator, currencyProvider, dialogManager, strings);
    }

    @Override
    public BonusItemDetailViewModel get() {
        // Arguments are evaluated left to right, so if one provider throws, the providers after it
        // are not called.
        return newInstance(this.bonusTransactionUseCaseProvider.get(), this.moneyFormatProvider.get(), this.navigatorProvider.get(), this.currencyProvider.get(), this.dialogManagerProvider.get(), this.stringsProvider.get());
    }
}
