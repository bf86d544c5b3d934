package app.di;

import com.ixtafen.bonus.history.BonusDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusDetailsFragment (the account and the partner item view models);
 * Builder is the factory that creates this injector.
 */
@Subcomponent
public interface BonusDetailsFragmentInjector extends AndroidInjector<BonusDetailsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusDetailsFragment> {
    }
}
