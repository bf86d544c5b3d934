/*
 * Fills the two view-model provider fields of a BonusDetailsFragment as Dagger's MembersInjector.
 * injectMembers hands over the Provider objects themselves, not resolved view models, so the
 * fragment decides when each get() runs. The static inject methods let each field be set on its
 * own, for example in tests.
 */
package bonus2;

import com.ixtafen.bonus.history.BonusDetailsFragment;

import app.di.factories.BonusItemDetailViewModel;
import bonus3.BonusStatementItemViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
@dagger.internal.DaggerGenerated
public final class BonusDetailsFragmentInjector implements MembersInjector<BonusDetailsFragment> {
  private final Provider<BonusItemDetailViewModel> historyProvider;

  private final Provider<BonusStatementItemViewModel> bonusProvider;

  public BonusDetailsFragmentInjector(Provider<BonusItemDetailViewModel> historyProvider,
      Provider<BonusStatementItemViewModel> bonusProvider) {
    this.historyProvider = historyProvider;
    this.bonusProvider = bonusProvider;
  }

  @Override
  public void injectMembers(BonusDetailsFragment instance) {
    // Sets the two fields one after the other. Nothing is resolved here, so no view model is built
    // during injection.
    injectHistoryProvider(instance, historyProvider);
    injectBonusProvider(instance, bonusProvider);
  }

  public static void injectHistoryProvider(
      BonusDetailsFragment instance, Provider<BonusItemDetailViewModel> historyProvider) {
    instance.partnerViewModelProvider = historyProvider;
  }

  public static void injectBonusProvider(
      BonusDetailsFragment instance, Provider<BonusStatementItemViewModel> bonusProvider) {
    instance.accountViewModelProvider = bonusProvider;
  }
}
