/*
 * Dagger members injector for AccountBonusHistoryFragment. injectMembers delegates to the static
 * injectFragment, which hands the fragment the BonusStatementsPresenter Provider rather than a
 * presenter, so each later get() by the fragment asks the binding again.
 */
package bonus3;

import com.ixtafen.bonus.history.account.AccountBonusHistoryFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountBonusHistoryMembersInjector implements MembersInjector<AccountBonusHistoryFragment> {
    private final Provider<BonusStatementsPresenter> viewModelProvider;

    public AccountBonusHistoryMembersInjector(Provider<BonusStatementsPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(AccountBonusHistoryFragment instance) {
        injectFragment(instance, viewModelProvider);
    }

    public static void injectFragment(AccountBonusHistoryFragment instance,
                                      Provider<BonusStatementsPresenter> viewModelProvider) {
        // The field is written directly from another package, so it must be public.
        instance.viewModelProvider = viewModelProvider;
    }
}
