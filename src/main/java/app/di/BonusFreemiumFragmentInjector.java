package app.di;

import com.ixtafen.bonus.overview.freemium.BonusFreemiumFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusFreemiumFragment (its view model's provider); Builder is the factory
 * that creates this injector.
 */
@Subcomponent
public interface BonusFreemiumFragmentInjector extends AndroidInjector<BonusFreemiumFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusFreemiumFragment> {
    }
}
