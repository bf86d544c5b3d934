package app.di;

import com.ixtafen.bonus.overview.BonusOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusOverviewFragment (its view model's provider); Builder is the factory
 * that creates this injector.
 */
@Subcomponent
public interface BonusOverviewFragmentInjector extends AndroidInjector<BonusOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusOverviewFragment> {
    }
}
