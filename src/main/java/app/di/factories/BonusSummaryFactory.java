/*
 * Builds BonusListViewModel for dependency injection. Four providers are captured at construction.
 * Each get call pulls one value from each provider in constructor order (dialog manager,
 * presenter, navigator, strings) and passes them to newInstance. newInstance also serves callers
 * that already hold those values. Whether any dependency is shared between view models depends on
 * the providers, not on this factory.
 */
package app.di.factories;

import dagger.internal.Factory;
import dialogs.DialogManager;
import javax.inject.Provider;
import app.nav.transition.BonusNavigator;
import presenter.BonusPresenter;
import app.ui.text.Strings;

public final class BonusSummaryFactory implements Factory<BonusListViewModel> {
    private final Provider<DialogManager> dialogManagerProvider;
    private final Provider<BonusPresenter> bonusPresenterProvider;
    private final Provider<BonusNavigator> navigatorProvider;
    private final Provider<Strings> stringsProvider;

    public BonusSummaryFactory(Provider<DialogManager> provider, Provider<BonusPresenter> provider2, Provider<BonusNavigator> provider3, Provider<Strings> provider4) {
        this.dialogManagerProvider = provider;
        this.bonusPresenterProvider = provider2;
        this.navigatorProvider = provider3;
        this.stringsProvider = provider4;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static BonusSummaryFactory create(Provider<DialogManager> provider, Provider<BonusPresenter> provider2, Provider<BonusNavigator> provider3, Provider<Strings> provider4) {
        return new BonusSummaryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Creates a new view model on every call; nothing is cached here.
     */
    public static BonusListViewModel newInstance(DialogManager dialogManager, BonusPresenter bonusPresenter, BonusNavigator bonusNavigator, Strings strings) {
        return new BonusListViewModel(dialogManager, bonusPresenter, bonusNavigator, strings);
    }

    @Override
    public BonusListViewModel get() {
        // A provider that throws stops the call before the view model exists, and providers to its
        // right are not queried.
        return newInstance(this.dialogManagerProvider.get(), this.bonusPresenterProvider.get(), this.navigatorProvider.get(), this.stringsProvider.get());
    }
}
