package app.di;

import com.ixtafen.bonus.history.account.AccountBonusHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into AccountBonusHistoryFragment (its statements presenter's provider);
 * Builder is the factory that creates this injector.
 */
@Subcomponent
public interface AccountBonusHistoryFragmentInjector extends AndroidInjector<AccountBonusHistoryFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<AccountBonusHistoryFragment> {
    }
}
